package app.scanner;

import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.velmelia.webview.IWebViewSingleton;

/**
 * The WebView module's API singleton; registered as an extension, it takes the web view's events as they come.
 */
public class WebViewApiSingleton extends AbstractRhoExtension implements IWebViewSingleton {
}
