/*
 * Pairs a display text with an integer code and defines a fixed set of static options with codes 0
 * to 12 and 14 to 18, with none for 13. Each label is built at class initialization, either by a
 * helper routine or by an inline loop that shifts each character by a key derived from a seed call
 * and the character's position. Static fields and blocks run in declaration order, so the seed
 * methods are called in that order, and reordering the declarations changes the sequence of calls
 * they see. toString returns the text, so an option prints as its label.
 */
package app.scanner;

public class ScanOption {

    public final String text;
    public final int code;

    public ScanOption(String text, int code) {
        this.text = text;
        this.code = code;
    }

    /**
     * Matching uses only the code and never the text; no option has code 13, so matchesCode(13) is
     * false for every static option.
     */
    public boolean matchesCode(int code) {
        return code == this.code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // There is no equals or hashCode override, so two options with the same code and text are
        // still distinct objects.
        return text;
    }

    // Option labels are stored obfuscated and decoded when the class is loaded.
    public static final ScanOption OPTION_0 = new ScanOption(CryptoUtil.decodeXorStringB("", (short)(MersenneTwister.nextInt() ^ 0xffff9156)), 0);
    public static final ScanOption OPTION_1;

    static {
        short key = (short)(MersenneTwister.nextInt() ^ 0xffffcbf6);
        short step = (short)(MersenneTwister.nextInt() ^ 0xffffc8b3);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Here the shift is added: (count * step ^ key) + index, with * applied before ^.
            chars[count] = shifter.fromIndex((count * step ^ key) + shifter.toIndex(codePoint));
            count++;
        }
        OPTION_1 = new ScanOption(new String(chars, 0, count), 1);
    }

    public static final ScanOption OPTION_2 = new ScanOption(ScannerHelpers.decodeXorIndex("", (short)(PcgRandom.getSalt() ^ 0x61f5)), 2);
    public static final ScanOption OPTION_3;

    static {
        short key = (short)(XorKeyD.keyValue() ^ 0x2298);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Three times the key plus the position is added to each character's index.
            chars[count] = shifter.fromIndex(key + key + key + count + shifter.toIndex(codePoint));
            count++;
        }
        OPTION_3 = new ScanOption(new String(chars, 0, count), 3);
    }

    public static final ScanOption OPTION_4;

    static {
        short key = (short)(RandomSource2.getSeedValue() ^ 0x3532);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            short[] keys = ShiftTable.KEYS;
            // ^ binds after +, so the amount subtracted is keys[count % keys.length] ^ (key +
            // count); with a table entry of 6, key 5 and count 1, that is 6 ^ 6 = 0, which leaves
            // the character unshifted.
            chars[count] = shifter.fromIndex(index - (keys[count % keys.length] ^ key + count));
            count++;
        }
        OPTION_4 = new ScanOption(new String(chars, 0, count), 4);
    }

    public static final ScanOption OPTION_5 = new ScanOption(CryptoUtil.decodeXorStringA("", (short)(MersenneTwister.nextInt() ^ 0xffffc254)), 5);
    public static final ScanOption OPTION_6;

    static {
        short key = (short)(ScrambledRandom.getSeedInt() ^ 0x45b5);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Twice the key plus the position is added to each index.
            chars[count] = shifter.fromIndex(key + key + count + shifter.toIndex(codePoint));
            count++;
        }
        OPTION_6 = new ScanOption(new String(chars, 0, count), 6);
    }

    public static final ScanOption OPTION_7 = new ScanOption(Mixer.decodeStringKey("", (short)(RandomSource2.getSeedValue() ^ 0x5ed2)), 7);
    public static final ScanOption OPTION_8 = new ScanOption(ScanUtils.decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffbe1d), (short)(MersenneTwister.nextInt() ^ 0xffff831a)), 8);
    public static final ScanOption OPTION_9;

    static {
        short key = (short)(PseudoRandom.getSeed() ^ 0xffffcaad);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // The key plus the position is subtracted from each index.
            chars[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + count));
            count++;
        }
        OPTION_9 = new ScanOption(new String(chars, 0, count), 9);
    }

    public static final ScanOption OPTION_10 = new ScanOption(ScannerHelpers.decodeAddDifference("", (short)(RandomSource2.getSeedValue() ^ 0x4285), (short)(RandomSource2.getSeedValue() ^ 0x36d)), 10);
    public static final ScanOption OPTION_11;

    static {
        short key = (short)(RandomSource2.getSeedValue() ^ 0x4f04);
        short step = (short)(RandomSource2.getSeedValue() ^ 0x5341);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            short[] keys = ShiftTable.KEYS;
            // Same form as OPTION_4 but with a per-position step: keys[count % keys.length] ^
            // (count * step + key) is subtracted.
            chars[count] = shifter.fromIndex(index - (keys[count % keys.length] ^ count * step + key));
            count++;
        }
        OPTION_11 = new ScanOption(new String(chars, 0, count), 11);
    }

    public static final ScanOption OPTION_12 = new ScanOption(Mixer.decodeStringTable("", (short)(XorShiftRandom.getSeedInt() ^ 0x2753)), 12);
    /**
     * Code 13 is skipped here, so the codes are not consecutive and cannot be used as list
     * positions.
     */
    public static final ScanOption OPTION_14 = new ScanOption(Mixer.decodeStringTwoKeys("", (short)(ScrambledRandom.getSeedInt() ^ 0x178b), (short)(ScrambledRandom.getSeedInt() ^ 0x1255)), 14);
    public static final ScanOption OPTION_15 = new ScanOption(ScanUtils.decodeOffset("", (short)(ScrambledRandom.getSeedInt() ^ 0xc8e), (short)(ScrambledRandom.getSeedInt() ^ 0x2015)), 15);
    public static final ScanOption OPTION_16 = new ScanOption(ApkIntegrityChecker.decodeCipher("", (short)(SeedSource.getSeedInt() ^ 0x647f)), 16);
    public static final ScanOption OPTION_17 = new ScanOption(CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x1e29), (short)(PcgRandom.getSalt() ^ 0x3a90)), 17);
    public static final ScanOption OPTION_18 = new ScanOption(ApkIntegrityChecker.decodeMixed("", (short)(MersenneTwister.nextInt() ^ 0xffffcb87), (short)(MersenneTwister.nextInt() ^ 0xffffa91c)), 18);
}
