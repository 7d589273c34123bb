/*
 * Binds the ActionScript call names to native function objects and holds the state those calls
 * share. The broadcast receiver writes the registration id into registrationID after a successful
 * registration, replacing the empty-string default.
 */
package com.mirivan.extension.pushnotifications;

import com.adobe.fre.FREContext;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsClearCurrentNotificationFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsGetCurrentNotificationFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsGetDeviceTokenFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsGetStatusFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsImplementationFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsIsEnabledFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsIsSupportedFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsRegisterFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsSetBadgeNumberFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsUnregisterFunction;
import com.mirivan.extension.pushnotifications.functions.PushNotificationsVersionFunction;

import java.util.HashMap;
import java.util.Map;

public class PushNotificationsContext extends FREContext
{
	public static String VERSION = "1.1";
	public static String IMPLEMENTATION = "Android";
	
	//	store our registration ID
	public String registrationID = "";

	/**
	 * The context holds no native resources, so nothing is released; the extension clears its own
	 * static reference separately.
	 */
	@Override
	public void dispose()
	{
	}
	
	/**
	 * Each call builds a new map with fresh function instances. The keys must match the names used
	 * on the ActionScript side exactly, or calls to those names find no function.
	 */
	@Override
	public Map getFunctions ()
	{
		Map functionMap = new HashMap ();
		functionMap.put ("isSupported"			, new PushNotificationsIsSupportedFunction ());
		functionMap.put ("version"				, new PushNotificationsVersionFunction ());
		functionMap.put ("implementation"		, new PushNotificationsImplementationFunction ());
		functionMap.put ("isEnabled"			, new PushNotificationsIsEnabledFunction ());
		functionMap.put ("register"				, new PushNotificationsRegisterFunction ());
		functionMap.put ("unregister"			, new PushNotificationsUnregisterFunction ());
		functionMap.put ("getDeviceToken"		, new PushNotificationsGetDeviceTokenFunction ());
		functionMap.put ("getStatus"			, new PushNotificationsGetStatusFunction ());
		functionMap.put ("setBadgeNumber"		, new PushNotificationsSetBadgeNumberFunction ());
		functionMap.put ("getCurrentNotification"		, new PushNotificationsGetCurrentNotificationFunction ());
		functionMap.put ("clearCurrentNotification"		, new PushNotificationsClearCurrentNotificationFunction ());
		
		return functionMap;
	}

	
}
