/*
 * Reacts to connection changes reported by the MSR library. On connect it applies the reader's
 * scripts, and if the reader's state is 1 it opens the MSR device and sets the state back to 0. On
 * disconnect it only assembles a string from shifted code points.
 */
package app.scanner;

import com.symbol.msr.MSR;

public class MsrConnectionListener implements MSR.NotificationCallback {
	public final IntentExtraKeys reader;

	public MsrConnectionListener(IntentExtraKeys reader) {
		this.reader = reader;
	}

	public void onConnectionChange(boolean status) {
		if (status) {
			CryptoUtil.decodeXorPair("",
					(short)(SeedSource.getSeedValue() ^ 0x3ff1),
					(short)(SeedSource.getSeedValue() ^ 0x5948));
			IntentExtraKeys.applyScriptsOf(reader);
			// The state is reset to 0 right after open, so only the first connect after the state
			// becomes 1 opens the device.
			if (IntentExtraKeys.getState(reader) == 1) {
				IntentExtraKeys.getMsr().open();
				IntentExtraKeys.setState(reader, 0);
			}
		}
		else {
			short key = (short)(SeedSource.getSeedValue() ^ 0x2a85);
			short step = (short)(SeedSource.getSeedValue() ^ 0x4691);
			int[] chars = new int["".length()];
			CodePointReader charReader = new CodePointReader("");
			int len = 0;
			while (charReader.hasNext()) {
				int cp = charReader.next();
				GlyphMap map = GlyphMap.of(cp);
				int index = map.toIndex(cp);
				short[] keys = KeyTable.KEYS;
				chars[len] = map.fromIndex((keys[len % keys.length] ^ key + key + len * step) + index);
				len++;
			}
			new String(chars, 0, len);
		}
	}
}
