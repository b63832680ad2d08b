// Stand-in for the Rho framework's main view: the activity's content, the web view with room for a
// tab bar above it and a toolbar below it.
package com.rhomobile.rhodes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MainView {
	private final LinearLayout layout;
	private final WebView webView;

	public MainView(RhodesActivity activity, WebView webView) {
		this.webView = webView;
		layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(webView.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
	}

	public LinearLayout getView() {
		return layout;
	}

	// the one web view, whatever the tab index
	public WebView getWebView(int index) {
		return webView;
	}

	public void addBar(View bar, boolean top) {
		layout.addView(bar, top ? 0 : layout.getChildCount(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void removeBar(View bar) {
		layout.removeView(bar);
	}
}
