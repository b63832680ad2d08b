/*
 * Maps case-insensitive names to the Code 128 ISBT 128 concatenation mode of a ScannerConfig and
 * back. setIsbt128ConcatMode rebuilds each candidate name at call time and assigns NEVER, ALWAYS
 * or AUTO for the first match. getIsbt128ConcatMode switches on that field and rebuilds the
 * matching name. The static block builds three label constants once at class load.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Isbt128Config extends BaseConfig {

	public static final String isbtLabelOne;
	public static final String isbtLabelTwo;
	public static final String isbtLabelThree;

	static {
		int seed = KeySeedA.value() ^ (0x10e4396d ^ 0xb821335a);
		// Both keys for the first label derive from KeySeedA, one through the seed and one through
		// a constant pair.
		isbtLabelOne = StringDecoderD.decodeMixed("", (short) (KeySeedA.value() ^ seed), (short) (KeySeedA.value() ^ (0x4ebbaa6d ^ 0x4ebb93f7)));
		short key = (short) (KeyC.value() ^ (0x84e490c ^ 0x84e0f92));
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			CharDecoder decoder = CharDecoder.forChar(ch);
			// Each character is shifted down by key + i, so with key 3, position 2 subtracts 5.
			codes[i] = decoder.encode(decoder.decode(ch) - (key + i));
			i++;
		}
		isbtLabelTwo = new String(codes, 0, i);
		int seed2 = FieldKeyProvider.value() ^ (0x77c4387d ^ 0xb68cd664);
		isbtLabelThree = StringDecoderB.decodeKeyed("", (short) (BundleKeyProvider.value() ^ (0x1571d3c3 ^ 0x3a043a ^ 0xeab40279)), (short) (BundleKeyProvider.value() ^ seed2));
	}

	/**
	 * Sets the ISBT 128 concatenation mode from its name.
	 *
	 * @param scannerConfig   Scanner Config object.
	 * @param isbtConcatValue Name of the ISBT 128 concatenation mode.
	 * @return Returns true if the name was recognised.
	 */
	public static boolean setIsbt128ConcatMode(ScannerConfig scannerConfig, String isbtConcatValue) {
		// Cleared only when no name matches, and the configuration is then left unchanged. A null
		// name throws NullPointerException at the first comparison.
		boolean supported = true;
		if (isbtConcatValue.equalsIgnoreCase(StringDecoderD.decodeStepped("", (short) (FieldKeyProvider.value() ^ 27207), (short) (FieldKeyProvider.value() ^ 19736)))) {
			scannerConfig.decoderParams.code128.isbt128ConcatMode = ScannerConfig.Isbt128ContactMode.NEVER;
		} else {
			short key1 = (short) (ScrambledRandom.value() ^ 0xd98);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				CharDecoder decoder = CharDecoder.forChar(ch);
				// The shift is three times key1 plus the position.
				codes[i] = decoder.encode(decoder.decode(ch) - (key1 + key1 + key1 + i));
				i++;
			}
			if (isbtConcatValue.equalsIgnoreCase(new String(codes, 0, i))) {
				scannerConfig.decoderParams.code128.isbt128ConcatMode = ScannerConfig.Isbt128ContactMode.ALWAYS;
			} else {
				short key2 = (short) (FieldKeyProvider.value() ^ 0x4a82);
				short key3 = (short) (FieldKeyProvider.value() ^ 0x5dc6);
				int[] codes2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int j = 0;
				while (cursor2.hasNext()) {
					int ch = cursor2.nextChar();
					CharDecoder decoder = CharDecoder.forChar(ch);
					codes2[j] = decoder.encode(key2 + j + decoder.decode(ch) + key3);
					j++;
				}
				if (isbtConcatValue.equalsIgnoreCase(new String(codes2, 0, j))) {
					scannerConfig.decoderParams.code128.isbt128ConcatMode = ScannerConfig.Isbt128ContactMode.AUTO;
				} else {
					supported = false;
				}
			}
		}
		return supported;
	}

	/**
	 * Returns the name of the configured ISBT 128 concatenation mode.
	 *
	 * @param scannerConfig Scanner Config object
	 * @return The mode name, or null for an unknown mode.
	 */
	public static String getIsbt128ConcatMode(ScannerConfig scannerConfig) {
		String isbtConcatMode = null;

		// With no default case, a mode outside these three returns null. A null field throws
		// NullPointerException.
		switch (scannerConfig.decoderParams.code128.isbt128ConcatMode) {
			case NEVER:
				{
					short key1 = (short) (KeySeedA.value() ^ 4940);
					short key2 = (short) (KeySeedA.value() ^ 10550);
					int[] iArr = new int["".length()];
					CharCursor charCursor = new CharCursor("");
					int i = 0;
					while (charCursor.hasNext()) {
						int nextChar = charCursor.nextChar();
						CharDecoder decoder = CharDecoder.forChar(nextChar);
						int decode = decoder.decode(nextChar);
						short[] sArr = KeyTable.VALUES;
						// Parsed as decode - (entry ^ (i * key2 + key1)), with the table index
						// cycling through i % sArr.length.
						iArr[i] = decoder.encode((decode - (sArr[i % sArr.length] ^ ((i * key2) + key1))));
						i++;
					}
					isbtConcatMode = new String(iArr, 0, i);
				}
				break;
			case ALWAYS:
				isbtConcatMode = StringDecoderB2.decodeShifted("", (short) (XorKeyD.value() ^ 14559));
				break;
			case AUTO:
				isbtConcatMode = StringDecoderB2.decodeKeyed("", (short) (KeyC.value() ^ 6822), (short) (KeyC.value() ^ 15106));
				break;
		}

		return isbtConcatMode;
	}
}
