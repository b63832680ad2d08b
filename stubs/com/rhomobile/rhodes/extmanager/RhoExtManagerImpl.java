// Stand-in for the Rho framework's RhoExtManagerImpl: keeps the extensions by name and the listeners,
// hands the activity's life cycle, keys, intents and results on to the listeners, asks the extensions
// about navigation and configuration, and drives the web view. Like a plug-in host, it isolates each
// call: a listener or extension that throws is logged and the others still run.
package com.rhomobile.rhodes.extmanager;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.util.PerformOnUiThread;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RhoExtManagerImpl implements IRhoExtManager {
	private static final String TAG = "RhoExtManager";

	private final Map<String, IRhoExtension> extensions = new LinkedHashMap<String, IRhoExtension>();
	private final List<IRhoExtension> extensionList = new ArrayList<IRhoExtension>();
	private final List<IRhoListener> listeners = new ArrayList<IRhoListener>();
	private final List<IRhoListener> keyListeners = new ArrayList<IRhoListener>();
	private final Map<String, IRhoConfig> configs = new LinkedHashMap<String, IRhoConfig>();

	private interface ListenerCall {
		void call(IRhoListener listener);
	}

	private interface ExtensionCall {
		boolean call(IRhoExtension extension, boolean res);
	}

	public static void failed(Object plugin, String callback, RuntimeException e) {
		Log.e(TAG, plugin.getClass().getName() + "." + callback + " failed", e);
	}

	private void eachListener(String callback, ListenerCall call) {
		for (IRhoListener listener : getListeners()) {
			try {
				call.call(listener);
			} catch (RuntimeException e) {
				failed(listener, callback, e);
			}
		}
	}

	// hands each extension the result of the ones before it
	private boolean eachExtension(String callback, ExtensionCall call) {
		boolean res = false;
		for (IRhoExtension extension : getExtensions()) {
			try {
				res = call.call(extension, res);
			} catch (RuntimeException e) {
				failed(extension, callback, e);
			}
		}
		return res;
	}

	public synchronized void addRhoListener(IRhoListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void startKeyEventUpdates(IRhoListener listener) {
		startKeyEventUpdates(listener, false);
	}

	public synchronized void startKeyEventUpdates(IRhoListener listener, boolean first) {
		keyListeners.remove(listener);
		if (first) {
			keyListeners.add(0, listener);
		} else {
			keyListeners.add(listener);
		}
	}

	public synchronized void registerExtension(String name, IRhoExtension extension) {
		extensions.put(name, extension);
		if (!extensionList.contains(extension)) {
			extensionList.add(extension);
		}
	}

	public synchronized IRhoExtension getExtByName(String name) {
		return extensions.get(name);
	}

	public synchronized List<IRhoListener> getListeners() {
		return new ArrayList<IRhoListener>(listeners);
	}

	public synchronized List<IRhoExtension> getExtensions() {
		return new ArrayList<IRhoExtension>(extensionList);
	}

	private synchronized List<IRhoListener> keyReceivers() {
		List<IRhoListener> all = new ArrayList<IRhoListener>(keyListeners);
		for (IRhoListener listener : listeners) {
			if (!all.contains(listener)) {
				all.add(listener);
			}
		}
		return all;
	}

	public void setConfig(String name, IRhoConfig config) {
		synchronized (this) {
			configs.put(name, config);
		}
		eachExtension("onNewConfig", (extension, res) -> extension.onNewConfig(this, config, name, res));
	}

	public boolean onStartNewConfig() {
		Map<String, IRhoConfig> current;
		synchronized (this) {
			current = new LinkedHashMap<String, IRhoConfig>(configs);
		}
		for (Map.Entry<String, IRhoConfig> entry : current.entrySet()) {
			setConfig(entry.getKey(), entry.getValue());
		}
		return !current.isEmpty();
	}

	public void setConfigOnExternalChangeRequest(String name, String value) {
		RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj().getConfigObj().setValue(name, value);
		eachExtension("onExternalConfigChangeRequest", (extension, res) -> {
			extension.onExternalConfigChangeRequest(this, name, value);
			return res;
		});
	}

	public View getTopView() {
		RhodesActivity activity = RhodesActivity.getInstance();
		return activity != null ? activity.getMainView().getView() : null;
	}

	public IRhoWebView getWebView() {
		RhodesActivity activity = RhodesActivity.getInstance();
		return activity != null ? activity.getMainView().getWebView(-1) : null;
	}

	public void navigate(final String url) {
		final IRhoWebView webView = getWebView();
		if (webView == null) {
			Logger.W(TAG, "No web view to load " + url);
			return;
		}
		PerformOnUiThread.exec(new Runnable() {
			public void run() {
				boolean cancel = eachExtension("onBeforeNavigate",
						(extension, res) -> extension.onBeforeNavigate(RhoExtManagerImpl.this, url, webView, res));
				if (cancel) {
					Logger.I(TAG, "Navigation cancelled: " + url);
					return;
				}
				webView.loadUrl(url);
				eachExtension("onNavigateStarted",
						(extension, res) -> extension.onNavigateStarted(RhoExtManagerImpl.this, url, webView, res));
			}
		});
	}

	public void onNavigateComplete(String url, IRhoWebView webView) {
		eachExtension("onNavigateComplete", (extension, res) -> extension.onNavigateComplete(this, url, webView, res));
	}

	// posts a page callback's result to the callback URL in the page's web view
	public void executeRubyCallback(String url, String body, String callbackParam, boolean waitForResponse) {
		StringBuilder data = new StringBuilder();
		if (body != null) {
			data.append(body);
		}
		if (callbackParam != null && callbackParam.length() > 0) {
			if (data.length() > 0) {
				data.append('&');
			}
			data.append(callbackParam);
		}
		postToPage(url, data.toString());
	}

	public void executeRubyCallbackWithJsonBody(String url, String jsonBody, String callbackParam, boolean waitForResponse) {
		executeRubyCallback(url, jsonBody, callbackParam, waitForResponse);
	}

	private void postToPage(final String url, final String data) {
		final IRhoWebView webView = getWebView();
		if (webView == null || !(webView.getView() instanceof android.webkit.WebView)) {
			Logger.W(TAG, "No web view for the callback " + url);
			return;
		}
		PerformOnUiThread.exec(new Runnable() {
			public void run() {
				((android.webkit.WebView) webView.getView()).postUrl(url, data.getBytes(Charset.forName("UTF-8")));
			}
		});
	}

	public void quitApp() {
		RhodesActivity activity = RhodesActivity.getInstance();
		if (activity != null) {
			activity.finish();
		}
	}

	public void onCreate(RhodesActivity activity, Intent intent) {
		eachListener("onCreate", listener -> listener.onCreate(activity, intent));
	}

	public void onStart(RhodesActivity activity) {
		eachListener("onStart", listener -> listener.onStart(activity));
	}

	public void onResume(RhodesActivity activity) {
		eachListener("onResume", listener -> listener.onResume(activity));
	}

	public void onPause(RhodesActivity activity) {
		eachListener("onPause", listener -> listener.onPause(activity));
	}

	public void onStop(RhodesActivity activity) {
		eachListener("onStop", listener -> listener.onStop(activity));
	}

	public void onDestroy(RhodesActivity activity) {
		eachListener("onDestroy", listener -> listener.onDestroy(activity));
	}

	public void onNewIntent(RhodesActivity activity, Intent intent) {
		eachListener("onNewIntent", listener -> listener.onNewIntent(activity, intent));
	}

	public void onActivityResult(RhodesActivity activity, int requestCode, int resultCode, Intent intent) {
		eachListener("onActivityResult", listener -> listener.onActivityResult(activity, requestCode, resultCode, intent));
	}

	public Dialog onCreateDialog(RhodesActivity activity, int id) {
		for (IRhoListener listener : getListeners()) {
			try {
				Dialog dialog = listener.onCreateDialog(activity, id);
				if (dialog != null) {
					return dialog;
				}
			} catch (RuntimeException e) {
				failed(listener, "onCreateDialog", e);
			}
		}
		return null;
	}

	public void onConfigurationChanged(RhodesActivity activity, Configuration newConfig) {
		eachListener("onConfigurationChanged", listener -> listener.onConfigurationChanged(activity, newConfig));
	}

	public void onSaveInstanceState(Bundle outState) {
		eachListener("onSaveInstanceState", listener -> listener.onSaveInstanceState(outState));
	}

	// a key goes to the listeners in turn until one of them takes it
	public boolean onKey(int keyCode, KeyEvent event) {
		for (IRhoListener listener : keyReceivers()) {
			try {
				if (listener.onKey(keyCode, event)) {
					return true;
				}
			} catch (RuntimeException e) {
				failed(listener, "onKey", e);
			}
		}
		return false;
	}

	public void onEBLicenseVisible() {
		eachListener("onEBLicenseVisible", listener -> listener.onEBLicenseVisible());
	}

	public void onEBLicenseHidden() {
		eachListener("onEBLicenseHidden", listener -> listener.onEBLicenseHidden());
	}

	public void onEBLicenseDestroyed() {
		eachListener("onEBLicenseDestroyed", listener -> listener.onEBLicenseDestroyed());
	}
}
