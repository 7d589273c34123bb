// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only the
// members that this project, its example and its tests call, plus the host side that plays AIR.
package com.adobe.fre;

import android.app.Activity;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An extension's context: its functions by name, and its way back to ActionScript. */
public abstract class FREContext {
	/** Host side: the activity that runs AIR, handed to every context. */
	public static Activity hostActivity;

	/** Host side: each status event (code, level) in the order it was sent. */
	public final List<Map.Entry<String, String>> statusEvents = new ArrayList<>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return hostActivity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(new SimpleEntry<>(code, level));
	}

	/** Resolves "type.name", such as "drawable.icon", through the activity's resources. */
	public int getResourceId(String name) {
		String[] parts = name.split("\\.", 2);
		return hostActivity.getResources().getIdentifier(parts[1], parts[0], hostActivity.getPackageName());
	}

	/** Host side: calls the function registered under this name, as ActionScript does. */
	public FREObject call(String function, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = new FREObject(args[i]);
		}
		return getFunctions().get(function).call(this, objects);
	}
}
