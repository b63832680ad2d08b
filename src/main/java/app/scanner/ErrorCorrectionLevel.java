/*
 * Defines two levels, each pairing a label with a bit value, plus a TreeMap from bit value to
 * level that forBits uses for lookup; toString returns the label.
 */
package app.scanner;

import java.util.TreeMap;

public class ErrorCorrectionLevel {
    public static final ErrorCorrectionLevel levelM;

    static {
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x5AB0);
        short step = (short) (XorShiftRandom.getSeedInt() ^ 0x259C);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[length] = mapper.fromValue(value - (keys[length % keys.length] ^ length * step + key));
            length++;
        }
        levelM = new ErrorCorrectionLevel(new String(codes, 0, length), 1);
    }

    public static final ErrorCorrectionLevel levelL = new ErrorCorrectionLevel(Mixer.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ 0x3BED)), 0);
    /**
     * Filled by the later static block; forBits(1) gives levelM, forBits(0) gives levelL, and any
     * other value gives null.
     */
    public static TreeMap lookup = new TreeMap();
    public final String label;
    public final int bits;


    public ErrorCorrectionLevel(String string, int n) {
        this.label = string;
        this.bits = n;
    }

    public static ErrorCorrectionLevel forBits(int n) {
        return (ErrorCorrectionLevel)lookup.get(new Integer(n));
    }

    static {
        // This block has to stay below the lookup field, because static initializers run in
        // textual order; placed earlier, it would find lookup still null.
        lookup.put(new Integer(levelM.bits), levelM);
        lookup.put(new Integer(levelL.bits), levelL);
    }

    @Override
    public String toString() {
        return this.label;
    }

}
