// Stand-in for the Rho framework's OsVersionManager: picks, for an interface, the implementation class
// registered for the highest Android version that the device reaches, and creates it.
package com.rhomobile.rhodes.osfunctionality;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class OsVersionManager {
	private static final Map<Class<?>, TreeMap<Integer, String>> selectors = new HashMap<Class<?>, TreeMap<Integer, String>>();

	public static void registerSelector(Class<?> feature, String className) {
		registerSelector(0, feature, className);
	}

	public static synchronized void registerSelector(int minSdk, Class<?> feature, String className) {
		TreeMap<Integer, String> byVersion = selectors.get(feature);
		if (byVersion == null) {
			byVersion = new TreeMap<Integer, String>();
			selectors.put(feature, byVersion);
		}
		byVersion.put(minSdk, className);
	}

	public static synchronized Object getFeature(Class<?> feature) {
		TreeMap<Integer, String> byVersion = selectors.get(feature);
		if (byVersion == null) {
			throw new IllegalStateException("No implementation registered for " + feature.getName());
		}
		Map.Entry<Integer, String> entry = byVersion.floorEntry(Build.VERSION.SDK_INT);
		if (entry == null) {
			throw new IllegalStateException("No implementation of " + feature.getName() + " for SDK " + Build.VERSION.SDK_INT);
		}
		try {
			return Class.forName(entry.getValue()).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot create " + entry.getValue(), e);
		}
	}
}
