// Stand-in for the Rho framework's RhodesService: here only its static look-ups of the context and screen.
package com.rhomobile.rhodes;

import android.content.Context;
import android.util.DisplayMetrics;

import com.rhomobile.rhodes.util.ContextFactory;

public class RhodesService {

	public static Context getContext() {
		return ContextFactory.getAppContext();
	}

	private static DisplayMetrics metrics() {
		return getContext().getResources().getDisplayMetrics();
	}

	public static int getScreenWidth() {
		return metrics().widthPixels;
	}

	public static int getScreenHeight() {
		return metrics().heightPixels;
	}
}
