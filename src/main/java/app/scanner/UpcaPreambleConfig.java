/*
 * Maps the three UPC-A preamble settings of an EMDK ScannerConfig to and from text names.
 * applyPreamble compares the input, ignoring case, with three names built at run time and sets the
 * matching enum. When none match it returns false and leaves the config unchanged.
 * describePreamble goes the other way and returns null for any other preamble. The static block
 * fills the three text constants when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Utility for converting between UPC-A preamble settings and textual
 * representations.
 */
public class UpcaPreambleConfig extends BaseConfig {

	static {
		{
			String base = "";
			// The three constants XOR together first; the result is combined with the seed and cut
			// to a short.
			HEADER_TEXT = CryptoUtil.decodeXorStringA(base,
					(short) (PseudoRandom.getSeed() ^ (0x5DCE6A11 ^ 0x444BE5C0 ^ 0xE67A1758)));
		}
		{
			String base = "";
			// mix folds two constants into PseudoRandom's seed, and the short cast then keeps only
			// the low 16 bits of its XOR with SeedSource.
			int mix = PseudoRandom.getSeed() ^ (0x28498E86 ^ 0x7B3B7BEE);
			short seed = (short) (SeedSource.getSeedInt() ^ mix);
			int idx = 0;
			int[] arr = new int["".length()];
			CharCursor cur = new CharCursor(base);
			while (cur.hasNext()) {
				int codePoint = cur.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				int n = kind.decode(codePoint);
				// Each code point moves up by twice the seed plus its index, e.g. seed 2 at index
				// 3 adds 7.
				int offset = seed + seed + idx;
				n += offset;
				arr[idx++] = kind.encode(n);
			}
			SYS_CHAR_TEXT = new String(arr, 0, idx);
		}
		{
			String base = "";
			short dx = (short) (XorKeyD.getKey() ^ (0x60CB5457 ^ 0x60CB0E1C));
			int idx = 0;
			int[] arr = new int["".length()];
			CharCursor cur = new CharCursor(base);
			while (cur.hasNext()) {
				int codePoint = cur.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				int n = kind.decode(codePoint);
				// Same shape as the block above but subtracting, e.g. dx 2 at index 3 subtracts 7.
				int diff = dx + dx + idx;
				n -= diff;
				arr[idx++] = kind.encode(n);
			}
			COUNTRY_TEXT = new String(arr, 0, idx);
		}
	}

	public static final String HEADER_TEXT ;

	public static final String SYS_CHAR_TEXT ;
	public static final String COUNTRY_TEXT ;

	/**
	 * Sets the UPC-A preamble of the config from its textual name.
	 * 
	 * @param config
	 * @param preamble
	 * @return whether the preamble could be matched
	 */
	public static boolean applyPreamble(ScannerConfig config, String preamble) {

		// A null preamble throws NullPointerException here, before any comparison is made.
		if (preamble.equalsIgnoreCase(ScanUtils.decodeKeyed(
				"", 
				(short)(PseudoRandom.getSeed() ^ 0xFFFFB83F),
				(short)(PseudoRandom.getSeed() ^ 0xFFFFCDF9)
		))) {
			config.decoderParams.upca.preamble = ScannerConfig.Preamble.NONE;
			return true;
		}

		if (preamble.equalsIgnoreCase(Mixer.decodeStringTable(
				"",
				(short)(PcgRandom.getSalt()^0x7660)
		))) {
			config.decoderParams.upca.preamble = ScannerConfig.Preamble.SYS_CHAR;
			return true;
		}

		if (preamble.equalsIgnoreCase(Mixer.decodeStringTwoKeys(
				"",
				(short)(RandomSource2.getSeedValue()^0x21D2),
				(short)(RandomSource2.getSeedValue()^0x2078)
		))) {

			config.decoderParams.upca.preamble = ScannerConfig.Preamble.COUNTRY_AND_SYS_CHAR;
			return true;
		}

		// Reached only when no name matched, so the config keeps its previous preamble.
		return false;
	}

	/**
	 * Converts a preamble setting into its textual name.
	 * 
	 * @param config
	 * @return textual representation, or null for an unknown setting
	 */
	public static String describePreamble(ScannerConfig config) {
		// Switching on a null preamble throws NullPointerException rather than reaching the
		// default case.
		switch (config.decoderParams.upca.preamble) {
		case NONE:
			return ScanUtils.decodeShifted(
					"",
					(short)(SeedSource.getSeedInt() ^ 0x542E),
					(short)(SeedSource.getSeedInt() ^ 0x6CE5)
			);
		case SYS_CHAR:
			return ScannerHelpers.decodeSubtract(
					"",
					(short)(ScrambledRandom.getSeedInt()^0x3CD8)
			);
		case COUNTRY_AND_SYS_CHAR:
			return ScannerHelpers.decodeAddDifference(
					"",
					(short)(SeedSource.getSeedInt()^0x4950),
					(short)(SeedSource.getSeedInt()^0x1E5F)
			);
		// Any preamble other than the three handled cases yields null.
		default:
			return null;
		}
	}
	
}
