package com.velmelia.webview;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IWebViewFactory extends IRhoApiFactory<IWebView>, IRhoApiSingletonFactory<IWebViewSingleton> {
	IWebViewSingleton getApiSingleton();
	IWebView getApiObject(String id);
}
