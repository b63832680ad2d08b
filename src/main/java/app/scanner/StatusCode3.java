/*
 * Defines labelled status values: NONE is 0, OK is 1 and FAILED is 2. Each pairs display text,
 * which toString returns, with an integer that matchesCode compares.
 */
package app.scanner;

public class StatusCode3 {

    public final static StatusCode3 NONE = new StatusCode3(StringDecoderD.decodeKeyed(
            "", (short) (KeyProviderB.getSeedInt() ^ 0x74b), (short) (KeyProviderB.getSeedInt() ^ 0x30d3)), 0);

    public final static StatusCode3 OK;

    public final static StatusCode3 FAILED;

    public final String label;

    public final int value;

    static {
        // Static initialisers run in textual order, so NONE exists before OK and FAILED are built
        // here.
        short key = (short) (KeyProviderB.getSeedInt() ^ 0x495d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count) + code);
            count++;
        }
        OK = new StatusCode3(new String(codes, 0, count), 1);

        FAILED = new StatusCode3(StringDecoderB2.decodeStringTwoKeys(
                "", (short) (KeyProviderB.getSeedInt() ^ 0x4e6c), (short) (KeyProviderB.getSeedInt() ^ 0x10ae)), 2);
    }

    public StatusCode3(String label, int value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Compares only the integer, so a status built elsewhere with the same value also matches.
     */
    public boolean matchesCode(int value) {
        return value == this.value;
    }

    @Override
    public String toString() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
