package com.velmelia.webview;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IWebView extends IRhoApiObject {
}
