// Stand-in for the Rho framework's AbstractRhoExtension: an IRhoExtension that passes every call through.
package com.rhomobile.rhodes.extmanager;

public abstract class AbstractRhoExtension implements IRhoExtension {
	public boolean onBeforeNavigate(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res) { return res; }
	public boolean onNavigateStarted(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res) { return res; }
	public boolean onNavigateComplete(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res) { return res; }
	public boolean onNewConfig(IRhoExtManager extManager, IRhoConfig config, String name, boolean res) { return res; }
	public void onExternalConfigChangeRequest(IRhoExtManager extManager, String name, String value) {}
	public String onGetProperty(IRhoExtManager extManager, String name) { return null; }
	public void applyDomInject(int sessionId) {}
}
