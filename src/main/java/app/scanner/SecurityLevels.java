/*
 * Converts between the GS1 DataBar Limited security level of an EMDK ScannerConfig and level
 * names. getSecurityLevelName maps the current level to a name, and matchSecurityLevel sets the
 * level from a name, ignoring case. Every name is produced by a character loop or a decoder keyed
 * from a seed source, either at class load for the four static fields or on each method call.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SecurityLevels {
    /**
     * Assigned at its declaration, so it is built before the static block builds the other three
     * names.
     */
    public static final String levelOneName = CryptoUtil.decodeXorStringB("", (short) (XorKeyD.nextInt() ^ (0x4ffc9c49 ^ 0x4ffcc7a9)));
    public static final String levelTwoName;
    public static final String levelThreeName;
    public static final String levelFourName;

    /**
     * A null config or a null level throws NullPointerException, the latter from switching on a
     * null enum; any level other than 1 to 4 returns null.
     */
    public static String getSecurityLevelName(ScannerConfig scannerConfig) {
        ScannerConfig.GS1LimitedSecurityLevel gS1LimitedSecurityLevel = scannerConfig.decoderParams.gs1DatabarLim.securityLevel;
        switch (gS1LimitedSecurityLevel) {
            case LEVEL_1:
                return ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xffffc668));
            case LEVEL_2:
                return CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffffa9da));
            case LEVEL_3: {
                short s = (short) (XorShiftRandom.getSeedInt() ^ 0x10c1);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int next = charCursor.nextChar();
                    CharKind of = CharKind.kindOf(next);
                    iArr[i] = of.encode(of.decode(next) + i + s + s);
                    i++;
                }
                return new String(iArr, 0, i);
            }
            case LEVEL_4:
                return Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xfffff4a1));
            default:
                return null;
        }
    }

    static {
        // Each of the remaining names takes its keys from seed-source calls made here, in the
        // order two, three, four.
        int seedMask = MersenneTwister.nextInt() ^ (0x26f18779 ^ 0xad3b9dbb);
        short b = (short) (MersenneTwister.nextInt() ^ seedMask);
        short b2 = (short) (MersenneTwister.nextInt() ^ (0xf6b0ba5 ^ 0x74cfd0d3 ^ 0x845b5896));
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            CharKind of = CharKind.kindOf(next);
            // For each character: decode it, add (position times b2) XORed with b, then encode it
            // again.
            iArr[i] = of.encode(((i * b2) ^ b) + of.decode(next));
            i++;
        }
        levelTwoName = new String(iArr, 0, i);
        int seedKey = ScrambledRandom.getSeedInt() ^ 0x770a6892;
        short seedInt = (short) (RandomSource2.getSeedValue() ^ seedKey);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int next2 = charCursor2.nextChar();
            CharKind of2 = CharKind.kindOf(next2);
            iArr2[i2] = of2.encode(of2.decode(next2) - (seedInt ^ i2));
            i2++;
        }
        levelThreeName = new String(iArr2, 0, i2);
        int levelFourKey = ScrambledRandom.getSeedInt() ^ 0x770a05f2;
        levelFourName = ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.nextInt() ^ levelFourKey));
    }

    /**
     * Tries levels 1 to 4 in order and stops at the first name that equals str, ignoring case; a
     * later candidate name is built only if the earlier ones failed. On a match it sets the level
     * and returns true; otherwise the config is left unchanged and it returns false. A null str
     * throws NullPointerException.
     */
    public static boolean matchSecurityLevel(ScannerConfig scannerConfig, String str) {
        short first = (short) (XorKeyD.nextInt() ^ 0x4738);
        short second = (short) (XorKeyD.nextInt() ^ 0x6ac3);
        int[] levelOne = new int["".length()];
        CharCursor levelOneCursor = new CharCursor("");
        int j = 0;
        while (levelOneCursor.hasNext()) {
            int next = levelOneCursor.nextChar();
            CharKind of = CharKind.kindOf(next);
            levelOne[j] = of.encode(of.decode(next) - (first + j) - second);
            j++;
        }
        if (str.equalsIgnoreCase(new String(levelOne, 0, j))) {
            scannerConfig.decoderParams.gs1DatabarLim.securityLevel = ScannerConfig.GS1LimitedSecurityLevel.LEVEL_1;
        } else if (str.equalsIgnoreCase(ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0x7db7)))) {
            scannerConfig.decoderParams.gs1DatabarLim.securityLevel = ScannerConfig.GS1LimitedSecurityLevel.LEVEL_2;
        } else {
            short s = (short) (XorShiftRandom.getSeedInt() ^ 0x78c5);
            short s2 = (short) (XorShiftRandom.getSeedInt() ^ 0x1de6);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int next = charCursor.nextChar();
                CharKind of = CharKind.kindOf(next);
                iArr[i] = of.encode((of.decode(next) + i + s) - s2);
                i++;
            }
            if (str.equalsIgnoreCase(new String(iArr, 0, i))) {
                scannerConfig.decoderParams.gs1DatabarLim.securityLevel = ScannerConfig.GS1LimitedSecurityLevel.LEVEL_3;
            } else if (str.equalsIgnoreCase(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffff87e6), (short) (0xffff8efb ^ MersenneTwister.nextInt())))) {
                scannerConfig.decoderParams.gs1DatabarLim.securityLevel = ScannerConfig.GS1LimitedSecurityLevel.LEVEL_4;
            } else {
                return false;
            }
        }
        return true;
    }
}
