/*
 * Offers ActionScript a single native function: each getFunctions call builds a fresh map binding
 * "showAlertDialog" to a new DialogShowAlertDialogFunction, and dispose does nothing.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.elsarix.extension.dialog.functions.DialogShowAlertDialogFunction;

import java.util.HashMap;
import java.util.Map;

public class DialogContext extends FREContext
{
	@Override
	public void dispose()
	{
	}

	@Override
	public Map getFunctions ()
	{
		Map functionMap = new HashMap ();
		functionMap.put ("showAlertDialog"		, new DialogShowAlertDialogFunction ());

		return functionMap;
	}
}
