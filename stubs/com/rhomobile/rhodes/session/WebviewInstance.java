// Stand-in for the Rho framework's per-session web view record: the view and its DOM-injection state.
package com.rhomobile.rhodes.session;

import com.rhomobile.rhodes.extmanager.IRhoWebView;

public class WebviewInstance {
	private final IRhoWebView webView;
	private boolean shouldInjectDOM;
	private boolean domElementsAdded;

	public WebviewInstance(IRhoWebView webView) {
		this.webView = webView;
	}

	public IRhoWebView getIRhoWebViewObj() {
		return webView;
	}

	public boolean getShouldInjectDOM() {
		return shouldInjectDOM;
	}

	public void setShouldInjectDOM(boolean value) {
		shouldInjectDOM = value;
	}

	public boolean getDomElementsAdded() {
		return domElementsAdded;
	}

	public void setDomElementsAdded(boolean value) {
		domElementsAdded = value;
	}
}
