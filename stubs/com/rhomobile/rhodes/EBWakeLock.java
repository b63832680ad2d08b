// Stand-in for the Rho framework's EBWakeLock: the app's one wake lock.
package com.rhomobile.rhodes;

import android.content.Context;
import android.os.PowerManager;

import com.rhomobile.rhodes.util.ContextFactory;

public class EBWakeLock {
	private static EBWakeLock instance;
	private PowerManager.WakeLock wakeLock;

	public static synchronized EBWakeLock getInstance() {
		if (instance == null) {
			instance = new EBWakeLock();
		}
		return instance;
	}

	// keeps the screen on (bright when asked) or just the processor running
	public synchronized void wakeLockAcquire(boolean screen) {
		wakeLockRelease();
		PowerManager power = (PowerManager) ContextFactory.getAppContext().getSystemService(Context.POWER_SERVICE);
		int level = screen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP : PowerManager.PARTIAL_WAKE_LOCK;
		wakeLock = power.newWakeLock(level, "rhodes:wakelock");
		wakeLock.acquire();
	}

	public synchronized void wakeLockRelease() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
