/*
 * Background thread whose run loop never exits. SystemClock.sleep swallows interrupts, so
 * interrupting the thread does not end the loop.
 */
package app.scanner;

import android.os.SystemClock;

public class KeepAliveThread extends Thread {
    public final PollingThread owner;
	public KeepAliveThread(PollingThread owner) {
        super();
    	this.owner = owner;
	}
	@Override
	public void run() {
		// Sleeps forever in one-second steps.
		for(;;) {
			SystemClock.sleep(0x4c0975d851d6370L ^ 0x64b372e1c256f2fdL ^ 0x6073e5bc474b9265L);
		} 
	}
}
