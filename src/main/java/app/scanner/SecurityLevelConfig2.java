/*
 * Maps text values to and from the UPC/EAN security level in a ScannerConfig's decoder parameters.
 * setSecurityLevel compares its input with four strings built at runtime and sets LEVEL_0 to
 * LEVEL_3 on the first match. getSecurityLevel builds the string for the current level. NAME, KEY,
 * ALIAS and PARAMETER are computed once, when the class loads, from seed sources.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SecurityLevelConfig2 extends AbstractMessage {
	public static final String NAME;
	public static final String KEY;
	public static final String ALIAS;
	public static final String PARAMETER;

	static {
		// MersenneTwister.nextInt is called in a fixed order here, so z and j depend on the
		// sequence of values it returns after x and y are formed.
		int x = ScrambledRandom.getSeedInt() ^ (0x6b7a5d5d ^ 0xe38ff64d);
		int y = MersenneTwister.nextInt() ^ (0x43040d5 ^ 0x8ffa6809);
		short z = (short)(MersenneTwister.nextInt() ^ x);
		short j = (short)(MersenneTwister.nextInt() ^ y);
		int[] nameCodes = new int["\f".length()];
		CharCursor nameCursor = new CharCursor("\f");
		int n = 0;
		while (nameCursor.hasNext()) {
			int ch = nameCursor.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			int decoded = kind.decode(ch);
			// Because + binds tighter than ^, the shift is keys[n mod length] XOR (n*j + z),
			// subtracted from each decoded character.
			nameCodes[n] = kind.encode(decoded - (KeyTable.keys[n % KeyTable.keys.length] ^ n * j + z));
			n++;
		}
		NAME = new String(nameCodes, 0, n);
		int keySalt = PcgRandom.getSalt() ^ 0x22f80e7f;
		// KEY and ALIAS hand the per-character work to Mixer, using seed-derived keys.
		KEY = Mixer.decodeStringTable("/", (short)(RandomSource2.getSeedValue() ^ keySalt));
		int aliasSalt = XorShiftRandom.getSeedInt() ^ (0x40461e0c ^ 0xe8836075);
		ALIAS = Mixer.decodeStringTwoKeys("`", (short)(RandomSource2.getSeedValue() ^ (0x26ef810e ^ 0x572c799 ^ 0x239d22c9)), (short)(RandomSource2.getSeedValue() ^ aliasSalt));
		short salt = (short)(ScrambledRandom.getSeedInt() ^ (0x29f63b90 ^ 0x3df5479b ^ 0x1403376b));
		short offset = (short)(ScrambledRandom.getSeedInt() ^ (0x345b3ff0 ^ 0x4ca67093 ^ 0x78fd1d7f));
		int[] parameterCodes = new int["".length()];
		CharCursor parameterCursor = new CharCursor("");
		int p = 0;
		while (parameterCursor.hasNext()) {
			int ch = parameterCursor.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			// Each decoded character is reduced by (salt + p) and then raised by offset.
			parameterCodes[p] = kind.encode(kind.decode(ch) - (salt + p) + offset);
			p++;
		}
		PARAMETER = new String(parameterCodes, 0, p);
	}

	/**
	 * Returns false and leaves the level unchanged when data matches none of the four candidates.
	 * Comparison is case-sensitive, and a null data throws NullPointerException on the first
	 * equals call.
	 */
	public static boolean setSecurityLevel(ScannerConfig config, String data) {
		boolean result = true;
		short v0 = (short)(PcgRandom.getSalt() ^ 0x5eb1);
		short v1 = (short)(PcgRandom.getSalt() ^ 0x6626);
		int[] v2 = new int["=".length()];
		CharCursor v3 = new CharCursor("=");
		int n = 0;
		while (v3.hasNext()) {
			int ch = v3.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			// The shift for position n is (n*v1) XOR v0, added to the decoded character.
			v2[n] = kind.encode((n * v1 ^ v0) + kind.decode(ch));
			n++;
		}
		if (data.equals(new String(v2, 0, n))) {
			config.decoderParams.upcEanParams.securityLevel = ScannerConfig.SecurityLevel.LEVEL_0;
		} else {
			// Each later candidate is built only if every earlier comparison has failed.
			short v13 = (short)(XorShiftRandom.getSeedInt() ^ 0x7a8f);
			int[] v14 = new int["".length()];
			CharCursor v15 = new CharCursor("");
			int v16 = 0;
			while (v15.hasNext()) {
				int ch = v15.nextChar();
				CharKind kind = CharKind.kindOf(ch);
				v14[v16] = kind.encode(kind.decode(ch) - (v13 ^ v16));
				v16++;
			}
			if (data.equals(new String(v14, 0, v16))) {
				config.decoderParams.upcEanParams.securityLevel = ScannerConfig.SecurityLevel.LEVEL_1;
			} else {
				short v29 = (short)(SeedSource.getSeedInt() ^ 0x6164);
				int[] v30 = new int["".length()];
				CharCursor v31 = new CharCursor("");
				int v32 = 0;
				while (v31.hasNext()) {
					int ch = v31.nextChar();
					CharKind kind = CharKind.kindOf(ch);
					v30[v32] = kind.encode(v29 + v29 + v29 + v32 + kind.decode(ch));
					v32++;
				}
				if (data.equals(new String(v30, 0, v32))) {
					config.decoderParams.upcEanParams.securityLevel = ScannerConfig.SecurityLevel.LEVEL_2;
				} else {
					short v45 = (short)(PcgRandom.getSalt() ^ 0x5cbe);
					int[] v46 = new int["".length()];
					CharCursor v47 = new CharCursor("");
					int v48 = 0;
					while (v47.hasNext()) {
						int ch = v47.nextChar();
						CharKind kind = CharKind.kindOf(ch);
						// Precedence makes the shift keys[v48 mod length] XOR (v45 + v48).
						v46[v48] = kind.encode(kind.decode(ch) - (KeyTable.keys[v48 % KeyTable.keys.length] ^ v45 + v48));
						v48++;
					}
					if (data.equals(new String(v46, 0, v48))) {
						config.decoderParams.upcEanParams.securityLevel = ScannerConfig.SecurityLevel.LEVEL_3;
					} else {
						result = false;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Each level gets its own string construction. A level outside LEVEL_0 to LEVEL_3 gives null,
	 * and a null securityLevel makes the switch throw NullPointerException.
	 */
	public static String getSecurityLevel(ScannerConfig config) {
		String value;
		switch (config.decoderParams.upcEanParams.securityLevel) {
			case LEVEL_0:
				value = ApkIntegrityChecker.decodeCipher("", (short)(ScrambledRandom.getSeedInt() ^ 0x74ec));
				break;
			case LEVEL_1:
				value = CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ 0x7a3), (short)(ScrambledRandom.getSeedInt() ^ 0x54dd));
				break;
			case LEVEL_2: {
				short v12 = (short)(ScrambledRandom.getSeedInt() ^ 0x3406);
				short v16 = (short)(ScrambledRandom.getSeedInt() ^ 0x63a4);
				int[] v17 = new int["".length()];
				CharCursor v18 = new CharCursor("");
				int v19 = 0;
				while (v18.hasNext()) {
					int ch = v18.nextChar();
					CharKind kind = CharKind.kindOf(ch);
					// The added shift is keys[v19 mod length] XOR (2*v12 + v19*v16).
					v17[v19] = kind.encode((KeyTable.keys[v19 % KeyTable.keys.length] ^ v12 + v12 + v19 * v16) + kind.decode(ch));
					v19++;
				}
				value = new String(v17, 0, v19);
				break;
			}
			case LEVEL_3: {
				short v38 = (short)(XorShiftRandom.getSeedInt() ^ 0x3359);
				int[] v39 = new int["".length()];
				CharCursor v40 = new CharCursor("");
				int v41 = 0;
				while (v40.hasNext()) {
					int ch = v40.nextChar();
					CharKind kind = CharKind.kindOf(ch);
					// The added shift is v38 XOR the position.
					v39[v41] = kind.encode((v38 ^ v41) + kind.decode(ch));
					v41++;
				}
				value = new String(v39, 0, v41);
				break;
			}
			default:
				value = null;
				break;
		}
		return value;
	}
}
