/*
 * Computes eight string constants once, when the class is initialized. Most are built the same
 * way: code points are read from a source string, each is mapped by its CharTransform to an
 * offset, shifted by an amount made of 16-bit keys and the code point's position, and mapped back.
 * The keys come from seed values XORed with fixed numbers. Two constants go through PairCipher
 * instead of an inline loop.
 */
package app.scanner;

public class ConfigConstants {

    public static final String INDEX_SHIFTED;
    public static final String KEY_PAIR_SHIFTED;
    public static final String PAIR_DECODED;
    public static final String TABLE_MASKED;
    public static final String STEP_MASKED;
    public static final String PAIR_MIXED;
    public static final String TRIPLE_SHIFTED;
    public static final String KEY_SUM_SHIFTED;

    static {
        // The (short) cast keeps only the low 16 bits of the XOR, sign-extended, so the key lies
        // in -32768..32767 before it is widened back to int below.
        final short indexKey = (short) (ShiftSeed.value() ^ (0x3e112d30 ^ 0x3e114e0d));
        // The buffer is sized by the source's char count, and each code point uses one or two
        // chars, so the write index never passes the end; the String then takes only the filled
        // length.
        final int[] indexChars = new int["".length()];
        final CodePointReader indexReader = new CodePointReader("");
        int indexLength = 0;
        while (indexReader.hasNext()) {
            final int codePoint = indexReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            // The shift grows with position: at index 2 the offset drops by indexKey + 2, at index
            // 3 by indexKey + 3.
            indexChars[indexLength] = transform.fromOffset(transform.toOffset(codePoint) - (indexKey + indexLength));
            indexLength++;
        }
        INDEX_SHIFTED = new String(indexChars, 0, indexLength);

        final int pairMask = ShiftSeed.value() ^ (0x33a2a665 ^ 0xfe77c5d2);
        final short pairAdd = (short) (ShiftSeed.value() ^ (0x2911450 ^ 0x2914bcd));
        // pairMask already contains ShiftSeed.value(), so XORing the seed in again cancels it and
        // pairSubtract depends only on the fixed numbers inside pairMask.
        final short pairSubtract = (short) (ShiftSeed.value() ^ pairMask);
        final int[] pairChars = new int["".length()];
        final CodePointReader pairReader = new CodePointReader("");
        int pairLength = 0;
        while (pairReader.hasNext()) {
            final int codePoint = pairReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            // The net shift is pairAdd - pairSubtract + index, computed in int so the two shorts
            // do not wrap before they are combined.
            pairChars[pairLength] = transform.fromOffset(pairAdd + pairLength + transform.toOffset(codePoint) - pairSubtract);
            pairLength++;
        }
        KEY_PAIR_SHIFTED = new String(pairChars, 0, pairLength);

        PAIR_DECODED = PairCipher.decode("", (short) (ShiftSeed.value() ^ (0x5b7296b9 ^ 0x17fedaa2 ^ 0x4c8c4d7c)),
                (short) (ShiftSeed.value() ^ (0x52ecf3d2 ^ 0x19b7ee97 ^ 0x4b5b33e8)));

        final int tableMask = SaltSeed.value() ^ 0x5372e53f;
        final short tableKey = (short) (XorSeed.value() ^ tableMask);
        final int[] tableChars = new int["".length()];
        final CodePointReader tableReader = new CodePointReader("");
        int tableLength = 0;
        while (tableReader.hasNext()) {
            final int codePoint = tableReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            final int offset = transform.toOffset(codePoint);
            final short[] keys = KeyTable.KEYS;
            // Since + binds tighter than ^, the added amount is keys[i % keys.length] ^ (2 *
            // tableKey + i); the modulo cycles through KeyTable.KEYS, so a longer source reuses
            // its entries.
            tableChars[tableLength] = transform.fromOffset((keys[tableLength % keys.length] ^ tableKey + tableKey + tableLength) + offset);
            tableLength++;
        }
        TABLE_MASKED = new String(tableChars, 0, tableLength);

        final int stepMask = OffsetSeed.value() ^ (0x53f5abc6 ^ 0xfb30a244);
        final short stepKey = (short) (StepSeed.value() ^ stepMask);
        final short stepFactor = (short) (StepSeed.value() ^ (0x83ca4a4 ^ 0x634902 ^ 0x85fcc42));
        final int[] stepChars = new int["".length()];
        final CodePointReader stepReader = new CodePointReader("");
        int stepLength = 0;
        while (stepReader.hasNext()) {
            final int codePoint = stepReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            // Multiplication binds tighter than ^, so the amount subtracted is (i * stepFactor) ^
            // stepKey; at index 0 it is stepKey alone.
            stepChars[stepLength] = transform.fromOffset(transform.toOffset(codePoint) - (stepLength * stepFactor ^ stepKey));
            stepLength++;
        }
        STEP_MASKED = new String(stepChars, 0, stepLength);

        PAIR_MIXED = PairCipher.decodeMixed("", (short) (OffsetSeed.value() ^ (0x650952ae ^ 0x65092bac)),
                (short) (OffsetSeed.value() ^ (0x1faeafa5 ^ 0x1fae9755)));

        final short tripleKey = (short) (RotationSeed.value() ^ (0x670f1c7b ^ 0x59763352 ^ 0x3e793cd9));
        final int[] tripleChars = new int["".length()];
        final CodePointReader tripleReader = new CodePointReader("");
        int tripleLength = 0;
        while (tripleReader.hasNext()) {
            final int codePoint = tripleReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            // Subtracts 3 * tripleKey + i, so neighbouring code points differ in shift by exactly
            // one.
            tripleChars[tripleLength] = transform.fromOffset(transform.toOffset(codePoint) - (tripleKey + tripleKey + tripleKey + tripleLength));
            tripleLength++;
        }
        TRIPLE_SHIFTED = new String(tripleChars, 0, tripleLength);

        final int sumFirstMask = RotationSeed.value() ^ (0x4bb2e8bd ^ 0x7505e5d9);
        final int sumSecondMask = XorSeed.value() ^ (0x4277cd70 ^ 0x357debe8);
        final short sumFirstKey = (short) (XorSeed.value() ^ sumFirstMask);
        // As with pairSubtract, XorSeed is XORed into a mask that already holds it, so it cancels
        // in sumSecondKey; sumFirstKey still depends on both RotationSeed and XorSeed.
        final short sumSecondKey = (short) (XorSeed.value() ^ sumSecondMask);
        final int[] sumChars = new int["".length()];
        final CodePointReader sumReader = new CodePointReader("");
        int sumLength = 0;
        while (sumReader.hasNext()) {
            final int codePoint = sumReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            // Unlike the subtracting loops, this one adds sumFirstKey + sumSecondKey + i to each
            // offset.
            sumChars[sumLength] = transform.fromOffset(sumFirstKey + sumLength + transform.toOffset(codePoint) + sumSecondKey);
            sumLength++;
        }
        KEY_SUM_SHIFTED = new String(sumChars, 0, sumLength);
    }

    /**
     * All state is static; the constructor takes a ConstructorMarker and sets nothing.
     */
    public ConfigConstants(final ConstructorMarker marker) {}
}
