/*
 * createContext stores a new PushNotificationsContext in the static context field, which the
 * broadcast receiver reads. dispose sets it to null, so the receiver's null checks then skip
 * dispatching.
 */
package com.mirivan.extension.pushnotifications;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class PushNotificationsExtension implements FREExtension 
{
	public static String ID = "com.elsarix.pushnotifications";

	public static FREContext context;

	@Override
	public FREContext createContext(String extId)
	{
		context = new PushNotificationsContext();
		return context; 
	}

	@Override
	public void dispose() 
	{
		context = null;
	}

	@Override
	public void initialize() 
	{
	}

    
    
}
