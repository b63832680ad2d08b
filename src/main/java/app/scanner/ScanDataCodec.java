package app.scanner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanDataCodec {
    // ASCII Record Separator constant
    public static final int RECORD_SEPARATOR_CODE = 0x1E;
    
    // ASCII Unit Separator constant
    public static final int UNIT_SEPARATOR_CODE = 0x1F;
    
    // ASCII Data Link Escape constant
    public static final int ESCAPE_CODE = 0x10;
    
    // String representation of record separator
    public static final String RECORD_SEPARATOR = String.valueOf((char) RECORD_SEPARATOR_CODE);
    
    // String representation of unit separator
    public static final String UNIT_SEPARATOR = String.valueOf((char) UNIT_SEPARATOR_CODE);
    
    // String representation of escape character
    public static final String ESCAPE_CHAR = String.valueOf((char) ESCAPE_CODE);

    public static final String BLANK_PREFIX = new String(new byte[]{});
    public static final String BLANK_SUFFIX = new String(new byte[]{});
    public static final String BLANK_LEFT_SEPARATOR = new String(new byte[]{});
    public static final String BLANK_RIGHT_SEPARATOR = new String(new byte[]{});
    public static final String BLANK_PATTERN = new String(new byte[]{});
    public static final String BLANK_MARKER = new String(new byte[]{});
    public static final String BLANK_PADDING = new String(new byte[]{});
    public static final String BLANK_FILLER = new String(new byte[]{});
    public static final String BLANK_HEADER = new String(new byte[]{});
    public static final String BLANK_FOOTER = new String(new byte[]{});
    public static final String BLANK_TOKEN = new String(new byte[]{});
    public static final String BLANK_TAIL = new String(new byte[]{});

    // Replace carets with record separators if the marker is present, else prefix a record separator
    public static String encodeCaret(String data) {
        return data == null ? null : 
               (data.indexOf(StringDecoderJ.decodeCipher("", (short) (BaseSeed.value() ^ 0x3ae2))) != -1 ? 
               data.replace('^', (char) RECORD_SEPARATOR_CODE) : 
               RECORD_SEPARATOR + data);
    }

    // Replace tildes with escape characters if the marker is present, else prefix an escape character
    public static String encodeTilde(String data) {
        return data == null ? null : 
               (data.indexOf(ScanUtils.decodeOffset("", (short) (MaskSeed.value() ^ 0xffffa026),
                       (short) (MaskSeed.value() ^ 0xffff888f))) != -1 ? 
               data.replace('~', (char) ESCAPE_CODE) : 
               ESCAPE_CHAR + data);
    }

    // Build regex replacement pattern for data matching
    public static String buildReplacement(Matcher m) {
        String replacement = ScanUtils.decodeShifted("", (short) (ShiftSeed.value() ^ 0x4e0c),
                (short) (ShiftSeed.value() ^ 0x61b3));
        short prefixKey = (short) (OffsetSeed.value() ^ 0x42f7);
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.next();
            CharKind kind = CharKind.kindOf(ch);
            prefixCodes[prefixLength] = kind.encode(kind.decode(ch) - (prefixKey + prefixLength));
            prefixLength++;
        }
        String prefix = new String(prefixCodes, 0, prefixLength);
        
        // Handle optional group 1 replacement
        String group1 = m.group(1);
		if (group1 != null) {
			short group1Key = (short) (ShiftSeed.value() ^ 0x2999);
			short group1Step = (short) (ShiftSeed.value() ^ 0xc2f);
			int[] group1Codes = new int["".length()];
			CharCursor group1Cursor = new CharCursor("");
			int group1Length = 0;
			while (group1Cursor.hasNext()) {
				int ch = group1Cursor.next();
				CharKind kind = CharKind.kindOf(ch);
				group1Codes[group1Length] = kind.encode(kind.decode(ch) - (group1Length * group1Step ^ group1Key));
				group1Length++;
			}
			replacement = group1.replaceAll(new String(group1Codes, 0, group1Length), replacement);
		}
        
        // Handle group 3 replacement
        String sub1 = m.group(3).replaceAll(ScannerHelpers.decodeAddDifference("",
                (short) (OffsetSeed.value() ^ 0x35a7), (short) (OffsetSeed.value() ^ 0x660b)), prefix);
        
        // Handle group 4 replacement
        String group4 = m.group(4);
        short group4Key = (short) (OffsetSeed.value() ^ 0x5c6f);
        short group4Step = (short) (OffsetSeed.value() ^ 0x3b3f);
        int[] group4Codes = new int["".length()];
        CharCursor group4Cursor = new CharCursor("");
        int group4Length = 0;
        while (group4Cursor.hasNext()) {
            int ch = group4Cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            group4Codes[group4Length] = kind.encode(decoded - (keys[group4Length % keys.length] ^ group4Length * group4Step + group4Key));
            group4Length++;
        }
        String sub2 = group4.replaceAll(new String(group4Codes, 0, group4Length), prefix);
        
        // Insert separator between group 3 and 4
        return replacement + sub1 + Mixer.decodeStringTable("", (short) (RotationSeed.value() ^ 0x96f)) + sub2;
    }

    /**
 * Filters an array of scan data by a pattern built from the input text.
 * 
 * @param scanData The array of encoded scan data strings to filter.
 * @param inputText The text the filter pattern is built from; a default is used when null or empty.
 * @return Filtered array of scan data; empty if the input text has no valid form.
 */
    public static String[] filterByPattern(String[] scanData, String inputText) {
        if (inputText == null || inputText.equals("")) {
            short defaultKey = (short) (TableSeed.value() ^ 0x779c);
            short defaultOffset = (short) (TableSeed.value() ^ 0x4911);
            int[] defaultCodes = new int["".length()];
            CharCursor defaultCursor = new CharCursor("");
            int defaultLength = 0;
            while (defaultCursor.hasNext()) {
                int ch = defaultCursor.next();
                CharKind kind = CharKind.kindOf(ch);
                defaultCodes[defaultLength] = kind.encode(defaultKey + defaultLength + kind.decode(ch) + defaultOffset);
                defaultLength++;
            }
            inputText = new String(defaultCodes, 0, defaultLength);
        }

        short formKey = (short) (MaskSeed.value() ^ 0xffff884e);
        short formStep = (short) (MaskSeed.value() ^ 0xffffd215);
        int[] formCodes = new int["".length()];
        CharCursor formCursor = new CharCursor("");
        int formLength = 0;
        while (formCursor.hasNext()) {
            int ch = formCursor.next();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            formCodes[formLength] = kind.encode((keys[formLength % keys.length] ^ formKey + formKey + formLength * formStep) + decoded);
            formLength++;
        }
        Matcher m = Pattern.compile(new String(formCodes, 0, formLength))
                .matcher(inputText);
        
        if (!m.matches()) {
            return new String[0];
        }
        
        String regex = buildReplacement(m);
        Pattern p = Pattern.compile(regex);
        List<String> matches = new ArrayList<>();
        
        for (String data : scanData) {
            if (p.matcher(data).matches()) {
                matches.add(data);
            }
        }
        
        return matches.toArray(new String[0]);
    }

    /**
 * Constructs a record string starting with an escape character, with the fields
 * joined by unit separators.
 * 
 * @return Formatted record string
 */
    public static String buildRecord(char category, String labelId, char barcode,
		String barcodeStr, int separator, String key) {
		StringBuilder record = new StringBuilder();
		record.append(ESCAPE_CHAR).append(CryptoUtil.decodeKeyed("", (short) (TableSeed.value() ^ 0x7c4c)))
				.append(category).append(':')
				.append(labelId).append(UNIT_SEPARATOR)
				.append(barcode);
		
		record.append(UNIT_SEPARATOR).append(barcodeStr).append(UNIT_SEPARATOR)
				.append(String.valueOf(separator)).append(UNIT_SEPARATOR).append(key).append(UNIT_SEPARATOR);
		return record.toString();
	}
	
	/**
	 * Parses the third field of the value as an integer.
	 * @param value    The input string.
	 * @return the parsed number, or -1 if there is no third field or it is not a number
	 */
	public static int parseThirdField(String value) {
		int idx = -1;
		
		String[] parts = value.split(ScannerHelpers.decodeMixed("", (short) (MaskSeed.value() ^ 0xffffb01e),
				(short) (MaskSeed.value() ^ 0xffffd6cc)));
		
		if (parts.length >= 3) {			
			try {
				idx = Integer.parseInt(parts[2]);
			}catch(NumberFormatException ex) {
				//ignore
			}
		}	
		
		return idx;
	}

	/**
	 * Checks if the value matches the expected format.
	 *
	 * @param value
	 *            The input string.
	 * @return true if format matches; false otherwise.
	 */
	public static boolean matchesFormat(String value) {
		if (value == null) {
			return false;
		}
		var p = Pattern.compile(CryptoUtil.decodeXorStringA("", (short) (PatternSeed.value() ^ 0x62e1)));
		var m = p.matcher(value);
		return m.matches();
	}

	/**
	 * Decodes control characters in the value: replaces ESCAPE_CHAR, RECORD_SEPARATOR and
	 * UNIT_SEPARATOR, in that order, with their replacement strings.
	 *
	 * @param value    The input string to decode.
	 * @return The decoded string.
	 */
	public static String decodeField(String value) {	

        String result = value.replaceAll(ESCAPE_CHAR, StringDecoderJ.decodeCipher("", (short) (RotationSeed.value() ^ 0x3673)));
        short recordKey = (short) (MaskSeed.value() ^ 0xffffa817);
        short recordOffset = (short) (MaskSeed.value() ^ 0xffff8bd1);
        int[] recordCodes = new int["".length()];
        CharCursor recordCursor = new CharCursor("");
        int recordLength = 0;
        while (recordCursor.hasNext()) {
            int ch = recordCursor.next();
            CharKind kind = CharKind.kindOf(ch);
            recordCodes[recordLength] = kind.encode(recordKey + recordLength + kind.decode(ch) + recordOffset);
            recordLength++;
        }
        result = result.replaceAll(RECORD_SEPARATOR, new String(recordCodes, 0, recordLength));
        short unitKey = (short) (OffsetSeed.value() ^ 0x366b);
        short unitStep = (short) (OffsetSeed.value() ^ 0x51f3);
        int[] unitCodes = new int["".length()];
        CharCursor unitCursor = new CharCursor("");
        int unitLength = 0;
        while (unitCursor.hasNext()) {
            int ch = unitCursor.next();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            unitCodes[unitLength] = kind.encode((keys[unitLength % keys.length] ^ unitKey + unitKey + unitLength * unitStep) + decoded);
            unitLength++;
        }
        result = result.replaceAll(UNIT_SEPARATOR, new String(unitCodes, 0, unitLength));
        
        return result;
	}

	/**
	 * Maps ASCII control bytes to reserved bytes (tilde, comma, caret).
	 *
	 * Mapping performed:
	 *  - ESCAPE_CHAR -> '~'
	 *  - UNIT_SEPARATOR -> ','
	 *  - RECORD_SEPARATOR -> '^'
	 *
	 * Note: the input array is modified in place and the same array instance is returned.
	 *
	 * @param data Byte array possibly containing ASCII control codes
	 * @return The byte array with control bytes remapped (same array reference)
	 */
	public static byte[] remapControlBytes(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			if (data[i] == ESCAPE_CODE) {
				data[i] = '~';
			} else if (data[i] == UNIT_SEPARATOR_CODE) {
				data[i] = ',';
			} else if (data[i] == RECORD_SEPARATOR_CODE) {
				data[i] = '^';
			}
		}
		return data;
	}
	
	// Builds a record from the parts parsed out of the value and the value's extension
	public static String formatLocation(String pid) throws ConfigException7 {
		TextParts parts = NetUtils.parseUrl(pid);
		String tail = pid.substring(pid.lastIndexOf('.'));
		StringBuilder builder = new StringBuilder().append(RECORD_SEPARATOR);
		short firstKey = (short) (PatternSeed.value() ^ 0xb02);
		int[] firstCodes = new int["".length()];
		CharCursor firstCursor = new CharCursor("");
		int firstLength = 0;
		while (firstCursor.hasNext()) {
			int ch = firstCursor.next();
			CharKind kind = CharKind.kindOf(ch);
			firstCodes[firstLength] = kind.encode(kind.decode(ch) - (firstKey ^ firstLength));
			firstLength++;
		}
		StringBuilder withFirst = builder.append(new String(firstCodes, 0, firstLength)).append(RECORD_SEPARATOR);
		short secondKey = (short) (PatternSeed.value() ^ 0x27f);
		int[] secondCodes = new int["".length()];
		CharCursor secondCursor = new CharCursor("");
		int secondLength = 0;
		while (secondCursor.hasNext()) {
			int ch = secondCursor.next();
			CharKind kind = CharKind.kindOf(ch);
			secondCodes[secondLength] = kind.encode(secondKey + secondKey + secondKey + secondLength + kind.decode(ch));
			secondLength++;
		}

		return withFirst.append(new String(secondCodes, 0, secondLength))
				.append(UNIT_SEPARATOR).append(parts.getHead()).append(':').append(parts.getMiddle()).append(tail)
				.append(RECORD_SEPARATOR).append(StringDecoderJ.decodeRotated("", (short) (RotationSeed.value() ^ 0xe22)))
				.toString();
	}
	
	 /**
	 * Decodes a field value from escaped form to text.
	 * @param value The escaped string value
	 * @return Decoded string value, or null for null input
	 */
	public static String unescapeField(String value) {
		if (value == null) {
			return null;
		}

		// normalize separators into UNIT_SEPARATOR
		String eval = normalizeSeparators(value);

		short recordKey = (short) (CipherSeed.value() ^ 0xffffda12);
		int[] recordCodes = new int["".length()];
		CharCursor recordCursor = new CharCursor("");
		int recordLength = 0;
		while (recordCursor.hasNext()) {
			int ch = recordCursor.next();
			CharKind kind = CharKind.kindOf(ch);
			int decoded = kind.decode(ch);
			short[] keys = KeyTable.keys;
			recordCodes[recordLength] = kind.encode((keys[recordLength % keys.length] ^ recordKey + recordKey + recordLength) + decoded);
			recordLength++;
		}

		eval = eval
				.replace(new String(recordCodes, 0, recordLength), RECORD_SEPARATOR)
				.replace(Mixer.decodeStringKey("", (short) (RotationSeed.value() ^ 0x37f1),
						(short) (RotationSeed.value() ^ 0x47d5)), ESCAPE_CHAR);

		return eval;
	}
	
	/**
	 * Normalizes occurrences of the alternative separator
	 * string into the internal UNIT_SEPARATOR character.
	 *
	 * @param value The raw string possibly containing separators.
	 * @return The string with separators replaced by UNIT_SEPARATOR.
	 */
	public static String normalizeSeparators(String value) {
		if (value == null) {
			return null;
		}
		
		short separatorKey = (short) (ShiftSeed.value() ^ 0x6260);
		short separatorOffset = (short) (ShiftSeed.value() ^ 0x6766);
		int[] separatorCodes = new int["".length()];
		CharCursor separatorCursor = new CharCursor("");
		int separatorLength = 0;
		while (separatorCursor.hasNext()) {
			int ch = separatorCursor.next();
			CharKind kind = CharKind.kindOf(ch);
			separatorCodes[separatorLength] = kind.encode(kind.decode(ch) - (separatorKey + separatorLength) + separatorOffset);
			separatorLength++;
		}
		return value.replaceAll(new String(separatorCodes, 0, separatorLength), UNIT_SEPARATOR);
	}

    /**
 * Parses the input into entries of a timestamp, a symbol and a flag.
 * 
 * @param data Input string of separated entries
 * @return List of ScanState2 entries
 */
    public static List<ScanState2> parseEntries(String data) {
        List<ScanState2> items = new ArrayList<>();
        Pattern pattern = Pattern.compile(Mixer.decodeStringSum("", (short) (PatternSeed.value() ^ 0x4fab)));
        short splitKey = (short) (ShiftSeed.value() ^ 0x7e0);
        int[] splitCodes = new int["".length()];
        CharCursor splitCursor = new CharCursor("");
        int splitLength = 0;
        while (splitCursor.hasNext()) {
            int ch = splitCursor.next();
            CharKind kind = CharKind.kindOf(ch);
            splitCodes[splitLength] = kind.encode(kind.decode(ch) - (splitKey + splitKey + splitLength));
            splitLength++;
        }
        String[] parts = data.split(new String(splitCodes, 0, splitLength));
        
        for (String part : parts) {
            Matcher matcher = pattern.matcher(part.trim());
            if (matcher.find() && matcher.groupCount() == 3) {
                ScanState2 state = new ScanState2();
                state.timestamp = Long.parseLong(matcher.group(1));
                state.symbol = matcher.group(2).charAt(0);
                
                String flag = matcher.group(3);
                state.entry = MatchKindTable.DEFAULT;
				state.enabled = true;
                if (flag.equalsIgnoreCase(ScanUtils.decodeShifted("", (short) (CipherSeed.value() ^ 0xffff9aa2),
                        (short) (CipherSeed.value() ^ 0xffff8ca1)))) {
                    state.entry = MatchKindTable.DISABLED;
                    state.enabled = false;
				} else {
                    short flagKey = (short) (PatternSeed.value() ^ 0x1b24);
                    int[] flagCodes = new int["".length()];
                    CharCursor flagCursor = new CharCursor("");
                    int flagLength = 0;
                    while (flagCursor.hasNext()) {
                        int ch = flagCursor.next();
                        CharKind kind = CharKind.kindOf(ch);
                        flagCodes[flagLength] = kind.encode(kind.decode(ch) - (flagKey + flagLength));
                        flagLength++;
                    }
                    if (flag.equalsIgnoreCase(new String(flagCodes, 0, flagLength))) {
                        state.entry = MatchKindTable.ENABLED;
                        state.enabled = true;
                    } else if (flag.equalsIgnoreCase(ScannerHelpers.decodeAddDifference("",
                            (short) (PatternSeed.value() ^ 0x6ee7), (short) (PatternSeed.value() ^ 0x123e)))) {
					    state.entry = MatchKindTable.ENABLED;
					    state.enabled = true;
				    } else if(flag.equalsIgnoreCase(ScanUtils.decodeKeyed("", (short) (BaseSeed.value() ^ 0x3538),
                            (short) (BaseSeed.value() ^ 0x6576)))) {
			            state.entry = MatchKindTable.ALTERNATE;
					    state.enabled = true;
			        }
                }
                items.add(state);
            }
        }
        return items;
    }
}
