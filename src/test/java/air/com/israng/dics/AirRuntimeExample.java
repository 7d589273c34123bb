/*
 * Runs the three extensions as AIR would, printing what each call returns and which status events
 * each context recorded. The activity must be built first, because contexts reach Android only
 * through the activity it registers. Push requests never reach a real service, so each started
 * request is answered through C2dmService, and the main looper is idled to deliver the broadcast
 * before results are read.
 */
package air.com.israng.dics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;

import com.adobe.air.sampleextensions.android.licensing.LicensingExtension;
import com.adobe.fre.FREContext;
import com.elsarix.extension.dialog.DialogExtension;
import com.google.android.gsf.C2dmService;
import com.mirivan.extension.pushnotifications.PushNotificationsExtension;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays AIR's part: starts the app, loads each extension and calls its functions by name. */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

	private static void print(String name, Object answer) {
		System.out.println(name + " -> " + answer);
	}

	@Test
	public void run() {
		// Building the activity runs AppEntry.onCreate, which sets FREContext.hostActivity for
		// every context below.
		Robolectric.buildActivity(AppEntry.class).setup();
		Application app = RuntimeEnvironment.getApplication();

		FREContext dialog = new DialogExtension().createContext("com.elsarix.extension.dialog");
		print("showAlertDialog", dialog.call("showAlertDialog", 7, "Title", "Body", "Cancel", "OK,Later"));
		// Clicks the positive button, "OK" from the comma-separated list; idling then lets the
		// close event be recorded.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		print("dialog events", dialog.statusEvents);

		FREContext push = new PushNotificationsExtension().createContext(PushNotificationsExtension.ID);
		for (String function : new String[] {"isSupported", "version", "implementation", "isEnabled", "getStatus",
				"setBadgeNumber", "getCurrentNotification", "clearCurrentNotification"}) {
			print(function, push.call(function));
		}
		print("register", push.call("register", "123456"));
		// Takes the REGISTER request from the shadow application and answers it, so that a token
		// exists for getDeviceToken.
		C2dmService.handle(app, shadowOf(app).getNextStartedService());
		shadowOf(getMainLooper()).idle();
		print("getDeviceToken", push.call("getDeviceToken"));
		C2dmService.push(app, app.getPackageName(), Map.of("tickerText", "News", "contentTitle", "Title",
				"contentText", "Text", "badge", "3", "sound", "content://sounds/1"));
		print("unregister", push.call("unregister"));
		C2dmService.handle(app, shadowOf(app).getNextStartedService());
		shadowOf(getMainLooper()).idle();
		print("push events", push.statusEvents);

		FREContext licensing = new LicensingExtension().createContext("com.adobe.air.sampleextensions.android.licensing");
		// LicenseChecker.checkAccess calls dontAllow straight away, so one notLicensed event is
		// already recorded when it is printed.
		print("checkLicenseNative", licensing.call("checkLicenseNative", "a base64 public key"));
		print("licensing events", licensing.statusEvents);
	}
}
