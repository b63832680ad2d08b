package app.scanner;

import android.os.Handler;
import android.os.Looper;

/**
 * The thread that runs the memory monitor of a SessionConfigExtension: a looper thread whose
 * handler runs StorageMonitor.
 */
public class AppHolder extends Thread {
	public final SessionConfigExtension parent;

	public AppHolder(SessionConfigExtension parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Looper.prepare();
		Handler handler = new Handler();
		handler.post(new StorageMonitor(this, handler));
		Looper.loop();
	}
}
