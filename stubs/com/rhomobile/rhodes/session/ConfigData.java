// Stand-in for the Rho framework's ConfigData: a session's configuration, read through its Config.
package com.rhomobile.rhodes.session;

import com.rhomobile.rhodes.util.Config;

public class ConfigData {
	public static final String appLandscapeMode = "landscape";
	public static final String appPortraitMode = "portrait";

	private final Config config = new Config();

	public Config getConfigObj() {
		return config;
	}

	public boolean isExist(String name) {
		return config.getValue(name) != null;
	}

	public String getStringConfigValue(String name) {
		return config.getValue(name);
	}

	public String getConfigOrientationValue() {
		String value = config.getValue("ScreenOrientation");
		return value != null ? value : "";
	}

	public boolean getNavigateToHomePageVal() {
		return isSet("NavigateToHomePage");
	}

	public boolean getClearWebDataVal() {
		return isSet("ClearWebData");
	}

	private boolean isSet(String name) {
		String value = config.getValue(name);
		return "1".equals(value) || "true".equalsIgnoreCase(value);
	}
}
