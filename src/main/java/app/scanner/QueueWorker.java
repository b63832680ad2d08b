package app.scanner;

import android.os.Looper;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs the queued tasks one after another in the current thread.
 */
public final class QueueWorker implements Runnable {

	public void run() {
		Looper.prepare();
		try {
			while (true) {
				TaskQueue.setCurrentTask(null);
				try {
					/* Take the next queued task, if any. */
					synchronized (TaskQueue.getTaskQueue()) {
						if (TaskQueue.getTaskQueue().size() > 0) {
							TaskQueue.setCurrentTask((Runnable) TaskQueue.getTaskQueue().get(0));
							TaskQueue.getTaskQueue().remove(0);
						}
					}

					/* Run the task, or wait briefly when the queue is empty. */
					if (TaskQueue.getCurrentTask() != null) {
						TaskQueue.getCurrentTask().run();
					} else {
						try {
							Thread.sleep(25);
						} catch (InterruptedException e) {
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					Logger
							.getLogger(ApkIntegrityChecker.decodeRotated("",
									(short) (SeedSource.getSeedInt() ^ 0x4603)))
							.log(
									Level.SEVERE,
									StringCodec.decodeXorStringA("",
											(short) (0x101a ^ XorKeyD
													.getKeyInt()))
											+ e.getMessage());
				}
				TaskQueue.setCurrentTask(null);
			}
		} finally {
			Looper.myLooper().quit();
		}
	}
}
