package com.velmelia.webview;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

import app.scanner.WebViewExtensionFactory;

public class WebViewRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		new WebViewExtensionFactory().registerWithManager(manager);
	}
}
