/*
 * Holds one string and returns it from toString. The static initializer builds three instances
 * from computed strings and keeps only the one made with index 1 in INSTANCE. The integer
 * constructor argument is never stored, so instances differ only in their text.
 */
package app.scanner;

public class Tag2 {
    public static final Tag2 INSTANCE;
    public final String value;

    // Creates the three tags; only the second one is kept.
    static {
        short firstKey = (short) (PcgRandom.getSalt() ^ 0x2179);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            Glyph glyph = Glyph.forCodePoint(codePoint);
            // Each code has three times the key plus the index subtracted from it.
            firstCodes[firstLength] = glyph.fromCode(glyph.toCode(codePoint) - (firstKey + firstKey + firstKey + firstLength));
            firstLength++;
        }
        // The instance is built and then discarded, so only the code that builds its string has
        // any effect.
        new Tag2(new String(firstCodes, 0, firstLength), 0);
        short secondKey = (short) (MersenneTwister.nextInt() ^ 0xffffa07c);
        short secondOffset = (short) (MersenneTwister.nextInt() ^ 0xffffa1c7);
        int[] secondCodes = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            Glyph glyph = Glyph.forCodePoint(codePoint);
            secondCodes[secondLength] = glyph.fromCode(secondKey + secondLength + glyph.toCode(codePoint) + secondOffset);
            secondLength++;
        }
        INSTANCE = new Tag2(new String(secondCodes, 0, secondLength), 1);
        new Tag2(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffffec31), (short) (MersenneTwister.nextInt() ^ 0xffffa13a)), 2);
    }

    /**
     * i is not stored, so two tags with equal text cannot be told apart by their index.
     */
    public Tag2(String str, int i) {
        this.value = str;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
