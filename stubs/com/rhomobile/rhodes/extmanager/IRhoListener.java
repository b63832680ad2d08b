// Stand-in for the Rho framework's IRhoListener: an app part that the framework creates at start
// (onCreateApplication) and that follows the activity's life cycle, keys and intents.
package com.rhomobile.rhodes.extmanager;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesService;

public interface IRhoListener {
	void onCreateApplication(IRhoExtManager extManager);
	void onCreate(RhodesActivity activity, Intent intent);
	void onStart(RhodesActivity activity);
	void onResume(RhodesActivity activity);
	void onPause(RhodesActivity activity);
	void onStop(RhodesActivity activity);
	void onDestroy(RhodesActivity activity);
	void onNewIntent(RhodesActivity activity, Intent intent);
	void onNewIntent(RhodesService service, Intent intent);
	void onActivityResult(RhodesActivity activity, int requestCode, int resultCode, Intent intent);
	Dialog onCreateDialog(RhodesActivity activity, int id);
	void onConfigurationChanged(RhodesActivity activity, Configuration newConfig);
	boolean onKey(int keyCode, KeyEvent event);
	void onSaveInstanceState(Bundle outState);
	void onEBLicenseVisible();
	void onEBLicenseHidden();
	void onEBLicenseDestroyed();
}
