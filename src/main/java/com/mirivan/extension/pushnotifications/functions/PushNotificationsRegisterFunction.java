/*
 * Asks the device's C2DM service to register this app, with ActionScript's first argument as the
 * sender; the outcome arrives later as a broadcast, and the call itself returns null.
 */
package com.mirivan.extension.pushnotifications.functions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mirivan.extension.pushnotifications.PushNotificationsExtension;

public class PushNotificationsRegisterFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// A missing sender argument is only logged, and nothing is sent.
		try
		{
			Context activity = context.getActivity();
			// The shared helper gives register and unregister the same target package and app
			// extra.
			Intent request = PushNotificationsUnregisterFunction.c2dmRequest(activity, "com.google.android.c2dm.intent.REGISTER");
			request.putExtra("sender", args[0].getAsString());
			activity.startService(request);
		}
		catch (Exception e)
		{
			Log.e(PushNotificationsExtension.ID, "register() failed:", e);
		}

		return null;
	}
}
