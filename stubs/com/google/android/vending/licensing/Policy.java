// Stand-in for the License Verification Library, which no registry serves: only what the
// licensing extension calls.
package com.google.android.vending.licensing;

/** Decides from the licence server's answers whether the app may run. */
public interface Policy {
	int NOT_LICENSED = 0x0231;
}
