/*
 * Decodes one scanned row of a Code 39 barcode. decodeRow finds the asterisk start guard with
 * findStartGuard, then repeatedly measures nine bar and space widths. toNarrowWidePattern turns
 * each set of widths into a nine-bit narrow/wide pattern, and the parallel CHARACTER_ENCODINGS and
 * ALPHABET tables map that pattern to a character, until the closing asterisk is read. After
 * checking the trailing quiet zone, it can verify and strip a modulo-43 check character and can
 * expand shift pairs with decodeExtendedCode. It returns the text with the row's left and right x
 * positions, and the two constructor flags decide which optional steps run.
 */
package app.scanner;

import java.util.Hashtable;

public final class Code39Reader2 extends OneDimensionalReader {
    public static final String extendedKey;

    static {
        short key = (short) (PcgRandom.getSalt() ^ 0x4B84);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + length));
            length++;
        }
        extendedKey = new String(codes, 0, length);
    }

    /**
     * When true, decodeRow treats the last decoded character as a modulo-43 check character,
     * verifies it, then removes it.
     */
    public final boolean checkDigitEnabled;
    /**
     * When true, decodeRow passes the text through decodeExtendedCode, which turns shift-letter
     * pairs into single characters.
     */
    public final boolean extendedMode;
    /**
     * Indexed in step with CHARACTER_ENCODINGS: decodeCharacter returns ALPHABET[i] for the
     * pattern at index i, and the check character is compared with ALPHABET[total % 43].
     */
    public static final char[] ALPHABET = ScanUtils.decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xFFFFF797), (short)(MersenneTwister.nextInt() ^ 0xFFFF97F1)).toCharArray();

    public static final int[] CHARACTER_ENCODINGS = new int[]{};
    /**
     * findStartGuard compares each nine-run window against this pattern to recognise the start
     * guard.
     */
    public static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[39];

    public Code39Reader2() {
        this.checkDigitEnabled = false;
        this.extendedMode = false;
    }

    public Code39Reader2(boolean checkDigitEnabled) {
        this.checkDigitEnabled = checkDigitEnabled;
        this.extendedMode = false;
    }

    public Code39Reader2(boolean checkDigitEnabled, boolean extendedMode) {
        this.checkDigitEnabled = checkDigitEnabled;
        this.extendedMode = extendedMode;
    }

    @Override
    public Payload decodeRow(int rowNumber, BitArray row, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        // start[0] is the guard's first bar, and start[1] is the first position after its ninth
        // element.
        int[] start = findStartGuard(row);
        int nextStart = start[1];
        int end = row.getSize();

        // Skip the gap between characters so recordPattern starts on a bar.
        while(nextStart < end && !row.get(nextStart)) {
            ++nextStart;
        }

        StringBuffer result = new StringBuffer(20);
        // The same array is reused for every character, so after the loop it still holds the
        // closing asterisk's widths.
        int[] counters = new int[9];

        char decodedChar;
        int lastStart;
        do {
            recordPattern(row, nextStart, counters);
            int pattern = toNarrowWidePattern(counters);
            if (pattern < 0) {
                throw NoMatchException.getInstance();
            }

            decodedChar = decodeCharacter(pattern);
            result.append(decodedChar);
            lastStart = nextStart;

            // Adding all nine widths moves nextStart to the position just past this character.
            for(int i = 0; i < counters.length; ++i) {
                nextStart += counters[i];
            }

            while(nextStart < end && !row.get(nextStart)) {
                ++nextStart;
            }
        } while (decodedChar != '*');

        // Drop the closing asterisk; findStartGuard consumed the opening one, so it was never
        // appended.
        result.deleteCharAt(result.length() - 1);
        int lastPatternSize = 0;

        for(int i = 0; i < counters.length; ++i) {
            lastPatternSize += counters[i];
        }

        // nextStart now sits past the white run after the stop pattern, so this value is that
        // run's width.
        int whiteSpaceAfterEnd = nextStart - lastStart - lastPatternSize;
        // Unless the row ends here, the quiet zone must be at least half the last pattern's width
        if (nextStart != end && whiteSpaceAfterEnd / 2 < lastPatternSize) {
            throw NoMatchException.getInstance();
        } else {
            if (this.checkDigitEnabled) {
                int max = result.length() - 1;
                int total = 0;

                // Sum the table positions of every character except the last, which is the check
                // character; for example, a total of 50 selects ALPHABET[7].
                for(int i = 0; i < max; ++i) {
                    String alphabet = ScannerHelpers.decodeSubtract("&(*,.02468ACEGIKMOQSUWY[]_acegikmoqsGI<GBNKF", (short)(PcgRandom.getSalt() ^ 0xD8D));
                    total += alphabet.indexOf(result.charAt(i));
                }

                if (result.charAt(max) != ALPHABET[total % 43]) {
                    // A wrong check character raises Singleton rather than NoMatchException.
                    throw Singleton.getInstance();
                }

                result.deleteCharAt(max);
            }

            // A row holding only the guards, or only a check character, leaves nothing to return.
            if (result.length() == 0) {
                throw NoMatchException.getInstance();
            } else {
                String resultString;
                if (this.extendedMode) {
                    resultString = decodeExtendedCode(result);
                } else {
                    resultString = result.toString();
                }

                // Both x positions are midpoints: the left one is the middle of the start guard,
                // and the right one lies between the stop pattern's start and the end of the white
                // run after it.
                float left = (float)(start[1] + start[0]) / 2.0F;
                float right = (float)(nextStart + lastStart) / 2.0F;
                FloatPoint[] points = new FloatPoint[]{new FloatPoint(left, (float)rowNumber), new FloatPoint(right, (float)rowNumber)};
                NamedConstant format = NamedConstant.CODE_39;
                return new Payload(resultString, (byte[])null, points, format);
            }
        }
    }

    /**
     * Slides a nine-run window along the row, one bar and one space at a time, until the window
     * reads as the asterisk with enough white before it. It returns the window's start and end, or
     * throws NoMatchException.
     */
    public static int[] findStartGuard(BitArray row) throws NoMatchException {
        int width = row.getSize();

        int patternStart;
        for(patternStart = 0; patternStart < width && !row.get(patternStart); ++patternStart) {
        }

        int counterPosition = 0;
        int[] counters = new int[9];
        boolean isWhite = false;
        int patternLength = counters.length;

        for(int i = patternStart; i < width; ++i) {
            // A pixel matching the colour being counted extends the current run; any other pixel
            // ends it.
            if (row.get(i) ^ isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (toNarrowWidePattern(counters) == ASTERISK_ENCODING) {
                        // Require a quiet zone of half the pattern's width before the start guard
                        int quietStart = Math.max(0, patternStart - (i - patternStart) / 2);
                        // For example, a guard spanning 40 to 64 needs positions 28 to 40 to read
                        // false; near the left edge the range is clipped at 0.
                        if (row.isRangeEqual(quietStart, patternStart, false)) {
                            int[] range = new int[2];
                            range[0] = patternStart;
                            range[1] = i;
                            return range;
                        }
                    }

                    // No match here, so drop the first bar and space and shift the other seven
                    // runs left; counterPosition then goes from 8 to 7, where the new run starts.
                    patternStart += counters[0] + counters[1];

                    for(int y = 2; y < patternLength; ++y) {
                        counters[y - 2] = counters[y];
                    }

                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
                    --counterPosition;
                } else {
                    ++counterPosition;
                }

                // The pixel that ended the previous run is the first pixel of the next one.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }

        throw NoMatchException.getInstance();
    }

    /**
     * Tries ever larger narrow thresholds. Each pass takes the smallest width above the last
     * threshold and marks wider counters as wide, with counter 0 in bit 8, and it stops when
     * exactly three are wide. For example, {1,1,3,1,3,1,1,3,1} sets bits 6, 4 and 1, which gives
     * 82.
     */
    public static int toNarrowWidePattern(int[] counters) {
        int numCounters = counters.length;
        int maxNarrowCounter = 0;
        int wideCounters;

        do {
            int minCounter = Integer.MAX_VALUE;

            for(int i = 0; i < numCounters; ++i) {
                int counter = counters[i];
                if (counter < minCounter && counter > maxNarrowCounter) {
                    minCounter = counter;
                }
            }

            maxNarrowCounter = minCounter;
            wideCounters = 0;
            int totalWideCountersWidth = 0;
            int pattern = 0;

            for(int i = 0; i < numCounters; ++i) {
                int counter = counters[i];
                if (counter > maxNarrowCounter) {
                    pattern |= 1 << (numCounters - 1 - i);
                    ++wideCounters;
                    totalWideCountersWidth += counter;
                }
            }

            if (wideCounters == 3) {
                // No single wide counter may take up half or more of the total wide width
                for(int i = 0; i < numCounters && wideCounters > 0; ++i) {
                    int counter = counters[i];
                    if (counter > maxNarrowCounter) {
                        --wideCounters;
                        // For example, wide widths 5, 2 and 2 total 9, and 5*2 = 10 >= 9, so the
                        // pattern is rejected.
                        if (counter << 1 >= totalWideCountersWidth) {
                            return -1;
                        }
                    }
                }

                return pattern;
            }
        } while (wideCounters > 3);

        // Reached when a threshold leaves fewer than three wide counters, which includes the case
        // where all counters are equal.
        return -1;
    }

    /**
     * Linear search of CHARACTER_ENCODINGS; a pattern that is not in the table throws
     * NoMatchException.
     */
    public static char decodeCharacter(int pattern) throws NoMatchException {
        for(int i = 0; i < CHARACTER_ENCODINGS.length; ++i) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return ALPHABET[i];
            }
        }

        throw NoMatchException.getInstance();
    }

    /**
     * Each '$', '%', '+' or '/' is read together with the following character as one pair and both
     * are consumed; all other characters pass through unchanged.
     */
    public static String decodeExtendedCode(StringBuffer encoded) throws SharedInstance {
        int length = encoded.length();
        StringBuffer decoded = new StringBuffer(length);

        for(int i = 0; i < length; ++i) {
            char c = encoded.charAt(i);
            if (c != '+' && c != '$' && c != '%' && c != '/') {
                decoded.append(c);
            } else {
                char next = encoded.charAt(i + 1);
                char decodedChar = 0;
                switch(c) {
                    case '$':
                        if (next >= 'A' && next <= 'Z') {
                            // '$A' through '$Z' give codes 1 to 26.
                            decodedChar = (char)(next - 64);
                            break;
                        }

                        throw SharedInstance.getInstance();
                    case '%':
                        if (next >= 'A' && next <= 'E') {
                            // '%A' through '%E' give codes 27 to 31, and '%F' through '%W' give 59
                            // to 76; for example, 'F' (70) - 11 gives ';'.
                            decodedChar = (char)(next - 38);
                        } else {
                            if (next < 'F' || next > 'W') {
                                throw SharedInstance.getInstance();
                            }

                            decodedChar = (char)(next - 11);
                        }
                        break;
                    case '+':
                        if (next >= 'A' && next <= 'Z') {
                            // '+A' through '+Z' give the lowercase letters.
                            decodedChar = (char)(next + 32);
                            break;
                        }

                        throw SharedInstance.getInstance();
                    case '/':
                        if (next >= 'A' && next <= 'O') {
                            // '/A' through '/O' give codes 33 to 47 ('/A' is '!'), and '/Z' gives
                            // ':'.
                            decodedChar = (char)(next - 32);
                        } else {
                            if (next != 'Z') {
                                throw SharedInstance.getInstance();
                            }

                            decodedChar = ':';
                        }
                        break;
                    default:
                        break;
                }
                decoded.append(decodedChar);
                // Skip the second character of the pair.
                ++i;
            }
        }

        return decoded.toString();
    }

}
