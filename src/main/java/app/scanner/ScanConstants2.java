/*
 * Builds six public string constants once, when the class initializes, from string literals and
 * keys. Each key XORs a seed from a seed-provider class with a fixed constant and is narrowed to a
 * short. Three of the strings go to helper decoders. The other three are rebuilt inline, code
 * point by code point, by adding or subtracting offsets through a per-character CharCodec.
 */
package app.scanner;

/**
 * Obfuscated string constants, decoded with runtime keys when the class loads.
 */
public final class ScanConstants2 {
    public static final String FIRST_TEXT;
    public static final String SECOND_TEXT;
    public static final String THIRD_TEXT;
    public static final String FOURTH_TEXT;
    public static final String FIFTH_TEXT;
    public static final String SIXTH_TEXT;

    static {
        // The constant folds into a single value at compile time, and the result is narrowed to a
        // short only where it is passed to the decoder.
        int firstKey = XorShiftRandom.getSeedInt() ^ (0x2b881e66 ^ 0x5c8213f7);
        FIRST_TEXT = CryptoUtil.decodeString("",
                (short) (ScrambledRandom.getSeedInt() ^ firstKey));

        // Each code point is shifted up by twice the key plus its index.
        int secondKey = BundleKeyProvider.getSeed() ^ 0x5372f684;
        // The short cast keeps only the low 16 bits of the XOR, as a signed value, so the shift
        // can be negative.
        short secondShift = (short) (XorShiftRandom.getSeedInt() ^ secondKey);
        // The array is sized by UTF-16 length, which is never less than the code-point count, so
        // surrogate pairs leave unused slots at the end.
        int[] secondCodes = new int[""
                .length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift is added twice, plus the position, to the codec's code; for example, shift
            // 3 at index 2 on code 100 gives 108.
            secondCodes[secondLength] = codec.fromCode(secondShift + secondShift + secondLength + codec.toCode(codePoint));
            secondLength++;
        }
        // secondLength, not the array length, bounds the string, so unused tail slots are dropped.
        SECOND_TEXT = new String(secondCodes, 0, secondLength);

        int thirdKey = SeedMixer.getSeed() ^ 0x8bca3965;
        THIRD_TEXT = KeyedStringDecoder.decode("",
                (short) (BundleKeyProvider.getSeed() ^ thirdKey));

        // Each code point is shifted down by the first key plus its index and by the second key.
        int fourthKey = SeedMixer.getSeed() ^ 0x8bca6320;
        short fourthShift = (short) (BundleKeyProvider.getSeed() ^ fourthKey);
        short fourthOffset = (short) (BundleKeyProvider.getSeed() ^ (0x238c0ae7 ^ 0x5b550279 ^ 0x8726bdd2));
        int[] fourthCodes = new int[""
                .length()];
        CodePointReader fourthReader = new CodePointReader("");
        int fourthLength = 0;
        while (fourthReader.hasNext()) {
            int codePoint = fourthReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // For example, code 120 at index 1 with shift 5 and offset 4 gives 120 - 6 - 4 = 110.
            fourthCodes[fourthLength] = codec.fromCode(codec.toCode(codePoint) - (fourthShift + fourthLength) - fourthOffset);
            fourthLength++;
        }
        FOURTH_TEXT = new String(fourthCodes, 0, fourthLength);

        // Each code point is shifted down by the key plus its index.
        int fifthKey = SeedMixer.getSeed() ^ (0x17c62104 ^ 0x63f3846e);
        short fifthShift = (short) (SeedSource.getSeedInt() ^ fifthKey);
        int[] fifthCodes = new int[""
                .length()];
        CodePointReader fifthReader = new CodePointReader("");
        int fifthLength = 0;
        while (fifthReader.hasNext()) {
            int codePoint = fifthReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // For example, code 90 at index 3 with shift 7 gives 90 - 10 = 80.
            fifthCodes[fifthLength] = codec.fromCode(codec.toCode(codePoint) - (fifthShift + fifthLength));
            fifthLength++;
        }
        FIFTH_TEXT = new String(fifthCodes, 0, fifthLength);

        int sixthFirstKey = KeySeed.getSeed() ^ 0xcdd566ec;
        int sixthSecondKey = KeySeed.getSeed() ^ 0xcdd519d9;
        // Both keys come from the same seed with different constants and are passed to the helper
        // as separate shorts.
        SIXTH_TEXT = ScannerHelpers.decodeAddDifference("",
                (short) (RandomSeed.getSeed() ^ sixthFirstKey), (short) (RandomSeed.getSeed() ^ sixthSecondKey));
    }
}
