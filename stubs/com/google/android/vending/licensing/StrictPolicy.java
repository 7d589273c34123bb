// Stand-in for the License Verification Library, which no registry serves.
package com.google.android.vending.licensing;

/** Allows the app only on a fresh LICENSED answer from the server. */
public class StrictPolicy implements Policy {
}
