/*
 * Defines three fixed format constants, each pairing a label string built at class initialization
 * with the integer code 0, 1 or 2. Callers compare formats by code through matches or getCode, and
 * toString returns the label.
 */
package app.scanner;

public class BarcodeFormat {

    public final static BarcodeFormat UNKNOWN = new BarcodeFormat(ScanUtils.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x6a41), (short) (XorShiftRandom.getSeedInt() ^ 0x3e3a)),0);
    public final static BarcodeFormat PRIMARY;
    public final static BarcodeFormat SECONDARY;
    public final String label;
    public final int code;

    static {
        // PRIMARY's label is built by shifting each code point down by three times the key plus
        // its index, so the same input character gives a different result at each position.
        short key = (short) (PseudoRandom.getSeed() ^ 0xffffbc1c);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
            count++;
        }
        PRIMARY = new BarcodeFormat(new String(codePoints, 0, count),1);
        SECONDARY = new BarcodeFormat(CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x41b6), (short) (PcgRandom.getSalt() ^ 0x7b4d)),2);
    }

    public BarcodeFormat(String s, int code) {
        this.label = s;
        this.code = code;
    }

    @Override
    public String toString() {
        return label;
    }

    public int getCode() {
        return code;
    }

    /**
     * Compares only the integer code and ignores the label, so two formats with equal codes always
     * match.
     */
    public boolean matches(int code){
        return code == this.code;
    }
}
