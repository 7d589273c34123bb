/*
 * Hands AIR a new LicensingContext on each createContext call, whatever id is passed; initialize
 * and dispose do nothing.
 */
package com.adobe.air.sampleextensions.android.licensing;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public final class LicensingExtension implements FREExtension {
	@Override
	public final void initialize() {
	}

	@Override
	public final FREContext createContext(String extId) {
		return new LicensingContext();
	}

	@Override
	public final void dispose() {
	}
}
