/*
 * Polls a ReaderStateMachine every 250 ms while it is marked running. Every eighth tick, about two
 * seconds, it stops all scanning if checkIdle(true) reports idle. When it exits, including by
 * interruption, it clears the running flag.
 */
package app.scanner;

public class WatchdogThread extends Thread {
	public final ReaderStateMachine owner;

	public WatchdogThread(ReaderStateMachine owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			short counter = 0;
			while (ReaderStateMachine.isRunning(owner)) {
				Thread.sleep(250L);
				counter++;

				if (counter >= 8) {
					if (owner.checkIdle(true)) {
						if (owner.scanner != null) {
							owner.scanner.stopAll();
						}
					}
					// The counter resets after every check, so checks come every 8 sleeps whether
					// or not the machine was idle.
					counter = 0;
				}
			}
		} catch (InterruptedException e) {
			// interrupted: stop watching
		} finally {
			// Runs on normal exit as well, so the flag ends false however the loop stops.
			ReaderStateMachine.setRunning(owner, false);
		}
	}
}
