/*
 * Converts the i2of5 verify-check-digit option of an EMDK ScannerConfig between text and
 * CheckDigitType NO, OPCC or USS. setVerifyCheckDigit compares its input, ignoring case, with
 * three strings that are computed on every call. getVerifyCheckDigit builds the matching string
 * from the current type. Three static labels are computed once when the class loads, but neither
 * method reads them.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class I2of5Config extends AbstractMessage {
	public static final String verifyNoLabel;
	public static final String verifyOpccLabel;
	public static final String verifyUssLabel;
	
	static {
		{
			short cookie = (short)(XorShiftRandom.getSeedInt() ^ (0x4e83970e ^ 0x29798e57 ^ 0x67fa1d0f));
			short cookie2 = (short)(XorShiftRandom.getSeedInt() ^ (0x75d14a64 ^ 0x6ce055b8 ^ 0x19316a0e));
			
			int offset = 0;
			int[] codepoints = new int["".length()];
			
			CharCursor cursor = new CharCursor("");
			while (cursor.hasNext()) {
				int codepoint = cursor.nextChar();
				CharKind kind = CharKind.kindOf(codepoint);
				int index = kind.decode(codepoint);
				
				// Each code point is shifted by cookie plus its position minus cookie2.
				codepoints[offset] = kind.encode(cookie + offset + index - cookie2);
				offset++;
			}
			
			verifyNoLabel = new String(codepoints, 0, offset);
		}
		
		{
			int mixer = XorKeyD.getSeedInt() ^ 0xcdd528d7;
			// mixer already contains the seed, so XORing the seed in again cancels it, and mixer2
			// is the same whatever the seed is.
			short mixer2 = (short)(XorKeyD.getSeedInt() ^ mixer);
			short mixer3 = (short)(XorKeyD.getSeedInt() ^ (0x64958e75 ^ 0x4a49a041 ^ 0x2edc3732));
			int offset = 0;
			int[] codepoints2 = new int["".length()];
			
			CharCursor cursor2 = new CharCursor("");
			while (cursor2.hasNext()) {
				int codepoint2 = cursor2.nextChar();
				CharKind kind2 = CharKind.kindOf(codepoint2);
				int index2 = kind2.decode(codepoint2);
				short[] keys = KeyTable.keys;
				
				// Subtracts a cycled KeyTable entry XORed with position*mixer3 + mixer2;
				// multiplication and addition bind before XOR.
				codepoints2[offset] = kind2.encode(index2 - (keys[offset % keys.length] ^ offset * mixer3 + mixer2));
				offset++;
			}
			
			verifyOpccLabel = new String(codepoints2, 0, offset);
		}
		
		verifyUssLabel = Mixer.decodeStringTable("", (short)(XorShiftRandom.getSeedInt() ^ (0xe7bcf9a ^ 0xe7bcf46)));
	}
	
	/**
	 * A null input throws NullPointerException at the first equalsIgnoreCase. Input that matches
	 * nothing leaves config unchanged and returns false.
	 */
	public static boolean setVerifyCheckDigit(ScannerConfig config, String verifyCheckDigit) {
		boolean valid = true;
		
		if(verifyCheckDigit.equalsIgnoreCase(CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 23420), (short)(PcgRandom.getSalt() ^ 9563)))) {
			config.decoderParams.i2of5.verifyCheckDigit = ScannerConfig.CheckDigitType.NO;
		}
		else if(verifyCheckDigit.equalsIgnoreCase(ApkIntegrityChecker.decodeMixed("", (short)(XorKeyD.getSeedInt() ^ 19080), (short)(XorKeyD.getSeedInt() ^ 26908)))) {
			config.decoderParams.i2of5.verifyCheckDigit = ScannerConfig.CheckDigitType.OPCC;
		}
		else {
			short tag = (short)(ScrambledRandom.getSeedInt() ^ 31243);
			int offset = 0;
			int[] codepoints = new int["".length()];
			
			CharCursor cursor = new CharCursor("");
			while (cursor.hasNext()) {
				int codepoint = cursor.nextChar();
				CharKind kind = CharKind.kindOf(codepoint);
				
				int index = kind.decode(codepoint);
				// The USS comparison string adds tag XOR position to each code point.
				codepoints[offset] = kind.encode((tag ^ offset) + index);
				offset++;
			}
			
			if(verifyCheckDigit.equalsIgnoreCase(new String(codepoints, 0, offset))) {
				config.decoderParams.i2of5.verifyCheckDigit = ScannerConfig.CheckDigitType.USS;
			}
			else {
				valid = false;
			}
		}
		
		return valid;
	}
	
	public static String getVerifyCheckDigit(ScannerConfig config) {
		String verifyCheckDigit = null;
		
		// Switching on a null enum field throws NullPointerException.
		switch(config.decoderParams.i2of5.verifyCheckDigit) {
		case NO:
			verifyCheckDigit = Mixer.decodeStringTwoKeys("", (short)(XorShiftRandom.getSeedInt() ^ 16024), (short)(XorShiftRandom.getSeedInt() ^ 1687));
			break;
		case OPCC: {
			short nonce = (short)(RandomSource2.getSalt() ^ 14900);
			short nonce2 = (short)(RandomSource2.getSalt() ^ 4492);
			
			int offset4 = 0;
			int[] codepoints4 = new int["".length()];
			
			CharCursor cursor4 = new CharCursor("");
			while (cursor4.hasNext()) {
				int codepoint4 = cursor4.nextChar();
				CharKind kind3 = CharKind.kindOf(codepoint4);
				int index4 = kind3.decode(codepoint4);
				
				// Each code point is shifted by nonce2 minus (nonce plus its position).
				codepoints4[offset4] = kind3.encode(index4 - (nonce + offset4) + nonce2);
				offset4++;
			}
			
			verifyCheckDigit = (new String(codepoints4, 0, offset4));
			break;
		}
		case USS:
			verifyCheckDigit = ApkIntegrityChecker.decodeSingleKey("", (short)(ScrambledRandom.getSeedInt() ^ 29215));
			break;
		// Any other CheckDigitType value gives null.
		default:
			verifyCheckDigit = null;
			break;
		}
		
		return verifyCheckDigit;
	}
}
