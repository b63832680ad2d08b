/*
 * Builds six string constants once, while the class initializes, by decoding literals with short
 * keys that XOR runtime seed values against fixed numbers. Three constants go through decoder
 * classes. The other three are decoded inline: each code point is turned into an index by
 * CharMapper, offset by a key and its position, and mapped back. Loading this class therefore runs
 * the seed, decoder and mapper classes it calls first.
 */
package app.scanner;

public final class StringConstants2 {
    public static final String decodedValueA;
    public static final String decodedValueB;
    public static final String decodedValueC;
    public static final String decodedValueD;
    public static final String decodedValueE;
    public static final String decodedValueF;

    static {
        decodedValueA = KeyedDecoder.decode("",
                (short) (CommonSeed.get() ^ (0x6fffd255 ^ 0x6ffff588)));

        // Each code point is shifted by a key derived from the runtime seeds plus its position
        int mask = MaskSeed.get() ^ (0x65a442a ^ 0xae9f55fd);
        short key = (short) (OffsetSeed.get() ^ mask);
        // The array is sized by UTF-16 length, which is never smaller than the code point count,
        // so count records how many slots get filled.
        int[] codePoints = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint));
            count++;
        }
        // Only the first count entries are copied, so slots left unused where surrogate pairs
        // collapse into one code point are dropped.
        decodedValueB = new String(codePoints, 0, count);

        decodedValueC = SaltedDecoder.decode("",
                (short) (TextSeed.get() ^ (0x4b84590c ^ 0x24c1c388 ^ 0x90ba2d15)));

        short shift = (short) (ShiftSeed.get() ^ (0x64e82346 ^ 0x443e8420 ^ 0xdf293108));
        int[] shiftedCodePoints = new int[""
                .length()];
        CodePointIterator shiftedIterator = new CodePointIterator("");
        int shiftedCount = 0;
        while (shiftedIterator.hasNext()) {
            int codePoint = shiftedIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The index moves down by twice the shift plus the position, where decodedValueB's
            // step moves up by key plus position.
            shiftedCodePoints[shiftedCount] = mapper.fromIndex(mapper.toIndex(codePoint) - (shift + shift + shiftedCount));
            shiftedCount++;
        }
        decodedValueD = new String(shiftedCodePoints, 0, shiftedCount);

        decodedValueE = DoubleKeyDecoder.decode("",
                (short) (PairSeed.get() ^ (0x3637fd20 ^ 0x3637fd56)), (short) (PairSeed.get() ^ (0x38c1d685 ^ 0x38c1a7c8)));

        int rotationMask = RotationSeed.get() ^ 0x770a5f78;
        // CommonSeed also keys decodedValueA, so that constant and this rotation both derive from
        // the same seed.
        short rotation = (short) (CommonSeed.get() ^ rotationMask);
        int[] rotatedCodePoints = new int[""
                .length()];
        CodePointIterator rotatedIterator = new CodePointIterator("");
        int rotatedCount = 0;
        while (rotatedIterator.hasNext()) {
            int codePoint = rotatedIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The offset grows by one per code point, so repeated input characters decode
            // differently depending on position.
            rotatedCodePoints[rotatedCount] = mapper.fromIndex(mapper.toIndex(codePoint) - (rotation + rotatedCount));
            rotatedCount++;
        }
        decodedValueF = new String(rotatedCodePoints, 0, rotatedCount);
    }
}
