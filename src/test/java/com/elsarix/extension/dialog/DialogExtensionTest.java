/*
 * Drives the dialog context's "showAlertDialog" function and reads the result from Robolectric's
 * latest alert dialog and from the context's recorded status events. The arguments are an id, a
 * title, a message, a cancel label and a comma-separated list of other labels. Closing is expected
 * as "dialog:closed" with the level "id:index".
 */
package com.elsarix.extension.dialog;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.israng.dics.AppEntry;
import android.app.AlertDialog;
import android.view.View;

import com.adobe.fre.FREContext;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogExtensionTest {
	private FREContext context;

	@Before
	public void startApp() {
		Robolectric.buildActivity(AppEntry.class).setup();
		context = new DialogExtension().createContext("com.elsarix.extension.dialog");
	}

	/**
	 * Returns null when no dialog has been shown in this test, which the short-argument test
	 * relies on.
	 */
	private AlertDialog show(Object... args) {
		context.call("showAlertDialog", args);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static SimpleEntry<String, String> closed(String level) {
		return new SimpleEntry<>("dialog:closed", level);
	}

	@Test
	public void eachButtonClosesTheDialogWithItsIndex() {
		// Negative, positive and neutral are expected to give indexes 0, 1 and 2, so this order
		// fixes the list asserted below.
		for (int button : new int[] {BUTTON_NEGATIVE, BUTTON_POSITIVE, BUTTON_NEUTRAL}) {
			// "OK,Later" is split at the comma into the positive and neutral labels.
			AlertDialog dialog = show(7, "Title", "Body", "Cancel", "OK,Later");
			assertEquals("Title", shadowOf(dialog).getTitle().toString());
			assertEquals("Body", shadowOf(dialog).getMessage().toString());
			assertEquals("Cancel", dialog.getButton(BUTTON_NEGATIVE).getText().toString());
			assertEquals("OK", dialog.getButton(BUTTON_POSITIVE).getText().toString());
			assertEquals("Later", dialog.getButton(BUTTON_NEUTRAL).getText().toString());
			dialog.getButton(button).performClick();
			// Idling lets the close event be recorded before the next dialog opens.
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(List.of(closed("7:0"), closed("7:1"), closed("7:2")), context.statusEvents);
	}

	@Test
	public void dismissingWithoutAButtonSendsMinusOne() {
		// Cancelling closes the dialog with no button, which is expected as index -1, giving the
		// level "7:-1".
		show(7, "Title", "Body", "Cancel", "OK").cancel();
		shadowOf(getMainLooper()).idle();
		assertEquals(List.of(closed("7:-1")), context.statusEvents);
	}

	@Test
	public void otherLabelsOfOnlyCommasAddNoButton() {
		// Empty labels and a list of only commas still show the dialog, but every button is
		// hidden.
		AlertDialog dialog = show(7, "", "Body", "", ",,");
		assertTrue(dialog.isShowing());
		assertEquals(View.GONE, dialog.getButton(BUTTON_POSITIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
		assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void fewerThanFiveArgumentsShowNoDialog() {
		// Four arguments lack the label list, so nothing is shown and nothing is sent.
		assertNull(show(7, "Title", "Body", "Cancel"));
		assertTrue(context.statusEvents.isEmpty());
	}
}
