/*
 * Maps case-insensitive aim type names to the ScannerConfig camera aim type and back. setAimType
 * rebuilds each candidate name at call time from provider key values and per-character decoders.
 * It compares the argument against those names in a fixed order and writes the first match into
 * readerParams.readerSpecific.cameraSpecific.aimType. getAimType switches on that field and
 * rebuilds the name for it. Presentation and press-and-sustain are further gated by
 * CodeMatcher.matches, and press-and-sustain also by comparisons with Build.MODEL, while the
 * static block fills seven label constants once at class load using the same schemes.
 */
package app.scanner;

import android.os.Build;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Converts between aim type names and the camera aim type of a scanner configuration.
 * String literals are kept encoded and decoded at runtime.
 */
public class AimTypeConfig2 {

    /**
     * Seven label constants, each produced once by its own block in the static initializer below
     * and not recomputed afterwards.
     */
    public static final String aimLabelOne;
    public static final String aimLabelTwo;
    public static final String aimLabelThree;
    public static final String aimLabelFour;
    public static final String aimLabelFive;
    public static final String aimLabelSix;
    public static final String aimLabelSeven;

    static {
        {
            // seed is XorKeyD XORed with a constant, and key XORs that seed with XorKeyD again.
            // Provided both calls return the same value, the two XorKeyD terms cancel and key is
            // the low 16 bits of the constant alone.
            int seed = XorKeyD.value() ^ (0xb22a6c7 ^ 0xc6f798c5);
            short key = (short) (XorKeyD.value() ^ seed);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder decoder = CharDecoder.forChar(ch);
                // Each character goes through the decoder chosen for it, is shifted down by key +
                // key + i and is re-encoded, so the shift grows by one per position; with key 5,
                // position 2 subtracts 12.
                codes[i] = decoder.encode(decoder.decode(ch) - (key + key + i));
                i++;
            }
            // new String(int[], offset, count) builds the label from the code points, taking only
            // the i values actually written by the loop.
            aimLabelOne = new String(codes, 0, i);
        }
        {
            int seed1 = KeyC.value() ^ (0x682a99c ^ 0x247aca5e);
            int seed2 = XorKeyD.value() ^ (0x225884b3 ^ 0xef8dc68e);
            // Both keys are XORed with FieldKeyProvider, but each with a seed from a different
            // provider, so they differ through those seeds.
            short key1 = (short) (FieldKeyProvider.value() ^ seed1);
            short key2 = (short) (FieldKeyProvider.value() ^ seed2);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder decoder = CharDecoder.forChar(ch);
                // Two separate subtractions give the same int result as subtracting key1 + key2 +
                // i in one step.
                codes[i] = decoder.encode(decoder.decode(ch) - (key1 + i) - key2);
                i++;
            }
            aimLabelTwo = new String(codes, 0, i);
        }
        {
            int seed = OffsetKey.value() ^ (0x315a591c ^ 0x456f81e5);
            // This decoder takes the text and a single 16-bit key built from SeedKeyC and the
            // OffsetKey-based seed.
            aimLabelThree = StringDecoderB.decode("", (short) (SeedKeyC.value() ^ seed));
        }
        {
            int seed = SeedKeyC.value() ^ (0x4982dd67 ^ 0xe829d94a);
            // The keyed variant takes two keys: the first from XorKeyD and a constant, the second
            // from XorKeyD and a seed built from SeedKeyC.
            aimLabelFour = StringDecoderB.decodeKeyed("", (short) (XorKeyD.value() ^ (0x18bc3e4e ^ 0x18bc0592)), (short) (XorKeyD.value() ^ seed));
        }
        {
            int seed = BundleKeyProvider.value() ^ 0x53729ea2;
            // Both keys come from SeedKeyC, the first through a constant and the second through
            // the BundleKeyProvider-based seed.
            aimLabelFive = StringDecoderD.decodeKeyed("", (short) (SeedKeyC.value() ^ (0x6bd4b7d7 ^ 0x15689bf4 ^ 0x7ebc34f6)),
                    (short) (SeedKeyC.value() ^ seed));
        }
        {
            int seed = OffsetKey.value() ^ (0x472298e1 ^ 0x331717d0);
            short key = (short) (KeyC.value() ^ seed);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder decoder = CharDecoder.forChar(ch);
                int decode = decoder.decode(ch);
                short[] table = KeyTable.VALUES;
                // Java binds + tighter than ^, so the table entry is XORed with key + key + i
                // before being added; with key 2 and i 1 the entry is XORed with 5. i %
                // table.length cycles the table, so with 4 entries position 5 reuses entry 1.
                codes[i] = decoder.encode((table[i % table.length] ^ key + key + i) + decode);
                i++;
            }
            aimLabelSix = new String(codes, 0, i);
        }
        {
            int seed = XorKeyD.value() ^ (0x768c85f0 ^ 0xbb59d4ba);
            short key1 = (short) (FieldKeyProvider.value() ^ (0x38755cee ^ 0x625ee6ae ^ 0x5a2bd18d));
            short key2 = (short) (FieldKeyProvider.value() ^ seed);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder decoder = CharDecoder.forChar(ch);
                // Here * binds before ^, so the shift is (i * key2) ^ key1, which at position 0 is
                // key1 alone.
                codes[i] = decoder.encode(decoder.decode(ch) - (i * key2 ^ key1));
                i++;
            }
            aimLabelSeven = new String(codes, 0, i);
        }
    }

    /**
     * Sets the camera aim type from its name.
     *
     * @param scannerConfig Scanner Config object.
     * @param aimType       Name of the aim type.
     * @return Returns true if the name was recognised and the aim type is supported.
     */
    public static boolean setAimType(ScannerConfig scannerConfig, String aimType) {
        // Cleared only when a presentation gate fails or no name matches. A null aimType throws
        // NullPointerException at the first comparison.
        boolean supported = true;
        // Names are compared case-insensitively in this order, and the first match decides the aim
        // type. The candidates are rebuilt on every call rather than read from the static labels.
        if (aimType.equalsIgnoreCase(StringDecoderB.decode("", (short) (KeyC.value() ^ 0x5f18)))) {
            scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.TRIGGER;
        } else {
            short key1 = (short) (FieldKeyProvider.value() ^ 0x16e1);
            short key2 = (short) (FieldKeyProvider.value() ^ 0x3a84);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder decoder = CharDecoder.forChar(ch);
                // The net shift is key1 - key2 + i, rising by one per position.
                codes[i] = decoder.encode(key1 + i + decoder.decode(ch) - key2);
                i++;
            }
            if (aimType.equalsIgnoreCase(new String(codes, 0, i))) {
                scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.TIMED_HOLD;
            } else {
                short key3 = (short) (FieldKeyProvider.value() ^ 0x4f7b);
                short key4 = (short) (FieldKeyProvider.value() ^ 0x3730);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int j = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    CharDecoder decoder = CharDecoder.forChar(ch);
                    int decode = decoder.decode(ch);
                    short[] table = KeyTable.VALUES;
                    // Parsed as decode - (entry ^ ((j * key4) + key3)), because * and + bind
                    // tighter than ^.
                    codes2[j] = decoder.encode(decode - (table[j % table.length] ^ j * key4 + key3));
                    j++;
                }
                if (aimType.equalsIgnoreCase(new String(codes2, 0, j))) {
                    scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.TIMED_RELEASE;
                } else {
                    short key5 = (short) (FieldKeyProvider.value() ^ 0x711d);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int k = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.nextChar();
                        CharDecoder decoder = CharDecoder.forChar(ch);
                        int decode = decoder.decode(ch);
                        short[] table = KeyTable.VALUES;
                        // Same table-based form as the sixth static label, with key5 in place of
                        // key.
                        codes3[k] = decoder.encode((table[k % table.length] ^ key5 + key5 + k) + decode);
                        k++;
                    }
                    if (aimType.equalsIgnoreCase(new String(codes3, 0, k))) {
                        // A matching name is not enough on its own. Unless CodeMatcher.matches
                        // accepts a second decoded string, the aim type is left unchanged and
                        // false is returned.
                        if (CodeMatcher.matches(StringDecoderB2.decodeKeyed("", (short) (BundleKeyProvider.value() ^ 0xffffa0a0), (short) (BundleKeyProvider.value() ^ 0xffff88d7)))) {
                            scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.PRESENTATION;
                        } else {
                            supported = false;
                        }
                    } else if (aimType.equalsIgnoreCase(StringDecoderD.decodeStepped("", (short) (XorKeyD.value() ^ 0x557e),
                            (short) (XorKeyD.value() ^ 0x183d)))) {
                        scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.PRESS_AND_RELEASE;
                    } else {
                        short key6 = (short) (ScrambledRandom.value() ^ 0x3436);
                        int[] codes4 = new int["".length()];
                        CharCursor cursor4 = new CharCursor("");
                        int m = 0;
                        while (cursor4.hasNext()) {
                            int ch = cursor4.nextChar();
                            CharDecoder decoder = CharDecoder.forChar(ch);
                            // key6 is counted three times plus the position, so with key6 1 the
                            // shift at position 0 is 3.
                            codes4[m] = decoder.encode(decoder.decode(ch) - (key6 + key6 + key6 + m));
                            m++;
                        }
                        // The press-and-sustain name is tried only when this check passes.
                        // Otherwise control drops straight to the continuous-read comparison.
                        if (CodeMatcher.matches(new String(codes4, 0, m))) {
                            short key7 = (short) (KeySeedA.value() ^ 0x41c5);
                            short key8 = (short) (KeySeedA.value() ^ 0x20b5);
                            int[] codes5 = new int["".length()];
                            CharCursor cursor5 = new CharCursor("");
                            int n = 0;
                            while (cursor5.hasNext()) {
                                int ch = cursor5.nextChar();
                                CharDecoder decoder = CharDecoder.forChar(ch);
                                codes5[n] = decoder.encode(key7 + n + decoder.decode(ch) + key8);
                                n++;
                            }
                            // A non-matching name also falls through to the continuous-read
                            // comparison below.
                            if (aimType.equalsIgnoreCase(new String(codes5, 0, n))) {
                                // Two device models always support this aim type; others need the extra check
                                if (!Build.MODEL.equalsIgnoreCase(StringDecoderJ.decodeKeyed("", (short) (ScrambledRandom.value() ^ 9753), (short) (ScrambledRandom.value() ^ 13287)))
                                        && !Build.MODEL.equalsIgnoreCase(StringDecoderD2.decode("", (short) (KeySeedA.value() ^ 0x7fca)))) {
                                    // On those other models, a failing check makes the method
                                    // return false without touching the configuration.
                                    if (CodeMatcher.matches(StringDecoderB.decodeStepped("", (short) (XorKeyD.value() ^ 23401), (short) (XorKeyD.value() ^ 15928)))) {
                                        scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.PRESS_AND_SUSTAIN;
                                        // Returns supported, still true on this path, so the
                                        // continuous-read comparison below is skipped.
                                        return supported;
                                    }
                                    return false;
                                }
                                scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.PRESS_AND_SUSTAIN;
                                return supported;
                            }
                        }
                        // Reached both when the press-and-sustain gate fails and when the name
                        // differs from the press-and-sustain name.
                        short key9 = (short) (SeedKeyC.value() ^ 0x21);
                        int[] codes6 = new int["".length()];
                        CharCursor cursor6 = new CharCursor("");
                        int p = 0;
                        while (cursor6.hasNext()) {
                            int ch = cursor6.nextChar();
                            CharDecoder decoder = CharDecoder.forChar(ch);
                            // The shift is key9 XOR position; with key9 4, positions 0 to 3
                            // subtract 4, 5, 6 and 7.
                            codes6[p] = decoder.encode(decoder.decode(ch) - (key9 ^ p));
                            p++;
                        }
                        if (aimType.equalsIgnoreCase(new String(codes6, 0, p))) {
                            scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType = ScannerConfig.AimType.CONTINUOUS_READ;
                        } else {
                            // An unknown name leaves the configured aim type as it was.
                            supported = false;
                        }
                    }
                }
            }
        }
        return supported;
    }

    /**
     * Returns the name of the configured camera aim type.
     *
     * @param scannerConfig Scanner Config object.
     * @return The aim type name, or null if there is none for the configured aim type.
     */
    public static String getAimType(ScannerConfig scannerConfig) {
        // Stays null when no case applies or when a gate inside a case fails.
        String aimType = null;
        // Switching on a null aimType throws NullPointerException. Enum values without a case
        // reach default and return null.
        switch (scannerConfig.readerParams.readerSpecific.cameraSpecific.aimType) {
            case TRIGGER:
                aimType = StringDecoderD.decodeStepped("", (short) (XorKeyD.value() ^ 0x69da), (short) (XorKeyD.value() ^ 0x2229));
                break;
            case TIMED_HOLD:
                aimType = StringDecoderJ.decode("", (short) (ScrambledRandom.value() ^ 14053));
                break;
            case TIMED_RELEASE:
                {
                    short key1 = (short) (KeyC.value() ^ 0x287e);
                    short key2 = (short) (KeyC.value() ^ 0x7a0d);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.forChar(ch);
                        // The per-position shift is key1 + key2 + i, added rather than subtracted.
                        codes[i] = decoder.encode(key1 + i + decoder.decode(ch) + key2);
                        i++;
                    }
                    aimType = new String(codes, 0, i);
                    break;
                }
            case PRESENTATION:
                {
                    short key1 = (short) (KeySeedA.value() ^ 0x2b77);
                    short key2 = (short) (KeySeedA.value() ^ 0x3675);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.forChar(ch);
                        int decode = decoder.decode(ch);
                        short[] table = KeyTable.VALUES;
                        // + binds before ^, so each table entry is XORed with key1 + key1 + i *
                        // key2 and then added to the decoded value.
                        codes[i] = decoder.encode((table[i % table.length] ^ key1 + key1 + i * key2) + decode);
                        i++;
                    }
                    // If this check fails, null is returned even though the field holds
                    // PRESENTATION.
                    if (CodeMatcher.matches(new String(codes, 0, i))) {
                        aimType = StringDecoderD2.decode("", (short) (SeedKeyC.value() ^ 0x4990));
                    }
                    break;
                }
            case PRESS_AND_RELEASE:
                {
                    short key1 = (short) (KeyC.value() ^ 0x46bb);
                    short key2 = (short) (KeyC.value() ^ 0x6b11);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.forChar(ch);
                        codes[i] = decoder.encode((i * key2 ^ key1) + decoder.decode(ch));
                        i++;
                    }
                    aimType = new String(codes, 0, i);
                    break;
                }
            case PRESS_AND_SUSTAIN:
                // If this first check fails, the switch breaks with aimType still null.
                if (CodeMatcher.matches(StringDecoderB.decodeShifted("", (short) (BundleKeyProvider.value() ^ 0xfffffaeb)))) {
                    String model = Build.MODEL;
                    short key1 = (short) (KeyC.value() ^ 0x266);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.forChar(ch);
                        codes[i] = decoder.encode(key1 + key1 + key1 + i + decoder.decode(ch));
                        i++;
                    }
                    // Two Build.MODEL comparisons follow. A match on either skips the extra check
                    // and uses the name built at the end of this case.
                    if (!model.equalsIgnoreCase(new String(codes, 0, i))) {
                        String model2 = Build.MODEL;
                        short key2 = (short) (OffsetKey.value() ^ 0xffffa212);
                        int[] codes2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int j = 0;
                        while (cursor2.hasNext()) {
                            int ch = cursor2.nextChar();
                            CharDecoder decoder = CharDecoder.forChar(ch);
                            int decode = decoder.decode(ch);
                            short[] table = KeyTable.VALUES;
                            // Parsed as decode - (entry ^ (key2 + j)).
                            codes2[j] = decoder.encode(decode - (table[j % table.length] ^ key2 + j));
                            j++;
                        }
                        if (!model2.equalsIgnoreCase(new String(codes2, 0, j))) {
                            // Other models only report the aim type if the extra check passes
                            short key3 = (short) (OffsetKey.value() ^ 0xffffbdac);
                            int[] codes3 = new int["".length()];
                            CharCursor cursor3 = new CharCursor("");
                            int k = 0;
                            while (cursor3.hasNext()) {
                                int ch = cursor3.nextChar();
                                CharDecoder decoder = CharDecoder.forChar(ch);
                                codes3[k] = decoder.encode(key3 + key3 + k + decoder.decode(ch));
                                k++;
                            }
                            // The name is set only if this check passes. Either way the break
                            // below leaves the switch, so the assignment after this block is
                            // skipped.
                            if (CodeMatcher.matches(new String(codes3, 0, k))) {
                                short key4 = (short) (FieldKeyProvider.value() ^ 0x53f3);
                                int[] codes4 = new int["".length()];
                                CharCursor cursor4 = new CharCursor("");
                                int m = 0;
                                while (cursor4.hasNext()) {
                                    int ch = cursor4.nextChar();
                                    CharDecoder decoder = CharDecoder.forChar(ch);
                                    codes4[m] = decoder.encode(decoder.decode(ch) - (key4 + key4 + m));
                                    m++;
                                }
                                aimType = new String(codes4, 0, m);
                            }
                            break;
                        }
                    }
                    // Reached only when Build.MODEL matched one of the two compared names.
                    aimType = StringDecoderD2.decodeShifted("", (short) (FieldKeyProvider.value() ^ 18832));
                }
                break;
            case CONTINUOUS_READ:
                // The mixed decoder takes two keys, both derived from SeedKeyC.
                aimType = StringDecoderD.decodeMixed("", (short) (SeedKeyC.value() ^ 5299), (short) (SeedKeyC.value() ^ 5790));
                break;
            default:
                break;
        }
        return aimType;
    }
}
