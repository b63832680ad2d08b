package app.scanner;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * Base of the UPC/EAN row readers: finds the start guard, lets the reader decode the digits
 * (decodeRow with a StringBuffer), finds the end guard (findStartGuard) with its quiet zone,
 * checks the check digit (checkValid) and makes the result. The static members are the UPC/EAN
 * guard and digit patterns (element widths; G patterns are the L patterns reversed) and the
 * pattern search and digit matching the readers share.
 */
public abstract class PatternTable extends AbstractReader {
    public static final int MAX_AVG_VARIANCE = (int) (patternMatchScale * 0.42f);
    public static final int MAX_INDIVIDUAL_VARIANCE = (int) (patternMatchScale * 0.7f);

    /** Start and end guard: bar, space, bar. */
    public static final int[] START_END_PATTERN = { 1, 1, 1 };
    /** Middle guard: space, bar, space, bar, space. */
    public static final int[] MIDDLE_PATTERN = { 1, 1, 1, 1, 1 };
    public static final int[][] L_PATTERNS = {
        { 3, 2, 1, 1 }, { 2, 2, 2, 1 }, { 2, 1, 2, 2 }, { 1, 4, 1, 1 }, { 1, 1, 3, 2 },
        { 1, 2, 3, 1 }, { 1, 1, 1, 4 }, { 1, 3, 1, 2 }, { 1, 2, 1, 3 }, { 3, 1, 1, 2 }
    };
    public static final int[][] L_AND_G_PATTERNS = buildLAndGPatterns();

    public static final int[] patterns = START_END_PATTERN;
    public static final int[] GUARD_PATTERN = MIDDLE_PATTERN;
    public static final int[] MIDDLE_GUARD = MIDDLE_PATTERN;
    public static final int[][] DEFAULT_PATTERN = L_AND_G_PATTERNS;
    public static final int[][] patternLength = L_AND_G_PATTERNS;
    public static final int[][] FIRST_HALF_PATTERNS = L_AND_G_PATTERNS;
    public static final int[][] SECOND_HALF_PATTERNS = L_PATTERNS;

    public final StringBuffer decodeRowStringBuffer = new StringBuffer(20);

    public static int[][] buildLAndGPatterns() {
        int[][] lAndG = new int[20][];
        for (int i = 0; i < 10; i++) {
            lAndG[i] = L_PATTERNS[i];
            int[] reversed = new int[L_PATTERNS[i].length];
            for (int j = 0; j < reversed.length; j++) {
                reversed[j] = L_PATTERNS[i][reversed.length - j - 1];
            }
            lAndG[i + 10] = reversed;
        }
        return lAndG;
    }

    /** The digits between the guards; returns where they end. */
    public abstract int decodeRow(BitArray row, int[] startRange, StringBuffer result) throws NoMatchException;

    public NamedConstant getFormat() {
        return getBarcodeFormat();
    }

    public BarcodeFormats getBarcodeFormat() {
        return null;
    }

    /** A start guard with a quiet zone before it as wide as the guard. */
    public static int[] rowPatterns(BitArray row) throws NoMatchException {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        while (!foundStart) {
            startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN);
            int start = startRange[0];
            nextStart = startRange[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0) {
                foundStart = row.isRangeEqual(quietStart, start, false);
            }
        }
        return startRange;
    }

    @Override
    public Payload decodeRow(int rowNumber, BitArray row, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        return decodePatterns(rowNumber, row, rowPatterns(row), hints);
    }

    public Payload decodePatterns(int rowNumber, BitArray row, int[] startGuardRange, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        StringBuffer result = decodeRowStringBuffer;
        result.setLength(0);
        int endStart = decodeRow(row, startGuardRange, result);
        int[] endRange = findStartGuard(row, endStart);
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.getSize() || !row.isRangeEqual(end, quietEnd, false)) {
            throw NoMatchException.getInstance();
        }
        String resultString = result.toString();
        if (!checkValid(resultString)) {
            throw Singleton.getInstance();
        }
        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        return new Payload(resultString, null, new FloatPoint[] {
            new FloatPoint(left, (float) rowNumber), new FloatPoint(right, (float) rowNumber) }, getFormat());
    }

    /** The end guard found from where the digits end. */
    public int[] findStartGuard(BitArray row, int endStart) throws NoMatchException {
        return findGuardPattern(row, endStart, false, START_END_PATTERN);
    }

    /** The standard UPC/EAN check: three times the odd positions from the right, plus the even ones. */
    public boolean checkValid(String s) throws SharedInstance, Singleton {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw SharedInstance.getInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw SharedInstance.getInstance();
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The range of the first match of the pattern from rowOffset, starting on white or on black. */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NoMatchException {
        int patternLength = pattern.length;
        int[] counters = new int[patternLength];
        int width = row.getSize();
        boolean isWhite = false;
        while (rowOffset < width) {
            isWhite = !row.get(rowOffset);
            if (whiteFirst == isWhite) {
                break;
            }
            rowOffset++;
        }
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (int x = rowOffset; x < width; x++) {
            boolean pixel = row.get(x);
            if (pixel ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[] { patternStart, x };
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NoMatchException.getInstance();
    }

    public static int[] findGuard(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NoMatchException {
        return findGuardPattern(row, rowOffset, whiteFirst, pattern);
    }

    public static int[] decodePattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NoMatchException {
        return findGuardPattern(row, rowOffset, whiteFirst, pattern);
    }

    /** Records the four elements from rowOffset into counters and returns the index of the closest pattern. */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NoMatchException {
        Arrays.fill(counters, 0);
        recordPattern(row, rowOffset, counters);
        int bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            int variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }
        throw NoMatchException.getInstance();
    }

    public static int recordPattern(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NoMatchException {
        return decodeDigit(row, counters, rowOffset, patterns);
    }
}
