/*
 * Constant event-name strings for push notifications, grouped as received, registration and error
 * events, with the received-event variants built from one base name.
 */
package com.mirivan.extension.pushnotifications.events;

public class PushNotificationsEvents
{
	// notifications
	public static String	NOTIFICATION_RECEIVED				= "notification:received";
	/**
	 * Concatenation yields "notification:received:foreground"; the background name below ends in
	 * ":background" instead.
	 */
	public static String	NOTIFICATION_RECEIVED_FOREGROUND	= NOTIFICATION_RECEIVED + ":foreground";
	public static String	NOTIFICATION_RECEIVED_BACKGROUND	= NOTIFICATION_RECEIVED + ":background";

	// registration
	public static String	REGISTERING							= "notification:registering";
	public static String	REGISTER_SUCCESS					= "notification:register:success";
	public static String	REGISTER_FAIL						= "notification:register:fail";
	public static String	UNREGISTERED						= "notification:unregister";

	// errors
	public static String	ERROR								= "notification:error";
}
