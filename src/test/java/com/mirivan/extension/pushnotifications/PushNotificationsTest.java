/*
 * Tests the push-notification context on Robolectric: plain queries, registration, unregistration
 * and incoming messages. Requests that the functions start are answered through
 * C2dmService.handle, and messages arrive through C2dmService.push. Each needs the main looper
 * idled so the broadcast reaches the app before anything is read. Results are checked as (code,
 * level) status events and as notifications in the shadow NotificationManager.
 */
package com.mirivan.extension.pushnotifications;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.israng.dics.AppEntry;
import air.com.israng.dics.R;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.google.android.gsf.C2dmService;

import java.util.AbstractMap.SimpleEntry;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
	/**
	 * Must be the app's package: pushes are broadcast to it, and unregister is expected to echo
	 * it.
	 */
	private static final String PACKAGE = "air.com.israng.dics";

	private Application app;
	private FREContext context;

	@Before
	public void startApp() {
		Robolectric.buildActivity(AppEntry.class).setup();
		app = RuntimeEnvironment.getApplication();
		context = new PushNotificationsExtension().createContext(PushNotificationsExtension.ID);
	}

	/** Plays the device: the C2DM service gets the started request, and its answer is delivered. */
	private Map.Entry<String, String> answerRequest() {
		C2dmService.handle(app, shadowOf(app).getNextStartedService());
		shadowOf(getMainLooper()).idle();
		// Only the newest event is returned, which is the answer to the request just handled.
		return context.statusEvents.get(context.statusEvents.size() - 1);
	}

	private void push(Map<String, String> extras) {
		C2dmService.push(app, PACKAGE, extras);
		shadowOf(getMainLooper()).idle();
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void answersWhatTheirCodeSays() {
		assertEquals("true", context.call("isSupported").toString());
		assertEquals("1.1", context.call("version").toString());
		assertEquals("Android", context.call("implementation").toString());
		// These five functions are expected to answer null.
		for (String function : new String[] {"isEnabled", "getStatus", "setBadgeNumber", "getCurrentNotification", "clearCurrentNotification"}) {
			assertNull(context.call(function));
		}
	}

	@Test
	public void registerSendsTheIdThatGetDeviceTokenAnswers() {
		// C2dmService builds the id from the package, the sender and a random UUID joined by
		// colons, so the success level contains "123456".
		context.call("register", "123456");
		Map.Entry<String, String> event = answerRequest();
		assertEquals("notification:register:success", event.getKey());
		assertTrue(event.getValue().contains("123456"));
		assertEquals(event.getValue(), context.call("getDeviceToken").toString());
	}

	@Test
	public void aRefusedRegistrationSendsTheError() {
		// An empty sender is refused with INVALID_SENDER, and the token then reads as the empty
		// string, not null.
		context.call("register", "");
		assertEquals(new SimpleEntry<>("notification:error", "INVALID_SENDER"), answerRequest());
		assertEquals("", context.call("getDeviceToken").toString());
	}

	@Test
	public void unregisterSendsThePackage() {
		context.call("unregister");
		// The level is the creator package of the request's app PendingIntent, which is this app.
		assertEquals(new SimpleEntry<>("notification:unregister", PACKAGE), answerRequest());
	}

	@Test
	public void aMessageIsSentAsJsonAndShownInTheStatusBar() throws Exception {
		push(Map.of("tickerText", "New", "contentTitle", "Title", "contentText", "Text", "badge", "3", "sound", "content://sounds/1"));

		// Exactly one event is expected: the message, sent with its extras as JSON.
		assertEquals(1, context.statusEvents.size());
		assertEquals("notification:received", context.statusEvents.get(0).getKey());
		String json = context.statusEvents.get(0).getValue();
		JSONObject extras = new JSONObject(json);
		assertEquals("Title", extras.getString("contentTitle"));
		assertEquals("3", extras.getString("badge"));

		// Posted under id 1; the badge string "3" becomes the count, the drawable icon is used,
		// and a tap cancels the notification.
		Notification notification = shadowOf(notifications()).getNotification(1);
		assertEquals(3, notification.number);
		assertEquals(R.drawable.icon, notification.icon);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// A tap opens AppEntry with the event's JSON as the intent data, so the launched activity
		// gets the same text that was sent as the event.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AppEntry.class.getName(), opens.getComponent().getClassName());
		assertEquals(json, opens.getDataString());
	}

	@Test
	public void aMessageWithoutBadgeOrSoundIsStillShown() {
		push(Map.of("tickerText", "New", "contentTitle", "Title"));
		Notification notification = shadowOf(notifications()).getNotification(1);
		// Without a badge or sound the count stays 0 and the sound stays null, yet the
		// notification is still posted.
		assertEquals(0, notification.number);
		assertNull(notification.sound);
	}

	@Test
	public void aMessageWithoutTickerTextShowsNothing() {
		push(Map.of("contentTitle", "Title", "badge", "3"));
		// Without tickerText the message is still reported, but no notification is posted.
		assertEquals("notification:received", context.statusEvents.get(0).getKey());
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}
}
