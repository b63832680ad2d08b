/*
 * Maps between text names and the camera scanner's autoCharacterSetFailureOption in an EMDK
 * ScannerConfig. The option names are produced at run time from short keys derived from helpers
 * such as GcmKeyCache, XorKeyD and XorShiftRandom, using either inline per-character loops or
 * shared decoder methods. setCharacterSet tests its input against the NONE, UTF_8, ISO_8859_1,
 * Shift_JIS and GB18030 names in that order and stores the first match; getCharacterSet does the
 * reverse lookup.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerCharsetSettings {
    public static final String settingNameA;
    public static final String settingNameB;
    public static final String settingNameC;
    public static final String settingNameD;
    public static final String settingNameE;

    // The setting names are kept encoded and decoded once at class load.
    static {
        // Each key is an int source XORed with a constant and cast to short, so only its low 16
        // bits reach the per-character arithmetic.
        short key = (short) (XorKeyD.getKeyInt() ^ (0x302d0d50 ^ 0x40d04855 ^ 0x8f02d2dd));
        // The array is sized to the source length, and new String uses only the i slots actually
        // filled.
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.next();
            CharCodec codec = CharCodec.forChar(next);
            // Each character is turned into a code by the codec chosen for it, shifted by twice
            // the key plus its index, and turned back by the same codec.
            iArr[i] = codec.fromCode(key + key + i + codec.toCode(next));
            i++;
        }
        settingNameA = new String(iArr, 0, i);

        // Names B to E use different schemes: a shared Mixer decoder with one key, two subtractive
        // inline loops, and a two-key ScannerHelpers decoder.
        int keyB = GcmKeyCache.getMissCount() ^ 0xcdd51ad6;
        settingNameB = Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ keyB));

        int keyC = KeySource.getKey() ^ (0x62899177 ^ 0x31fb6dfd);
        short saltC = (short) (GcmKeyCache.getMissCount() ^ (0x68a446e6 ^ 0x68a45869));
        short saltC2 = (short) (GcmKeyCache.getMissCount() ^ keyC);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int next = charCursor2.next();
            CharCodec codec = CharCodec.forChar(next);
            // Here the shift is subtracted: saltC plus the index, then saltC2.
            iArr2[i2] = codec.fromCode(codec.toCode(next) - (saltC + i2) - saltC2);
            i2++;
        }
        settingNameC = new String(iArr2, 0, i2);

        short keyD = (short) (GcmKeyCache.getMissCount() ^ (0x14ecef47 ^ 0x14ecaa8c));
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int next = charCursor3.next();
            CharCodec codec = CharCodec.forChar(next);
            // Single-key variant: each code minus keyD plus the index.
            iArr3[i3] = codec.fromCode(codec.toCode(next) - (keyD + i3));
            i3++;
        }
        settingNameD = new String(iArr3, 0, i3);

        int keyE = GcmKeyCache.getMissCount() ^ 0x322ac0ef;
        settingNameE = ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKeyInt() ^ keyE), (short) (XorKeyD.getKeyInt() ^ (0x31efff54 ^ 0x385fc659 ^ 0xf64fc1a1)));
    }

    /**
     * value must not be null, because it is the receiver of every equalsIgnoreCase call; any
     * casing of a name matches. Returns true after storing the option for the first matching name.
     * If no name matches, it returns false and the config is left unchanged.
     */
    public static boolean setCharacterSet(ScannerConfig config, String value) {
        short salt = (short) (GcmKeyCache.getMissCount() ^ 0x34a3);
        short salt2 = (short) (GcmKeyCache.getMissCount() ^ 0x4a8e);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.next();
            CharCodec codec = CharCodec.forChar(next);
            // The NONE name shifts each code by both salts plus the index.
            iArr[i] = codec.fromCode(salt + i + codec.toCode(next) + salt2);
            i++;
        }
        if (value.equalsIgnoreCase(new String(iArr, 0, i))) {
            config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.NONE;
            return true;
        }
        short nextInt = (short) (XorShiftRandom.getSeedInt() ^ 0x75e);
        short seedInt = (short) (XorShiftRandom.getSeedInt() ^ 0x790c);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int next = charCursor2.next();
            CharCodec codec = CharCodec.forChar(next);
            int code = codec.toCode(next);
            short[] keys = XorTable.keys;
            // Because + binds tighter than ^, the table entry, cycled by index modulo the table
            // length, is XORed with nextInt + nextInt + i2 * seedInt before the code is added.
            iArr2[i2] = codec.fromCode((keys[i2 % keys.length] ^ nextInt + nextInt + i2 * seedInt) + code);
            i2++;
        }
        if (value.equalsIgnoreCase(new String(iArr2, 0, i2))) {
            config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.UTF_8;
            return true;
        }
        short keyInt = (short) (RandomSource2.getSeedValue() ^ 0x1791);
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int next = charCursor3.next();
            CharCodec codec = CharCodec.forChar(next);
            // The parentheses XOR the index with keyInt before the code is added.
            iArr3[i3] = codec.fromCode((keyInt ^ i3) + codec.toCode(next));
            i3++;
        }
        if (value.equalsIgnoreCase(new String(iArr3, 0, i3))) {
            config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.ISO_8859_1;
            return true;
        }
        // Shift_JIS is matched through a shared two-key index-XOR decoder instead of an inline
        // loop.
        if (value.equalsIgnoreCase(ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getKeyInt() ^ 0xffff8a47), (short) (XorKeyD.getKeyInt() ^ 0xffffe8f0)))) {
            config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.Shift_JIS;
            return true;
        }
        short keyInt2 = (short) (XorKeyD.getKeyInt() ^ 0xffffab10);
        int[] iArr4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int next = charCursor4.next();
            CharCodec codec = CharCodec.forChar(next);
            // GB18030 subtracts keyInt2 XOR index from each code.
            iArr4[i4] = codec.fromCode(codec.toCode(next) - (keyInt2 ^ i4));
            i4++;
        }
        if (value.equalsIgnoreCase(new String(iArr4, 0, i4))) {
            config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption = ScannerConfig.AutoCharacterSetFailureOption.GB18030;
            return true;
        }
        return false;
    }

    /**
     * Returns a name for each of the five options that setCharacterSet can store. Any other value,
     * including a null field, returns null.
     */
    public static String getCharacterSet(ScannerConfig config) {
        String string;
        if (config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.NONE) {
            short salt = (short) (PcgRandom.getSalt() ^ 0x3512);
            short salt2 = (short) (PcgRandom.getSalt() ^ 0x2622);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i2 = 0;
            while (charCursor.hasNext()) {
                int next = charCursor.next();
                CharCodec codec = CharCodec.forChar(next);
                int code = codec.toCode(next);
                short[] keys = XorTable.keys;
                // Here too + binds before ^: the table entry is XORed with i2 * salt2 + salt, and
                // the result is subtracted from the code.
                iArr[i2] = codec.fromCode(code - (keys[i2 % keys.length] ^ i2 * salt2 + salt));
                i2++;
            }
            string = new String(iArr, 0, i2);
        } else if (config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.UTF_8) {
            // The UTF_8 and ISO_8859_1 names come from shared Mixer decoders, which take one key
            // and two keys respectively.
            string = Mixer.decodeStringTable("", (short) (XorKeyD.getKeyInt() ^ 0xfffff690));
        } else if (config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.ISO_8859_1) {
            string = Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x321f), (short) (XorShiftRandom.getSeedInt() ^ 0x7910));
        } else if (config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.Shift_JIS) {
            short keyInt = (short) (GcmKeyCache.getMissCount() ^ 0x42af);
            short keyInt2 = (short) (GcmKeyCache.getMissCount() ^ 0x46bd);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i2 = 0;
            while (charCursor.hasNext()) {
                int next = charCursor.next();
                CharCodec codec = CharCodec.forChar(next);
                // Shift_JIS subtracts keyInt plus the index from each code and then adds keyInt2.
                iArr[i2] = codec.fromCode(codec.toCode(next) - (keyInt + i2) + keyInt2);
                i2++;
            }
            string = new String(iArr, 0, i2);
        } else if (config.readerParams.readerSpecific.cameraSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.GB18030) {
            short seedInt2 = (short) (SeedSource.getSeedInt() ^ 0x1d99);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i5 = 0;
            while (charCursor2.hasNext()) {
                int next = charCursor2.next();
                CharCodec codec = CharCodec.forChar(next);
                // GB18030 subtracts three times the key plus the index.
                iArr2[i5] = codec.fromCode(codec.toCode(next) - (seedInt2 + seedInt2 + seedInt2 + i5));
                i5++;
            }
            string = new String(iArr2, 0, i5);
        } else {
            string = null;
        }
        return string;
    }
}
