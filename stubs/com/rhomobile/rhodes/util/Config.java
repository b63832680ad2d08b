// Stand-in for the Rho framework's Config (com.rhomobile.rhodes.util.Config): one session's settings by name.
package com.rhomobile.rhodes.util;

import java.util.HashMap;
import java.util.Map;

public class Config {
	private final Map<String, String> values = new HashMap<String, String>();

	public synchronized String getValue(String name) {
		return values.get(name);
	}

	public synchronized void setValue(String name, String value) {
		values.put(name, value);
	}
}
