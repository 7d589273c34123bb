// Stand-in for Google's C2DM service on the device (package com.google.android.gsf), which no
// registry serves. Under Robolectric nothing starts services: the started request is handed here.
package com.google.android.gsf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.UUID;

public class C2dmService {

	/** Answers a REGISTER or UNREGISTER request with a REGISTRATION broadcast to the app. */
	public static void handle(Context context, Intent request) {
		String app = ((PendingIntent) request.getParcelableExtra("app")).getCreatorPackage();
		Intent answer = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		if (request.getAction().equals("com.google.android.c2dm.intent.UNREGISTER")) {
			answer.putExtra("unregistered", app);
		} else if (request.getStringExtra("sender").isEmpty()) {
			answer.putExtra("error", "INVALID_SENDER");
		} else {
			answer.putExtra("registration_id", app + ":" + request.getStringExtra("sender") + ":" + UUID.randomUUID());
		}
		send(context, app, answer);
	}

	/** Pushes a message to the app as a RECEIVE broadcast with these string extras. */
	public static void push(Context context, String app, Map<String, String> extras) {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
		for (Map.Entry<String, String> extra : extras.entrySet()) {
			message.putExtra(extra.getKey(), extra.getValue());
		}
		send(context, app, message);
	}

	private static void send(Context context, String app, Intent intent) {
		context.sendBroadcast(intent.setPackage(app).addCategory(app));
	}
}
