package app.scanner;

import android.os.SystemClock;

/**
 * Starts a new {@link KeepAliveThread} every millisecond, without end.
 */
public final class PollingThread extends Thread {
    @Override
    public void run() {
        while (true) {
            SystemClock.sleep(1);
            new KeepAliveThread(PollingThread.this).start();
        }
    }
}
