// Stand-in for the Rho framework's IRhoExtManager: what listeners and extensions may ask of the extension manager.
package com.rhomobile.rhodes.extmanager;

import android.view.View;

public interface IRhoExtManager {
	void addRhoListener(IRhoListener listener);
	void startKeyEventUpdates(IRhoListener listener);
	void startKeyEventUpdates(IRhoListener listener, boolean first);
	void registerExtension(String name, IRhoExtension extension);
	void setConfig(String name, IRhoConfig config);
	boolean onStartNewConfig();
	View getTopView();
	IRhoWebView getWebView();
	void navigate(String url);
	void executeRubyCallback(String url, String body, String callbackParam, boolean waitForResponse);
	void executeRubyCallbackWithJsonBody(String url, String jsonBody, String callbackParam, boolean waitForResponse);
	void quitApp();
}
