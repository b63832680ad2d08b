/*
 * Bridges to native code for DOM script injection. Three native setters pass a service id with a
 * daemon URL, a primary storage directory and an installed directory. getScriptsInfoToBeInjected
 * returns script info for a page URL, and getScriptsInfo forwards to it.
 */
package com.velmelia.dominjector;

public class DOMInjector {

	public static native void initDOMInjector(int serviceID, String daemonURL);
	public static native void setPrimaryStorageDirectoryForDOMInjector(String primaryStorageDirectory);
	public static native void setInstalledDirectoryForDOMInjector(String installedDirectory);
	public static native String getScriptsInfoToBeInjected(int caller, 
			String urlOfPageToBeInjected);

	/**
	 * The daemonPort value is passed unchanged as the native caller argument.
	 */
	public static String getScriptsInfo(int daemonPort, String pageURL) {
		return getScriptsInfoToBeInjected(daemonPort,pageURL);
	}
}
