/*
 * Converts between text names and the camera reader's linear security level in a ScannerConfig, in
 * both directions. A static initializer builds four tag strings once at class load from seed
 * values. setSecurityLevel builds candidate names one at a time and writes the enum for the first
 * case-insensitive match. getSecurityLevelName switches on the stored enum and builds one name for
 * it. Each built string uses its own key, so the names tested in the setter and those returned by
 * the getter come from separate code paths.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class LinearSecurityConfig extends AbstractMessage {

	public static final String FIRST_LEVEL_TAG;
	public static final String SECOND_LEVEL_TAG;
	public static final String THIRD_LEVEL_TAG;
	public static final String FOURTH_LEVEL_TAG;
	static {
		// Each mask XORs a seed value with a constant, and the key built from it is cut to a
		// short, so only its low 16 bits reach the character loop.
		int firstMask = TableSeed.value() ^ (0x2064eca6 ^ 0xa891455a);
		FIRST_LEVEL_TAG = ScannerHelpers.decodeXorIndex("", (short) (MaskSeed.value() ^ firstMask));
		int secondMask = MaskSeed.value() ^ (0x77b9f6ad ^ 0xdb34d281);
		SECOND_LEVEL_TAG = StringDecoderJ.decodeOffset("", (short) (MaskSeed.value() ^ secondMask));
		int thirdMask = CipherSeed.value() ^ 0x7435dff3;
		THIRD_LEVEL_TAG = StringDecoderJ.decodeRotated("", (short) (BaseSeed.value() ^ thirdMask));
		int fourthMask = BaseSeed.value() ^ 0x3eb7604b;
		short fourthKey = (short) (PatternSeed.value() ^ fourthMask);
		// The array is sized to the source length because each source character yields exactly one
		// code; fourthLength counts the codes written, and new String reads only that many.
		int[] fourthCodes = new int["".length()];
		CharCursor fourthCursor = new CharCursor("");
		int fourthLength = 0;
		while (fourthCursor.hasNext()) {
			int ch = fourthCursor.next();
			CharKind kind = CharKind.kindOf(ch);
			// The code for each character is its decoded value plus the key plus its position,
			// re-encoded by the same CharKind that classified it.
			fourthCodes[fourthLength] = kind.encode(fourthKey + fourthLength + kind.decode(ch));
			fourthLength++;
		}
		FOURTH_LEVEL_TAG = new String(fourthCodes, 0, fourthLength);
		
	}

	/**
	 * level must not be null, since calling equalsIgnoreCase on it would throw
	 * NullPointerException; if no name matches, config is left unchanged and false is returned.
	 */
	public static boolean setSecurityLevel(ScannerConfig config, String level) {
		// ok is cleared only in the innermost else, so any match returns true.
		boolean ok = true;
		short codabarKey = (short) (CipherSeed.value() ^ 0xffffc1ea);
		short codabarOffset = (short) (CipherSeed.value() ^ 0xffff8dd0);
		int[] codabarCodes = new int["".length()];
		CharCursor codabarCursor = new CharCursor("");
		int codabarLength = 0;
		while (codabarCursor.hasNext()) {
			int ch = codabarCursor.next();
			CharKind kind = CharKind.kindOf(ch);
			codabarCodes[codabarLength] = kind.encode(codabarKey + codabarLength + kind.decode(ch) - codabarOffset);
			codabarLength++;
		}
		// Names are tested in a fixed order: short-or-codabar, long-and-short, all-twice,
		// all-thrice. Later names are built only when the earlier tests fail.
		if (level.equalsIgnoreCase(new String(codabarCodes, 0, codabarLength))) {
			config.readerParams.readerSpecific.cameraSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.SHORT_OR_CODABAR;
		} else if (level.equalsIgnoreCase(ScanUtils.decodeKeyed("", (short) (BaseSeed.value() ^ 0x6282),
				(short) (BaseSeed.value() ^ 0x6384)))) {
			config.readerParams.readerSpecific.cameraSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.LONG_AND_SHORT;
		} else {
			short twiceKey = (short) (RotationSeed.value() ^ 0x7679);
			int[] twiceCodes = new int["".length()];
			CharCursor twiceCursor = new CharCursor("");
			int twiceLength = 0;
			while (twiceCursor.hasNext()) {
				int ch = twiceCursor.next();
				CharKind kind = CharKind.kindOf(ch);
				int decoded = kind.decode(ch);
				short[] keys = KeyTable.keys;
				// Because + binds tighter than ^, this computes keys[i % n] ^ (2*twiceKey + i) and
				// then adds decoded. With three keys, position 4 uses keys[1].
				twiceCodes[twiceLength] = kind.encode((keys[twiceLength % keys.length] ^ twiceKey + twiceKey + twiceLength) + decoded);
				twiceLength++;
			}
			if (level.equalsIgnoreCase(new String(twiceCodes, 0, twiceLength))) {
				config.readerParams.readerSpecific.cameraSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.ALL_TWICE;
			} else {
				short thriceKey = (short) (BaseSeed.value() ^ 0x3ce1);
				short thriceStep = (short) (BaseSeed.value() ^ 0x7377);
				int[] thriceCodes = new int["".length()];
				CharCursor thriceCursor = new CharCursor("");
				int thriceLength = 0;
				while (thriceCursor.hasNext()) {
					int ch = thriceCursor.next();
					CharKind kind = CharKind.kindOf(ch);
					// Multiplication runs before XOR, so position 2 with step s subtracts (2*s) ^
					// thriceKey from the decoded value.
					thriceCodes[thriceLength] = kind.encode(kind.decode(ch) - (thriceLength * thriceStep ^ thriceKey));
					thriceLength++;
				}
				if (level.equalsIgnoreCase(new String(thriceCodes, 0, thriceLength))) {
					config.readerParams.readerSpecific.cameraSpecific.linearSecurityLevel = ScannerConfig.LinearSecurityLevel.ALL_THRICE;
				} else {
					ok = false;
				}
			}
		}
		return ok;
	}

	// Return the name for the current security level, or null if it has none
	public static String getSecurityLevelName(ScannerConfig config) {
		String name = null;

		// A null linearSecurityLevel would make this enum switch throw NullPointerException rather
		// than fall through to default.
		switch (config.readerParams.readerSpecific.cameraSpecific.linearSecurityLevel) {
		case SHORT_OR_CODABAR: {
			short codabarKey = (short) (PatternSeed.value() ^ 0x3451);
			int[] codabarCodes = new int["".length()];
			CharCursor codabarCursor = new CharCursor("");
			int codabarLength = 0;
			while (codabarCursor.hasNext()) {
				int ch = codabarCursor.next();
				CharKind kind = CharKind.kindOf(ch);
				codabarCodes[codabarLength] = kind.encode(kind.decode(ch) - (codabarKey + codabarLength));
				codabarLength++;
			}
			name = new String(codabarCodes, 0, codabarLength);
			break;
		}

		case LONG_AND_SHORT: {
			short longKey = (short) (ShiftSeed.value() ^ 0x7ca9);
			short longOffset = (short) (ShiftSeed.value() ^ 0x39ab);
			int[] longCodes = new int["".length()];
			CharCursor longCursor = new CharCursor("");
			int longLength = 0;
			while (longCursor.hasNext()) {
				int ch = longCursor.next();
				CharKind kind = CharKind.kindOf(ch);
				// Subtracts the key plus the position, then subtracts a fixed offset.
				longCodes[longLength] = kind.encode(kind.decode(ch) - (longKey + longLength) - longOffset);
				longLength++;
			}
			name = new String(longCodes, 0, longLength);
			break;
		}

		case ALL_TWICE: {
			short twiceKey = (short) (ShiftSeed.value() ^ 0x4732);
			int[] twiceCodes = new int["".length()];
			CharCursor twiceCursor = new CharCursor("");
			int twiceLength = 0;
			while (twiceCursor.hasNext()) {
				int ch = twiceCursor.next();
				CharKind kind = CharKind.kindOf(ch);
				// Subtracts twice the key plus the position.
				twiceCodes[twiceLength] = kind.encode(kind.decode(ch) - (twiceKey + twiceKey + twiceLength));
				twiceLength++;
			}
			name = new String(twiceCodes, 0, twiceLength);
			break;
		}

		case ALL_THRICE: {
			short thriceKey = (short) (MaskSeed.value() ^ 0xffff9094);
			int[] thriceCodes = new int["".length()];
			CharCursor thriceCursor = new CharCursor("");
			int thriceLength = 0;
			while (thriceCursor.hasNext()) {
				int ch = thriceCursor.next();
				CharKind kind = CharKind.kindOf(ch);
				// This branch adds the key and position instead of subtracting them.
				thriceCodes[thriceLength] = kind.encode(thriceKey + thriceKey + thriceLength + kind.decode(ch));
				thriceLength++;
			}
			name = new String(thriceCodes, 0, thriceLength);
			break;
		}

		// Any other level leaves name as null.
		default:
			break;
		}

		return name;
	}
}
