/*
 * Builds six public string constants once, in a static initializer, by transforming literals one
 * code point at a time with 16-bit keys. Each key comes from a seed or key provider call XORed
 * with fixed values. The first, third, fourth and sixth constants are built inline: each code
 * point goes through CharKind decode, gets an index-dependent shift, and is re-encoded. The second
 * and fifth are handed to ScannerHelpers and ApkIntegrityChecker helpers. The provider classes
 * must therefore be ready when this class initializes.
 */
package app.scanner;

// String constants decoded once when the class is loaded
public final class StringConstants {

    public static final String firstText;

    public static final String secondText;

    public static final String thirdText;

    public static final String fourthText;

    public static final String fifthText;

    public static final String sixthText;

    static {
        // Each character is shifted by the key XORed with its index
        short firstKey = (short) (XorKeyD.getKey() ^ (0x1f30a79e ^ 0x1f30f313));
        // The array is sized by the literal's char length, and firstLength counts the entries
        // actually written, so the String below takes only that prefix.
        int[] firstChars = new int["".length()];
        int firstLength = 0;
        for (CharCursor itr = new CharCursor(""); itr.hasNext(); firstLength++) {
            int codePoint = itr.nextChar();
            CharKind cs = CharKind.kindOf(codePoint);
            // Adds (key ^ index) to the decoded value, so the shift changes per position; for
            // example, key 5 at index 3 adds 6.
            firstChars[firstLength] = cs.encode((firstKey ^ firstLength) + cs.decode(codePoint));
        }
        firstText = new String(firstChars, 0, firstLength);

        // The mask is XORed with the seed again to make the second key, while the first key uses
        // the seed with fixed constants only.
        int secondMask = MaskSource.getMask() ^ 0x573ab043;
        secondText = ScannerHelpers.decodeIndexXor("",
                (short) (SeedProvider.getSeed() ^ (0x1eec072f ^ 0x37013e78 ^ 0xd6128d55)),
                (short) (SeedProvider.getSeed() ^ secondMask));

        // Each character is shifted back by the key XORed with its index
        short thirdKey = (short) (PseudoRandom.getSeed() ^ (0x5d2d7bad ^ 0xa2d2c6a9));
        int[] thirdChars = new int["".length()];
        int thirdLength = 0;
        for (CharCursor itr = new CharCursor(""); itr.hasNext(); thirdLength++) {
            int codePoint = itr.nextChar();
            CharKind cs = CharKind.kindOf(codePoint);
            // Subtracts (key ^ index) instead of adding it; for example, key 5 at index 3
            // subtracts 6.
            thirdChars[thirdLength] = cs.encode(cs.decode(codePoint) - (thirdKey ^ thirdLength));
        }
        thirdText = new String(thirdChars, 0, thirdLength);

        // Each character is shifted by three times the key plus its index
        int fourthMask = KeyProvider.getKey() ^ 0x22f83714;
        short fourthKey = (short) (XorKeyD.getKey() ^ fourthMask);
        int[] fourthChars = new int["".length()];
        int fourthLength = 0;
        for (CharCursor itr = new CharCursor(""); itr.hasNext(); fourthLength++) {
            int codePoint = itr.nextChar();
            CharKind cs = CharKind.kindOf(codePoint);
            // The short key is promoted to int, so the shift is three times the key plus the
            // index; key 2 at index 1 adds 7.
            fourthChars[fourthLength] = cs.encode(fourthKey + fourthKey + fourthKey + fourthLength + cs.decode(codePoint));
        }
        fourthText = new String(fourthChars, 0, fourthLength);

        int fifthMask = KeyProvider.getKey() ^ 0xdd07f1cf;
        // Only one key is passed here, the seed XORed with fifthMask.
        fifthText = ApkIntegrityChecker.decodeRotated("",
                (short) (SeedProvider.getSeed() ^ fifthMask));

        // Each character is shifted by the key plus its index
        short sixthKey = (short) (SeedSource.getSeedInt() ^ (0x6f905507 ^ 0x6f905d3f));
        int[] sixthChars = new int["".length()];
        int sixthLength = 0;
        for (CharCursor itr = new CharCursor(""); itr.hasNext(); sixthLength++) {
            int codePoint = itr.nextChar();
            CharKind cs = CharKind.kindOf(codePoint);
            // Adds the key plus the index; key 4 at index 2 adds 6.
            sixthChars[sixthLength] = cs.encode(sixthKey + sixthLength + cs.decode(codePoint));
        }
        sixthText = new String(sixthChars, 0, sixthLength);
    }
}
