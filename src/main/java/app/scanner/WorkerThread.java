/*
 * Thread that runs one FileTask.execute call with the task, listener, file and options given at
 * construction.
 */
package app.scanner;

import java.io.File;

public class WorkerThread extends Thread {
	public final FileTask task;
	public final ScanSettings3 listener;
	public final File file;
	public final TaskOptions options;

	public WorkerThread(FileTask task, String name, ScanSettings3 listener, File file, TaskOptions options) {
		super(name);
		this.task = task;
		this.listener = listener;
		this.file = file;
		this.options = options;
	}

	@Override
	public void run() {
		try {
			// A CodedException is caught and the thread then simply ends; other unchecked
			// exceptions propagate out of run.
			FileTask.execute(task, listener, file, options);
		} catch (CodedException e) {

		}
	}
}
