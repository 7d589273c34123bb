/*
 * Calls the licensing context's "checkLicenseNative" function after starting the host activity and
 * checks the status events it records: a refused check gives one "notLicensed" event, and a call
 * without a key gives none.
 */
package com.adobe.air.sampleextensions.android.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.israng.dics.AppEntry;

import com.adobe.fre.FREContext;
import com.google.android.vending.licensing.Policy;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicensingExtensionTest {
	private FREContext context;

	@Before
	public void startApp() {
		Robolectric.buildActivity(AppEntry.class).setup();
		context = new LicensingExtension().createContext("com.adobe.air.sampleextensions.android.licensing");
	}

	@Test
	public void aRefusedCheckSendsNotLicensedWithItsReason() {
		context.call("checkLicenseNative", "a base64 public key");
		// The reason travels as the decimal string of Policy.NOT_LICENSED, because event levels
		// are strings.
		assertEquals(List.of(new SimpleEntry<>("notLicensed", Integer.toString(Policy.NOT_LICENSED))), context.statusEvents);
	}

	@Test
	public void aMissingKeyChecksNothing() {
		context.call("checkLicenseNative");
		assertTrue(context.statusEvents.isEmpty());
	}
}
