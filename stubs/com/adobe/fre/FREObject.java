// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

/** An ActionScript value as the Java side sees it. */
public class FREObject {
	private final Object value;

	FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public int getAsInt() throws FREWrongThreadException {
		return (Integer) value;
	}

	public String getAsString() throws FREWrongThreadException {
		return (String) value;
	}

	/** The host side's view of the value, as ActionScript would print it. */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
