// Stand-in for the Rho framework's Logger (com.rhomobile.rhodes.Logger): writes to android.util.Log.
package com.rhomobile.rhodes;

import android.util.Log;

public class Logger {

	public static void T(String tag, String message) {
		Log.v(tag, String.valueOf(message));
	}

	public static void D(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void I(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void W(String tag, String message) {
		Log.w(tag, String.valueOf(message));
	}

	public static void E(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void E(String tag, Throwable error) {
		Log.e(tag, String.valueOf(error), error);
	}
}
