/*
 * Converts the msi check digit count of an EMDK ScannerConfig between text and CheckDigit ONE or
 * TWO. The setter ignores case and returns false, leaving config unchanged, when nothing matches.
 * The getter returns null for any other value. Two static tag strings are computed once when the
 * class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class MsiConfig extends AbstractMessage {
	public static final String tagPrefix = ScanUtils.decodeShifted("", (short)(XorShiftRandom.getSeedInt() ^ (0x4f4200b5 ^ 0x4f420404)), (short)(XorShiftRandom.getSeedInt() ^ (0x584a5be7 ^ 0x584a57cd)));
	public static final String tagSuffix = ScannerHelpers.decodeSubtract("", (short)(ScrambledRandom.getSeedInt() ^ (0x2afc5e87 ^ 0x2afc71b6)));
	
	public static boolean setCheckDigit(ScannerConfig config, String msiCheckDigit) {
		boolean valid = true;
		
		if(msiCheckDigit.equalsIgnoreCase(Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 12404)))) {
			config.decoderParams.msi.checkDigits = ScannerConfig.CheckDigit.ONE;
		}
		else if(msiCheckDigit.equalsIgnoreCase(Mixer.decodeStringTwoKeys("&\\|", (short)(SeedSource.getSeedInt() ^ 16873), (short)(SeedSource.getSeedInt() ^ 8821)))) {
			config.decoderParams.msi.checkDigits = ScannerConfig.CheckDigit.TWO;
		}
		else {
			valid = false;
		}
		
		return valid;
	}
	
	public static String getCheckDigit(ScannerConfig config) {
		String msiCheckDigit = null;
		
		// A null checkDigits field throws NullPointerException here.
		switch(config.decoderParams.msi.checkDigits) {
		case ONE: {
			short key = (short)(XorShiftRandom.getSeedInt() ^ 11060);
			short key2 = (short)(XorShiftRandom.getSeedInt() ^ 27098);
			int[] codepoints = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int offset = 0;
			
			while (cursor.hasNext()) {
				int codepoint = cursor.nextChar();
				CharKind kind = CharKind.kindOf(codepoint);
				// Each code point is shifted by key minus key2 plus its position.
				codepoints[offset] = kind.encode(key + offset + kind.decode(codepoint) - key2);
				offset++;
			}
			
			msiCheckDigit = new String(codepoints, 0, offset);
			break;
		}
		case TWO:
			msiCheckDigit = ScanUtils.decodeKeyed("", (short)(ScrambledRandom.getSeedInt() ^ 8135), (short)(ScrambledRandom.getSeedInt() ^ 15590));
			break;
		default:
			msiCheckDigit = null;
			break;
		}
		
		return msiCheckDigit;
	}
}
