/*
 * Native function that wraps the context's stored registration ID in a new FREObject for the
 * caller.
 */
package com.mirivan.extension.pushnotifications.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.mirivan.extension.pushnotifications.PushNotificationsContext;

public class PushNotificationsGetDeviceTokenFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Throws ClassCastException if the runtime passes a context of another type.
		PushNotificationsContext pnc = (PushNotificationsContext) context;
		FREObject returnedValue = null;

		try
		{
			returnedValue = FREObject.newObject(pnc.registrationID);
		}
		catch (FREWrongThreadException e)
		{
		}

		// Stays null if FREWrongThreadException was caught above.
		return returnedValue;
	}
}
