/*
 * Runnable that triggers the scan service's launch about every 100 ms until the service reports it
 * is no longer running, then stops the service.
 */
package app.scanner;

import android.util.Log;

public class ServicePoller implements Runnable {

	public final ScanService service;

	public ServicePoller(ScanService service) {
		this.service = service;
	}

	public void run() {
		while (true) {
			ScanService.triggerLaunch(service);
			try {
				// An interrupt only logs a message and does not end the loop; the running check
				// below is the only exit.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				String TAG = ScanService.getTag();
				short key = (short) (SeedSource.getSeedInt() ^ 0x440B);
				int count = 0;
				int[] codes = new int["".length()];
				CharCursor cur = new CharCursor("");
				while (cur.hasNext()) {
					int codePoint = cur.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codes[count] = kind.encode(kind.decode(codePoint) - (key ^ count));
					count++;
				}
				String message = new String(codes, 0, count);
				Log.i(TAG, message);
			}
			if (!ScanService.isRunning(service))
				break;
		}
		service.stopSelf();
	}
}
