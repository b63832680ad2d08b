/*
 * Defines three fixed statuses with codes 1, 2 and 3 whose labels are decoded once during class
 * initialization; after that each Status is an immutable label and code pair, printed as its
 * label.
 */
package app.scanner;

public class Status {
    public static final Status FIRST;
    public static final Status SECOND;
    public static final Status THIRD;
    public final String label;
    public final int code;

    static {
        // Decodes the first label one code point at a time
        short key = (short) (RandomSource2.getSeedValue() ^ 0x2C30);
        short step = (short) (RandomSource2.getSeedValue() ^ 0x17FE);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] keys = KeyTable.keys;
            // Since + binds tighter than ^, each code point drops by the key-table entry at i
            // modulo its length XORed with i*step+key; with key 5, step 3 and i 2 it drops by
            // entry XOR 11.
            decoded[i] = codec.encode(value - (keys[i % keys.length] ^ i * step + key));
            i++;
        }
        FIRST = new Status(new String(decoded, 0, i), 1);
        SECOND = new Status(Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xFFFFF7B4)), 2);
        THIRD = new Status(Mixer.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0x093E), (short) (PcgRandom.getSalt() ^ 0x31B3)), 3);
    }

    public Status(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Compares the code alone, so the label plays no part in a match.
     */
    public boolean matches(int code) {
        return code == this.code;
    }

    @Override
    public String toString() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
