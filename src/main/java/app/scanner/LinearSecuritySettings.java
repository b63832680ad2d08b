/*
 * Maps a linear security level name to the imager's LinearSecurityLevel in a ScannerConfig and
 * back again. applySecurityLevel compares the name, ignoring case, with four built names and sets
 * the matching level; an unknown name returns false and leaves the config untouched.
 * getSecurityLevelName reverses the mapping and returns null for any level outside those four.
 * Four public names are built once at class load from seed-derived keys.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class LinearSecuritySettings extends BaseConfig {
	
	/**
	 * Filled once in the static block below from the seed sources and fixed constants.
	 */
	public static final String securityKey;
	public static final String securityKeyAlt;
	public static final String securityKeyThird;
	public static final String securityKeyFourth;
	
	static {
		final int keySeed = XorKeyD.getKey() ^ 0xcdd50972;
		securityKey = ApkIntegrityChecker.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ keySeed));
		final int altSeed = XorShiftRandom.getSeedInt() ^ 0xa8c51da9;
		securityKeyAlt = ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ altSeed));
		// The key for the third name mixes the ScrambledRandom seed with three constants combined
		// by XOR, and the position is added to each code point.
		final short shift = (short) (ScrambledRandom.getSeedInt() ^ (0xe3336a7 ^ 0x12c84182 ^ 0x1cfb7539));
		final int[] codes = new int["".length()];
		final CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			final int codePoint = cursor.next();
			final CharTable table = CharTable.forCodePoint(codePoint);
			codes[count] = table.fromIndex(shift + count + table.toIndex(codePoint));
			count++;
		}
		securityKeyThird = new String(codes, 0, count);
		final int fourthSeed = ScrambledRandom.getSeedInt() ^ (0xa08bdfe ^ 0x7d02e8b0);
		securityKeyFourth = Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ fourthSeed));
	}
	
	/**
	 * level must not be null, since equalsIgnoreCase is called on it; the levels are tried in a
	 * fixed order and the first match wins.
	 */
	public static boolean applySecurityLevel(final ScannerConfig config, final String level) {
		boolean set = true;
		if (level.equalsIgnoreCase(ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x36b6), (short) (SeedSource.getSeedInt() ^ 0x1355)))) {
			config.readerParams.readerSpecific.imagerSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.SHORT_OR_CODABAR;
		} else if (level.equalsIgnoreCase(Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x1628)))) {
			config.readerParams.readerSpecific.imagerSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.LONG_AND_SHORT;
		} else if (level.equalsIgnoreCase(Mixer.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0x4242), (short) (PcgRandom.getSalt() ^ 0x6f1b)))) {
			config.readerParams.readerSpecific.imagerSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.ALL_TWICE;
		} else {
			// The last name is built only when the first three names have failed, from an offset
			// and a bias drawn from PseudoRandom.
			final short offset = (short) (PseudoRandom.getSeed() ^ 0xffff930c);
			final short bias = (short) (PseudoRandom.getSeed() ^ 0xffffae00);
			final int[] codes = new int["".length()];
			final CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				final int codePoint = cursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				codes[count] = table.fromIndex(table.toIndex(codePoint) - (offset + count) + bias);
				count++;
			}
			if (level.equalsIgnoreCase(new String(codes, 0, count))) {
				config.readerParams.readerSpecific.imagerSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.ALL_THRICE;
			} else {
				// No match: the config keeps its current level and the caller gets false.
				set = false;
			}
		}
		return set;
	}
	
	public static String getSecurityLevelName(final ScannerConfig config) {
		String levelName = null;
		// The switch has no default, so any level outside these four cases leaves levelName null.
		switch(config.readerParams.readerSpecific.imagerSpecific.linearSecurityLevel) {
			case LONG_AND_SHORT: levelName = ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0xf53)); break;
			case SHORT_OR_CODABAR: levelName = ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0x5c4a), (short) (XorKeyD.getKey() ^ 0x886)); break;
			case ALL_TWICE: levelName = ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x4841), (short) (SeedSource.getSeedInt() ^ 0x6141)); break;
			case ALL_THRICE: {
				// The name for ALL_THRICE is built here, each code point moved back by twice the
				// key plus its position.
				final short shift = (short) (XorKeyD.getKey() ^ 0x3a43);
				final int[] codes = new int["".length()];
				final CodePointCursor cursor = new CodePointCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					final int codePoint = cursor.next();
					final CharTable table = CharTable.forCodePoint(codePoint);
					codes[count] = table.fromIndex(table.toIndex(codePoint) - (shift + shift + count));
					count++;
				}
				levelName = new String(codes, 0, count);
				break;
			}
		}
		return levelName;
	}

}
