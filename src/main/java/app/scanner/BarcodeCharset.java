/*
 * Translates between the laser reader's auto-character-set failure option in a ScannerConfig and
 * text names. getAutoCharacterSetName reads the option and returns a name for it.
 * applyAutoCharacterSet goes the other way: it matches a name without regard to case and writes
 * the chosen option back into the same config. Each name is built at run time by shifting code
 * points with keys derived from seed sources. The static block fills the name constants once, when
 * the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BarcodeCharset {
    public static final String CHARSET_ALT_NAME;
    /**
     * Set by its inline initializer, which runs before the static block below, so this constant is
     * ready before the other four are assigned.
     */
    public static final String AUTO_CHARSET_KEY = CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ (0x5f065f38 ^ 0x585e6042 ^ 0x75802e3)), (short) (RandomSource2.getSeedValue() ^ (0x31ac7bd1 ^ 0x31ac2533)));
    public static final String CHARSET_DEFAULT_NAME;
    public static final String CHARSET_NONE_NAME;
    public static final String CONFIG_KEY_PREFIX;

    /**
     * Returns null for any option other than the five tested below, so callers must allow for a
     * missing name.
     */
    public static String getAutoCharacterSetName(ScannerConfig scannerConfig) {
        ScannerConfig.AutoCharacterSetFailureOption autoCharacterSetFailureOption = scannerConfig.readerParams.readerSpecific.laserSpecific.autoCharacterSetFailureOption;
        if (autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.NONE) {
            // The cast keeps only the low 16 bits of the seed XOR, so the key always fits in a
            // short.
            short key = (short) (PseudoRandom.getSeed() ^ 0xffff88c1);
            int[] chars = new int["".length()];
            Cursor cursor = new Cursor("");
            int i = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextInt();
                CharKind kind = CharKind.get(code);
                // Each code gains three times the key plus its index before CharKind maps it back.
                // For example, with a key of 5 the character at index 2 gains 17.
                chars[i] = kind.transform(key + key + key + i + kind.toCode(code));
                i++;
            }
            // Only the first i slots, one per value the cursor produced, form the result.
            return new String(chars, 0, i);
        }
        if (autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.UTF_8) {
            return ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x50));
        }
        if (autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.ISO_8859_1) {
            return CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 0x4250));
        }
        if (autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.Shift_JIS) {
            short key = (short) (PcgRandom.getSalt() ^ 0x5813);
            int[] chars = new int["".length()];
            Cursor cursor = new Cursor("");
            int i = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextInt();
                CharKind kind = CharKind.get(code);
                // This is the same scheme with the key added twice instead of three times, so a
                // key of 5 at index 2 adds 12.
                chars[i] = kind.transform(key + key + i + kind.toCode(code));
                i++;
            }
            return new String(chars, 0, i);
        }
        if (autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.GB18030) {
            return Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 0x74a9));
        }
        return null;
    }

    /**
     * Tests str against the names for NONE, UTF_8, ISO_8859_1, Shift_JIS and GB18030 in that
     * order. The first match stores that option and returns true. No match returns false and
     * leaves the config unchanged. A null str throws NullPointerException from equalsIgnoreCase.
     */
    public static boolean applyAutoCharacterSet(ScannerConfig scannerConfig, String str) {
        short key = (short) (XorKeyD.getKey() ^ 0x1c5d);
        short offset = (short) (XorKeyD.getKey() ^ 0x6ef1);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            // Key plus index, and then offset, are subtracted from each code rather than added.
            chars[i] = kind.transform(kind.toCode(code) - (key + i) - offset);
            i++;
        }
        if (str.equalsIgnoreCase(new String(chars, 0, i))) {
            scannerConfig.readerParams.readerSpecific.laserSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.NONE;
        } else if (str.equalsIgnoreCase(ArraySlot.decodeKeyDiff("", (short) (PcgRandom.getSalt() ^ 0x1577)))) {
            scannerConfig.readerParams.readerSpecific.laserSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.UTF_8;
        } else {
            short key2 = (short) (XorKeyD.getKey() ^ 0x30a2);
            short offset2 = (short) (XorKeyD.getKey() ^ 0x2aac);
            int[] chars2 = new int["".length()];
            Cursor cursor2 = new Cursor("");
            int i2 = 0;
            while (cursor2.hasMore()) {
                int code = cursor2.nextInt();
                CharKind kind = CharKind.get(code);
                chars2[i2] = kind.transform(key2 + i2 + kind.toCode(code) - offset2);
                i2++;
            }
            if (str.equalsIgnoreCase(new String(chars2, 0, i2))) {
                scannerConfig.readerParams.readerSpecific.laserSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.ISO_8859_1;
            } else {
                short key3 = (short) (XorKeyD.getKey() ^ 0x6389);
                short step = (short) (XorKeyD.getKey() ^ 0x57e3);
                int[] chars3 = new int["".length()];
                Cursor cursor3 = new Cursor("");
                int i3 = 0;
                while (cursor3.hasMore()) {
                    int code = cursor3.nextInt();
                    CharKind kind = CharKind.get(code);
                    int value = kind.toCode(code);
                    short[] keys = KeyTable.KEYS;
                    // Java precedence makes this keys[i3 % length] XOR (i3 * step + key3). The
                    // modulo wraps the table, so with a table of length 4, index 5 reuses entry 1.
                    chars3[i3] = kind.transform(value - (keys[i3 % keys.length] ^ i3 * step + key3));
                    i3++;
                }
                if (str.equalsIgnoreCase(new String(chars3, 0, i3))) {
                    scannerConfig.readerParams.readerSpecific.laserSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.Shift_JIS;
                } else if (str.equalsIgnoreCase(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x261c)))) {
                    scannerConfig.readerParams.readerSpecific.laserSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.GB18030;
                } else {
                    return false;
                }
            }
        }
        // Reached only after one of the five branches has stored an option.
        return true;
    }

    static {
        // mask and mask2 come from separate seed reads, and key and step each XOR a fresh
        // PseudoRandom seed with them.
        int mask = SeedSource.getSeedInt() ^ 0xc148ea46;
        int mask2 = PseudoRandom.getSeed() ^ 0xac8d7a61;
        short key = (short) (PseudoRandom.getSeed() ^ mask);
        short step = (short) (PseudoRandom.getSeed() ^ mask2);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            int value = kind.toCode(code);
            short[] keys = KeyTable.KEYS;
            // Precedence groups this as keys[i % length] XOR (2 * key + i * step), and that value
            // is added to the code.
            chars[i] = kind.transform((keys[i % keys.length] ^ key + key + i * step) + value);
            i++;
        }
        CHARSET_NONE_NAME = new String(chars, 0, i);
        int mask3 = PseudoRandom.getSeed() ^ 0x537293d0;
        short key2 = (short) (PcgRandom.getSalt() ^ mask3);
        int[] chars2 = new int["".length()];
        Cursor cursor2 = new Cursor("");
        int i2 = 0;
        while (cursor2.hasMore()) {
            int code = cursor2.nextInt();
            CharKind kind = CharKind.get(code);
            // key2 XOR index is added, so the shift changes with position: a key of 8 at index 3
            // adds 11.
            chars2[i2] = kind.transform((key2 ^ i2) + kind.toCode(code));
            i2++;
        }
        CHARSET_ALT_NAME = new String(chars2, 0, i2);
        CONFIG_KEY_PREFIX = ArraySlot.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ (0xf0f70eb ^ 0x3e37e38 ^ 0xcec4a8f)), (short) (ScrambledRandom.getSeedInt() ^ (0x22a30784 ^ 0x60707f4f ^ 0x42d30d55)));
        int mask4 = RandomSource2.getSeedValue() ^ 0xa1ab12b6;
        short key3 = (short) (SeedSource.getSeedInt() ^ mask4);
        int[] chars3 = new int["".length()];
        Cursor cursor3 = new Cursor("");
        int i3 = 0;
        while (cursor3.hasMore()) {
            int code = cursor3.nextInt();
            CharKind kind = CharKind.get(code);
            // In this loop key3 XOR index is subtracted instead of added.
            chars3[i3] = kind.transform(kind.toCode(code) - (key3 ^ i3));
            i3++;
        }
        CHARSET_DEFAULT_NAME = new String(chars3, 0, i3);
    }
}
