/*
 * Defines exactly two scan modes, with codes 0 and 1, whose labels are built once in the static
 * initializer, plus a table from code to instance. fromCode returns the matching instance, or null
 * for any other code. Its return type is Object, so callers must cast the result.
 */
package app.scanner;

import java.util.TreeMap;

/**
 * Supported scan mode.
 */
public class ScanMode3 {

    public static final ScanMode3 FIRST;

    public static final ScanMode3 SECOND;

    public final int code;

    public final String label;

    /**
     * This raw TreeMap is filled once at class load, after both instances exist, and is keyed by
     * boxed Integer codes.
     */
    public static TreeMap BY_CODE;

    static {
        short firstSeed = (short) (SeedGenerator.nextInt() ^ 0xffff9641);
        int[] firstCodes = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstIndex = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] keys = KeyTable.keys;
            // Each character is shifted by a key-table entry, chosen by index modulo the table
            // length so that it wraps around, XORed with twice the seed plus the index. The
            // transform for each character follows its kind.
            firstCodes[firstIndex] = kind.encode((keys[firstIndex % keys.length] ^ (firstSeed + firstSeed + firstIndex)) + value);
            firstIndex++;
        }
        FIRST = new ScanMode3(new String(firstCodes, 0, firstIndex), 0);
        short secondSeed = (short) (SeedSource.getSeedInt() ^ 0x7cc8);
        short secondFactor = (short) (SeedSource.getSeedInt() ^ 0x76e1);
        int[] secondCodes = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondIndex = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Multiplication binds before XOR, so at index 3 the amount subtracted is
            // (3·factor)^seed.
            secondCodes[secondIndex] = kind.encode(kind.decode(ch) - (secondIndex * secondFactor ^ secondSeed));
            secondIndex++;
        }
        SECOND = new ScanMode3(new String(secondCodes, 0, secondIndex), 1);
        BY_CODE = new TreeMap<>();
        BY_CODE.put(new Integer(FIRST.code), FIRST);
        BY_CODE.put(new Integer(SECOND.code), SECOND);
    }

    public ScanMode3(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public static Object fromCode(int code) {
        return BY_CODE.get(new Integer(code));
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }

    public boolean matchesCode(int code) {
        return code == this.code;
    }
}
