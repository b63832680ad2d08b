/*
 * Runs in a loop on its own thread, sleeping for the interval taken from the shared MemoryStats,
 * then querying device memory and storage figures. It computes a used-memory percentage into a
 * static MemoryStats field and logs one info line with memory and storage values. The tag and
 * every label are built on each pass. At the end of each pass, whether or not the sleep was
 * interrupted, it removes this runnable's pending callbacks from the handler and quits the calling
 * thread's Looper, then goes on to the next sleep.
 */
package app.scanner;

import android.os.Handler;
import android.os.Looper;

import com.rhomobile.rhodes.Logger;

public class StorageMonitor implements Runnable {
	/**
	 * Gives access to the parent, whose memoryStats supplies both the interval and the device
	 * queries.
	 */
	public final AppHolder appHolder;
	public final Handler handler;
	
	public StorageMonitor(final AppHolder holder, final Handler handler) {
		this.appHolder = holder;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		while (true) {
			try {
				// The interval is read on every pass, so a change to it applies from the next
				// sleep.
				Thread.currentThread().sleep(MemoryStats.getInterval(appHolder.parent.memoryStats));
				// The three device queries run before the MemoryStats values are read below.
				appHolder.parent.memoryStats.device.getAvailableMemory(null);
				appHolder.parent.memoryStats.device.getExternalStorage(null);
				appHolder.parent.memoryStats.device.getInternalStorage(null);
				// Multiplying by 100 before dividing keeps the result from truncating to zero:
				// total 4000 and available 1000 give 3000 * 100 / 4000 = 75.
				MemoryStats.usedMemoryPercent = (int)((MemoryStats.totalMemory - MemoryStats.availableMemory) * 100L / MemoryStats.totalMemory);
				short tagKey = (short) (KeyMaskProvider.getSeedInt() ^ 0xfffff671);
				int[] tagCodes = new int["".length()];
				CodePointIterator tagIterator = new CodePointIterator("");
				int tagLength = 0;
				while (tagIterator.hasNext()) {
					int codePoint = tagIterator.next();
					CharCodec codec = CharCodec.forChar(codePoint);
					tagCodes[tagLength] = codec.fromOffset(codec.toOffset(codePoint) - (tagKey + tagLength));
					tagLength++;
				}
				String LOG_TAG = new String(tagCodes, 0, tagLength);
				// The message alternates a label with a value: used percent, total, available,
				// external storage and internal storage, then a closing string.
				StringBuilder message = new StringBuilder();
				message.append(TextUnmasker.unmask("", (short) (KeySeedSource.getSeedInt() ^ 0x2ee9),
						(short) (KeySeedSource.getSeedInt() ^ 0x6c8e))).append(MemoryStats.usedMemoryPercent);
				message.append(ScanUtils.decodeKeyed("", (short) (KeySeedProvider.getSeedInt() ^ 0x7ebd), (short) (KeySeedProvider.getSeedInt() ^ 0x55f5)));
				message.append(StringDecoder.decodeRolling("", (short) (KeyMaskProvider.getSeedInt() ^ 0xffff8a92))).append(MemoryStats.totalMemory);
				short totalKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3bfe);
				short totalStep = (short) (XorShiftRandom.getSeedInt() ^ 0x57d2);
				int[] totalCodes = new int["".length()];
				CodePointIterator totalIterator = new CodePointIterator("");
				int totalLength = 0;
				while (totalIterator.hasNext()) {
					int codePoint = totalIterator.next();
					CharCodec codec = CharCodec.forChar(codePoint);
					// Multiplication binds tighter than XOR, so each shift is (index * step) XOR
					// key.
					totalCodes[totalLength] = codec.fromOffset(codec.toOffset(codePoint) - (totalLength * totalStep ^ totalKey));
					totalLength++;
				}
				message.append(new String(totalCodes, 0, totalLength));
				message.append(ScanUtils.decodeSalted("", (short) (CipherSeed.getSeedInt() ^ 0x25cd),
						(short) (CipherSeed.getSeedInt() ^ 0x21a2))).append(MemoryStats.availableMemory);
				message.append(TextDecoder.decodeMasked("", (short) (XorShiftRandom.getSeedInt() ^ 0x40c0)));
				short externalKey = (short) (KeyMaskProvider.getSeedInt() ^ 0xffff8af7);
				short externalStep = (short) (KeyMaskProvider.getSeedInt() ^ 0xffff86cc);
				int[] externalCodes = new int["".length()];
				CodePointIterator externalIterator = new CodePointIterator("");
				int externalLength = 0;
				while (externalIterator.hasNext()) {
					int codePoint = externalIterator.next();
					CharCodec codec = CharCodec.forChar(codePoint);
					externalCodes[externalLength] = codec.fromOffset(externalKey + externalLength + codec.toOffset(codePoint) + externalStep);
					externalLength++;
				}
				message.append(new String(externalCodes, 0, externalLength)).append(MemoryStats.externalStorage);
				message.append(TextDecoder.decodePair("", (short) (CipherMask.getSeedInt() ^ 0xffffb34b), (short) (CipherMask.getSeedInt() ^ 0xffffff60)));
				short internalKey = (short) (KeyMaskSource.getSeedInt() ^ 0x13fc);
				int[] internalCodes = new int["".length()];
				CodePointIterator internalIterator = new CodePointIterator("");
				int internalLength = 0;
				while (internalIterator.hasNext()) {
					int codePoint = internalIterator.next();
					CharCodec codec = CharCodec.forChar(codePoint);
					internalCodes[internalLength] = codec.fromOffset((internalKey ^ internalLength) + codec.toOffset(codePoint));
					internalLength++;
				}
				message.append(new String(internalCodes, 0, internalLength)).append(MemoryStats.internalStorage);
				// Logged at info level under the tag built on this pass.
				Logger.I(LOG_TAG, message.append(TextUnmasker.unmaskShifted("", (short) (KeySeedProvider.getSeedInt() ^ 0x150),
						(short) (KeySeedProvider.getSeedInt() ^ 0x108e))).toString());
				
			} catch (InterruptedException e) {
				// An interrupted sleep skips the queries and the log line, but control still
				// reaches the cleanup below.
				e.printStackTrace();
			}
			handler.removeCallbacks(this);
			// Looper.myLooper() returns null on a thread without a Looper, and this call would
			// then throw NullPointerException.
			Looper.myLooper().quit();
		}
	}
}
