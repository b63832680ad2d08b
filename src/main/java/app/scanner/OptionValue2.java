/*
 * Three fixed options that pair a label with an int (0, 1, 2). Each label is computed when the
 * class loads, with a different character scheme for each one. toString returns the label.
 */
package app.scanner;

public class OptionValue2 {
    public static final OptionValue2 NONE;
    public static final OptionValue2 ONE;
    public static final OptionValue2 TWO;
    public final String label;
    public final int value;

    public OptionValue2(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public boolean matchesValue(int value) {
        // Only the integer is compared; the label plays no part.
        return value == this.value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.label;
    }

    static {
        NONE = new OptionValue2(ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 0x745c)), 0);

        short key = (short)(RandomSource2.getSeedValue() ^ 0x611e);
        int[] out2 = new int[("")
                .length()];
        CharCursor cursor2 = new CharCursor(
                "");
        int pos = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Shifts each character up by three times the key plus its position. For example, at
            // position 2 the shift is 3*key+2.
            out2[pos] = kind.encode(kind.decode(ch) + key + key + key + pos);
            ++pos;
        }
        ONE = new OptionValue2(new String(out2, 0, pos), 1);

        // key is reused with a new seed XOR for the third label.
        key = (short)(RandomSource2.getSeedValue() ^ 0x5f90);
        int[] out3 = new int[("")
                .length()];
        CharCursor cursor3 = new CharCursor(
                "");
        pos = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int base = kind.decode(ch);
            // The position wraps around KeyTable.keys, so with 4 keys position 5 uses keys[1].
            // That key is XORed with key plus the position.
            int shift = KeyTable.keys[pos % KeyTable.keys.length];
            out3[pos] = kind.encode(base - (shift ^ (key + pos)));
            ++pos;
        }
        TWO = new OptionValue2(new String(out3, 0, pos), 2);
    }
}
