/*
 * Defines three fixed instances with codes 0, 1 and 2. Each pairs a label, built when the class
 * loads, with its code. The static block also indexes all three by code in valueMap. fromCode
 * looks an instance up by code. fromLabel scans the map's values in ascending code order. Both
 * return Object, so callers must cast to CodeFamily.
 */
package app.scanner;

import java.util.TreeMap;

public class CodeFamily {
    public final int code;
    public final String label;
    public static final CodeFamily first;
    public static final CodeFamily second;
    public static final CodeFamily third;
    public static TreeMap valueMap;

    static {
        // Each label is decoded character by character from its stored form
        short keyShortA = (short) (RandomSource2.getSeedValue() ^ 5381);
        short addShift = (short) (RandomSource2.getSeedValue() ^ 23286);
        int[] codePoints = new int["".length()];
        // count ends as the number of code points read, so the String uses only that many entries
        // of codePoints.
        int count = 0;
        for (CharCursor cc = new CharCursor(""); cc.hasNext(); count++) {
            int c = cc.nextChar();
            CharKind kind = CharKind.kindOf(c);
            codePoints[count] = kind.encode(kind.decode(c) - (keyShortA + count) + addShift);
        }
        first = new CodeFamily(new String(codePoints, 0, count), 0);
        short shortKeyX3B = (short) (RandomSource2.getSeedValue() ^ 29176);
        int[] codePoints1 = new int["".length()];
        int count1 = 0;
        for (CharCursor cc1 = new CharCursor(""); cc1.hasNext(); count1++) {
            int c = cc1.nextChar();
            CharKind kind = CharKind.kindOf(c);
            codePoints1[count1] = kind.encode(kind.decode(c) - (shortKeyX3B + shortKeyX3B + shortKeyX3B + count1));
        }
        second = new CodeFamily(new String(codePoints1, 0, count1), 1);
        short shortK = (short) (MersenneTwister.nextInt() ^ 0xffff86c9);
        short shortLow = (short) (MersenneTwister.nextInt() ^ 0xffffe078);
        int[] codePoints2 = new int["".length()];
        int count2 = 0;
        for (CharCursor cc2 = new CharCursor(""); cc2.hasNext(); count2++) {
            int c = cc2.nextChar();
            CharKind kind = CharKind.kindOf(c);
            codePoints2[count2] = kind.encode(shortK + count2 + kind.decode(c) + shortLow);
        }
        third = new CodeFamily(new String(codePoints2, 0, count2), 2);
        // valueMap is filled only after all three instances exist; fromCode and fromLabel read
        // nothing but this map.
        valueMap = new TreeMap<>();
        valueMap.put(new Integer(first.code), first);
        valueMap.put(new Integer(second.code), second);
        valueMap.put(new Integer(third.code), third);
    }

    public CodeFamily(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Linear search. If two labels were equal, the one with the lower code would win. A null
     * argument returns null because String.equals(null) is false.
     */
    public static Object fromLabel(String label) {
        for (Object family : valueMap.values()) {
            if (((CodeFamily) family).label.equals(label)) return family;
        }
        return null;
    }

    /**
     * Gives null for any code other than 0, 1 or 2.
     */
    public static Object fromCode(int code) {
        return valueMap.get(new Integer(code));
    }

    public boolean matches(int code) {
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
