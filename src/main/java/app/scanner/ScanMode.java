/*
 * Fixed set of four modes, each pairing a label derived at class load with a code from 0 to 3. The
 * static block builds the four modes and indexes them by code in BY_CODE. parse and fromCode both
 * read that map, so lookups work only after class initialization. The aliases give second names to
 * the same four instances.
 */
package app.scanner;

import java.util.TreeMap;

public class ScanMode {
    public static final ScanMode FIRST;
    public static final ScanMode SECOND;
    public static final ScanMode THIRD;
    public static final ScanMode FOURTH;
    /**
     * Sorted by code, so parse checks the modes in the order 0, 1, 2, 3.
     */
    public static TreeMap BY_CODE;
    public final String label;
    public final int code;

    public ScanMode(String mode, int code) {
        this.label = mode;
        this.code = code;
    }

    static {
        short s = (short) (XorKeyD.getKey() ^ 0x31b2);
        short s2 = (short) (XorKeyD.getKey() ^ 0x106e);
        int[] inst = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n6 = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec decoder = CharCodec.kindOf(ch);
            inst[n6] = decoder.encode(s + n6 + decoder.decode(ch) + s2);
            ++n6;
        }
        // Codes are assigned here in order. A duplicate code would make the later mode replace the
        // earlier one in BY_CODE.
        FIRST = new ScanMode(new String(inst, 0, n6), 0);

        short s3 = (short) (SeedSource.getSeedInt() ^ 0x62a2);
        short s4 = (short) (SeedSource.getSeedInt() ^ 0x445f);
        int[] inst2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n8 = 0;
        while (cursor2.hasNext()) {
            int ch2 = cursor2.nextChar();
            CharCodec decoder2 = CharCodec.kindOf(ch2);
            int res3 = decoder2.decode(ch2);
            short[] keys = KeyTable.KEYS;
            inst2[n8] = decoder2.encode((keys[n8 % keys.length] ^ s3 + s3 + n8 * s4) + res3);
            ++n8;
        }
        SECOND = new ScanMode(new String(inst2, 0, n8), 1);


        THIRD = new ScanMode(CryptoUtil.decodeWithKey("", (short) (RandomSource2.getSeedValue() ^ 0x1410)), 2);


        short s5 = (short) (XorShiftRandom.getSeedInt() ^ 0x59e0);
        short s6 = (short) (XorShiftRandom.getSeedInt() ^ 0x62cc);
        int[] inst5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int n16 = 0;
        while (cursor5.hasNext()) {
            int ch5 = cursor5.nextChar();
            CharCodec decoder5 = CharCodec.kindOf(ch5);
            inst5[n16] = decoder5.encode((n16 * s6 ^ s5) + decoder5.decode(ch5));
            ++n16;
        }
        FOURTH = new ScanMode(new String(inst5, 0, n16), 3);


        BY_CODE = new TreeMap();
        BY_CODE.put(new Integer(FIRST.code), FIRST);
        BY_CODE.put(new Integer(SECOND.code), SECOND);
        BY_CODE.put(new Integer(THIRD.code), THIRD);
        BY_CODE.put(new Integer(FOURTH.code), FOURTH);

    }

    // the reader sources that AppContext looks in, by the same codes
    public static final ScanMode BONDED = FIRST, SERVICE = SECOND, REGISTERED = THIRD, ALL = FOURTH;

    /** The mode whose label is the text, case ignored; null when none is. */
    public static ScanMode parse(String text) {
        // text must not be null. It is trimmed once per mode, and the first label equal to it,
        // ignoring case, is returned.
        for (Object mode : BY_CODE.values()) {
            if (((ScanMode) mode).label.equalsIgnoreCase(text.trim()))
                return (ScanMode) mode;
        }
        return null;
    }

    public static ScanMode fromCode(int mode) {
        // Returns null for a code that no mode has.
        return (ScanMode) BY_CODE.get(new Integer(mode));
    }

    public boolean matchesCode(int code) {
        // Compares only the code, not the label.
        return code == this.code;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
