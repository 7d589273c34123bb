package com.adobe.air.sampleextensions.android.licensing;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.StrictPolicy;

/**
 * Checks the app's licence with Google Play and reports "licensed", "notLicensed" or
 * "applicationError", with the library's reason or error code as the level.
 */
public final class CheckLicenseNativeFunction implements FREFunction {
	@Override
	public final FREObject call(final FREContext context, FREObject[] args) {
		try {
			// The app's base64 public key comes from ActionScript.
			String publicKey = args[0].getAsString();

			LicenseChecker checker = new LicenseChecker(context.getActivity(), new StrictPolicy(), publicKey);
			checker.checkAccess(new LicenseCheckerCallback() {
				public void allow(int reason) {
					context.dispatchStatusEventAsync("licensed", Integer.toString(reason));
				}

				public void dontAllow(int reason) {
					context.dispatchStatusEventAsync("notLicensed", Integer.toString(reason));
				}

				public void applicationError(int errorCode) {
					context.dispatchStatusEventAsync("applicationError", Integer.toString(errorCode));
				}
			});
		} catch (Exception e) {
			// A missing argument is only logged, and nothing is checked.
			e.printStackTrace();
		}

		return null;
	}
}
