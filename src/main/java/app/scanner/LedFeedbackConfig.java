/*
 * Maps LED feedback mode names to and from the decode LED feedback setting of an EMDK
 * ScannerConfig. The setter compares the given name, ignoring case, against four names built at
 * call time and writes the matching DecodeLEDFeedbackMode. The getter goes the other way and
 * returns a name for the mode currently held. KEY, NAME, TITLE and DESCRIPTION are computed once
 * in the static initializer from seed sources and stored texts.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class LedFeedbackConfig {
    public static final String KEY;
    public static final String NAME;
    public static final String TITLE;
    public static final String DESCRIPTION;

    /**
     * Tries BOTH, DISABLE, LOCAL and REMOTE in that order and stops at the first match, so only
     * one field is written. A name that matches none returns false and leaves config unchanged. A
     * null modeName throws NullPointerException at the first comparison.
     */
    public static boolean setLedFeedbackMode(ScannerConfig config, String modeName) {
        boolean handled = true;
        if (modeName.equalsIgnoreCase(TextDecoder.decodeOneKey("", (short) (PseudoRandom.getSeed() ^ 0xffffc10e)))) {
            config.scanParams.decodeLEDFeedbackMode = ScannerConfig.DecodeLEDFeedbackMode.BOTH;
        } else if (modeName.equalsIgnoreCase(ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x858),
                (short) (SeedSource.getSeedInt() ^ 0x4c0c)))) {
            config.scanParams.decodeLEDFeedbackMode = ScannerConfig.DecodeLEDFeedbackMode.DISABLE;
        } else {
            // Built only when the first two names fail to match. Each character code is lowered by
            // localKey + i, so with localKey 3, index 1 and code 70 the result is 66.
            short localKey = (short) (MersenneTwister.nextInt() ^ 0xffff9739);
            int[] localBuf = new int["".length()];
            CharCursor localCursor = new CharCursor("");
            int i = 0;
            while (localCursor.hasNext()) {
                int ch = localCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                localBuf[i] = kind.encode(kind.decode(ch) - (localKey + i));
                i++;
            }
            if (modeName.equalsIgnoreCase(new String(localBuf, 0, i))) {
                config.scanParams.decodeLEDFeedbackMode = ScannerConfig.DecodeLEDFeedbackMode.LOCAL;
            } else {
                short addKey = (short) (SeedRandom.getSeedValue() ^ 0xde3);
                short subKey = (short) (SeedRandom.getSeedValue() ^ 0x64fc);
                int[] remoteBuf = new int["".length()];
                CharCursor remoteCursor = new CharCursor("");
                int j = 0;
                while (remoteCursor.hasNext()) {
                    int ch = remoteCursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // Adds addKey + j and subtracts subKey: with addKey 10, subKey 4, index 2 and
                    // code 50 the code becomes 58.
                    remoteBuf[j] = kind.encode(addKey + j + kind.decode(ch) - subKey);
                    j++;
                }
                if (modeName.equalsIgnoreCase(new String(remoteBuf, 0, j))) {
                    config.scanParams.decodeLEDFeedbackMode = ScannerConfig.DecodeLEDFeedbackMode.REMOTE;
                } else {
                    handled = false;
                }
            }
        }
        return handled;
    }

    /**
     * Returns null for any enum value outside the four handled ones; a null field makes the switch
     * itself throw NullPointerException.
     */
    public static String getLedFeedbackMode(ScannerConfig config) {
        switch (config.scanParams.decodeLEDFeedbackMode) {
            case BOTH:
                return ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff948a));
            case DISABLE:
                return ApkIntegrityChecker.decodeIndexed("", (short) (PcgRandom.getSalt() ^ 0x6e65));
            case LOCAL: {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x3634);
                int[] buf = new int["".length()];
                CharCursor cur = new CharCursor("");
                int i = 0;
                while (cur.hasNext()) {
                    int ch = cur.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // Each code is raised by key + i, so index 0 gets key alone and each later
                    // index gets one more.
                    buf[i] = kind.encode(key + i + kind.decode(ch));
                    i++;
                }
                return new String(buf, 0, i);
            }
            case REMOTE: {
                short key = (short) (XorKeySource.getSeedInt() ^ 0x1ad);
                int[] buf = new int["".length()];
                CharCursor cur = new CharCursor("");
                int i = 0;
                while (cur.hasNext()) {
                    int ch = cur.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // The key counts twice here: with key 7 and index 1 each code grows by 15.
                    buf[i] = kind.encode(key + key + i + kind.decode(ch));
                    i++;
                }
                return new String(buf, 0, i);
            }
            default:
                return null;
        }
    }

    static {
        // Runs once when the class is initialized, and each final field must be assigned exactly
        // once along this block. keyPart and keyPart2 are XORed again with fresh seed reads, and
        // the casts keep only the low 16 bits.
        int keyPart = SeedSource.getSeedInt() ^ 0x3eb70833;
        int keyPart2 = ScrambledRandom.getSeedInt() ^ 0x770a6ac9;
        KEY = ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ keyPart),
                (short) (ScrambledRandom.getSeedInt() ^ keyPart2));
        int keyPart3 = SeedSource.getSeedInt() ^ (0x79f64b06 ^ 0x47416602);
        short keyShort = (short) (ScrambledRandom.getSeedInt() ^ keyPart3);
        int[] nameBuf = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int n = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // The parentheses XOR the index into keyShort before the add: with keyShort 8 and n 3
            // each code grows by 11.
            nameBuf[n] = kind.encode((keyShort ^ n) + kind.decode(ch));
            n++;
        }
        NAME = new String(nameBuf, 0, n);
        int keyPart4 = XorKeySource.getSeedInt() ^ (0x698f81f3 ^ 0xa45aca7f);
        TITLE = ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ (0x25716eb4 ^ 0x25715203)),
                (short) (PcgRandom.getSalt() ^ keyPart4));
        short k2 = (short) (ScrambledRandom.getSeedInt() ^ (0x44522be2 ^ 0x44527eaa));
        int[] buf = new int["".length()];
        CharCursor cur = new CharCursor("");
        int i = 0;
        while (cur.hasNext()) {
            int ch = cur.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int cp = kind.decode(ch);
            // Here k2 ^ i is subtracted, whereas NAME adds its XOR term: with k2 8 and i 3 each
            // code drops by 11.
            int decoded = cp - (k2 ^ i);
            buf[i] = kind.encode(decoded);
            i++;
        }
        DESCRIPTION = new String(buf, 0, i);
    }
}
