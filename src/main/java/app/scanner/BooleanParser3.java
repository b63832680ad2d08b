/*
 * Maps a string to Boolean.TRUE, Boolean.FALSE or null by comparing it, ignoring case, against
 * four candidate words that are rebuilt on every call. The candidates are checked in a fixed order
 * and the first match decides. Matching either of the first two returns true, and matching either
 * of the next two returns false. Each candidate comes from a decoding helper or from an inline
 * loop that shifts code points by a key taken from a different seed source.
 */
package app.scanner;

public abstract class BooleanParser3 {
    // Two accepted words yield true, two others yield false, anything else null
    public static Boolean parseBoolean(final String string) {
        // A null argument throws NullPointerException here, because equalsIgnoreCase is called on
        // it.
        if (!string.equalsIgnoreCase(ScanUtils.decodeKeyed("", (short)(XorShiftRandom.getSeedInt() ^ 0x7330), (short)(XorShiftRandom.getSeedInt() ^ 0x62bf)))) {
            short key = (short) (RandomSource2.getSeedValue() ^ 0x5d04);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharTransform transform = CharTransform.forCodePoint(codePoint);
                int value = transform.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                // Java binds + tighter than ^, so each value rises by KEYS[n % KEYS.length] XOR
                // (2*key + n). The same n also counts the code points written.
                codePoints[n] = transform.fromValue((keys[n % keys.length] ^ key + key + n) + value);
                n++;
            }
            if (!string.equalsIgnoreCase(new String(codePoints, 0, n))) {
                short falseKey = (short) (MersenneTwister.nextInt() ^ 0xffffec21);
                short falseStep = (short) (MersenneTwister.nextInt() ^ 0xffffec07);
                int[] falseCodePoints = new int["".length()];
                CodePointReader falseReader = new CodePointReader("");
                int m = 0;
                while (falseReader.hasNext()) {
                    int codePoint = falseReader.nextCodePoint();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    // The amount subtracted is (m * falseStep) XOR falseKey, so at m = 0 it is
                    // just falseKey.
                    falseCodePoints[m] = transform.fromValue(transform.toValue(codePoint) - (m * falseStep ^ falseKey));
                    m++;
                }
                if (!string.equalsIgnoreCase(new String(falseCodePoints, 0, m))) {
                    short otherKey = (short) (PseudoRandom.getSeed() ^ 0xffffcbcb);
                    short otherOffset = (short) (PseudoRandom.getSeed() ^ 0xffffe0d9);
                    int[] otherCodePoints = new int["".length()];
                    CodePointReader otherReader = new CodePointReader("");
                    int k = 0;
                    while (otherReader.hasNext()) {
                        int codePoint = otherReader.nextCodePoint();
                        CharTransform transform = CharTransform.forCodePoint(codePoint);
                        // Each value drops by otherKey + k and then gains otherOffset.
                        otherCodePoints[k] = transform.fromValue(transform.toValue(codePoint) - (otherKey + k) + otherOffset);
                        k++;
                    }
                    if (!string.equalsIgnoreCase(new String(otherCodePoints, 0, k))) {
                        return null;
                    }
                }
                // Reached only when the third or the fourth candidate matched.
                return false;
            }
        }
        return true;
    }
}
