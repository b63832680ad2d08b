// Stand-in for the Rho framework's RhodesApplication, the app's application class: creates the extension
// manager; once the launcher activity runs (the listeners need RhodesActivity.safeGetInstance(), as EBLicense's
// MxServiceBinder does), creates each Rho listener that the manifest names (meta-data "rho.listeners") and calls
// onCreateApplication(manager) on it, so that the listeners register their extensions. A listener whose
// constructor or onCreateApplication throws is logged and the others still start.
package com.rhomobile.rhodes;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;

import java.lang.reflect.InvocationTargetException;

public class RhodesApplication extends Application {
	private static final String TAG = "RhodesApplication";
	public static final String LISTENERS_KEY = "rho.listeners";
	public static final String START_PAGE_KEY = "rho.start_page";

	private static RhodesApplication instance;
	private boolean listenersStarted;

	// a task that runs when the application reaches a state
	public static abstract class StateHandler implements Runnable {
		public final boolean state;

		public StateHandler(boolean state) {
			this.state = state;
		}
	}

	public static RhodesApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		RhodesActivity.deviceEncryptedPref = createDeviceProtectedStorageContext()
				.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		RhoExtManager.createInstance();
	}

	// called by the launcher activity before its onCreate callbacks; the listeners are built once
	void startListeners() {
		if (listenersStarted) {
			return;
		}
		listenersStarted = true;
		RhoExtManagerImpl manager = RhoExtManager.getImplementationInstance();
		String names = metaData(this).getString(LISTENERS_KEY, "");
		for (String name : names.split("[,\\s]+")) {
			if (name.length() == 0) {
				continue;
			}
			Class<?> type;
			try {
				type = Class.forName(name);
			} catch (ClassNotFoundException e) {
				Logger.W(TAG, "Rho listener not in the build, skipped: " + name);
				continue;
			}
			IRhoListener listener;
			try {
				listener = (IRhoListener) type.getDeclaredConstructor().newInstance();
			} catch (InvocationTargetException e) {
				Log.e(TAG, "Rho listener failed to start: " + name, e.getCause());
				continue;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create the Rho listener " + name, e);
			}
			manager.addRhoListener(listener);
			try {
				listener.onCreateApplication(manager);
			} catch (RuntimeException e) {
				RhoExtManagerImpl.failed(listener, "onCreateApplication", e);
			}
			Logger.I(TAG, "Rho listener created: " + name);
		}
	}

	public static String getStartPage(Context context) {
		return metaData(context).getString(START_PAGE_KEY);
	}

	private static Bundle metaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData != null ? info.metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
