/*
 * Maps linear security level names to and from the laser-specific linearSecurityLevel field of an
 * EMDK ScannerConfig. Every label it compares or returns is built at run time from an encoded
 * literal: each code point is classified by CharKind, decoded to a number, shifted by an amount
 * that mixes a seed-derived mask with its position, and re-encoded. applyLinearSecurityLevel
 * writes the field when a name matches one of four labels, and getSecurityLevelName reads the
 * field and builds a label for it. The four public static strings are built the same way at class
 * initialisation and are not read by these methods.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BarcodeSecurityLevels extends AbstractMessage {
	public static final String stringOne;
	public static final String stringTwo;
	public static final String stringThree;
	public static final String stringFour;
	static {
		// The (short) cast keeps only the low 16 bits of the seed-derived int, and that value
		// becomes the mask for this block's decoding.
		int seed = MersenneTwister.nextInt() ^ (0x53515fc ^ 0x571cd737 ^ 0xadd61e2c);
		short mask = (short) seed;
		stringOne = ApkIntegrityChecker.decodeMixed("", mask, (short) (MersenneTwister.nextInt() ^ (0x1848763 ^ 0x7576ceed ^ 0x8b0dbb7b)));
	}
	static {
		short mask = (short) (XorKeyD.getSeedInt() ^ (0x4d43d2c2 ^ 0x4d43d2a6));
		int[] buffer = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int ptr = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			int value = kind.decode(codePoint);
			// Adding mask ^ ptr makes the offset vary with position; with mask 5, positions 0, 1
			// and 2 get offsets 5, 4 and 7.
			value = value + (mask ^ ptr);
			buffer[ptr] = kind.encode(value);
			ptr++;
		}
		stringTwo = new String(buffer, 0, ptr);
	}
	static {
		int seed = (ScrambledRandom.getSeedInt() ^ 0x770a56a2);
		short mask = (short) (SeedSource.getSeedInt() ^ (0x5589e249 ^ 0x220cf6b9 ^ 0x778578a5));
		stringThree = ScannerHelpers.decodeIndexXor("", mask, (short) (SeedSource.getSeedInt() ^ seed));
	}
	static {
		int seed = (XorShiftRandom.getSeedInt() ^ 0x573af899);
		short mask = (short) (PseudoRandom.getSeed() ^ seed);
		int[] buffer = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int ptr = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			int value = kind.decode(codePoint);
			value = value - (mask ^ ptr);
			buffer[ptr] = kind.encode(value);
			ptr++;
		}
		stringFour = new String(buffer, 0, ptr);
	}
	
	// compares the level name case-insensitively; returns false if it is not recognised
	public static boolean applyLinearSecurityLevel(ScannerConfig sc, String secLevel) {
		
		// The first candidate's offset is twice the mask plus the position; mask 3 gives 6, 7 and
		// 8 for positions 0, 1 and 2.
		short mask1 = (short) (XorShiftRandom.getSeedInt() ^ 0x6d37);
		int[] buffer1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int ptr1 = 0;
		while (reader1.hasNext()) {
			int codePoint = reader1.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			int value = kind.decode(codePoint);
			value = value - (mask1 + mask1 + ptr1);
			buffer1[ptr1] = kind.encode(value);
			ptr1++;
		}
		// Candidates are tried in order and the first match wins, so a later label is only built
		// after every earlier one has failed. A null secLevel throws NullPointerException here.
		if (secLevel.equalsIgnoreCase(new String(buffer1, 0, ptr1))) {
			// The caller's config is changed in place; no copy is made.
			sc.readerParams.readerSpecific.laserSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.SHORT_OR_CODABAR;
			return true;
		}
		
		else {
			short mask2 = (short) (PseudoRandom.getSeed() ^ 0xffffb8f8);
			short shift2 = (short) (PseudoRandom.getSeed() ^ 0xffffaba2);
			int[] buffer2 = new int["".length()];
			CodePointReader reader2 = new CodePointReader("");
			int ptr2 = 0;
			while (reader2.hasNext()) {
				int codePoint = reader2.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				int value = kind.decode(codePoint);
				// The offset is mask2 plus the position, and shift2 is then subtracted as well, so
				// the total removed is mask2 + ptr2 + shift2.
				value = value - (mask2 + ptr2);
				value = value - shift2;
				buffer2[ptr2] = kind.encode(value);
				ptr2++;
			}
			if (secLevel.equalsIgnoreCase(new String(buffer2, 0, ptr2))) {
				sc.readerParams.readerSpecific.laserSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.LONG_AND_SHORT;
				return true;
			}
			
			else {
				short mask3 = (short) (XorKeyD.getSeedInt() ^ 0x4c77);
				int[] buffer3 = new int["".length()];
				CodePointReader reader3 = new CodePointReader("");
				int ptr3 = 0;
				while (reader3.hasNext()) {
					int codePoint = reader3.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					int value = kind.decode(codePoint);
					value = value - (mask3 + ptr3);
					buffer3[ptr3] = kind.encode(value);
					ptr3++;
				}
				if (secLevel.equalsIgnoreCase(new String(buffer3, 0, ptr3))) {
					sc.readerParams.readerSpecific.laserSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.ALL_TWICE;
					return true;
				}
				
				else {
					short mask4 = (short) (PcgRandom.getSalt() ^ 0x3546);
					short shift4 = (short) (PcgRandom.getSalt() ^ 0x2ffb);
					int[] buffer4 = new int["".length()];
					CodePointReader reader4 = new CodePointReader("");
					int ptr4 = 0;
					while (reader4.hasNext()) {
						int codePoint = reader4.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						int value = kind.decode(codePoint);
						// Here the position-dependent part is added and shift4 is subtracted, so
						// the net offset is mask4 + ptr4 - shift4.
						value = value + (mask4 + ptr4);
						value = value - shift4;
						buffer4[ptr4] = kind.encode(value);
						ptr4++;
					}
					if (secLevel.equalsIgnoreCase(new String(buffer4, 0, ptr4))) {
						sc.readerParams.readerSpecific.laserSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.ALL_THRICE;
						return true;
					}
				}
			}
		}
		// Reached only when none of the four candidates matched, and the config is then left
		// unchanged.
		return false;
	}
	
	/**
	 * Reads the configured linear security level and builds a label for it, with each case using
	 * its own decoding routine or in-place loop.
	 */
	public static String getSecurityLevelName(ScannerConfig sc) {
		String secLevel = null;
		
		// A null level makes the switch throw NullPointerException. Any enum constant without a
		// case leaves secLevel null, and null is returned.
		switch (sc.readerParams.readerSpecific.laserSpecific.linearSecurityLevel) {
		case SHORT_OR_CODABAR: {
			short mask = (short) (XorKeyD.getSeedInt() ^ 0x3a2c);
			secLevel = Mixer.decodeStringSum("", mask);
			break;
		}
		case LONG_AND_SHORT: {
			short mask = (short) (PcgRandom.getSalt() ^ 0x7909);
			secLevel = CryptoUtil.decodeXorStringA("", mask);
			break;
		}
		case ALL_TWICE: {
			short mask = (short) (ScrambledRandom.getSeedInt() ^ 0x67ea);
			int[] buffer = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int ptr = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				int value = kind.decode(codePoint);
				// The offset also mixes in KeyTable.keys, indexed by ptr modulo its length, so the
				// key pattern repeats every keys.length positions.
				value = value - (KeyTable.keys[ptr % (KeyTable.keys).length] ^ (mask + ptr));
				buffer[ptr] = kind.encode(value);
				ptr++;
			}
			secLevel = new String(buffer, 0, ptr);
			break;
		}
		case ALL_THRICE: {
			short mask = (short) (ScrambledRandom.getSeedInt() ^ 0x395e);
			int[] buffer = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int ptr = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				int value = kind.decode(codePoint);
				value = value + (mask + mask + mask + ptr);
				buffer[ptr] = kind.encode(value);
				ptr++;
			}
			secLevel = new String(buffer, 0, ptr);
			break;
		}
		}
		return secLevel;
	}
}
