// Stand-in for the Rho framework's IRhoExtension: a named part that the extension manager asks about
// navigation, configuration and properties.
package com.rhomobile.rhodes.extmanager;

public interface IRhoExtension {
	boolean onBeforeNavigate(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res);
	boolean onNavigateStarted(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res);
	boolean onNavigateComplete(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res);
	boolean onNewConfig(IRhoExtManager extManager, IRhoConfig config, String name, boolean res);
	void onExternalConfigChangeRequest(IRhoExtManager extManager, String name, String value);
	String onGetProperty(IRhoExtManager extManager, String name);
	void applyDomInject(int sessionId);
}
