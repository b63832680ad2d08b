/*
 * Runnable that, when run, fetches the callback registered for the target's owner and calls its
 * onComplete.
 */
package app.scanner;

public class BackgroundTask2 implements Runnable {

	public final RequestCallback target;

	public BackgroundTask2(RequestCallback target) {
		this.target = target;
	}

	@Override
	public void run() {
		CallbackTask.getCallback(target.owner).onComplete();
	}
}
