package com.velmelia.webview;

public interface IWebViewSingleton {
}
