/*
 * Converts between text values and the Grid Matrix inverse setting on a ScannerConfig.
 * setGridInverse compares the value, ignoring case, against three strings derived at run time. It
 * sets AUTO, ENABLED or DISABLED on the first match and returns false with the config untouched
 * when none match. getGridInverse goes the other way and derives a label for the current setting.
 * The public constants are built at class load: INVERSE_AUTO by its initializer, and the other two
 * in the static block that follows.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class GridInverseCodec {

    public static final String INVERSE_AUTO = CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue()
            ^ (0x7a7dafe5 ^ 0x7a7de101)), (short) (RandomSource2.getSeedValue() ^ (0x5a881a25 ^ 0x5a8817a4)));
    public static final String INVERSE_ENABLED;
    public static final String INVERSE_DISABLED;

    public static boolean setGridInverse(ScannerConfig scannerConfig, String value) {
        // value must not be null, because equalsIgnoreCase is called on it. The AUTO string is
        // checked first.
        if (value.equalsIgnoreCase(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x4165)))) {
            scannerConfig.decoderParams.gridMatrix.inverse = ScannerConfig.GridMatrixInverse.AUTO;
            return true;
        }

        short i = (short) (SeedSource.getSeedInt() ^ 0x6935);
        int[] inst = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec decoder = CharCodec.kindOf(ch);
            // Each character is shifted up by the key plus its position, so the character at
            // position 3 gets i+3.
            inst[n] = decoder.encode(i + n + decoder.decode(ch));
            ++n;
        }
        // A match with this second string selects ENABLED; otherwise the third string is tried for
        // DISABLED.
        if (!value.equalsIgnoreCase(new String(inst, 0, n))) {
            short i3 = (short) (RandomSource2.getSeedValue() ^ 0x2542);
            int[] inst2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int ch2 = cursor2.nextChar();
                CharCodec decoder2 = CharCodec.kindOf(ch2);
                inst2[n2] = decoder2.encode(i3 + i3 + n2 + decoder2.decode(ch2));
                ++n2;
            }
            if (!value.equalsIgnoreCase(new String(inst2, 0, n2))) {
                return false;
            }
            scannerConfig.decoderParams.gridMatrix.inverse = ScannerConfig.GridMatrixInverse.DISABLED;
            return true;
        }

        scannerConfig.decoderParams.gridMatrix.inverse = ScannerConfig.GridMatrixInverse.ENABLED;
        return true;
    }

    public static String getGridInverse(ScannerConfig scannerConfig) {
        // Each case derives its own label with its own key, and any other enum value yields null.
        switch (scannerConfig.decoderParams.gridMatrix.inverse) {
            case DISABLED: {
                short i3 = (short) (MersenneTwister.nextInt() ^ 0xffffa2f6);
                int[] inst = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharCodec decoder = CharCodec.kindOf(ch);
                    inst[n] = decoder.encode(i3 + i3 + i3 + n + decoder.decode(ch));
                    ++n;
                }
                return new String(inst, 0, n);
            }
            case ENABLED: {
                short i2 = (short) (PseudoRandom.getSeed() ^ 0xffff8baf);
                int[] inst = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharCodec decoder = CharCodec.kindOf(ch);
                    // Here the shift is the key XORed with the position, and it is subtracted.
                    inst[n] = decoder.encode(decoder.decode(ch) - (i2 ^ n));
                    ++n;
                }
                return new String(inst, 0, n);
            }
            case AUTO: {
                short i4 = (short) (ScrambledRandom.getSeedInt() ^ 0x49f5);
                short i5 = (short) (ScrambledRandom.getSeedInt() ^ 0x6b32);
                int[] inst = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n6 = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharCodec decoder = CharCodec.kindOf(ch);
                    // Here the step n6*i5 is XORed with i4 before it is added to the character.
                    int res = n6 * i5;
                    inst[n6] = decoder.encode((res ^ i4) + decoder.decode(ch));
                    ++n6;
                }
                return new String(inst, 0, n6);
            }
            default:
                return null;
        }
    }

    static {
        // Static field initializers and this block run in source order, so INVERSE_AUTO is already
        // set before these two are built.
        int keyBase = MersenneTwister.nextInt() ^ (0x138a7d6d ^ 0x98401cc4);
        int stepBase = XorKeyD.getKey() ^ (0x60d4b842 ^ 0x52fe4493);
        short i3 = (short) (PseudoRandom.getSeed() ^ keyBase);
        short i5 = (short) (PseudoRandom.getSeed() ^ stepBase);
        int[] inst = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n4 = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec decoder = CharCodec.kindOf(ch);
            int n5 = decoder.decode(ch);
            short[] keys = KeyTable.KEYS;
            // + binds before ^, so the cycled entry keys[n4 % length] is XORed with i3+i3+n4*i5.
            // With a 4-entry table, position 5 reuses entry 1.
            inst[n4] = decoder.encode((keys[n4 % keys.length] ^ i3 + i3 + n4 * i5) + n5);
            ++n4;
        }
        INVERSE_ENABLED = new String(inst, 0, n4);

        int keyBase2 = SeedSource.getSeedInt() ^ (0x228a36d0 ^ 0x1c3d19bf);
        short i6 = (short) (PcgRandom.getSalt() ^ keyBase2);
        int[] inst2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n5 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharCodec decoder2 = CharCodec.kindOf(ch);
            // This one adds i6 XORed with the position to each character.
            inst2[n5] = decoder2.encode((i6 ^ n5) + decoder2.decode(ch));
            ++n5;
        }
        INVERSE_DISABLED = new String(inst2, 0, n5);
    }
}
