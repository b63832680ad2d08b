/*
 * Maps between the camera character-set setting of an EMDK ScannerConfig and text names, and
 * builds five string constants once when the class loads. setCharacterSet compares a caller's
 * name, ignoring case, against five names rebuilt on every call. The first match writes its
 * CharacterSet into readerParams.readerSpecific.cameraSpecific.characterSetSelection, and
 * getCharacterSetName reads that same field back and rebuilds the name for its value. Each string
 * comes from a helper decoder or from an inline loop that moves every code point's offset by a key
 * mixed from generator calls and the character's position.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class CharsetConfig {

    // Obfuscated string constants, decoded at class load
    public static final String charsetKeyA;

    public static final String charsetKeyB;

    public static final String charsetKeyC;

    public static final String charsetKeyD;

    public static final String charsetKeyE;

    static {
        int keyAMask = XorShiftRandom.getSeedInt() ^ 0xcdd57032;
        // Each short key is the low 16 bits of an int XOR, and the cast sign-extends them, so an
        // int result of 0x1FFFF becomes -1.
        short keyAShift = (short) (SeedGeneratorB.generateA() ^ keyAMask);
        short keyAOffset = (short) (SeedGeneratorB.generateA() ^ (0x7fe6e6a2 ^ 0x7fe6b2eb));
        // The array gets one slot per char of the input, but only the first keyALength slots
        // become the String, so the number of code points read sets the result length.
        int[] keyAChars = new int["".length()];
        CodePointReader keyAReader = new CodePointReader("");
        int keyALength = 0;
        while (keyAReader.hasMore()) {
            int codePoint = keyAReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // The code point is turned into an offset by its CharMapper, moved by keyAShift plus
            // the position minus keyAOffset, and mapped back; with shift 5, offset 2, position 3
            // and input offset 10 the output offset is 16.
            keyAChars[keyALength] = mapper.fromOffset(keyAShift + keyALength + mapper.toOffset(codePoint) - keyAOffset);
            keyALength++;
        }
        charsetKeyA = new String(keyAChars, 0, keyALength);

        int keyBMaskA = SeedGeneratorB.generateA() ^ 0x22f817c4;
        int keyBMaskB = ScrambledRandom.getSeedInt() ^ 0x770a0dc0;
        short keyBShift = (short) (XorShiftRandom.getSeedInt() ^ keyBMaskA);
        short keyBStep = (short) (XorShiftRandom.getSeedInt() ^ keyBMaskB);
        int[] keyBChars = new int["".length()];
        CodePointReader keyBReader = new CodePointReader("");
        int keyBLength = 0;
        while (keyBReader.hasMore()) {
            int codePoint = keyBReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            // Java binds * and + tighter than ^, so the subtracted amount is keys[i % n] XOR (i *
            // keyBStep + keyBShift); the modulo cycles through KEYS, so with four keys position 5
            // uses keys[1].
            keyBChars[keyBLength] = mapper.fromOffset(offset - (keys[keyBLength % keys.length] ^ keyBLength * keyBStep + keyBShift));
            keyBLength++;
        }
        charsetKeyB = new String(keyBChars, 0, keyBLength);

        int keyCMask = SeedGeneratorC.generateB() ^ (0x4e9bf650 ^ 0x8fd354ca);
        short keyCShift = (short) (PseudoRandom.getSeed() ^ keyCMask);
        int[] keyCChars = new int["".length()];
        CodePointReader keyCReader = new CodePointReader("");
        int keyCLength = 0;
        while (keyCReader.hasMore()) {
            int codePoint = keyCReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            // Here the key term is keys[i % n] XOR (2 * keyCShift + i), and it is added to the
            // input offset rather than subtracted.
            keyCChars[keyCLength] = mapper.fromOffset((keys[keyCLength % keys.length] ^ keyCShift + keyCShift + keyCLength) + offset);
            keyCLength++;
        }
        charsetKeyC = new String(keyCChars, 0, keyCLength);

        int keyDMask = SeedGeneratorC.generateB() ^ 0xc148c545;
        short keyDXor = (short) (PseudoRandom.getSeed() ^ (0x70ae714c ^ 0xa7705bc ^ 0x8526cb93));
        short keyDStep = (short) (PseudoRandom.getSeed() ^ keyDMask);
        int[] keyDChars = new int["".length()];
        CodePointReader keyDReader = new CodePointReader("");
        int keyDLength = 0;
        while (keyDReader.hasMore()) {
            int codePoint = keyDReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each position gets its own amount, (i * keyDStep) XOR keyDXor; with step 3, xor 1
            // and position 2 it is 6 ^ 1 = 7.
            keyDChars[keyDLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (keyDLength * keyDStep ^ keyDXor));
            keyDLength++;
        }
        charsetKeyD = new String(keyDChars, 0, keyDLength);

        int keyEMask = PseudoRandom.getSeed() ^ 0x8bca5ed4;
        charsetKeyE = PairDecoder.decodeAlternating("",
            (short) (XorKeyB.getKey() ^ (0x7ebed370 ^ 0x79c1d00a ^ 0xf880a856)),
            (short) (XorKeyB.getKey() ^ keyEMask));
    }

    /**
     * Set the character set from its name
     * @param scannerConfig The scanner configuration to modify
     * @param name The character set name
     * @return true if the name matched a supported character set
     */
    public static boolean setCharacterSet(ScannerConfig scannerConfig, String name) {
        // Candidates are tried in the fixed order AUTO, UTF_8, ISO_8859_1, Shift_JIS, GB18030 and
        // the first case-insensitive match wins; a null name throws NullPointerException here,
        // before any candidate is built.
        if (name.equalsIgnoreCase(StringDecoder.decodeShifted("", (short) (XorKeyB.getKey() ^ 0xffff8895)))) {
            scannerConfig.readerParams.readerSpecific.cameraSpecific.characterSetSelection = ScannerConfig.CharacterSet.AUTO;
            return true;
        }
        // The second and fourth candidates are rebuilt inline on every call; here the shift is
        // tripled, so a shift of 2 at position 1 adds 7 to the input offset.
        short secondShift = (short) (SeedGeneratorC.generateB() ^ 0x55b6);
        int[] secondChars = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasMore()) {
            int codePoint = secondReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            secondChars[secondLength] = mapper.fromOffset(secondShift + secondShift + secondShift + secondLength + mapper.toOffset(codePoint));
            secondLength++;
        }
        if (name.equalsIgnoreCase(new String(secondChars, 0, secondLength))) {
            scannerConfig.readerParams.readerSpecific.cameraSpecific.characterSetSelection = ScannerConfig.CharacterSet.UTF_8;
            return true;
        }
        if (name.equalsIgnoreCase(TextDecoder.decodeShifted("", (short) (KeySource.getValue() ^ 0x1dd3)))) {
            scannerConfig.readerParams.readerSpecific.cameraSpecific.characterSetSelection = ScannerConfig.CharacterSet.ISO_8859_1;
            return true;
        }
        short fourthShift = (short) (GeneratorC.generateB() ^ 0x7719);
        int[] fourthChars = new int["".length()];
        CodePointReader fourthReader = new CodePointReader("");
        int fourthLength = 0;
        while (fourthReader.hasMore()) {
            int codePoint = fourthReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            fourthChars[fourthLength] = mapper.fromOffset(fourthShift + fourthLength + mapper.toOffset(codePoint));
            fourthLength++;
        }
        if (name.equalsIgnoreCase(new String(fourthChars, 0, fourthLength))) {
            scannerConfig.readerParams.readerSpecific.cameraSpecific.characterSetSelection = ScannerConfig.CharacterSet.Shift_JIS;
            return true;
        }
        if (name.equalsIgnoreCase(MaskDecoder.unmask("", (short) (PseudoRandom.getSeed() ^ 0xffffd8b4)))) {
            scannerConfig.readerParams.readerSpecific.cameraSpecific.characterSetSelection = ScannerConfig.CharacterSet.GB18030;
            return true;
        }
        // With no match characterSetSelection is left untouched, so false means the config is
        // unchanged.
        return false;
    }

    /**
     * Get the name of the configured character set, or null if it is not a supported one
     */
    public static String getCharacterSetName(ScannerConfig scannerConfig) {
        // The selection is compared with == against each constant; any other value, null included,
        // leaves charsetName null.
        ScannerConfig.CharacterSet currentCharSet = scannerConfig.readerParams.readerSpecific.cameraSpecific.characterSetSelection;
        String charsetName = null;

        if (currentCharSet == ScannerConfig.CharacterSet.AUTO) {
            charsetName = TextDecoder.decodeOffset("", (short) (KeySource.getValue() ^ 0x46cf));
        }
        else if (currentCharSet == ScannerConfig.CharacterSet.UTF_8) {
            short shift = (short) (GeneratorC.generateB() ^ 0x6dfc);
            short offset = (short) (GeneratorC.generateB() ^ 0x7fb2);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                // Shift, position and offset are all added; with shift 1, offset 4, position 2 and
                // input offset 10 the result is 17.
                chars[length] = mapper.fromOffset(shift + length + mapper.toOffset(codePoint) + offset);
                length++;
            }
            charsetName = new String(chars, 0, length);
        }
        else if (currentCharSet == ScannerConfig.CharacterSet.ISO_8859_1) {
            charsetName = TextDecoder.decodeKeyed("",
                (short) (PseudoRandom.getSeed() ^ 0xffffdec1),
                (short) (PseudoRandom.getSeed() ^ 0xffffb6de)
            );
        }
        else if (currentCharSet == ScannerConfig.CharacterSet.Shift_JIS) {
            short shift = (short) (XorKeyB.getKey() ^ 0xffffd411);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                // The parentheses make this (shift ^ position) added to the input offset; shift 6
                // at position 3 adds 5.
                chars[length] = mapper.fromOffset((shift ^ length) + mapper.toOffset(codePoint));
                length++;
            }
            charsetName = new String(chars, 0, length);
        }
        else if (currentCharSet == ScannerConfig.CharacterSet.GB18030) {
            charsetName = StringDecoder.decodeKeyed("",
                (short) (SeedGeneratorB.generateA() ^ 0x55f2),
                (short) (SeedGeneratorB.generateA() ^ 0x3a6c)
            );
        }

        return charsetName;
    }
}
