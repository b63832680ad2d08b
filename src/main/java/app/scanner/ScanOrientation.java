/*
 * Defines exactly two scan orientations, with codes 0 and 1, whose labels are built once in the
 * static initializer, plus a table from code to instance. fromCode looks a code up in that table
 * and returns null for any code other than 0 or 1. Its return type is Object, so callers must cast
 * the result.
 */
package app.scanner;

import java.util.TreeMap;

/**
 * Supported scan orientation settings.
 */
public class ScanOrientation {

    public static final ScanOrientation FIRST;

    public static final ScanOrientation SECOND;

    public final int code;

    public final String label;

    public static TreeMap BY_CODE;

    static {
        short firstSeed = (short) (PseudoRandom.getSeed() ^ 0xfffff0f2);
        short firstFactor = (short) (PseudoRandom.getSeed() ^ 0xfffff441);
        int[] firstCodes = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstIndex = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Multiplication binds before XOR, so at index 2 the amount subtracted from the
            // character's value is (2·factor)^seed.
            firstCodes[firstIndex] = kind.encode(kind.decode(ch) - (firstIndex * firstFactor ^ firstSeed));
            firstIndex++;
        }
        FIRST = new ScanOrientation(new String(firstCodes, 0, firstIndex), 0);
        short secondSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x6931);
        short secondOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x5b34);
        int[] secondCodes = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondIndex = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // The net change to each character is offset minus seed minus index; at index 4 that
            // is offset−seed−4.
            secondCodes[secondIndex] = kind.encode(kind.decode(ch) - (secondSeed + secondIndex) + secondOffset);
            secondIndex++;
        }
        SECOND = new ScanOrientation(new String(secondCodes, 0, secondIndex), 1);
        BY_CODE = new TreeMap<>();
        BY_CODE.put(new Integer(FIRST.code), FIRST);
        BY_CODE.put(new Integer(SECOND.code), SECOND);
    }


    public ScanOrientation(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Boxing the argument is needed because the raw map is keyed by Integer objects.
     */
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
