// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

/** AIR throws it when an FREObject is used off the thread that called the function. */
public class FREWrongThreadException extends Exception {
}
