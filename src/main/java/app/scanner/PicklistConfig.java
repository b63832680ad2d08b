/*
 * Maps picklist mode text to and from the scanner configuration's picklistEx setting. Three key
 * strings are computed once when the class loads. setPicklistMode compares the text, ignoring
 * case, with computed names for DISABLED, SOFTWARE and HARDWARE. It sets the match and returns
 * true, or returns false and leaves the config unchanged. getPicklistMode returns the computed
 * name for the current value.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class PicklistConfig extends AbstractMessage {

	public static final String pickListModeKey;
	public static final String pickListValueKey;
	public static final String pickListKey;

	static {
		// The masks come from several seed sources, so the computed keys depend on their values
		// when the class loads.
		int keyMask = PcgRandom.getSalt() ^ (0x63cca33c ^ 0xbecb65eb);
		int offsetMask = MersenneTwister.nextInt() ^ 0x8bca772c;
		short key = (short) (PseudoRandom.getSeed() ^ keyMask);
		short offset = (short) (PseudoRandom.getSeed() ^ offsetMask);
		int[] keyChars = new int["".length()];
		CharCursor keyCursor = new CharCursor("");
		int n = 0;
		while (keyCursor.hasNext()) {
			int c = keyCursor.nextChar();
			CharKind charKind = CharKind.kindOf(c);
			// Each character is shifted by the key, its index and the offset.
			keyChars[n] = charKind.encode(key + n + charKind.decode(c) + offset);
			n++;
		}
		pickListKey = new String(keyChars, 0, n);

		int modeMask = PseudoRandom.getSeed() ^ 0x5372f950;
		pickListModeKey = ApkIntegrityChecker.decodeMixed(
				"",
				(short) (PcgRandom.getSalt() ^ modeMask),
				(short) (PcgRandom.getSalt() ^ (0x77ff701 ^ 0x77fbb33)));

		short valueKey = (short) (RandomSource2.getSeedValue() ^ (0x497b5f82 ^ 0x497b13da));
		int[] valueChars = new int["".length()];
		CharCursor valueCursor = new CharCursor("");
		int m = 0;
		while (valueCursor.hasNext()) {
			int c = valueCursor.nextChar();
			CharKind charKind = CharKind.kindOf(c);
			// Here the shift is the key XORed with the index.
			valueChars[m] = charKind.encode((valueKey ^ m) + charKind.decode(c));
			m++;
		}
		pickListValueKey = new String(valueChars, 0, m);
	}

	public static boolean setPicklistMode(ScannerConfig config, String value) {
		// value must be non-null, because equalsIgnoreCase is called on it.
		if (value.equalsIgnoreCase(
				ApkIntegrityChecker.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 31735)))) {
			config.readerParams.readerSpecific.imagerSpecific.picklistEx = ScannerConfig.PicklistEx.DISABLED;
		} else
		if (value.equalsIgnoreCase(
				CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 13312)))) {
			config.readerParams.readerSpecific.imagerSpecific.picklistEx = ScannerConfig.PicklistEx.SOFTWARE;
		} else {
			short key = (short) (MersenneTwister.nextInt() ^ 0xffffc484);
			int[] chars = new int["".length()];
			CharCursor charCursor = new CharCursor("");
			int n = 0;
			while (charCursor.hasNext()) {
				int c = charCursor.nextChar();
				CharKind charKind = CharKind.kindOf(c);
				chars[n] = charKind.encode(key + key + n + charKind.decode(c));
				n++;
			}
			if (value.equalsIgnoreCase(new String(chars, 0, n))) {
				config.readerParams.readerSpecific.imagerSpecific.picklistEx =
						ScannerConfig.PicklistEx.HARDWARE;
			} else {
				return false;
			}
		}
		return true;
	}

	public static String getPicklistMode(ScannerConfig config) {
		switch (config.readerParams.readerSpecific.imagerSpecific.picklistEx) {
			case DISABLED:
				short key = (short) (PcgRandom.getSalt() ^ 0x3bc1);
				short step = (short) (PcgRandom.getSalt() ^ 0x18f3);
				int[] chars = new int["".length()];

				CharCursor charCursor = new CharCursor("");
                int n = 0;

				while (charCursor.hasNext()) {
					int c = charCursor.nextChar();
					CharKind charKind = CharKind.kindOf(c);
					int charValue = charKind.decode(c);
					int i = n;
					int stepKey = i * step;

					charValue = charValue + (stepKey ^ key);

					chars[n++] = charKind.encode(charValue);

				}
                return new String(chars, 0, n);
			case HARDWARE:
				return ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 11319));
			case SOFTWARE:
				return ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffe5af));
		}
		// Reached for any picklistEx value other than the three handled cases.
		return null;
	}

}
