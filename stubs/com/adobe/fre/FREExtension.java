// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only the
// members that this project, its example and its tests call.
package com.adobe.fre;

/** What AIR loads for a native extension: it asks it for a context. */
public interface FREExtension {
	void initialize();

	FREContext createContext(String extId);

	void dispose();
}
