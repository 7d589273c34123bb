package com.mirivan.extension.pushnotifications.functions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mirivan.extension.pushnotifications.PushNotificationsExtension;

public class PushNotificationsUnregisterFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.d(PushNotificationsExtension.ID, "unregister()");
		Context activity = context.getActivity();
		activity.startService(c2dmRequest(activity, "com.google.android.c2dm.intent.UNREGISTER"));
		return null;
	}

	/**
	 * A request to the C2DM service; the "app" extra names this app, and the answer comes back as a
	 * REGISTRATION broadcast to PushNotificationsBroadcastReceiver.
	 */
	static Intent c2dmRequest(Context context, String action)
	{
		Intent request = new Intent(action);
		request.setPackage("com.google.android.gsf");
		request.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		return request;
	}
}
