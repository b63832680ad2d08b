/*
 * Formats a barcode-row value split at 10000. writeValue appends one of two fixed texts, chosen by
 * whether the value is below 10000, and toDigits removes the 10000 offset from values at or above
 * it.
 */
package app.scanner;

public final class RangeFormatter extends AbstractBarcodeRow {
    public RangeFormatter(BitArray owner) {
        super(owner);
    }

    @Override
    public void writeValue(StringBuffer buffer, int value) {
        // For example, 9999 gets the first text, while 10000 and anything larger get the second.
        if (value < 10000) {
            short key = (short) (PadSeed.getSeed() ^ 0x7005);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[length] = kind.encode(kind.decode(ch) - (key + key + length));
                length++;
            }
            buffer.append(new String(codes, 0, length));
        } else {
            buffer.append(SymbolDecoder.decodeMasked("", (short) (StepSeed.getSeed() ^ 0x1c61), (short) (StepSeed.getSeed() ^ 0x3249)));
        }
    }

    @Override
    public int toDigits(int value) {
        // For example, 12345 gives 2345, 9999 stays 9999, and negative values pass through
        // unchanged.
        return value >= 10000 ? value - 10000 : value;
    }
}
