// Stand-in for the Rho framework's WebView: wraps android.webkit.WebView as the page view of a session,
// and tells the extension manager when a page has loaded.
package com.rhomobile.rhodes;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebViewClient;

import com.rhomobile.rhodes.extmanager.IRhoWebView;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.util.PerformOnUiThread;

public class WebView implements IRhoWebView {
	private final android.webkit.WebView view;

	public WebView(Context context) {
		view = new android.webkit.WebView(context);
		view.getSettings().setJavaScriptEnabled(true);
		view.getSettings().setDomStorageEnabled(true);
		view.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(android.webkit.WebView webView, String url) {
				RhoExtManager.getImplementationInstance().onNavigateComplete(url, WebView.this);
			}
		});
	}

	// navigates the main view's web view (there is one, whatever the index) through the extension manager
	public static void navigate(String url, int index) {
		RhoExtManager.getInstance().navigate(url);
	}

	public View getView() {
		return view;
	}

	public void loadUrl(final String url) {
		PerformOnUiThread.exec(new Runnable() {
			public void run() {
				view.loadUrl(url);
			}
		});
	}

	public void forceStopLoading() {
		PerformOnUiThread.exec(new Runnable() {
			public void run() {
				view.stopLoading();
			}
		});
	}

	public void clearWebData() {
		PerformOnUiThread.exec(new Runnable() {
			public void run() {
				view.clearCache(true);
				view.clearHistory();
				CookieManager.getInstance().removeAllCookies(null);
				WebStorage.getInstance().deleteAllData();
			}
		});
	}

	public void loadEmptyUrl() {
		loadUrl("about:blank");
	}
}
