/*
 * Fixed set of four name and code pairs with codes 0 to 3, each created once at class load, plus a
 * TreeMap from Integer code to instance. Display names are computed at load time from seeded keys,
 * either by helper calls or by inline per-character loops. Static initializers run in text order,
 * so the block that fills the map must follow all four constants.
 */
package app.scanner;

import java.util.TreeMap;

public class IndexedName {

    public static final IndexedName typeZero
            = new IndexedName(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ (0x00000000 | 0x000033AF))), 0);

    public static final IndexedName typeOne
            = new IndexedName(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ (0x00000000 | 0x00002F0D))), 1);

    /**
     * Blank finals, each assigned exactly once in the static block below.
     */
    public static final IndexedName typeTwo;

    public static final IndexedName typeThree;

    static {
        short key = (short) (RandomSource2.getSeedValue() ^ (0x00000000 | 0x0000448A));
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each output is 2 * key + position + decoded value, re-encoded.
            codes[count] = codec.encode(key + key + count + codec.decode(codePoint));
            count++;
        }
        typeTwo = new IndexedName(new String(codes, 0, count), 2);

        short keyThree = (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x0000307C));
        int[] codesThree = new int["".length()];
        CodePointIterator readerThree = new CodePointIterator("");
        int countThree = 0;
        while (readerThree.hasNext()) {
            int codePoint = readerThree.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The opposite shape: subtracts 2 * key + position from each decoded value.
            codesThree[countThree] = codec.encode(codec.decode(codePoint) - (keyThree + keyThree + countThree));
            countThree++;
        }
        typeThree = new IndexedName(new String(codesThree, 0, countThree), 3);
    }

    /**
     * Raw and not final; keys are Integer codes and values are IndexedName, kept in ascending code
     * order, and putting an existing code replaces the entry.
     */
    public static TreeMap byCode = new TreeMap();

    static {
        byCode.put(new Integer(typeZero.getCode()), typeZero);
        byCode.put(new Integer(typeOne.getCode()), typeOne);
        byCode.put(new Integer(typeTwo.getCode()), typeTwo);
        byCode.put(new Integer(typeThree.getCode()), typeThree);
    }

    public final String displayName;
    public final int code;

    public IndexedName(String displayName, int code) {
        this.displayName = displayName;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Compares only the numeric code, never the name.
     */
    public boolean matches(int code) {
        return code == this.code;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
