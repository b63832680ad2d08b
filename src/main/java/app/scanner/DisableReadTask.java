package app.scanner;

import com.rhomobile.rhodes.RhodesActivity;

/**
 * Runs on the UI thread: turns tag reading off and stops the adapter's dispatch to the main activity.
 */
public class DisableReadTask implements Runnable {

	public final NfcReader reader;

	public DisableReadTask(NfcReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		NfcReader.setReadEnabled(false);
		if (NfcReader.getAdapter(reader) != null) {
			NfcReader.stopForegroundDispatch(RhodesActivity.safeGetInstance(), NfcReader.getAdapter(reader));
		}
	}
}
