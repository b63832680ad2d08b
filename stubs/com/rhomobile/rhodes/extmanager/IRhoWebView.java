// Stand-in for the Rho framework's IRhoWebView: the page view that the framework shows.
package com.rhomobile.rhodes.extmanager;

import android.view.View;

public interface IRhoWebView {
	View getView();
	void loadUrl(String url);
}
