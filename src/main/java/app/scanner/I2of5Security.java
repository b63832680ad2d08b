/*
 * Translates between text names and the four I2of5 security levels of a scanner configuration.
 * applySecurityLevel matches a string against four names and writes the matching level into
 * config.decoderParams.i2of5, and describeSecurityLevel reads that field back and returns a name.
 * Each name is rebuilt on every call by shifting a literal's code points with runtime seed values.
 * The static block builds four public prefix strings the same way, once per class load.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class I2of5Security extends AbstractMessage {

	public static final String	prefixOne,
								prefixTwo,
								prefixThree,
								prefixFour;

	static {
		// The seed is XORed with a constant, and the short cast below keeps only the low 16 bits
		// of the result for the decode call.
		int seedMask = NoiseSource.getSeedInt() ^ (0x61f11371 ^ 0xac245803);
		prefixOne = ApkIntegrityChecker.decodeMixed("^", (short) (PcgRandom.getSalt() ^ seedMask), (short) (PcgRandom.getSalt() ^ (0x4d13c24f ^ 0x248fa976 ^ 0x699c3362)));
		prefixTwo = CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ (0x27f0efcd ^ 0x1f7ff731 ^ 0xc770bc6a)));
		int stepMask = XorShiftRandom.getSeedInt() ^ 0xa8c559b8;
		short seed = (short) (RandomSource2.getSeedValue() ^ (0x8b1e38e ^ 0x8b18812));
		short step = (short) (RandomSource2.getSeedValue() ^ stepMask);
		// The output array is sized by the literal's char count, and new String(codePoints, 0,
		// length) keeps only the slots the loop filled.
		int[] codePoints = new int[",".length()];
		CodePointIterator iterator = new CodePointIterator(",");
		int length = 0;
		while (iterator.hasNext()) {
			int codePoint = iterator.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Each code point is decoded, offset by (index * step) XOR seed, and re-encoded. At
			// index 0 the offset is 0 XOR seed, so the first character shifts by seed alone.
			codePoints[length] = codec.encode((length * step ^ seed) + codec.decode(codePoint));
			length++;
		}
		prefixThree = new String(codePoints, 0, length);
		prefixFour = ScannerHelpers.decodeXorIndex("3", (short) (ScrambledRandom.getSeedInt() ^ (0x62cb3676 ^ 0x62cb11f4)));
	}

	/**
	 * Comparison uses equals, so it is case-sensitive. When level0 matches one of the four names
	 * the level is set and true is returned; otherwise config is left untouched and false is
	 * returned. A null level0 throws NullPointerException.
	 */
	public static boolean applySecurityLevel(ScannerConfig config, String level0) {
		boolean match = true;
		if (level0.equals(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x60b6)))) {
			config.decoderParams.i2of5.securityLevel = ScannerConfig.SecurityLevel.LEVEL_0;

		} else if (level0.equals(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x1713), (short) (PcgRandom.getSalt() ^ 0x1da4)))) {
			config.decoderParams.i2of5.securityLevel = ScannerConfig.SecurityLevel.LEVEL_1;

		} else {
			// The LEVEL_2 name here comes from subtracting seed + index from each code point. The
			// name describeSecurityLevel returns for LEVEL_2 is produced separately, so a round
			// trip holds only while both produce the same text.
			short seed = (short) (PcgRandom.getSalt() ^ 0x4bb);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				codePoints[length] = codec.encode(codec.decode(codePoint) - (seed + length));
				length++;
			}

			if (level0.equals(new String(codePoints, 0, length))) {
				config.decoderParams.i2of5.securityLevel = ScannerConfig.SecurityLevel.LEVEL_2;

			} else if (level0.equals(ScannerHelpers.decodeAddDifference("", (short) (SeedSource.getSeedInt() ^ 0x362d), (short) (SeedSource.getSeedInt() ^ 0x165d)))) {
				config.decoderParams.i2of5.securityLevel = ScannerConfig.SecurityLevel.LEVEL_3;

			} else {
				match = false;
			}
		}
		return match;
	}

	/**
	 * Returns null for any level other than the four handled cases. A null securityLevel makes the
	 * switch throw NullPointerException.
	 */
	public static String describeSecurityLevel(ScannerConfig config) {
		String level = null;
		switch (config.decoderParams.i2of5.securityLevel) {

		case LEVEL_0:
			level = ApkIntegrityChecker.decodeOffset("^", (short) (PcgRandom.getSalt() ^ 0x7b54));
			break;
		case LEVEL_1:
			level = ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x3ac4));
			break;
		case LEVEL_2: {
			// Each code point is raised by seed + index, so the first character moves by seed and
			// each later one by one more than the last.
			short seed = (short) (PcgRandom.getSalt() ^ 0x4d19);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				codePoints[length] = codec.encode(seed + length + codec.decode(codePoint));
				length++;
			}
			level = new String(codePoints, 0, length);
			break;
		}
		case LEVEL_3: {
			// The shift works as in LEVEL_2, except that it is twice seed plus the index.
			short seed = (short) (ScrambledRandom.getSeedInt() ^ 0x586d);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				codePoints[length] = codec.encode(seed + seed + length + codec.decode(codePoint));
				length++;
			}
			level = new String(codePoints, 0, length);
			break;
		}
		}
		return level;
	}
}
