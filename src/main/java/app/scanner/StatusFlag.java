/*
 * Defines a fixed set of status flags, each a label plus an integer code, created once in the
 * static initializer. READ through ACCESS use the distinct powers of two 1, 2, 4, 8 and 16. NONE
 * is 0 and ALL is 31, the bitwise OR of those five. matchesCode tests exact equality only, so a
 * combined code such as 3 matches neither READ nor WRITE. Each label is built by a per-character
 * keyed transform of a literal, and each flag uses its own key formula.
 */
package app.scanner;

public class StatusFlag {

    public static final StatusFlag NONE;

    public static final StatusFlag READ;

    public static final StatusFlag WRITE;

    public static final StatusFlag LOCK;

    public static final StatusFlag KILL;
    public static final StatusFlag ACCESS;

    public static final StatusFlag ALL;
    /**
     * The status flag label.
     */
    public final String label;

    /**
     * The status flag code.
     */
    public final int code;

    static {
        {
            // The key comes from a runtime seed. Each code point has key+key+count subtracted, so
            // the shift grows by one at each position.
            short key = (short) (RandomSource2.getSeedValue() ^ 0x561);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + count));
                count++;
            }
            // NONE has code 0, which holds no bits.
            NONE = new StatusFlag(new String(codes, 0, count), 0);
        }
        {
            short key = (short) (SeedSource.getSeedInt() ^ 0x2fb8);
            short offset = (short) (SeedSource.getSeedInt() ^ 0x561b);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Subtracts a position-dependent key+count and then a fixed offset from each code
                // point.
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) - offset);
                count++;
            }
            READ = new StatusFlag(new String(codes, 0, count), 1);
        }
        // WRITE gets code 2, with its label built by the ScannerHelpers helper rather than an
        // inline loop.
        WRITE = new StatusFlag(ScannerHelpers.decodeSubtract("", (short) (XorKeyD.getKey() ^ 13910)), 2);
        {
            short key = (short) (RandomSource2.getSeedValue() ^ 0x9a8);
            short offset = (short) (RandomSource2.getSeedValue() ^ 0x44d8);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Unlike READ, this adds key+count to each code point and then subtracts the
                // offset.
                codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset);
                count++;
            }
            LOCK = new StatusFlag(new String(codes, 0, count), 4);
        }
        {
            short key = (short) (XorKeyD.getKey() ^ 0x6b13);
            short step = (short) (XorKeyD.getKey() ^ 0x2a35);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                // Because + binds tighter than ^, this reads as keys[i] ^ (count*step + key), and
                // that value is then subtracted from the code point.
                codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + key));
                count++;
            }
            KILL = new StatusFlag(new String(codes, 0, count), 8);
        }
        {
            short key = (short) (SeedSource.getSeedInt() ^ 0x7729);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                // Precedence gives keys[i] ^ (key+key+count), and the result is added to the code
                // point rather than subtracted.
                codes[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count) + value);
                count++;
            }
            ACCESS = new StatusFlag(new String(codes, 0, count), 16);
        }
        {
            short key = (short) (MersenneTwister.nextInt() ^ 0xffff9d2a);
            short step = (short) (MersenneTwister.nextInt() ^ 0xffffd603);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The shift is (count*step) ^ key, so it changes with position through the step
                // value.
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ key));
                count++;
            }
            // 31 is 1|2|4|8|16, so ALL covers the bits of all five single flags.
            ALL = new StatusFlag(new String(codes, 0, count), 31);
        }
    }

    /**
     * Create a status flag.
     *
     * @param label status flag label
     * @param code  status flag code
     */
    public StatusFlag(final String label, final int code) {
        // The constructor is public and the class keeps Object's equals, so a new StatusFlag with
        // the same label and code is not equal to a predefined one.
        this.label = label;
        this.code = code;
    }

    /**
     * @return status flag code
     */
    public int getCode() {
        return code;
    }

    /**
     * @return status flag label
     */
    @Override
    public String toString() {
        return label;
    }

    /**
     * Check if code matches local status flag code.
     *
     * @param inventoryStatus status code
     * @return <code>true</code> if matches otherwise <code>false</code>
     */
    public boolean matchesCode(final int inventoryStatus) {
        // ALL.matchesCode(31) is true, but READ.matchesCode(31) is false, because no bit test is
        // done.
        return (inventoryStatus == code);
    }

}
