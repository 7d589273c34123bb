/*
 * Native function returning null on every call, with its context and argument array left unread.
 */
package com.mirivan.extension.pushnotifications.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PushNotificationsIsEnabledFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		return null;
	}

}
