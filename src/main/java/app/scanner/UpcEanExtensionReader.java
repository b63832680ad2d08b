/*
 * Reads the digits of a barcode row that follow a start guard. It reads up to four digits, finds a
 * guard, then reads up to four more. Each digit is appended to result as a character. The method
 * returns the row offset just past the last digit read.
 */
package app.scanner;

public final class UpcEanExtensionReader extends PatternTable {
    public final int[] counters = new int[4];

    @Override
    public int decodeRow(BitArray row, int[] startGuardRange, StringBuffer result) throws NoMatchException {
        int[] counters = this.counters;
        // counters is a field reused across calls, so it is zeroed first. Two concurrent calls on
        // one instance would share it.
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startGuardRange[1];
        // Stops early once rowOffset reaches the row's end, so fewer than four digits may be
        // appended.
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            int bestMatch = PatternTable.decodeDigit(row, counters, rowOffset, PatternTable.L_AND_G_PATTERNS);
            // Adding 48, the code of '0', turns a bestMatch of 3 into '3'.
            result.append((char) (bestMatch + 48));
            for (int counter : counters) {
                // The widths that decodeDigit stored in counters add up to the digit's length,
                // which moves rowOffset past it.
                rowOffset += counter;
            }
        }
        int[] guardRange = PatternTable.findGuard(row, rowOffset, true, PatternTable.GUARD_PATTERN);
        // The second block of digits starts where the guard found after the first block ends.
        rowOffset = guardRange[1];
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            int bestMatch = PatternTable.decodeDigit(row, counters, rowOffset, PatternTable.L_AND_G_PATTERNS);
            result.append((char) (bestMatch + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        return rowOffset;
    }

    @Override
    public BarcodeFormats getBarcodeFormat() {
        return BarcodeFormats.UPC_EAN_EXTENSION;
    }
}
