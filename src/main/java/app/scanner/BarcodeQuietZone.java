/*
 * Maps between text names and the one-dimensional quiet-zone level stored in an EMDK
 * ScannerConfig's camera reader settings. setQuietZone compares a value, ignoring case, against
 * four level names built at call time and writes LEVEL_0 to LEVEL_3 on the first match.
 * getQuietZoneName does the reverse: it switches on the same field and builds the name for that
 * level. Each name comes from character-table lookups keyed by values from the seed helper
 * classes, so the results depend on what those helpers return. The four PARAM constants are built
 * once, during class initialization.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BarcodeQuietZone {

	/**
	 * PARAM_A, PARAM_B and PARAM_D are each built once at class load by shared decoder helpers,
	 * using keys derived from seed values.
	 */
	public static final String PARAM_A = ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ (0x786e3956 ^ 0x786e4133)));
	
	public static final String PARAM_B = CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ (0x778bd581 ^ 0x7e0833dc ^ 0xf67c47eb)));
	
	public static final String PARAM_C;

	static {
		// PARAM_C is built one code point at a time. Each code point is looked up in its CharTable
		// and replaced by the table character at its index plus twice the seeded shift plus its
		// position in the string.
		int mask = PseudoRandom.getSeed() ^ 0x53729da8;
		short shift = (short) (XorKeyD.getKey() ^ mask);
		int[] chars = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharTable table = CharTable.forChar(c);
			chars[length] = table.charAt(shift + shift + length + table.indexOf(c));
			length++;
		}
		PARAM_C = new String(chars, 0, length);
	}
	
	public static final String PARAM_D = Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ (0x28046f45 ^ 0x214b394f ^ 0x94f3479)));
	
	/**
	 * Returns true and updates config only when value matches one of the four level names. With no
	 * match, config is left unchanged and false is returned. Names are tested in level order, so
	 * the first match wins. A null value throws NullPointerException at the first
	 * equalsIgnoreCase.
	 */
	public static boolean setQuietZone(ScannerConfig config, String value) {
		boolean found = false;
		
		short zeroShift = (short) (PseudoRandom.getSeed() ^ 0xffff813b);
		int[] zeroChars = new int["".length()];
		CodePointIterator zeroIterator = new CodePointIterator("");
		int zeroLength = 0;
		while (zeroIterator.hasNext()) {
			int c = zeroIterator.next();
			CharTable table = CharTable.forChar(c);
			int index = table.indexOf(c);
			short[] keys = KeyTable.VALUES;
			// Because + binds tighter than ^, this is key ^ (2*zeroShift + position). The key
			// cycles through KeyTable.VALUES by position modulo the table length; for example,
			// position 5 with a 3-entry table uses VALUES[2].
			zeroChars[zeroLength] = table.charAt((keys[zeroLength % keys.length] ^ zeroShift + zeroShift + zeroLength) + index);
			zeroLength++;
		}
		if (value.equalsIgnoreCase(new String(zeroChars, 0, zeroLength))) {
			// This is the only field of config that the method writes.
			config.readerParams.readerSpecific.cameraSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_0;
			found = true;
		} else {
			short oneMask = (short) (SeedSource.getSeedInt() ^ 0x140e);
			short oneFactor = (short) (SeedSource.getSeedInt() ^ 0x4b1f);
			int[] oneChars = new int["".length()];
			CodePointIterator oneIterator = new CodePointIterator("");
			int oneLength = 0;
			while (oneIterator.hasNext()) {
				int c = oneIterator.next();
				CharTable table = CharTable.forChar(c);
				// By precedence this is index - ((position * oneFactor) ^ oneMask), so the offset
				// grows with position times the factor before the mask is applied.
				oneChars[oneLength] = table.charAt(table.indexOf(c) - (oneLength * oneFactor ^ oneMask));
				oneLength++;
			}
			if (value.equalsIgnoreCase(new String(oneChars, 0, oneLength))) {
				config.readerParams.readerSpecific.cameraSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_1;
				found = true;
			} else {
				short twoShift = (short) (PseudoRandom.getSeed() ^ 0xffffa8fb);
				short twoOffset = (short) (PseudoRandom.getSeed() ^ 0xffffe598);
				int[] twoChars = new int["".length()];
				CodePointIterator twoIterator = new CodePointIterator("");
				int twoLength = 0;
				while (twoIterator.hasNext()) {
					int c = twoIterator.next();
					CharTable table = CharTable.forChar(c);
					twoChars[twoLength] = table.charAt(table.indexOf(c) - (twoShift + twoLength) + twoOffset);
					twoLength++;
				}
				if (value.equalsIgnoreCase(new String(twoChars, 0, twoLength))) {
					config.readerParams.readerSpecific.cameraSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_2;
					found = true;
				} else if (value.equalsIgnoreCase(ApkIntegrityChecker.decodeCipher("", (short) (20829 ^ XorShiftRandom.getSeedInt())))) {
					config.readerParams.readerSpecific.cameraSpecific.oneDQuietZoneLevel = ScannerConfig.OneDQuietZoneLevel.LEVEL_3;
					found = true;
				}
			}
		}
		return found;
	}
	
	/**
	 * Returns null if the level is none of the four cases. A null level field makes the switch
	 * throw NullPointerException. The keys used here are separate from those in setQuietZone.
	 */
	public static String getQuietZoneName(ScannerConfig config) {
		String quietZoneName = null;
		switch (config.readerParams.readerSpecific.cameraSpecific.oneDQuietZoneLevel) {
			case LEVEL_0: {
				short shift = (short) (XorShiftRandom.getSeedInt() ^ 0x4ecc);
				short offset = (short) (XorShiftRandom.getSeedInt() ^ 0x2098);
				int[] chars = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int length = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharTable table = CharTable.forChar(c);
					// By precedence this is index - (shift + position) - offset, so each later
					// character moves back one more table position.
					chars[length] = table.charAt(table.indexOf(c) - (shift + length) - offset);
					length++;
				}
				quietZoneName = new String(chars, 0, length);
				break;
			}
			case LEVEL_1:quietZoneName = StringDecoder.decodeSubtract("", (short) (14890 ^ RandomSource2.getSeedValue()));
				break;
			case LEVEL_2: {
				short shift = (short) (RandomSource2.getSeedValue() ^ 0x9b6);
				short offset = (short) (RandomSource2.getSeedValue() ^ 0x1530);
				int[] chars = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int length = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharTable table = CharTable.forChar(c);
					chars[length] = table.charAt(shift + length + table.indexOf(c) - offset);
					length++;
				}
				quietZoneName = new String(chars, 0, length);
				break;
			}
			case LEVEL_3:quietZoneName = TextShifter.decodeKeyed("", (short) (0xfffff3d4 ^ PseudoRandom.getSeed()), (short) (0xffffc1aa ^ PseudoRandom.getSeed()));
				break;
		}
		return quietZoneName;
	}

}
