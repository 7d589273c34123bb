/*
 * Holds "dialog:closed", the status-event code shared as one static string.
 */
package com.elsarix.extension.dialog.events;

public class DialogEvents
{
	public static String	DIALOG_CLOSED						= "dialog:closed";
}
