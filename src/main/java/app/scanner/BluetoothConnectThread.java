/*
 * Opens an RFCOMM Bluetooth socket to one device on a background thread and reports the outcome to
 * BluetoothConnectionManager. The constructor creates the socket, which stays null if creation
 * fails. run cancels discovery and tries to connect up to three times. On success it notifies the
 * shared lock, clears the manager's connect thread and passes the socket to startConnected. On
 * failure it notifies the lock, asks the manager to re-enter its listen state, closes the socket
 * and resets the connection. cancel closes the socket from another thread.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

public class BluetoothConnectThread extends Thread {
	public final BluetoothDevice device;
	public final BluetoothSocket socket;
	/**
	 * The manager whose adapter, listen state, reset and connected handoff run calls into.
	 */
	public final BluetoothConnectionManager manager;
	/**
	 * Set only in run when socket.connect returns; it ends the retry loop and selects the success
	 * branch.
	 */
	public boolean connected = false;
	/**
	 * Monitor supplied by the caller; run notifies it once, on either outcome, after the attempts
	 * end.
	 */
	public final Object lock;

	public BluetoothConnectThread(BluetoothConnectionManager manager1, BluetoothDevice device_1, UUID type, Object lock_1) {
		// Stays null if socket creation throws; because socket is final, run then skips the
		// connect loop and goes straight to the failure branch.
		BluetoothSocket tmp = null;
		device = device_1;
		manager = manager1;
		try {
			tmp = device.createRfcommSocketToServiceRecord(type);
		} catch (IOException io) {
			// Builds the log tag: each code point's GlyphMap index is lowered by key XOR its
			// position before being mapped back.
			short key = (short) (PseudoRandom.getSeed() ^ 0xffff868d);
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int len = 0;
			while (reader.hasNext()) {
				int cp = reader.next();
				GlyphMap map = GlyphMap.of(cp);
				chars[len] = map.fromIndex(map.toIndex(cp) - (key ^ len));
				len++;
			}
			Log.e(new String(chars, 0, len),
					RotationDecoder.decodeShift("", (short) (PcgRandom.getSalt() ^ 0x1cf0)), io);
		}
		socket = tmp;
		lock = lock_1;
	}

	/**
	 * Closes the socket if one was created; a close failure is only logged, so callers never see
	 * an exception.
	 */
	public void cancel() {
		try {
			if (socket != null) socket.close();
		} catch (IOException e) {
			short key = (short) (XorKeyD.getKey() ^ 0x10c8);
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int len = 0;
			while (reader.hasNext()) {
				int cp = reader.next();
				GlyphMap map = GlyphMap.of(cp);
				int index = map.toIndex(cp);
				short[] keys = KeyTable.KEYS;
				// Since + binds tighter than ^, the amount subtracted is keys[len % keys.length] ^
				// (key + len); the modulo cycles through KeyTable.KEYS for strings longer than the
				// table.
				chars[len] = map.fromIndex(index - (keys[len % keys.length] ^ key + len));
				len++;
			}
			Log.e(new String(chars, 0, len),
					CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x61a9)), e);
		}
	}

	@Override
	public void run() {
		// Attempts are counted from 1, and the loop bound below 4 allows attempts 1, 2 and 3. Each
		// log message shows the attempt number before it is incremented.
		int connectCount = 1;

		short tagKey = (short) (MersenneTwister.nextInt() ^ 0xffff993b);
		int[] tagChars = new int["".length()];
		CodePointReader tagReader = new CodePointReader("");
		int tagLen = 0;
		while (tagReader.hasNext()) {
			int cp = tagReader.next();
			GlyphMap map = GlyphMap.of(cp);
			// tagKey is added twice, plus the position, to each index, and the result is mapped
			// back through the same GlyphMap the code point came from.
			tagChars[tagLen] = map.fromIndex(tagKey + tagKey + tagLen + map.toIndex(cp));
			tagLen++;
		}
		String beginTag = new String(tagChars, 0, tagLen);
		short beginKey = (short) (SeedTable.getSeed() ^ 0x3746);
		int[] beginChars = new int["".length()];
		CodePointReader beginReader = new CodePointReader("");
		int beginLen = 0;
		while (beginReader.hasNext()) {
			int cp = beginReader.next();
			GlyphMap map = GlyphMap.of(cp);
			beginChars[beginLen] = map.fromIndex(map.toIndex(cp) - (beginKey + beginKey + beginLen));
			beginLen++;
		}
		Log.i(beginTag, new String(beginChars, 0, beginLen));

		short nameKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4b7f);
		short nameOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x6172);
		int[] nameChars = new int["".length()];
		CodePointReader nameReader = new CodePointReader("");
		int nameLen = 0;
		while (nameReader.hasNext()) {
			int cp = nameReader.next();
			GlyphMap map = GlyphMap.of(cp);
			nameChars[nameLen] = map.fromIndex(map.toIndex(cp) - (nameKey + nameLen) - nameOffset);
			nameLen++;
		}
		setName(new String(nameChars, 0, nameLen));

		// Cancel discovery before connecting
		BluetoothConnectionManager.getAdapter(manager).cancelDiscovery();

		// The loop ends on the first successful connect, when there is no socket, or after the
		// third failed attempt; it waits no time between attempts.
		while (socket != null && !connected && connectCount < 4) {
			StringBuilder attemptText = new StringBuilder();
			short attemptKey = (short) (XorKeyD.getKey() ^ 0x190c);
			int[] attemptChars = new int["".length()];
			CodePointReader attemptReader = new CodePointReader("");
			int attemptLen = 0;
			while (attemptReader.hasNext()) {
				int cp = attemptReader.next();
				GlyphMap map = GlyphMap.of(cp);
				attemptChars[attemptLen] = map.fromIndex(map.toIndex(cp) - (attemptKey + attemptLen));
				attemptLen++;
			}
			String attemptMessage = attemptText.append(new String(attemptChars, 0, attemptLen))
					.append(connectCount).toString();
			Log.i(ScannerHelpers.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffff8439),
					(short) (MersenneTwister.nextInt() ^ 0xffff9f40)), attemptMessage);
			connectCount++;

			// Make a connection to the BluetoothSocket
			try {
				// Blocks until the link is up or an IOException is thrown; if cancel closes the
				// socket meanwhile, the exception lands here and counts as a failed attempt.
				socket.connect();
				connected = true;
			} catch (IOException e) {
				Log.e(SumDecoder.decodeOffsetPair("", (short) (MersenneTwister.nextInt() ^ 0xffffc752),
						(short) (MersenneTwister.nextInt() ^ 0xffffcbce)),
						ScanUtils.decodeStepped("", (short) (SeedSource.getSeedValue() ^ 0x7060),
								(short) (SeedSource.getSeedValue() ^ 0x16aa)), e);
			}

			if (connected) {
				short connectedKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4855);
				short connectedStep = (short) (XorShiftRandom.getSeedInt() ^ 0x47ed);
				int[] connectedChars = new int["".length()];
				CodePointReader connectedReader = new CodePointReader("");
				int connectedLen = 0;
				while (connectedReader.hasNext()) {
					int cp = connectedReader.next();
					GlyphMap map = GlyphMap.of(cp);
					int index = map.toIndex(cp);
					short[] keys = KeyTable.KEYS;
					connectedChars[connectedLen] = map.fromIndex(index
							- (keys[connectedLen % keys.length] ^ connectedLen * connectedStep + connectedKey));
					connectedLen++;
				}
				String connectedTag = new String(connectedChars, 0, connectedLen);
				short connectedMsgKey = (short) (SeedSource.getSeedValue() ^ 0x63b6);
				int[] connectedMsgChars = new int["".length()];
				CodePointReader connectedMsgReader = new CodePointReader("");
				int connectedMsgLen = 0;
				while (connectedMsgReader.hasNext()) {
					int cp = connectedMsgReader.next();
					GlyphMap map = GlyphMap.of(cp);
					int index = map.toIndex(cp);
					short[] keys = KeyTable.KEYS;
					connectedMsgChars[connectedMsgLen] = map.fromIndex(
							(keys[connectedMsgLen % keys.length] ^ connectedMsgKey + connectedMsgKey + connectedMsgLen) + index);
					connectedMsgLen++;
				}
				Log.i(connectedTag, new String(connectedMsgChars, 0, connectedMsgLen));
			}
		}
		// The failure path, taken after three failed attempts or when no socket was ever created.
		if (!connected) {
			// notify runs while lock is held, as Object.notify requires; it wakes at most one
			// thread waiting on lock.
			synchronized (lock) {
				short failKey = (short) (XorKeyD.getKey() ^ 0x35a8);
				int[] failChars = new int["".length()];
				CodePointReader failReader = new CodePointReader("");
				int failLen = 0;
				while (failReader.hasNext()) {
					int cp = failReader.next();
					GlyphMap map = GlyphMap.of(cp);
					failChars[failLen] = map.fromIndex(map.toIndex(cp) - (failKey + failKey + failKey + failLen));
					failLen++;
				}
				Log.e(new String(failChars, 0, failLen),
						CryptoUtil.decodeXorPair("", (short) (SeedSource.getSeedValue() ^ 0x334e),
								(short) (SeedSource.getSeedValue() ^ 0x2df5)));
				lock.notify();
				Log.e(RotationDecoder.decodePair("", (short) (SeedSource.getSeedValue() ^ 0x1f59),
						(short) (SeedSource.getSeedValue() ^ 0x3f81)),
						CryptoUtil.decodeXorSingle("", (short) (SeedSource.getSeedValue() ^ 0x432a)));
			}

			// The manager is told to listen again before the socket is closed and the connection
			// reset below.
			BluetoothConnectionManager.requestReenterListenState(manager);

			short closeKey = (short) (ScrambledRandom.getSeedInt() ^ 0x358f);
			short closeStep = (short) (ScrambledRandom.getSeedInt() ^ 0x208a);
			int[] closeChars = new int["".length()];
			CodePointReader closeReader = new CodePointReader("");
			int closeLen = 0;
			while (closeReader.hasNext()) {
				int cp = closeReader.next();
				GlyphMap map = GlyphMap.of(cp);
				// Here closeLen * closeStep is XORed with closeKey and the result is added to the
				// index, since * binds before ^.
				closeChars[closeLen] = map.fromIndex((closeLen * closeStep ^ closeKey) + map.toIndex(cp));
				closeLen++;
			}
			String closeTag = new String(closeChars, 0, closeLen);
			short closeMsgKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3d17);
			int[] closeMsgChars = new int["".length()];
			CodePointReader closeMsgReader = new CodePointReader("");
			int closeMsgLen = 0;
			while (closeMsgReader.hasNext()) {
				int cp = closeMsgReader.next();
				GlyphMap map = GlyphMap.of(cp);
				closeMsgChars[closeMsgLen] = map.fromIndex(map.toIndex(cp) - (closeMsgKey ^ closeMsgLen));
				closeMsgLen++;
			}
			String closeMessage = new String(closeMsgChars, 0, closeMsgLen);
			try {
				Log.i(closeTag, closeMessage);
				// A close failure is only logged, at info level, and does not prevent
				// resetConnection.
				if (socket != null) socket.close();
			} catch (IOException e3) {
				String errorTag = CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffffc481));
				short errorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6d32);
				int[] errorChars = new int["".length()];
				CodePointReader errorReader = new CodePointReader("");
				int errorLen = 0;
				while (errorReader.hasNext()) {
					int cp = errorReader.next();
					GlyphMap map = GlyphMap.of(cp);
					errorChars[errorLen] = map.fromIndex(errorKey + errorKey + errorLen + map.toIndex(cp));
					errorLen++;
				}
				Log.i(errorTag, new String(errorChars, 0, errorLen), e3);
			}

			// Runs whether or not the close succeeded.
			manager.resetConnection();

			short endKey = (short) (XorShiftRandom.getSeedInt() ^ 0xb6);
			int[] endChars = new int["".length()];
			CodePointReader endReader = new CodePointReader("");
			int endLen = 0;
			while (endReader.hasNext()) {
				int cp = endReader.next();
				GlyphMap map = GlyphMap.of(cp);
				endChars[endLen] = map.fromIndex(endKey + endKey + endKey + endLen + map.toIndex(cp));
				endLen++;
			}
			Log.e(new String(endChars, 0, endLen),
					RotationDecoder.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x5918)));

		} else {
			// The success path notifies the waiting thread first, then clears the manager's
			// connect thread, then hands over the socket.
			synchronized (lock) {
				short lockKey = (short) (PcgRandom.getSalt() ^ 0x265b);
				int[] lockChars = new int["".length()];
				CodePointReader lockReader = new CodePointReader("");
				int lockLen = 0;
				while (lockReader.hasNext()) {
					int cp = lockReader.next();
					GlyphMap map = GlyphMap.of(cp);
					lockChars[lockLen] = map.fromIndex(map.toIndex(cp) - (lockKey + lockKey + lockLen));
					lockLen++;
				}
				Log.i(new String(lockChars, 0, lockLen),
						ScanUtils.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x7366),
								(short) (ScrambledRandom.getSeedInt() ^ 0x1792)));
				// The woken thread can take lock only after this block releases it, which happens
				// after the handoff message is logged.
				lock.notify();
				short handoffKey = (short) (XorShiftRandom.getSeedInt() ^ 0x2645);
				int[] handoffChars = new int["".length()];
				CodePointReader handoffReader = new CodePointReader("");
				int handoffLen = 0;
				while (handoffReader.hasNext()) {
					int cp = handoffReader.next();
					GlyphMap map = GlyphMap.of(cp);
					handoffChars[handoffLen] = map.fromIndex(map.toIndex(cp) - (handoffKey + handoffLen));
					handoffLen++;
				}
				String handoffTag = new String(handoffChars, 0, handoffLen);
				short handoffMsgKey = (short) (PcgRandom.getSalt() ^ 0x519b);
				short handoffMsgOffset = (short) (PcgRandom.getSalt() ^ 0x1d09);
				int[] handoffMsgChars = new int["".length()];
				CodePointReader handoffMsgReader = new CodePointReader("");
				int handoffMsgLen = 0;
				while (handoffMsgReader.hasNext()) {
					int cp = handoffMsgReader.next();
					GlyphMap map = GlyphMap.of(cp);
					handoffMsgChars[handoffMsgLen] = map.fromIndex(handoffMsgKey + handoffMsgLen + map.toIndex(cp) - handoffMsgOffset);
					handoffMsgLen++;
				}
				Log.i(handoffTag, new String(handoffMsgChars, 0, handoffMsgLen));
			}
			// Clear the manager's connect thread and hand the socket over
			synchronized (manager) {
				// Cleared while holding the manager's monitor; startConnected is called only after
				// that monitor is released.
				BluetoothConnectionManager.setConnectThread(manager, null);
			}
			// The connected socket passes to the manager here, and this thread never closes it on
			// the success path.
			manager.startConnected(socket, device);
		}
	}
}
