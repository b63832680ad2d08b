/*
 * Decodes one row of a one-dimensional barcode in which each symbol is seven alternating bar and
 * space runs. findStartPattern finds a guard symbol with white space before it. decodeRow then
 * walks the row from its first bar and turns each seven-run group into a character with
 * patternToChar, which builds a bitmask of the wide runs and returns the matching entry of
 * charValues. The text must open with a guard character; it is trimmed, loses both end characters
 * and is returned as a Payload with two points on the row. The static lookup tables are filled
 * once by the class initializer.
 */
package app.scanner;

import java.util.Hashtable;

public final class PatternBarcodeReader extends OneDimensionalReader {

    public static final String label;
    
    /**
     * charValues and patternCodes are parallel arrays: a run group whose wide-run mask equals
     * patternCodes[j] decodes to charValues[j].
     */
    public static final char[] charValues;
    public static final int[] patternCodes;
    public static final char[] guardChars = new char[]{};
  
    public static final int maxLength = 6;

    static {
        // Each key is a seed XORed with a constant and cut to 16 bits; every character below is
        // shifted by key1 + key2 plus its position, with the sum taken as an int.
        short key1 = (short)(SeedSource.getSeedInt() ^ 0x62);
        short key2 = (short)(SeedSource.getSeedInt() ^ 0x251e);
        int length = "".length();
        int index = 0;
        int[] chars = new int[length];
        CharCursor reader = new CharCursor("");
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            chars[index] = kind.encode(key1 + index + kind.decode(codePoint) + key2);
            index++;
        }
        label = new String(chars, 0, index);

        // Must hold at least as many characters as patternCodes has entries, because patternToChar
        // indexes it with a patternCodes index.
        charValues = ApkIntegrityChecker.decodeMixed("", (short)(PseudoRandom.getSeed() ^ 0xffffc9f0), (short)(PseudoRandom.getSeed() ^ 0xfffffa41)).toCharArray();
        patternCodes = new int[]{ };
    }//end_clinit

    @Override
    public Payload decodeRow(int rowNumber, BitArray row, Hashtable hints) throws NoMatchException {
        int[] start = findStartPattern(row);
        // Setting the end to 0 makes decoding start at the row's first bar rather than after the
        // guard, and makes f1 equal start[0] / 2, e.g. 20 for a guard starting at 40.
        start[1] = 0;
        int pos = start[1];
        int end = row.getSize();
        while (pos < end && !row.get(pos)) {
            pos++;
        }

        StringBuffer encodedRepeat = new StringBuffer();
        int[] counters;
        int patternStart;
        do {
            counters = new int[7];
            counters[0] = 0;
            counters[1] = 0;
            counters[2] = 0;
            counters[3] = 0;
            counters[4] = 0;
            counters[5] = 0;
            counters[6] = 0;
            OneDimensionalReader.recordPattern(row, pos, counters);
            char code = patternToChar(counters);
            // '!' is patternToChar's sentinel for a run group with no entry in patternCodes.
            if (code == '!') {
                throw NoMatchException.getInstance();
            }
            encodedRepeat.append(code);
            patternStart = pos;
            for (int i = 0; i < counters.length; i++) {
                pos += counters[i];
            }
            // skip the white gap to the next pattern
            while (pos < end && !row.get(pos)) {
                pos++;
            }
        } while (pos < end);

        int lastPatternSize = 0;
        for (int i = 0; i < counters.length; i++) {
            lastPatternSize += counters[i];
        }
        // White after the last pattern. Example: a 20-pixel pattern followed by 30 white pixels
        // gives 30 / 2 = 15 < 20, so the row is rejected unless pos stopped exactly at the row
        // end.
        int whiteSpaceAfterEnd = pos - patternStart - lastPatternSize;
        if (pos != end && whiteSpaceAfterEnd / 2 < lastPatternSize) {
            throw NoMatchException.getInstance();
        }

        if (encodedRepeat.length() < 2)
            throw NoMatchException.getInstance();

        char c = encodedRepeat.charAt(0);
        if (!containsChar(guardChars, c)) {
            throw NoMatchException.getInstance();
        }

        // drop everything between the first repeat of the start char and the last char
        for (int seq = 1; seq < encodedRepeat.length(); seq++) {
            if (encodedRepeat.charAt(seq) == c) {
                if (seq + 1 != encodedRepeat.length()) {
                    encodedRepeat.delete(seq + 1, encodedRepeat.length() - 1);
                    seq = encodedRepeat.length();
                }
            }
        }

        // At least seven characters are needed, so at least five remain once the two end
        // characters are removed.
        if (encodedRepeat.length() <= 6) {
            throw NoMatchException.getInstance();
        }

        encodedRepeat.deleteCharAt(encodedRepeat.length() - 1);
        encodedRepeat.deleteCharAt(0);

        float f1 = (start[1] + start[0]) / 2.0F;
        float f2 = (pos + patternStart) / 2.0F;
        String normalizedText = encodedRepeat.toString();

        Payload result = new Payload(normalizedText, null, new FloatPoint[] {
            new FloatPoint(f1, rowNumber),
            new FloatPoint(f2, rowNumber)
        }, NamedConstant.PATTERN_BARCODE);

        return(result);
    }//end_method

    /**
     * Returns {first bar of the guard, pixel where its seventh run ended} for the first window
     * that decodes to a guard and has white before it; throws NoMatchException if none is found.
     */
    public static int[] findStartPattern(BitArray row) throws NoMatchException {
        int width = row.getSize();
        int rowOffset = 0;

        while (rowOffset < width && !row.get(rowOffset)) {
            ++rowOffset;
        }

        int counterPosition = 0;
        int counterCount = 7;
        int[] data = new int[counterCount];
        boolean isWhite = false;
        int patternLength = data.length;

        for (int x = rowOffset; x < width; x = x + 1) {
            int w = patternLength - 1;
            // XOR with isWhite is true while the pixel has the colour being counted: set bits for
            // bars, clear bits for spaces.
            if (row.get(x) ^ isWhite) {
                data[counterPosition] = data[counterPosition] + 1;
            } else {
                if (counterPosition == w) {
                    try {
                        char[] guards = guardChars;
                        char guard = patternToChar(data);
                        if (containsChar(guards, guard)) {
                            // d is half the window width. Example: a window from 100 to 170 gives
                            // d = 35, so the range 65 to 100 is checked against false.
                            int d = (x - rowOffset) / 2;
                            int n = Math.max(0, rowOffset - d);
                            if (row.isRangeEqual(n, rowOffset, false)) {
                                return(new int[] { rowOffset, x });
                            }
                        }
                    } catch (IllegalArgumentException ignored) {
                    }

                    // Slide the window by one bar and space pair: drop the first two runs, shift
                    // the rest down and clear the last two, so data[0] is again a bar.
                    rowOffset += data[0] + data[1];
                    
                    for (int i = 2; i < patternLength; i = i + 1) {
                        data[i - 2] = data[i];
                    }

                    data[w - 1] = 0;
                    data[w] = 0;
                    --counterPosition;
                } else {
                    ++counterPosition;
                }

                data[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A window that ends at the row's last pixel is never tested, because tests happen only at
        // a colour change.
        throw NoMatchException.getInstance();
    }//end_method

    public static boolean containsChar(char[] array, char c) {
        if (array == null)
            return false;

        for (int i = 0; i < array.length; i++) {
            if (array[i] == c)
                return true;
        }

        return false;
    }//end_method

    public static char patternToChar(int[] counters) {
        int numCounters = counters.length;
        int maxNarrowCounter = 0;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < numCounters; i++) {
            if (counters[i] < min)
                min = counters[i];

            if (counters[i] > maxNarrowCounter)
                maxNarrowCounter = counters[i];
        }

        // The first pass uses the maximum as the threshold, so no run is wider and m is 0;
        // continue jumps to the while test, which lowers the threshold by one while it stays above
        // the minimum.
        do {
            int m = 0;
            int pattern = 0;
            for (int j = 0; j < numCounters; j++) {
                if (counters[j] > maxNarrowCounter) {
                    // counters[0] sets the top of seven bits. Example: {1,1,3,1,3,1,1} at
                    // threshold 2 marks indexes 2 and 4, giving mask 20 with m = 2; the next
                    // threshold, 1, is not above the minimum, so the loop stops.
                    pattern |= 1 << (numCounters - 1 - j);
                    m++;
                }
            }

            if (m != 2) {
                if (m != 3) {
                    continue;
                }
            }

            for (int j2 = 0; j2 < patternCodes.length; j2++) {
                if (patternCodes[j2] == pattern) {
                    return(charValues[j2]);
                }
            }

        } while (--maxNarrowCounter > min);
        
        return('!');
    }

}
