// Stand-in for the License Verification Library, which no registry serves.
package com.google.android.vending.licensing;

/** Told the outcome of a licence check. */
public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
