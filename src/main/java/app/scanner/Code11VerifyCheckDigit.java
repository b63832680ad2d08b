/*
 * Translates between text settings and the Code 11 check-digit verification mode of an EMDK
 * ScannerConfig. setVerifyCheckDigit compares its input, ignoring case, with three keyword strings
 * in turn and writes NO, ONE or TWO for the first one that matches. getVerifyCheckDigit maps the
 * current mode back to a keyword. The keyword texts are rebuilt from seed values on every call,
 * while the three public labels are computed once when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerConfig.VerifyCheckDigit;

public class Code11VerifyCheckDigit extends AbstractMessage {
	/**
	 * Assigned once in the static block below, in the order labelOne, labelTwo, labelThree, so
	 * each is final and set before any method of the class runs.
	 */
	public static final String labelOne;
	public static final String labelTwo;
	public static final String labelThree;

	static {
		int mask = PcgRandom.getSalt() ^ (0x691c44df ^ 0x4be43f30);
		labelOne = StringDecoderD.decodeShifted("", (short)(PcgRandom.getSalt()^mask), (short)(PcgRandom.getSalt()^(0x644b0bfc ^ 0x644b51db)));
		int mask2 = SeedSource.getSeedInt() ^ 0x3eb72a14;
		labelTwo = ScannerHelpers.decodeSubtract("", (short)(XorKeyD.getKey()^mask2));
		int mask3 = XorShiftRandom.getSeedInt() ^ 0x573af38f;
		int mask4 = XorKeyD.getKey() ^ (0x9b7df7b ^ 0x3b9d21c1);
		short cA = (short)(PseudoRandom.getSeed() ^ mask3);
		short cK = (short)(PseudoRandom.getSeed() ^ mask4);
		// seq is sized to the source text length because each source character yields exactly one
		// output code point; si therefore ends equal to that length, and new String(seq, 0, si)
		// takes the filled part.
		int seq[] = new int["".length()];
		CharCursor it = new CharCursor("");
		int si = 0;
		for (int i = 0; it.hasNext(); i++) {
			int c = it.nextChar();
			CharKind ck = CharKind.kindOf(c);
			int pc = ck.decode(c);
			// Shifts each decoded value by cA + i - cK, where i is the position. With cA = 5 and
			// cK = 2, the offset is +3 at i = 0 and +4 at i = 1. CharKind decodes the character to
			// a number and encodes the shifted number back.
			seq[si++] = ck.encode(((int)cA) + i + pc - (int)cK);
		}
		labelThree = new String(seq, 0, si);
	}

	/**
	 * Returns true only after writing a mode; on no match it returns false and leaves cfg
	 * unchanged. A null as_str throws NullPointerException at the first equalsIgnoreCase.
	 */
	static public boolean setVerifyCheckDigit(ScannerConfig cfg, String as_str) {
		{
			short cA = (short)(ScrambledRandom.getSeedInt() ^ 25855);
			short cK = (short)(ScrambledRandom.getSeedInt() ^ 5820);
			int seq[] = new int["".length()];
			CharCursor it = new CharCursor("");
			int si = 0;
			for (int i = 0; it.hasNext(); i++) {
				int c = it.nextChar();
				CharKind ck = CharKind.kindOf(c);
				int pc = ck.decode(c);
				seq[si++] = ck.encode((pc-(cA+i))+(int)cK);
			}
			String disable = new String(seq, 0, si);
			// The keywords are tried in the order NO, ONE, TWO. The two later keyword strings are
			// built only when the earlier comparisons fail.
			if (as_str.equalsIgnoreCase(disable)) {
				cfg.decoderParams.code11.verifyCheckDigit = VerifyCheckDigit.NO;
				return true;
			}
			else {
				{
					short cA2 = (short)(RandomSource2.getSeedValue() ^ 14096);
					int seq2[] = new int["".length()];
					CharCursor it2 = new CharCursor("");
					int si2 = 0;
					for (int i2 = 0; it2.hasNext(); i2++) {
						int c2 = it2.nextChar();
						CharKind ck2 = CharKind.kindOf(c2);
						int pc2 = ck2.decode(c2);
						// The subtracted offset is three times cA2 plus the position, so it grows
						// by one per character.
						seq2[si2++] = ck2.encode(pc2-(cA2+cA2+cA2+i2));
					}
					String enabled = new String(seq2, 0, si2);
					if (as_str.equalsIgnoreCase(enabled)) {
						cfg.decoderParams.code11.verifyCheckDigit = VerifyCheckDigit.ONE;
						return true;
					}
					else {
						String twoDigits = CryptoUtil.decodeXorStringC("", (short)(RandomSource2.getSeedValue() ^ 1517), (short)(RandomSource2.getSeedValue() ^ 6448));
						if (as_str.equalsIgnoreCase(twoDigits)) {
							cfg.decoderParams.code11.verifyCheckDigit = VerifyCheckDigit.TWO;
							return true;
						}
						else {
							return false;
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the keyword for NO, ONE or TWO, or null for any other mode value. A null mode throws
	 * NullPointerException at the switch.
	 */
	static public String getVerifyCheckDigit(ScannerConfig cfg) {
		switch (cfg.decoderParams.code11.verifyCheckDigit) {
		case NO:
			{
				short cA = (short)(PcgRandom.getSalt()   ^ 26353);
				short cK = (short)(PcgRandom.getSalt()   ^ 23490);
				int seq[] = new int["".length()];
				CharCursor it = new CharCursor("");
				int si = 0;
				for (int i = 0; it.hasNext(); i++) {
					int c = it.nextChar();
					CharKind ck = CharKind.kindOf(c);
					int pc = ck.decode(c);
					// The offset XORs a KeyTable entry, cycled with i modulo the table length,
					// with cK * i + cA. With a 4-entry table, position 5 uses entry 1.
					seq[si++] = ck.encode(pc - ((KeyTable.keys)[i%KeyTable.keys.length] ^ ((int)cK * i + (int)cA)));
				}
				return new String(seq, 0, si);
			}
		case ONE:
			{
				return Mixer.decodeStringTable("", (short)(20402 ^ XorKeyD.getKey()));
			}
		case TWO:
			return Mixer.decodeStringTwoKeys("", (short)(14051 ^ ScrambledRandom.getSeedInt()), (short)(7896 ^ ScrambledRandom.getSeedInt()));
		}
		return null;
	}
	
}
