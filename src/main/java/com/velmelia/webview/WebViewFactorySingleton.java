package com.velmelia.webview;

public class WebViewFactorySingleton {

	public static IWebViewFactory mFactory;

	public static void setInstance(IWebViewFactory factory) {
		mFactory = factory;
	}

	public static IWebViewFactory getInstance() {
		return mFactory;
	}
}
