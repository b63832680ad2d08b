// Stand-in for the Rho framework's Utils: the platform log.
package com.rhomobile.rhodes.util;

import android.util.Log;

public class Utils {

	public static void platformLog(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}
}
