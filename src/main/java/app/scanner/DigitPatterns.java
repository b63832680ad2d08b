package app.scanner;

/**
 * Interleaved 2 of 5 digit patterns: the five bar (or space) widths of each digit 0-9,
 * 1 narrow and 3 wide.
 */
public final class DigitPatterns {
    public static final int[][] WIDTHS = {
            {1, 1, 3, 3, 1}, // 0
            {3, 1, 1, 1, 3}, // 1
            {1, 3, 1, 1, 3}, // 2
            {3, 3, 1, 1, 1}, // 3
            {1, 1, 3, 1, 3}, // 4
            {3, 1, 3, 1, 1}, // 5
            {1, 3, 3, 1, 1}, // 6
            {1, 1, 1, 3, 3}, // 7
            {3, 1, 1, 3, 1}, // 8
            {1, 3, 1, 3, 1}  // 9
    };

    private DigitPatterns() {
    }
}
