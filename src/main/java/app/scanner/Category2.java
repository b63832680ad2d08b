/*
 * Fixed set of categories, each built once in the static initializer with an index, a label and an
 * optional table of three codes. fromIndex maps an integer back to its constant, and codeFor picks
 * one code from the table by the QR version's number range. Labels are computed at class load by
 * per-character decoding, so every constant is ready before any static method runs.
 */
package app.scanner;

public final class Category2 {
    public static final Category2 unknown;
    public static final Category2 basic;
    public static final Category2 standard;
    public static final Category2 extended;
    public static final Category2 advanced;
    public static final Category2 legacy;
    public static final Category2 premium;
    public static final Category2 restricted;
    public static final Category2 unlimited;
    /**
     * Matches the cases in fromIndex, which is the reverse lookup; 6 and values above 9 have no
     * constant.
     */
    public final int index;
    public final String label;
    /**
     * Three entries, one per version range used by codeFor; null for categories that have no
     * codes.
     */
    public final int[] codes;

    /**
     * Reverse lookup by index; any number outside 0-5 and 7-9, such as 6 or -1, throws
     * IllegalArgumentException.
     */
    public static Category2 fromIndex(int n) {
        switch (n) {
            case 0:
                return unknown;
            case 1:
                return basic;
            case 2:
                return standard;
            case 3:
                return extended;
            case 4:
                return advanced;
            case 5:
                return restricted;
            case 7:
                return legacy;
            case 8:
                return premium;
            case 9:
                return unlimited;
            default:
                throw new IllegalArgumentException();
        }
    }

    public Category2(int[] codes, int index, String label) {
        this.codes = codes;
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return this.index;
    }

    public int codeFor(QrVersion qrVersion) {
        // Categories built with a null table (legacy, restricted, unlimited) reject the lookup
        // with IllegalArgumentException instead of failing with a NullPointerException.
        if (this.codes == null) {
            throw new IllegalArgumentException(StringDecoderB2.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 3215)));
        }
        int versionNumber = qrVersion.getVersionNumber();
        // Versions up to 9 use entry 0, 10-26 use entry 1, and higher versions use entry 2; for
        // example, version 12 on basic gives codes[1] = 12.
        int n = versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2;
        return this.codes[n];
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return this.label;
    }

    static {
        unknown = new Category2(new int[]{0, 0, 0}, 0, CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffffb8cc)));

        int[] basicCodes = {10, 12, 14};
        short basicKey1 = (short) (MersenneTwister.nextInt() ^ 0xffffcdc2);
        short basicKey2 = (short) (MersenneTwister.nextInt() ^ 0xfffffe3e);
        // Each label is built by walking the source code point by code point, shifting each value
        // by a key-derived offset and collecting the results; sizing the array by char count is
        // enough because code points never outnumber chars.
        int[] basicChars = new int["".length()];
        CharCursor basicCursor = new CharCursor("");
        int basicLength = 0;
        while (basicCursor.hasNext()) {
            int c = basicCursor.next();
            CharCodec codec = CharCodec.forChar(c);
            // The offset mixes the position with both keys, so equal characters at different
            // positions come out differently.
            basicChars[basicLength] = codec.fromValue((basicLength * basicKey2 ^ basicKey1) + codec.toValue(c));
            basicLength++;
        }
        basic = new Category2(basicCodes, 1, new String(basicChars, 0, basicLength));

        standard = new Category2(new int[]{9, 11, 13}, 2, StringDecoderB2.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 18394)));
        extended = new Category2(new int[]{0, 0, 0}, 3, ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 54613)));

        int[] advancedCodes = {8, 16, 16};
        short advancedKey = (short) (PcgRandom.getSalt() ^ 0x449);
        int[] advancedChars = new int["".length()];
        CharCursor advancedCursor = new CharCursor("");
        int advancedLength = 0;
        while (advancedCursor.hasNext()) {
            int c = advancedCursor.next();
            CharCodec codec = CharCodec.forChar(c);
            int value = codec.toValue(c);
            short[] keys = KeyTable.KEYS;
            // Subtracts an entry of the shared KeyTable.KEYS, cycling by position modulo its
            // length, xored with the key plus the position.
            advancedChars[advancedLength] = codec.fromValue(value - (keys[advancedLength % keys.length] ^ (advancedKey + advancedLength)));
            advancedLength++;
        }
        advanced = new Category2(advancedCodes, 4, new String(advancedChars, 0, advancedLength));

        short legacyKey = (short) (ScrambledRandom.getSeedInt() ^ 0x2483);
        int[] legacyChars = new int["".length()];
        CharCursor legacyCursor = new CharCursor("");
        int legacyLength = 0;
        while (legacyCursor.hasNext()) {
            int c = legacyCursor.next();
            CharCodec codec = CharCodec.forChar(c);
            // The offset starts at the key and grows by one per position.
            legacyChars[legacyLength] = codec.fromValue(legacyKey + legacyLength + codec.toValue(c));
            legacyLength++;
        }
        legacy = new Category2(null, 7, new String(legacyChars, 0, legacyLength));

        int[] premiumCodes = {8, 10, 12};
        short premiumKey = (short) (ScrambledRandom.getSeedInt() ^ 0x2564);
        int[] premiumChars = new int["".length()];
        CharCursor premiumCursor = new CharCursor("");
        int premiumLength = 0;
        while (premiumCursor.hasNext()) {
            int c = premiumCursor.next();
            CharCodec codec = CharCodec.forChar(c);
            // The key is added twice here, unlike in the legacy loop.
            premiumChars[premiumLength] = codec.fromValue(premiumKey + premiumKey + premiumLength + codec.toValue(c));
            premiumLength++;
        }
        premium = new Category2(premiumCodes, 8, new String(premiumChars, 0, premiumLength));

        restricted = new Category2(null, 5, Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 11701)));
        unlimited = new Category2(null, 9, ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 28126), (short) (PcgRandom.getSalt() ^ 9483)));
    }
}
