/*
 * Returns PushNotificationsContext.IMPLEMENTATION to ActionScript as an FREObject string and
 * ignores its arguments.
 */
package com.mirivan.extension.pushnotifications.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.mirivan.extension.pushnotifications.PushNotificationsContext;

public class PushNotificationsImplementationFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Stays null unless newObject succeeds, so a FREWrongThreadException, which is swallowed,
		// makes the call answer null.
		FREObject returnedValue = null;
		try
		{
			returnedValue = FREObject.newObject(PushNotificationsContext.IMPLEMENTATION);
		}
		catch (FREWrongThreadException e)
		{
		}

		return returnedValue;
	}
}
