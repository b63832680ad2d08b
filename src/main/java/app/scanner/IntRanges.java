/*
 * Parses decimal text into an int and rejects it when it falls outside the inclusive range [min,
 * max]. The exception message joins two derived text parts with the two bounds.
 */
package app.scanner;

public abstract class IntRanges {

    public static int parseInRange(String text, int min, int max) throws NumberFormatException, IllegalArgumentException {
        // Integer.parseInt throws NumberFormatException for null, blank or non-numeric text and
        // for values beyond int range, before the bounds are checked.
        int value = Integer.parseInt(text);

        // Both ends are inclusive: with min 1 and max 10, "10" is returned while "0" and "11"
        // throw.
        if (value < min || value > max) {
            StringBuilder sb = new StringBuilder();

            // Both message parts are decoded one code point at a time.
            int lowKey = (short) (XorShiftRandom.getSeedInt() ^ 0x65fb);
            short lowStep = (short) (XorShiftRandom.getSeedInt() ^ 0x4471);
            int[] lowPoints = new int["".length()];
            CodePointReader lowReader = new CodePointReader("");
            int lowCount = 0;
            while (lowReader.hasNext()) {
                int codePoint = lowReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The added amount is (position * lowStep) XORed with lowKey, because * binds
                // before ^.
                lowPoints[lowCount] = codec.toCodePoint((lowCount * lowStep ^ lowKey) + codec.toValue(codePoint));
                lowCount++;
            }
            sb.append(new String(lowPoints, 0, lowCount)).append(min);

            short highKey = (short) (SeedKeyC.getSeed() ^ 0x3db0);
            int[] highPoints = new int["".length()];
            CodePointReader highReader = new CodePointReader("");
            int highCount = 0;
            while (highReader.hasNext()) {
                int codePoint = highReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Here the subtracted amount is highKey ^ position, so it changes with the
                // position.
                highPoints[highCount] = codec.toCodePoint(codec.toValue(codePoint) - (highKey ^ highCount));
                highCount++;
            }
            sb.append(new String(highPoints, 0, highCount)).append(max);

            throw new IllegalArgumentException(sb.toString());
        }

        return value;
    }

}
