/*
 * Maps the scanner imager's character-set selection in a ScannerConfig to and from text names for
 * five choices: AUTO, UTF-8, ISO-8859-1, Shift JIS and GB18030. A static initializer builds the
 * five public name constants once, at class load. applyCharacterSetName and getCharacterSetName do
 * not read those constants; each call rebuilds its own comparison or result strings with its own
 * keys. Both methods reach the setting through
 * p.readerParams.readerSpecific.imagerSpecific.characterSetSelection.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CharacterSetNames {

    // Decodes the obfuscated character set names at class load.
    static {
        // autoName comes from the shared subtract decoder with one 16-bit key. The (short) cast
        // keeps only the low 16 bits of the XOR of a seed and a constant.
        autoName = ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ (0x6b2a23d7 ^ 0x6b2a04c9)));
        int firstMask = XorKeyD.getKey() ^ (0x1b46f881 ^ 0xd6939616);
        int secondMask = SeedSource.getSeedInt() ^ (0x7d8ef187 ^ 0x4339dc64);
        gb18030Name = ScannerHelpers.decodeWithKeys("", (short) (XorShiftRandom.getSeedInt() ^ firstMask),
                (short) (XorShiftRandom.getSeedInt() ^ secondMask));
        int utf8Mask = RandomSource2.getSeedValue() ^ (0x67de1a8b ^ 0xc67557d9);
        short utf8Offset = (short) (ScrambledRandom.getSeedInt() ^ (0x65af8ee4 ^ 0x74dc936f ^ 0x1173634a));
        short utf8Step = (short) (ScrambledRandom.getSeedInt() ^ utf8Mask);
        int[] utf8Chars = new int["".length()];
        CharBuf utf8Buffer = new CharBuf("");
        int utf8Length = 0;
        // Each code point is normalized by its CharKind, shifted, and re-encoded with that same
        // kind, so the loop works per code point.
        while (utf8Buffer.hasNext()) {
            int codePoint = utf8Buffer.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int decoded = kind.decode(codePoint);
            short[] keys = KeyTable.keys;
            // Java binds * and + before ^, so the amount subtracted is keys[i % keys.length] ^ (i
            // * utf8Step + utf8Offset). For example, at i = 2 it is keys[2 % keys.length] ^ (2 *
            // utf8Step + utf8Offset). The modulo makes the key table repeat when the input is
            // longer than the table.
            utf8Chars[utf8Length] = kind.encode(decoded - (keys[utf8Length % keys.length] ^ utf8Length * utf8Step + utf8Offset));
            utf8Length++;
        }
        // Only the filled prefix of the array, from 0 to utf8Length, becomes the string.
        utf8Name = new String(utf8Chars, 0, utf8Length);
        int isoMask = RandomSource2.getSeedValue() ^ (0x3fc24987 ^ 0x9e6974df);
        short isoKey = (short) (RandomSource2.getSeedValue() ^ isoMask);
        int[] isoChars = new int["".length()];
        CharBuf isoBuffer = new CharBuf("");
        int isoLength = 0;
        while (isoBuffer.hasNext()) {
            int codePoint = isoBuffer.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int decoded = kind.decode(codePoint);
            short[] keys = KeyTable.keys;
            // Here the per-position amount keys[i % keys.length] ^ (2 * isoKey + i) is added
            // rather than subtracted.
            isoChars[isoLength] = kind.encode((keys[isoLength % keys.length] ^ isoKey + isoKey + isoLength) + decoded);
            isoLength++;
        }
        iso88591Name = new String(isoChars, 0, isoLength);
        int shiftJisMask = SeedSource.getSeedInt() ^ (0x755cdfd6 ^ 0xb41447d4);
        short shiftJisKey = (short) (PseudoRandom.getSeed() ^ (0x43d17650 ^ 0xbc2eebd5));
        short shiftJisStep = (short) (PseudoRandom.getSeed() ^ shiftJisMask);
        int[] shiftJisChars = new int["".length()];
        CharBuf shiftJisBuffer = new CharBuf("");
        int shiftJisLength = 0;
        while (shiftJisBuffer.hasNext()) {
            int codePoint = shiftJisBuffer.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // The parentheses make the amount (i * shiftJisStep) ^ shiftJisKey, and no key table
            // is used.
            shiftJisChars[shiftJisLength] = kind.encode(kind.decode(codePoint) - (shiftJisLength * shiftJisStep ^ shiftJisKey));
            shiftJisLength++;
        }
        shiftJisName = new String(shiftJisChars, 0, shiftJisLength);
    }

    /**
     * An automatic name char set.
     */
    public static final String autoName;

    /**
     * An UTF8 char set name
     */
    public static final String utf8Name;

    /**
     * An iso-8859-1 char set name
     */
    public static final String iso88591Name;

    /**
     * A shift JIS char set name
     */
    public static final String shiftJisName;

    /**
     * A GB18030 char set name
     */
    public static final String gb18030Name;



    /**
     * Compares name, ignoring case, against five decoded names in a fixed order: AUTO, UTF-8,
     * ISO-8859-1, Shift JIS, GB18030. The first match is written into the config. If nothing
     * matches, it returns false and leaves the config untouched. A null name throws
     * NullPointerException at the first equalsIgnoreCase. A later name is decoded only after every
     * earlier one has failed to match.
     */
    public static boolean applyCharacterSetName(ScannerConfig p, String name) {
        boolean known = true;
        if (name.equalsIgnoreCase(ScannerHelpers.decodeWithOffsets("", (short) (SeedSource.getSeedInt() ^ 0x46e3), (short) (SeedSource.getSeedInt() ^ 0x118e)))) {
            p.readerParams.readerSpecific.imagerSpecific.characterSetSelection = ScannerConfig.CharacterSet.AUTO;
        } else {
            short utf8Key = (short) (XorShiftRandom.getSeedInt() ^ 0x4f61);
            int[] utf8Chars = new int["".length()];
            CharBuf utf8Buffer = new CharBuf("");
            int utf8Length = 0;
            while (utf8Buffer.hasNext()) {
                int codePoint = utf8Buffer.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                // At position i this subtracts utf8Key ^ i; for example, at i = 3 the amount is
                // utf8Key ^ 3.
                utf8Chars[utf8Length] = kind.encode(kind.decode(codePoint) - (utf8Key ^ utf8Length));
                utf8Length++;
            }
            if (name.equalsIgnoreCase(new String(utf8Chars, 0, utf8Length))) {
                p.readerParams.readerSpecific.imagerSpecific.characterSetSelection = ScannerConfig.CharacterSet.UTF_8;
            } else {
                short isoKey = (short) (XorShiftRandom.getSeedInt() ^ 0x257a);
                int[] isoChars = new int["".length()];
                CharBuf isoBuffer = new CharBuf("");
                int isoLength = 0;
                while (isoBuffer.hasNext()) {
                    int codePoint = isoBuffer.nextChar();
                    CharKind kind = CharKind.kindOf(codePoint);
                    // At position i this adds 3 * isoKey + i to the code point.
                    isoChars[isoLength] = kind.encode(isoKey + isoKey + isoKey + isoLength + kind.decode(codePoint));
                    isoLength++;
                }
                if (name.equalsIgnoreCase(new String(isoChars, 0, isoLength))) {
                    p.readerParams.readerSpecific.imagerSpecific.characterSetSelection = ScannerConfig.CharacterSet.ISO_8859_1;
                } else {
                    short shiftJisKey = (short) (XorKeyD.getKey() ^ 0x5c86);
                    int[] shiftJisChars = new int["".length()];
                    CharBuf shiftJisBuffer = new CharBuf("");
                    int shiftJisLength = 0;
                    while (shiftJisBuffer.hasNext()) {
                        int codePoint = shiftJisBuffer.nextChar();
                        CharKind kind = CharKind.kindOf(codePoint);
                        int decoded = kind.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        // Since + binds tighter than ^, the amount subtracted is keys[i %
                        // keys.length] ^ (shiftJisKey + i).
                        shiftJisChars[shiftJisLength] = kind.encode(decoded - (keys[shiftJisLength % keys.length] ^ shiftJisKey + shiftJisLength));
                        shiftJisLength++;
                    }
                    if (name.equalsIgnoreCase(new String(shiftJisChars, 0, shiftJisLength))) {
                        p.readerParams.readerSpecific.imagerSpecific.characterSetSelection = ScannerConfig.CharacterSet.Shift_JIS;
                    } else if (name.equalsIgnoreCase(CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ 0xffffbe49)))) {
                        p.readerParams.readerSpecific.imagerSpecific.characterSetSelection = ScannerConfig.CharacterSet.GB18030;
                    } else {
                        known = false;
                    }
                }
            }
        }
        return known;
    }

    /**
     * Works in the reverse direction of applyCharacterSetName: it decodes and returns the name for
     * the current selection. It returns null when the selection is none of the five handled
     * values.
     */
    public static String getCharacterSetName(ScannerConfig p) {
        String name = null;
        ScannerConfig.CharacterSet css = p.readerParams.readerSpecific.imagerSpecific.characterSetSelection;
        if (css == ScannerConfig.CharacterSet.AUTO) {
            name = ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x5299), (short) (RandomSource2.getSeedValue() ^ 0x5e3e));
        } else if (css == ScannerConfig.CharacterSet.UTF_8) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x1f1a);
            int[] chars = new int["".length()];
            CharBuf buffer = new CharBuf("");
            int length = 0;
            while (buffer.hasNext()) {
                int codePoint = buffer.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                // At position i this subtracts 3 * key + i.
                chars[length] = kind.encode(kind.decode(codePoint) - (key + key + key + length));
                length++;
            }
            name = new String(chars, 0, length);

        } else if (css == ScannerConfig.CharacterSet.ISO_8859_1) {
            short firstKey = (short) (RandomSource2.getSeedValue() ^ 0x608e);
            short secondKey = (short) (RandomSource2.getSeedValue() ^ 0x2e27);
            int[] chars = new int["".length()];
            CharBuf buffer = new CharBuf("");
            int length = 0;
            while (buffer.hasNext()) {
                int codePoint = buffer.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                // At position i this adds firstKey + secondKey + i to the code point.
                chars[length] = kind.encode(firstKey + length + kind.decode(codePoint) + secondKey);
                length++;
            }
            name = new String(chars, 0, length);
        } else if (css == ScannerConfig.CharacterSet.Shift_JIS) {
            name = ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x6b6a), (short) (PcgRandom.getSalt() ^ 0x6756));

        } else if (css == ScannerConfig.CharacterSet.GB18030) {
            name = CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x47c3));
        }
        return name;
    }
}
