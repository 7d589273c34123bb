/*
 * Handles push-messaging broadcasts identified by the Google C2DM action strings. Registration
 * results become status events on the ActionScript context held in
 * PushNotificationsExtension.context. Incoming messages are turned into JSON, dispatched as an
 * event, and shown as a system notification when they carry the needed extras. The shared static
 * context can be null, so every dispatch checks for it first. The notification path still runs
 * without a context, finding the icon by reflection on the app's R class instead.
 */
package com.mirivan.extension.pushnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.mirivan.extension.pushnotifications.events.PushNotificationsEvents;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class PushNotificationsBroadcastReceiver extends BroadcastReceiver
{	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.d(PushNotificationsExtension.ID, "onReceive()::" + intent.getAction());
		// The action string picks the path, and any other action is only logged.
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) 
		{
 			processRegistration(context, intent);			
 			
		} 
		else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) 
		{  
			processMessage(context, intent);
		}
	}
	
	private void processRegistration(Context context, Intent intent)
	{
		FREContext freContext = PushNotificationsExtension.context;
		Log.d(PushNotificationsExtension.ID, "processRegistration()");
		// Extras are checked in the order error, unregistered, registration_id, and the first
		// non-null one wins. An intent with both an error and an id is reported only as an error.
		if (intent.getStringExtra("error") != null)
		{
			Log.d(PushNotificationsExtension.ID, "Registration failed with error: " + intent.getStringExtra("error"));
			if (freContext != null)
				freContext.dispatchStatusEventAsync(PushNotificationsEvents.ERROR, intent.getStringExtra("error")); 	
		} 
		else if (intent.getStringExtra("unregistered") != null)
		{
			Log.d(PushNotificationsExtension.ID, "Unregistered successfully");
			if (freContext != null)
				freContext.dispatchStatusEventAsync(PushNotificationsEvents.UNREGISTERED, intent.getStringExtra("unregistered"));
		} 
		else if (intent.getStringExtra("registration_id") != null)
		{
			Log.d(PushNotificationsExtension.ID, "Registered successfully");
			// The id is stored on the context before the event is dispatched, so a listener
			// handling REGISTER_SUCCESS already finds it there.
			if (freContext != null)
			{
				((PushNotificationsContext)freContext).registrationID = intent.getStringExtra("registration_id");
				freContext.dispatchStatusEventAsync(PushNotificationsEvents.REGISTER_SUCCESS, intent.getStringExtra("registration_id"));	
			}
		}
	}
	
	
	private void processMessage(Context context, Intent intent)
	{
		Log.d(PushNotificationsExtension.ID, "processMessage()" );
		try {

			// Each extra key becomes a JSON property whose value is read as a string. For example,
			// tickerText=Hi and contentTitle=News give an object holding both keys, in no
			// guaranteed order.
			Set<String> keys = intent.getExtras().keySet();
			JSONObject events = new JSONObject();
			for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
				String key = iterator.next();
				events.put(key, intent.getStringExtra(key));
			}
			String message = events.toString();
			
			FREContext freContext = PushNotificationsExtension.context;
			if (freContext != null)
			{
				// This event fires for every message, whether or not a visible notification
				// follows.
				freContext.dispatchStatusEventAsync(PushNotificationsEvents.NOTIFICATION_RECEIVED, message);
			}
			
			
			// A system notification needs both tickerText and contentTitle; without them only the
			// event above is sent.
			if ((!intent.hasExtra("tickerText")) || (!intent.hasExtra("contentTitle")))
			{
				return;
			}
			
			
			NotificationManager notificationManager;
			int icon;
			long when;
			
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// A live context resolves the icon itself; otherwise the reflection lookup below is
			// used, which gives 0 if the field is absent.
			if(PushNotificationsExtension.context != null){
				icon = PushNotificationsExtension.context.getResourceId("drawable.icon");
			}else{
				icon = getResourceIdByName(context.getPackageName(), "drawable", "icon");
			}
			when = System.currentTimeMillis();
			
			String sound = intent.getStringExtra("sound");

			// badge defaults to 0. A non-numeric value throws NumberFormatException, which the
			// catch below handles, so no notification is posted.
			Integer badge = intent.hasExtra("badge") ? Integer.parseInt(intent.getStringExtra("badge")) : 0;
			CharSequence tickerText = intent.getStringExtra("tickerText");
			CharSequence contentTitle = intent.getStringExtra("contentTitle");
			CharSequence contentText = intent.getStringExtra("contentText"); 
			
			// Tapping opens the package's AppEntry class, resolved by name. If that class is
			// missing, ClassNotFoundException ends the method through the catch.
			String classname = context.getPackageName() + ".AppEntry";
			Class intentClass = Class.forName(classname);
			Intent notificationIntent = new Intent(context, intentClass);
			
			// The JSON message string is attached as the intent's data URI.
			notificationIntent.setData(Uri.parse(message));
			
			
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			
			Notification notification = new Notification(icon, tickerText, when);
			
			// Vibration starts at once, runs 200 ms, then pauses 100 ms.
			final long[] vPattern = {0, 200, 100};
			notification.vibrate = vPattern;	
			notification.sound = sound != null ? Uri.parse(sound) : null;
			notification.number = badge;
			// FLAG_AUTO_CANCEL removes the notification once it is tapped.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;			
			
			// A fixed id means each new message replaces the previous notification instead of
			// stacking.
			final int NOTIFICATION_ID = 1;
			notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
			notificationManager.notify(NOTIFICATION_ID, notification);
			
		} catch (Exception e) {
			// The status event may already have been dispatched before the failure logged here.
			Log.e(PushNotificationsExtension.ID, "Error activating application:", e);
		}
		
	}
	
	
	/**
	 * Looks up a resource id by reflection on the application's R class; returns 0 if not found.
	 */
	private int getResourceIdByName(String packageName, String className, String name) {
	    Class r = null;
	    int id = 0;
	    try {
	        r = Class.forName(packageName + ".R");
	        int i = 0; 
	        for(i=0;i<r.getClasses().length;i++){
	        	// Nested classes are named like package.R$drawable, so the part after $ is matched
	        	// against className. With the R class shown, drawable and icon give 0x7f020002.
	        	if(r.getClasses()[i].getName().split("\\$")[1].equals(className)){
	        		if(r.getClasses()[i] != null)
	        			id = r.getClasses()[i].getField(name).getInt(r.getClasses()[i]);
	        		break;
	        	}
	        }

	    } catch (ClassNotFoundException e) {
	        e.printStackTrace();
	    } catch (IllegalArgumentException e) {
	        e.printStackTrace();
	    } catch (SecurityException e) {
	        e.printStackTrace();
	    } catch (IllegalAccessException e) {
	        e.printStackTrace();
	    } catch (NoSuchFieldException e) {
	        e.printStackTrace();
	    }

	    // Exceptions are only printed, so a missing class or field leaves id at 0.
	    return id;
	}
	
	
	
}
