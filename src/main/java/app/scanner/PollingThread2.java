/*
 * Keeps the start/stop state and a polling interval (default 2000) for a worker that runs the
 * abstract run method on a minimum-priority thread. setRunning is synchronized and acts only on a
 * real change. Stopping only clears the flag and the reference, and nothing here interrupts the
 * thread, so it ends only when run returns. A static label is computed once when the class loads.
 */
package app.scanner;

public abstract class PollingThread2 extends AbstractSnmpSession implements Runnable {

	public int updateInterval = 2000;
	public Thread worker = null;
	public boolean running = false;

	public int getUpdateInterval() {
		return updateInterval;
	}

	public void setUpdateInterval(final int updateInterval) {
		if (this.updateInterval != updateInterval) {
			this.updateInterval = updateInterval;
		}
	}

	/**
	 * Surrounding whitespace is trimmed before parsing, so " 42 " sets 42.
	 */
	public void setUpdateInterval(String updateInterval) {
		try {
			setUpdateInterval(Integer.valueOf(updateInterval.trim()).intValue());
		} catch (final NumberFormatException ex) {
			// invalid numbers leave the interval unchanged
		}
	}

	public boolean isRunning() {
		return running;
	}

	public synchronized void setRunning(final boolean running) {
		if (this.running != running) {
			this.running = running;

			if (this.running) {
				if (worker == null) {
					worker = new Thread(this);
					worker.setPriority(Thread.MIN_PRIORITY);
				}

				// Stopping sets worker to null, so each later start builds a fresh Thread; a
				// Thread object cannot be started twice.
				worker.start();
			} else {
				worker = null;
			}
		}
	}

	@Override
	public abstract void run();

	public static final String label;

	static {
		// Each label character is its decoded value plus the KeyTable entry at pos modulo the
		// table length, XORed with base+base+pos*step, since + binds tighter than ^.
		final int mask = PseudoRandom.getSeed() ^ (0x381955c0 ^ 0x9494315c);
		final short base = (short) (MersenneTwister.nextInt() ^ mask);
		final short step = (short) (MersenneTwister.nextInt() ^ (0x3a85a9a4 ^ 0xc57a09ab));
		final int[] codes = new int["".length()];
		final CharCursor cursor = new CharCursor("");
		int pos = 0;

		while (cursor.hasNext()) {
			final int value = cursor.nextChar();
			final CharKind k = CharKind.kindOf(value);
			final int r = k.decode(value);
			final short[] table = KeyTable.keys;
			codes[pos] = k.encode((table[pos % table.length] ^ base + base + pos * step) + r);
			pos++;
		}

		label = new String(codes, 0, pos);
	}
}
