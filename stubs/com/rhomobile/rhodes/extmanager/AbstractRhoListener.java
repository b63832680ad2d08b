// Stand-in for the Rho framework's AbstractRhoListener: an IRhoListener that does nothing until overridden.
package com.rhomobile.rhodes.extmanager;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesService;

public abstract class AbstractRhoListener implements IRhoListener {
	public void onCreateApplication(IRhoExtManager extManager) {}
	public void onCreate(RhodesActivity activity, Intent intent) {}
	public void onStart(RhodesActivity activity) {}
	public void onResume(RhodesActivity activity) {}
	public void onPause(RhodesActivity activity) {}
	public void onStop(RhodesActivity activity) {}
	public void onDestroy(RhodesActivity activity) {}
	public void onNewIntent(RhodesActivity activity, Intent intent) {}
	public void onNewIntent(RhodesService service, Intent intent) {}
	public void onActivityResult(RhodesActivity activity, int requestCode, int resultCode, Intent intent) {}
	public Dialog onCreateDialog(RhodesActivity activity, int id) { return null; }
	public void onConfigurationChanged(RhodesActivity activity, Configuration newConfig) {}
	public boolean onKey(int keyCode, KeyEvent event) { return false; }
	public void onSaveInstanceState(Bundle outState) {}
	public void onEBLicenseVisible() {}
	public void onEBLicenseHidden() {}
	public void onEBLicenseDestroyed() {}
}
