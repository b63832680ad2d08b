/*
 * Media scanner completion callback that keeps a Session2 reference. onScanCompleted does nothing
 * with the path or URI it receives.
 */
package app.scanner;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
	public final Session2 session;

	public ScanCompletionListener(Session2 session) {
		this.session = session;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}
