/*
 * Table of 18 strings filled once by a static initializer and read by index through getString.
 * Each ConstantN field holds the index of its own slot. A slot is filled either by a shared
 * decoder helper or by an inline loop. Every loop classifies each code point with CharKind, maps
 * it to an int, shifts it by an amount built from one or two short keys and the position i (some
 * loops also use a cycling entry of KeyTable.keys), and maps it back. The keys are read from seed
 * sources when the class loads, so the results depend on those sources' state at that moment.
 */
package app.scanner;

public final class StringTable3 {

    public static final int Constant16 = 16;

    public static final int Constant4 = 4;

    public static final int Constant3 = 3;

    public static final int Constant9 = 9;

    public static final int Constant13 = 13;

    public static final int Constant15 = 15;

    public static final int Constant2 = 2;

    public static final int Constant1 = 1;

    public static final int Constant11 = 11;

    public static final int Constant14 = 14;

    public static final int Constant8 = 8;

    public static final int Constant12 = 12;

    public static final int Constant5 = 5;

    public static final int Constant17 = 17;

    public static final int Constant6 = 6;

    public static final int Constant0 = 0;

    public static final int Constant7 = 7;

    public static final int Constant10 = 10;

    /**
     * The array length matches the 18 index constants, 0 through 17.
     */
    public static final String[] strings = new String[18];

    // Decodes the obfuscated string table once at class load.
    static {
        {
            // In the expression below, + binds tighter than ^, so each character is shifted by
            // keys[i % length] ^ (2k + i).
            final short k = (short) (SeedSource.getSeedInt() ^ 0x693B);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                // KeyTable.keys is indexed modulo its length. For example, with a key table of
                // length 5, positions 2 and 7 both use keys[2].
                final int decrypted = (KeyTable.keys[i % KeyTable.keys.length] ^ k + k + i) + raw;
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant0] = new String(cps, 0, i);
        }
        strings[Constant1] = Mixer.decodeStringTwoKeys(
                "",
                (short) (PseudoRandom.getSeed() ^ 0xFFFF96C6),
                (short) (PseudoRandom.getSeed() ^ 0xFFFF8C44)
        );
        {
            final short k1 = (short) (ScrambledRandom.getSeedInt() ^ 0x2F24);
            final short k2 = (short) (ScrambledRandom.getSeedInt() ^ 0x407D);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                // The shift at position i is k2 - k1 - i.
                final int decrypted = raw - (k1 + i) + k2;
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant2] = new String(cps, 0, i);
        }
        strings[Constant3] = ApkIntegrityChecker.decodeCipher(
                "",
                (short) (MersenneTwister.nextInt() ^ 0xFFFFF2B6));
        strings[Constant4] = CryptoUtil.decodeXorStringC(
                "",
                (short) (PseudoRandom.getSeed() ^ 0xFFFFA20F),
                (short) (PseudoRandom.getSeed() ^ 0xFFFFD92E)
        );
        strings[Constant5] = ApkIntegrityChecker.decodeMixed(
                "",
                (short) (XorKeyD.getKeyValue() ^ 0x2CEE),
                (short) (XorKeyD.getKeyValue() ^ 0x5632)
        );
        strings[Constant6] = CryptoUtil.decodeXorStringB(
                "",
                (short) (MersenneTwister.nextInt() ^ 0xFFFFE41A)
        );
        {
            // k1 and k2 come from two separate getSalt calls.
            final short k1 = (short) (PcgRandom.getSalt() ^ 0x1E9F);
            final short k2 = (short) (PcgRandom.getSalt() ^ 0x1886);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                // At position 0 the shift is 0 ^ k1, which is k1; after that it is (i * k2) ^ k1.
                final int decrypted = ((i * k2) ^ k1) + raw;
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant7] = new String(cps, 0, i);
        }
        strings[Constant8] = ScannerHelpers.decodeXorIndex(
                "",
                (short) (ScrambledRandom.getSeedInt() ^ 0x102B));
        {
            final short k = (short) (RandomSource2.getSeedValue() ^ 0x52A7);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                // The shift is 3k + i, growing by one per position.
                final int decrypted = k + k + k + i + raw;
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant9] = new String(cps, 0, i);
        }
        {
            final short k1 = (short) (SeedSource.getSeedInt() ^ 0x3383);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                // Subtracts keys[i % length] ^ (k1 + i), since + is applied before ^.
                final int decrypted = raw - (KeyTable.keys[i % KeyTable.keys.length] ^ k1 + i);
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant10] = new String(cps, 0, i);
        }
        {
            final short k = (short) (XorShiftRandom.getSeedInt() ^ 0x4D8B);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                final int decrypted = k + i + raw;
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant11] = new String(cps, 0, i);
        }
        {
            final short k = (short) (PseudoRandom.getSeed() ^ 0xFFFFC9AF);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                // The shift is 2k + i.
                final int decrypted = k + k + i + raw;
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant12] = new String(cps, 0, i);
        }
        strings[Constant13] = Mixer.decodeStringKey(
                "",
                (short) (RandomSource2.getSeedValue() ^ 0x304B)
        );
        strings[Constant14] = ScanUtils.decodeShifted(
                "",
                (short) (SeedSource.getSeedInt() ^ 0x7DAA),
                (short) (SeedSource.getSeedInt() ^ 0x4D1)
        );
        strings[Constant15] = ScannerHelpers.decodeSubtract(
                "",
                (short) (MersenneTwister.nextInt() ^ 0xFFFFBFB9));
        {
            // k1 and k2 come from two separate nextInt calls, made in this order.
            final short k1 = (short) (MersenneTwister.nextInt() ^ 0xFFFF99D9);
            final short k2 = (short) (MersenneTwister.nextInt() ^ 0xFFFFCB86);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                final int decrypted = k1 + i + raw - k2;
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant16] = new String(cps, 0, i);
        }
        {
            final short k1 = (short) (MersenneTwister.nextInt() ^ 0xFFFFDB44);
            final short k2 = (short) (MersenneTwister.nextInt() ^ 0xFFFFDBB6);
            String obf = "";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int raw = kind.decode(cp);
                // Subtracts keys[i % length] ^ (i * k2 + k1); the multiplication and addition are
                // done before the XOR.
                final int decrypted = raw - (KeyTable.keys[i % KeyTable.keys.length] ^ i * k2 + k1);
                cps[i++] = kind.encode(decrypted);
            }
            strings[Constant17] = new String(cps, 0, i);
        }
    }

    /**
     * No bounds check is done here; an index outside 0 to 17 makes the array access throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String getString(final int nameIndex) {
        return strings[nameIndex];
    }

}
