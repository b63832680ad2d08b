/*
 * Converts DotCode mirror settings between text and the ScannerConfig enum. setDotCodeMirror
 * compares its text, ignoring case, against three strings rebuilt at call time, and on the first
 * match sets the mirror to AUTO, ENABLED or DISABLED. getDotCodeMirror does the reverse: it
 * rebuilds the string for the current enum value. The static block builds three public constants
 * in the same way. Each string comes from a per-character loop that classifies a code point with
 * CharKind, shifts its decoded index by offsets that depend on a key and the position, and encodes
 * it again.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DotCodeConfig {

    /**
     * These three constants are filled in once by the static block below, each from keys derived
     * from a seed.
     */
    public static final String MIRROR_STRING;
    public static final String MIRROR_TEXT;
    public static final String MIRROR_LABEL;

    static {
        // The seed cancels out of the key. The key is seed ^ (seed ^ 0xa1ab63a1), which equals
        // 0xa1ab63a1, and the short cast keeps only 0x63a1.
        int mask = app.scanner.RandomSource2.getSeedValue() ^ 0xa1ab63a1;
        short key = (short) (app.scanner.RandomSource2.getSeedValue() ^ mask);
        String source = "";
        int[] chars = new int[source.length()];
        int idx = 0;
        for (CharCursor cursor = new CharCursor(source); cursor.hasNext(); ++idx) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // Each decoded index is raised by twice the key plus its position, so the same
            // character at different positions encodes differently.
            chars[idx] = kind.encode(key + key + idx + kind.decode(codePoint));
        }
        MIRROR_STRING = new String(chars, 0, idx);
        // The other two constants use helper decoders that take one or two short keys, each built
        // from a seed value and constants.
        MIRROR_TEXT = Mixer.decodeStringKey("",
                (short) (app.scanner.RandomSource2.getSeedValue() ^
                        (app.scanner.PcgRandom.getSalt() ^ 0x624fcd7e ^ 0x40b7f541)));
        int mask3 = app.scanner.RandomSource2.getSeedValue() ^ 0xa1ab52b7;
        MIRROR_LABEL = ScanUtils.decodeShifted("",
                (short) (app.scanner.RandomSource2.getSeedValue() ^
                (0x6741984e ^ 0x76d10f9b ^ 0x1190c6f8)),
                (short) (app.scanner.RandomSource2.getSeedValue() ^ mask3));
    }

    /**
     * Updates the config and returns true only when set matches one of the three mode strings. Any
     * other text leaves the config unchanged and returns false. A null set throws at the first
     * equalsIgnoreCase call.
     */
    public static boolean setDotCodeMirror(ScannerConfig scannerConfig, String set) {

        short key = (short) (app.scanner.XorKeyD.getKey() ^ 0x3e53);
        String source = "";
        int[] chars = new int[source.length()];
        int idx = 0;
        for (CharCursor cursor = new CharCursor(source); cursor.hasNext(); ++idx) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int decoded = kind.decode(codePoint);
            short[] table = KeyTable.KEY;
            // Java precedence makes this the table entry XOR (key + key + idx), and that result is
            // added to the decoded index. The table is indexed modulo its length, so strings of
            // any length are handled.
            chars[idx] = kind.encode((table[idx % table.length] ^ key + key + idx) + decoded);
        }

        if (set.equalsIgnoreCase(
                 new String(chars, 0, idx)
        )) {
            scannerConfig.decoderParams.dotCode.mirror = ScannerConfig.DotCodeMirror.AUTO;
            return true;

        }

        short key1 = (short) (app.scanner.RandomSource2.getSeedValue() ^ 0x65f);
        short key2 = (short) (app.scanner.RandomSource2.getSeedValue() ^ 0x6c06);
        String source2 = "";
        int[] chars2 = new int[source2.length()];
        int idx2 = 0;
        for (CharCursor cursor = new CharCursor(source2); cursor.hasNext(); ++idx2) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // Because * binds tighter than ^, idx2 * key2 is computed first, then XORed with key1,
            // and the result is subtracted from the decoded index.
            chars2[idx2] = kind.encode(kind.decode(codePoint) - (idx2 * key2 ^ key1));
        }

        if (set.equalsIgnoreCase(
                new String(chars2, 0, idx2)
        )) {
            scannerConfig.decoderParams.dotCode.mirror = ScannerConfig.DotCodeMirror.ENABLED;
            return true;

        } else if (set.equalsIgnoreCase(
                ScanUtils.decodeMixed("",
                        (short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0xb4f),
                        (short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0x5aa1))
        )) {
            scannerConfig.decoderParams.dotCode.mirror = ScannerConfig.DotCodeMirror.DISABLED;
            return true;

        } else {
            return false;
        }
    }

    /**
     * Returns the text for the current mirror mode, or null if the enum holds a value none of the
     * three cases covers. A null mirror field throws when the switch reads it.
     */
    public static String getDotCodeMirror(ScannerConfig scannerConfig) {

        String rc = null;

        switch (scannerConfig.decoderParams.dotCode.mirror) {
            case ENABLED: {
                short key1 = (short) (app.scanner.MersenneTwister.nextInt() ^ 0xffff9279);
                short key2 = (short) (app.scanner.MersenneTwister.nextInt() ^ 0xffffec0a);
                String source = "";
                int[] chars = new int[source.length()];
                int idx = 0;
                for (CharCursor cursor = new CharCursor(source); cursor.hasNext(); ++idx) {
                    int codePoint = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(codePoint);
                    // For each character: the decoded index plus key1 and the position, minus
                    // key2.
                    chars[idx] = kind.encode(key1 + idx + kind.decode(codePoint) - key2);
                }
                rc = new String(chars, 0, idx)
                ;
                break;
            }

            case DISABLED: {
                short key1 = (short) (app.scanner.SeedSource.getSeedInt() ^ 0x222e);
                short key2 = (short) (app.scanner.SeedSource.getSeedInt() ^ 0x1c53);
                String source = "";
                int[] chars = new int[source.length()];
                int idx = 0;
                for (CharCursor cursor = new CharCursor(source); cursor.hasNext(); ++idx) {
                    int codePoint = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(codePoint);
                    int decoded = kind.decode(codePoint);
                    short[] table = KeyTable.KEY;
                    // The table entry is XORed with (idx * key2 + key1), and that amount is
                    // subtracted from the decoded index.
                    chars[idx] = kind.encode(decoded - (table[idx % table.length] ^ idx * key2 + key1));
                }
                rc = new String(chars, 0, idx)
                ;
                break;
            }

            case AUTO: {
                short key = (short) (app.scanner.RandomSource2.getSeedValue() ^ 0xbe1);
                String source = "";
                int[] chars = new int[source.length()];
                int idx = 0;
                for (CharCursor cursor = new CharCursor(source); cursor.hasNext(); ++idx) {
                    int codePoint = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(codePoint);
                    // The simplest scheme here: subtract the key plus the position from each
                    // decoded index.
                    chars[idx] = kind.encode(kind.decode(codePoint) - (key + idx));
                }
                rc = new String(chars, 0, idx)
                ;
                break;
            }
        }

        return rc;
    }

}
