// Stand-in for the Rho framework's ContextFactory: the application's and the activity's contexts.
package com.rhomobile.rhodes.util;

import android.content.Context;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesApplication;

public class ContextFactory {

	public static Context getAppContext() {
		return RhodesApplication.getInstance();
	}

	public static Context getContext() {
		return getAppContext();
	}

	public static Context getUiContext() {
		RhodesActivity activity = RhodesActivity.getInstance();
		return activity != null ? activity : getAppContext();
	}
}
