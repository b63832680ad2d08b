/*
 * Reassembles one length-prefixed frame on its own thread. The first payload byte gives the
 * frame's body size, the payload is copied into a working buffer, and once at least size plus two
 * bytes are held, the buffer and its filled length go to the transmitter's onDataReceived. If a
 * started frame stays short for more than one second, the partial buffer is logged and dropped.
 * Completion, timeout and exceptions all clear running, so each thread handles at most one frame.
 * An empty payload leaves the loop running until the thread is interrupted.
 */
package app.scanner;

import android.os.Build;
import android.util.Log;

public class DataSenderThread extends Thread {

	/**
	 * Receives the completed frame; its onDataReceived gets the buffer and the number of valid
	 * bytes in it.
	 */
	public final UsbProtocolDriver transmitter;
	/**
	 * Raw bytes to reassemble; byte 0 is read as an unsigned body length, and the whole array,
	 * length byte included, is copied into the buffer.
	 */
	public final byte[] payload;
	
	public DataSenderThread(UsbProtocolDriver transmitter, byte[] payload) {
		super();
		this.transmitter = transmitter;
		this.payload = payload;
	}

	@Override
	public void run() {
		// 257 fits the largest frame a one-byte size allows: 255 plus the two extra bytes that the
		// completion check counts.
		int maxLen = 257;
		byte[] buffer = new byte[maxLen];
		int ptr = 0;
		int size = 0;
		// True until the length byte has been read; set back to true whenever the frame state is
		// reset.
		boolean wait4Size = true;
		boolean running = true;
		// Start of the one-second inactivity window, refreshed after each copy into the buffer.
		long lastTimeStamp = System.nanoTime();
		
		while (running && !Thread.interrupted()) {
			try {
				if (payload.length > 0 && wait4Size) {
					if (wait4Size) {
						// Masking with 0xff reads the length as unsigned, so a byte of 0xC8 gives
						// 200 rather than -56.
						size = payload[0] & 0xff;
						
						// log texts are decoded code point by code point
						short sizeKey = (short) (TertiarySeed.getSeedInt() ^ 0x3cb);
						// Each character's GlyphMapper offset is lowered by the seed-derived key
						// XORed with its index and then mapped back to a code point; the array is
						// sized by the encoded text's length.
						int[] sizeChars = new int["".length()];
						CodePointReader sizeReader = new CodePointReader("");
						int sizeCount = 0;
						while (sizeReader.hasNext()) {
							int codePoint = sizeReader.next();
							GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
							sizeChars[sizeCount] = mapper.fromOffset(mapper.toOffset(codePoint) - (sizeKey ^ sizeCount));
							sizeCount++;
						}
						String sizeLabel = new String(sizeChars, 0, sizeCount);
						String lengthLabel = ApkIntegrityChecker.decodeShifted("", (short) (SecondarySeed.getSeedInt() ^ 0x2e5));
						String timeLabel = ApkIntegrityChecker.decodeIndexed("", (short) (TertiarySeed.getSeedInt() ^ 0x2ffd));
						
						LogHelper.log(LogLevel.INFO, UsbProtocolDriver.getTag(), sizeLabel + size + lengthLabel + payload.length + timeLabel + lastTimeStamp);
						
						wait4Size = false;
						// A payload longer than 257 bytes gets a buffer of its own length, so the
						// following arraycopy stays in bounds.
						if (payload.length > maxLen) {
							buffer = new byte[payload.length];
						}
						System.arraycopy(payload, 0, buffer, 0, payload.length);
						// ptr counts every byte held, length byte included; for example, size 3
						// and a 5-byte payload give ptr 5, which meets the completion test 3 + 2.
						ptr += payload.length;
						lastTimeStamp = System.nanoTime();

					} else if (System.nanoTime() - lastTimeStamp > 1000000000L) {
						
						short timeoutKey = (short) (PrimarySeed.getSeedInt() ^ 0xffff92dc);
						int[] timeoutChars = new int["".length()];
						CodePointReader timeoutReader = new CodePointReader("");
						int timeoutCount = 0;
						while (timeoutReader.hasNext()) {
							int codePoint = timeoutReader.next();
							GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
							timeoutChars[timeoutCount] = mapper.fromOffset(timeoutKey + timeoutKey + timeoutCount + mapper.toOffset(codePoint));
							timeoutCount++;
						}
						String timeoutMessage = new String(timeoutChars, 0, timeoutCount);
						
						LogHelper.log(LogLevel.INFO, UsbProtocolDriver.getTag(), timeoutMessage);
						LogHelper.log(LogLevel.INFO, SingleKeyDecoder.decode("", (short) (ScrambledRandom.getSeedInt() ^ 0x40a0)), LogHelper.decodeText(buffer));
						
						ptr = 0;
						size = 0;
						buffer = new byte[maxLen];
						wait4Size = true;
						running = false;

					} else {
						// Appends after the bytes already held, advances ptr and restarts the
						// timeout window.
						System.arraycopy(payload, 0, buffer, ptr, payload.length);
						ptr += payload.length;
						lastTimeStamp = System.nanoTime();
						
						short receivedKey = (short) (SecondarySeed.getSeedInt() ^ 0x542e);
						short receivedShift = (short) (SecondarySeed.getSeedInt() ^ 0x6f9d);
						int[] receivedChars = new int["".length()];
						CodePointReader receivedReader = new CodePointReader("");
						int receivedCount = 0;
						while (receivedReader.hasNext()) {
							int codePoint = receivedReader.next();
							GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
							receivedChars[receivedCount] = mapper.fromOffset(mapper.toOffset(codePoint) - (receivedKey + receivedCount) - receivedShift);
							receivedCount++;
						}
						String receivedLabel = new String(receivedChars, 0, receivedCount);
						
						short expectedKey = (short) (SecondarySeed.getSeedInt() ^ 0xd73);
						int[] expectedChars = new int["".length()];
						CodePointReader expectedReader = new CodePointReader("");
						int expectedCount = 0;
						while (expectedReader.hasNext()) {
							int codePoint = expectedReader.next();
							GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
							expectedChars[expectedCount] = mapper.fromOffset(mapper.toOffset(codePoint) - (expectedKey + expectedCount));
							expectedCount++;
						}
						String expectedLabel = new String(expectedChars, 0, expectedCount);
						String timeLabel = PairKeyDecoder.decode("", (short) (SecondarySeed.getSeedInt() ^ 0x18cc), (short) (SecondarySeed.getSeedInt() ^ 0x3e98));
						
						// Logs the bytes held against the expected total of size + 2, followed by
						// the time of the last copy.
						LogHelper.log(LogLevel.INFO, UsbProtocolDriver.getTag(), receivedLabel + ptr + expectedLabel + (size + 2) + timeLabel + lastTimeStamp);
					}
					
				} else if (ptr > 0 & System.nanoTime() - lastTimeStamp > 1000000000L) {
					
					short idleKey = (short) (PrimarySeed.getSeedInt() ^ 0xffffffc0);
					int[] idleChars = new int["".length()];
					CodePointReader idleReader = new CodePointReader("");
					int idleCount = 0;
					while (idleReader.hasNext()) {
						int codePoint = idleReader.next();
						GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
						int offset = mapper.toOffset(codePoint);
						short[] keys = KeyTable.KEYS;
						idleChars[idleCount] = mapper.fromOffset((keys[idleCount % keys.length] ^ idleKey + idleKey + idleCount) + offset);
						idleCount++;
					}
					String idleMessage = new String(idleChars, 0, idleCount);
					
					LogHelper.log(LogLevel.INFO, UsbProtocolDriver.getTag(), idleMessage);
					
					short dumpKey = (short) (PrimarySeed.getSeedInt() ^ 0xffffb215);
					short dumpStep = (short) (PrimarySeed.getSeedInt() ^ 0xffffd1fa);
					int[] dumpChars = new int["".length()];
					CodePointReader dumpReader = new CodePointReader("");
					int dumpCount = 0;
					while (dumpReader.hasNext()) {
						int codePoint = dumpReader.next();
						GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
						dumpChars[dumpCount] = mapper.fromOffset(mapper.toOffset(codePoint) - (dumpCount * dumpStep ^ dumpKey));
						dumpCount++;
					}
					String dumpTag = new String(dumpChars, 0, dumpCount);
					
					LogHelper.log(LogLevel.INFO, dumpTag, LogHelper.decodeText(buffer));
					
					// A fresh buffer and a cleared running flag end this thread without calling
					// the transmitter.
					buffer = new byte[maxLen];
					ptr = 0;
					size = 0;
					wait4Size = true;
					running = false;
				}
				
				// Tests for a complete frame: size counts body bytes and two more are expected, so
				// a size of 10 needs a ptr of at least 12. Because this runs in the same iteration
				// as the copy, a payload that already holds the whole frame is delivered at once.
				if (ptr >= size + 2) {
					short bytesKey = (short) (SecondarySeed.getSeedInt() ^ 0x6bf9);
					int[] bytesChars = new int["".length()];
					CodePointReader bytesReader = new CodePointReader("");
					int bytesCount = 0;
					while (bytesReader.hasNext()) {
						int codePoint = bytesReader.next();
						GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
						bytesChars[bytesCount] = mapper.fromOffset(bytesKey + bytesCount + mapper.toOffset(codePoint));
						bytesCount++;
					}
					String bytesLabel = new String(bytesChars, 0, bytesCount);
					
					Log.i(UsbProtocolDriver.getTag(), ptr + bytesLabel + LogHelper.decodeAt(buffer, ptr));
					// Passes the buffer with ptr as its valid length; the new buffer assigned next
					// means this thread no longer writes to the delivered array.
					this.transmitter.onDataReceived(buffer, ptr);
					buffer = new byte[maxLen];
					
					ptr = 0;
					size = 0;
					wait4Size = true;
					running = false;
				}
			} catch (Exception e) {
				LogHelper.log(LogLevel.ERROR, UsbProtocolDriver.getTag(), OffsetKeyDecoder.decode("", (short) (QuaternarySeed.getSeedInt() ^ 0xf2b), (short) (QuaternarySeed.getSeedInt() ^ 0x17c3)) + e);
				e.printStackTrace();
				running = false;
			}
	
			// Pauses 50 ms per pass only on API levels above 19; on level 19 or lower, the loop
			// repeats with no pause.
			if (Build.VERSION.SDK_INT > 19) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
