package com.adobe.air.sampleextensions.android.licensing;

import com.adobe.fre.FREContext;

import java.util.HashMap;
import java.util.Map;

public final class LicensingContext extends FREContext {
	@Override
	public final void dispose() {
	}

	/**
	 * Map the context functions to the ActionScript commands
	 */
	@Override
	public final Map getFunctions() {
		// Setup all the functions to map to ActionScript
		Map map = new HashMap();
		map.put("checkLicenseNative", new CheckLicenseNativeFunction());

		return map;
	}
}
