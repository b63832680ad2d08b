package app.scanner;

import com.rhomobile.rhodes.RhodesActivity;

/**
 * Runs on the UI thread: turns tag reading on and sends the tags that the adapter finds to the main activity.
 */
public class EnableReadTask implements Runnable {

	public final NfcReader reader;

	public EnableReadTask(NfcReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		NfcReader.setReadEnabled(true);
		reader.enableForeground(RhodesActivity.safeGetInstance());
	}
}
