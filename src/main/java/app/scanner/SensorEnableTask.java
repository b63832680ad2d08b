/*
 * Checks the given NfcReader's NFC adapter when run. It records whether reading is supported, then
 * either resumes foreground handling or logs a warning.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

public class SensorEnableTask implements Runnable {

	public final NfcReader owner;

	public SensorEnableTask(NfcReader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// A null adapter takes the last branch, which logs a warning without touching the
		// supported flag.
		if (NfcReader.getAdapter(owner) != null) {
			if (NfcReader.getAdapter(owner).isEnabled()) {

				NfcReader.setReaderSupported(true);

				// The read-enabled flag is cleared before resumeForeground runs, so a second run
				// with nothing else changed logs instead.
				if (NfcReader.isReadEnabled()) {
					NfcReader.setReadEnabled(false);
					owner.resumeForeground();
				} else {
					// Builds the warning text one code point at a time, subtracting the key-table
					// entry XOR (key + position).
					short key = (short)(KeySeed.get() ^ 0xffffaf8f);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int length = 0;
					while (reader.hasNext()) {
						int codePoint = reader.next();
						CharCodec codec = CharCodec.of(codePoint);
						int code = codec.toCode(codePoint);
						short[] table = KeyTable.VALUES;
						codes[length] = codec.fromCode(code - (table[length % table.length] ^ key + length));
						length++;
					}
					Logger.W(NfcReader.getLogTag(), new String(codes, 0, length));
				}
			} else {

				// The adapter exists but is disabled, so support is marked false before the
				// warning.
				NfcReader.setReaderSupported(false);
				Logger.W(NfcReader.getLogTag(), CharDecoder.decodeXorString("", (short)(KeyPad.get() ^ 0x2c0a)));
			}
		} else {
			// Here each code point gets twice the key plus its position added.
			String logTag = NfcReader.getLogTag();
			short key = (short)(KeyPad.get() ^ 0x4afd);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[length] = codec.fromCode(key + key + length + codec.toCode(codePoint));
				length++;
			}
			Logger.W(logTag, new String(codes, 0, length));
		}
	}
}
