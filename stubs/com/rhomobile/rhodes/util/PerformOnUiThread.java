// Stand-in for the Rho framework's PerformOnUiThread: runs a task on the main thread.
package com.rhomobile.rhodes.util;

import android.os.Handler;
import android.os.Looper;

public class PerformOnUiThread {

	public static void exec(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			new Handler(Looper.getMainLooper()).post(task);
		}
	}

	public static void exec(Runnable task, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
	}
}
