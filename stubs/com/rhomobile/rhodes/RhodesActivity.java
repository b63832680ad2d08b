// Stand-in for the Rho framework's RhodesActivity, the app's launcher activity: shows the web view of the
// page session, has the application start the Rho listeners, hands its life cycle, keys, intents, dialogs,
// results and config changes on to the Rho listeners through the extension manager, and loads the start page.
package com.rhomobile.rhodes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;
import com.rhomobile.rhodes.session.ConfigData;
import com.rhomobile.rhodes.session.SessionData;
import com.rhomobile.rhodes.session.WebviewInstance;
import com.rhomobile.rhodes.util.ContextFactory;

import java.io.File;

public class RhodesActivity extends BaseActivity {
	private static RhodesActivity instance;

	public static final SparseArray<SessionData> mSessionDataArray = new SparseArray<SessionData>();
	public static int currentSessionId = 0;
	public static SharedPreferences deviceEncryptedPref;
	public static IRhodesEkbInterface ekbInterface;
	public static IRhodesMXInterface mxInterface;
	public static IRhodesMxProxyInterface mxProxyInterface;
	public static boolean orientationAPICalled;
	public static boolean autoRotationAPICalled;

	private MainView mainView;
	private boolean fullScreen;

	public static RhodesActivity getInstance() {
		return instance;
	}

	public static RhodesActivity safeGetInstance() {
		if (instance == null) {
			throw new IllegalStateException("The Rhodes activity is not running");
		}
		return instance;
	}

	public static Context getContext() {
		return instance != null ? instance : ContextFactory.getAppContext();
	}

	private static RhoExtManagerImpl manager() {
		return RhoExtManager.getImplementationInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		WebView webView = new WebView(this);
		mainView = new MainView(this, webView);
		setContentView(mainView.getView());
		currentSessionId = 0;
		mSessionDataArray.clear();
		mSessionDataArray.put(currentSessionId, new SessionData(new ConfigData(), new WebviewInstance(webView)));

		RhodesApplication.getInstance().startListeners();
		manager().onCreate(this, getIntent());
		if (mxProxyInterface != null) {
			// the device services answer with the host name and id once bound to this activity
			mxProxyInterface.getHostName();
			mxProxyInterface.getDeviceUUID();
		}
		String startPage = RhodesApplication.getStartPage(this);
		if (startPage != null) {
			manager().navigate(startPage);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		manager().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		manager().onResume(this);
	}

	@Override
	protected void onPause() {
		manager().onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		manager().onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		manager().onDestroy(this);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		manager().onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		manager().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return manager().onCreateDialog(this, id);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		manager().onConfigurationChanged(this, newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		manager().onSaveInstanceState(outState);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (manager().onKey(event.getKeyCode(), event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public MainView getMainView() {
		return mainView;
	}

	public int getSessionIdForWebview(View view) {
		for (int i = 0; i < mSessionDataArray.size(); i++) {
			if (mSessionDataArray.valueAt(i).getWebviewInstanceObj().getIRhoWebViewObj().getView() == view) {
				return mSessionDataArray.keyAt(i);
			}
		}
		return -1;
	}

	public void setScreenAutoRotateMode(boolean enable) {
		setRequestedOrientation(enable ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	}

	public void setFullScreenMode(boolean enable) {
		fullScreen = enable;
		if (enable) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public boolean getFullScreenMode() {
		return fullScreen;
	}

	private static String configValue(String name) {
		SessionData session = mSessionDataArray.get(currentSessionId);
		return session != null ? session.getConfigDataObj().getStringConfigValue(name) : null;
	}

	public static String getDecodeWav() {
		return configValue("DecodeWav");
	}

	public static String getDecodeDuration() {
		return configValue("DecodeDuration");
	}

	public static String getDecodeVolume() {
		return configValue("DecodeVolume");
	}

	public static String getDecodeFrequency() {
		return configValue("DecodeFrequency");
	}

	public static String getEKBPackageName() {
		String name = configValue("EKBPackageName");
		return name != null ? name : "";
	}

	// the settings live in memory here: there is no configuration file to read again
	public static void upDateConfig() {
	}

	public static boolean isApplicationInstalled(String packageName) {
		try {
			ContextFactory.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void makeEnterprisePathReadable(String path) {
		new File(path).setReadable(true, false);
	}
}
