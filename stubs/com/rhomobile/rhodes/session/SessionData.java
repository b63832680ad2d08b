// Stand-in for the Rho framework's session record: one page session's configuration and web view.
package com.rhomobile.rhodes.session;

public class SessionData {
	private final ConfigData configData;
	private final WebviewInstance webviewInstance;

	public SessionData(ConfigData configData, WebviewInstance webviewInstance) {
		this.configData = configData;
		this.webviewInstance = webviewInstance;
	}

	public ConfigData getConfigDataObj() {
		return configData;
	}

	public WebviewInstance getWebviewInstanceObj() {
		return webviewInstance;
	}
}
