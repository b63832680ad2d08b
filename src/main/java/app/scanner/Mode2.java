/*
 * Defines four fixed Mode2 constants, each with an index, a flag and a label, and fromIndex looks
 * one up by its position in VALUES. The flags pair the indexes 0 with 1 and 2 with 3, and VALUES
 * is ordered by flag, so fromIndex(n) returns the mode whose flag is n; for example fromIndex(0)
 * gives MODE_ONE, whose index is 1.
 */
package app.scanner;

public final class Mode2 {

    public static final Mode2  MODE_ZERO  = new Mode2(0, 1, MiscUtil.decodeShifted("", (short) (SeedKeyC.getSeed() ^ 0x136), (short) (SeedKeyC.getSeed() ^ 0x23f8)));

    public static final Mode2  MODE_ONE   = new Mode2(1, 0, ScannerHelpers.decodeSubtract("", (short) (Mixer.getComplexKey() ^ 0x1b0a)));

    public static final Mode2  MODE_TWO   = new Mode2(2, 3, ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x3e0), (short) (XorShiftRandom.getSeedInt() ^ 0x68d2)));

    /**
     * Java runs static initializers in source order, so the three constants above already exist
     * when this block sets MODE_THREE and builds VALUES.
     */
    public static final Mode2  MODE_THREE;

    public static final Mode2[] VALUES;

    public final int            index;
    public final int            flag;
    public final String         label;

    static {
        // The label is decoded one code point at a time.
        short base = (short) (KeySeedA.getKey() ^ 0xcb3);
        short step = (short) (KeySeedA.getKey() ^ 0x3dff);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // The table entry is XORed with (position * step + base), and the result is subtracted
            // from the codec value; the modulo repeats KEYS for longer labels.
            codePoints[count] = codec.toCodePoint(value - (keys[count % keys.length] ^ count * step + base));
            count++;
        }
        MODE_THREE = new Mode2(3, 2, new String(codePoints, 0, count));
        // If this order changes, fromIndex changes with it, because the lookup uses the array
        // position and not the index field.
        VALUES = new Mode2[]{ MODE_ONE, MODE_ZERO, MODE_THREE, MODE_TWO };
    }

    public Mode2(int index, int flag, String label) {
        super();
        this.index = index;
        this.flag = flag;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public int getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    public static Mode2 fromIndex(int index) {
        // Accepts 0 through 3; any other value throws an IllegalArgumentException that has no
        // message.
        if (index >= 0 && index < VALUES.length) {
            return VALUES[index];
        }

        throw new IllegalArgumentException();
    }

}
