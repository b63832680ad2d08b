/*
 * Maps a text option to the imager's auto character set failure option in a ScannerConfig, and
 * maps it back again. The names it compares against are rebuilt at run time from encoded literals,
 * using keys drawn from several key providers. applyCharacterSet tests the option against the
 * names in a fixed order and writes the first match into
 * config.readerParams.readerSpecific.imagerSpecific. getCharacterSetName reads that same field and
 * rebuilds the matching name. Five labels are also rebuilt once in the static initializer, which
 * runs on first use of the class and reads the providers in the order written.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CharacterSetOptions {
    /**
     * These labels are set once by the static initializer below and stay fixed for the life of the
     * class.
     */
    public static final String labelFirst;
    public static final String labelSecond;
    public static final String labelThird;
    public static final String labelFourth;
    public static final String labelFifth;

    static {
        // The cast to short keeps only the low 16 bits of the XOR result, so the key may come out
        // negative.
        short firstKey = (short) (KeyC.getSalt() ^ (0x41a13f40 ^ 0x41a128b2));
        // The output array is sized by the literal's char count. A string never has more code
        // points than chars, so the array cannot overflow, and only the first firstIndex slots go
        // into the String.
        int[] firstChars = new int["".length()];
        CodePointCursor firstCursor = new CodePointCursor("");
        int firstIndex = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Each code point is lowered by twice the key plus its position, so the shift grows by
            // one per step. With a key of 5, position 0 drops by 10 and position 1 drops by 11.
            // The CharCodec chosen for each code point converts it to and from the integer being
            // shifted.
            firstChars[firstIndex] = codec.fromInt(codec.toInt(ch) - (firstKey + firstKey + firstIndex));
            firstIndex++;
        }
        labelFirst = new String(firstChars, 0, firstIndex);

        // secondKey and secondOffset come from two separate calls to KeySourceB.nextInt(), made in
        // key-then-offset order. This mask mixes the bundle seed into the offset.
        int secondMask = BundleKeyProvider.getSeed() ^ 0xac8d70de;
        short secondKey = (short) (KeySourceB.nextInt() ^ (0xf38f19e ^ 0xf0c73dba));
        short secondOffset = (short) (KeySourceB.nextInt() ^ secondMask);
        int[] secondChars = new int["".length()];
        CodePointCursor secondCursor = new CodePointCursor("");
        int secondIndex = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // The shift is the key plus the position, with the offset taken off on top. With key 4
            // and offset 2, position 3 drops by 9.
            secondChars[secondIndex] = codec.fromInt(codec.toInt(ch) - (secondKey + secondIndex) - secondOffset);
            secondIndex++;
        }
        labelSecond = new String(secondChars, 0, secondIndex);

        // The remaining three labels use shared decoder helpers instead of inline loops, each
        // keyed from a seed provider when the class is initialized.
        labelThird = StringDecoderB.decodeSubtract("",
                (short) (BundleKeyProvider.getSeed() ^ (0x478d7fbc ^ 0x6f22ef04 ^ 0xd75004c6)));

        int fourthMask = KeySeedA.getSeedInt() ^ 0x573a9a81;
        labelFourth = StringDecoderB.decodeAddDifference("",
                (short) (BundleKeyProvider.getSeed() ^ (0x16187be6 ^ 0xe9e7ee8e)),
                (short) (BundleKeyProvider.getSeed() ^ fourthMask));

        int fifthMask = KeyC.getSalt() ^ (0x2c76702b ^ 0xe8e706a);
        labelFifth = StringDecoderD.decodeKeyed("",
                (short) (KeySeedA.getSeedInt() ^ fifthMask),
                (short) (KeySeedA.getSeedInt() ^ (0x3b4f6dfa ^ 0x3b4f011b)));
    }

    /**
     * Returns true and updates the config when option matches one of the five names, ignoring
     * case. Otherwise it returns false and leaves the config untouched. A null option throws
     * NullPointerException at the first comparison. Each later name is rebuilt only after all
     * earlier comparisons have failed.
     */
    public static boolean applyCharacterSet(ScannerConfig config, String option) {
        boolean result = true;

        // The XOR result is masked to 16 bits before the short cast, so both keys are the low half
        // of the seed mix.
        if (option.equalsIgnoreCase(StringDecoderJ.decodeMixed("",
                (short) ((KeyProviderB.getSeedInt() ^ 0x148b) & 0xffff),
                (short) ((KeyProviderB.getSeedInt() ^ 0x1918) & 0xffff)))) {
            config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption =
                    ScannerConfig.AutoCharacterSetFailureOption.NONE;
        } else if (option.equalsIgnoreCase(StringDecoderD2.decodeXorStringB("",
                (short) ((KeySourceB.nextInt() ^ 0xffffc966) & 0xffff)))) {
            config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption =
                    ScannerConfig.AutoCharacterSetFailureOption.UTF_8;
        } else {
            // Key and step both come from KeyProviderB, each read once before the loop.
            short isoKey = (short) (KeyProviderB.getSeedInt() ^ 0x67b);
            short isoStep = (short) (KeyProviderB.getSeedInt() ^ 0x4424);
            int[] isoChars = new int["".length()];
            CodePointCursor isoCursor = new CodePointCursor("");
            int isoIndex = 0;
            while (isoCursor.hasNext()) {
                int ch = isoCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Multiplication binds before XOR, so the added shift is (position × step) XOR
                // key. For example, position 2, step 3 and key 1 add 6 XOR 1 = 7.
                isoChars[isoIndex] = codec.fromInt((isoIndex * isoStep ^ isoKey) + codec.toInt(ch));
                isoIndex++;
            }
            if (option.equalsIgnoreCase(new String(isoChars, 0, isoIndex))) {
                config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption =
                        ScannerConfig.AutoCharacterSetFailureOption.ISO_8859_1;
            } else {
                short shiftKey = (short) (KeySeedA.getSeedInt() ^ 0x531f);
                int[] shiftChars = new int["".length()];
                CodePointCursor shiftCursor = new CodePointCursor("");
                int shiftIndex = 0;
                while (shiftCursor.hasNext()) {
                    int ch = shiftCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // Each code point is lowered by the key XORed with its position. With key 8,
                    // position 1 lowers it by 9 and position 8 lowers it by 0.
                    shiftChars[shiftIndex] = codec.fromInt(codec.toInt(ch) - (shiftKey ^ shiftIndex));
                    shiftIndex++;
                }
                if (option.equalsIgnoreCase(new String(shiftChars, 0, shiftIndex))) {
                    config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption =
                            ScannerConfig.AutoCharacterSetFailureOption.Shift_JIS;
                } else {
                    short gbKey = (short) (KeySeedA.getSeedInt() ^ 0x7710);
                    int[] gbChars = new int["".length()];
                    CodePointCursor gbCursor = new CodePointCursor("");
                    int gbIndex = 0;
                    while (gbCursor.hasNext()) {
                        int ch = gbCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        // Each code point is raised by three times the key plus its position. With
                        // key 2, position 1 adds 7.
                        gbChars[gbIndex] = codec.fromInt(gbKey + gbKey + gbKey + gbIndex + codec.toInt(ch));
                        gbIndex++;
                    }
                    if (option.equalsIgnoreCase(new String(gbChars, 0, gbIndex))) {
                        config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption =
                                ScannerConfig.AutoCharacterSetFailureOption.GB18030;
                    } else {
                        // invalid option found
                        result = false;
                    }
                }
            }
        }
        // result only becomes false in the final fallback, so any matched name keeps it true.
        return result;
    }

    /**
     * Works the other way from applyCharacterSet. It compares the stored failure option with each
     * of the five enum values in turn and rebuilds the name for the first one that is equal. Any
     * other value, including null, yields null.
     */
    public static String getCharacterSetName(ScannerConfig config) {
        String charSetMode;
        if (config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.NONE) {
            short key = (short) (SeedKeyC.getSeedValue() ^ 0x3c5d);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int value = codec.toInt(ch);
                short[] table = DecodeTable.KEYS;
                // Addition binds before XOR. The shift is therefore the table entry at position
                // modulo the table length, XORed with (2 × key + position), and it is then added.
                // For example, table entry 4, key 1 and position 0 give 4 XOR 2 = 6. The modulo
                // starts the table over when the text is longer than it.
                chars[index] = codec.fromInt((table[index % table.length] ^ key + key + index) + value);
                index++;
            }
            charSetMode = new String(chars, 0, index);
        } else if (config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.UTF_8) {
            short key = (short) (SeedKeyC.getSeedValue() ^ 0x3b4a);
            short step = (short) (SeedKeyC.getSeedValue() ^ 0x1387);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Subtracts (position × step) XOR key from each code point. For example, position
                // 1, step 2 and key 1 subtract 3.
                chars[index] = codec.fromInt(codec.toInt(ch) - (index * step ^ key));
                index++;
            }
            charSetMode = new String(chars, 0, index);
        } else if (config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.ISO_8859_1)
            charSetMode = StringDecoderD.decodeOffset("",
                    (short) ((FieldKeyProvider.getSeedInt() ^ 0x640a) & 0xffff),
                    (short) ((FieldKeyProvider.getSeedInt() ^ 0x53a5) & 0xffff));
        else if (config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.Shift_JIS)
            charSetMode = StringDecoderJ.decodeCipher("",
                    (short) ((KeySourceB.nextInt() ^ 0xffffbd12) & 0xffff));
        else if (config.readerParams.readerSpecific.imagerSpecific.autoCharacterSetFailureOption == ScannerConfig.AutoCharacterSetFailureOption.GB18030)
            charSetMode = StringDecoderD2.decodeXorStringC("",
                    (short) ((SeedKeyC.getSeedValue() ^ 0x65c5) & 0xffff),
                    (short) ((SeedKeyC.getSeedValue() ^ 0x7ba0) & 0xffff));
        else
            charSetMode = null;
        // Callers must handle a null return when the stored option is none of the five listed
        // values.
        return charSetMode;
    }
}
