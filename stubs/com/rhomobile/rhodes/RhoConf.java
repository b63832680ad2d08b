// Stand-in for the Rho framework's RhoConf (com.rhomobile.rhodes.RhoConf): the application's string settings.
package com.rhomobile.rhodes;

import java.util.HashMap;
import java.util.Map;

public class RhoConf {
	private static final Map<String, String> settings = new HashMap<String, String>();

	public static synchronized String getString(String name) {
		String value = settings.get(name);
		return value != null ? value : "";
	}

	public static synchronized void setString(String name, String value) {
		settings.put(name, value);
	}

}
