/*
 * Maps between the Code 128 security level of an EMDK ScannerConfig and text values, and builds
 * four lookup strings once when the class loads. setSecurityLevel compares a value exactly, case
 * included, against four candidates rebuilt on each call, and stores the first matching LEVEL_0 to
 * LEVEL_3 in decoderParams.code128.securityLevel. getSecurityLevelName switches on that field and
 * rebuilds the label for the level. Strings come from helper decoders or inline loops that move
 * each code point's offset by a key and its position.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SecurityLevelConfig extends AbstractMessage {

    // Obfuscated lookup strings, decoded at class load
    public static final String lookupFirst;

    public static final String lookupSecond;

    public static final String lookupThird;

    public static final String lookupFourth;

    static {
        // The XOR of two literal ints folds into one constant mask, and the short cast keeps only
        // the low 16 bits of the generator result XORed with it.
        short firstShift = (short) (GeneratorC.generateB() ^ (0x72b909f9 ^ 0x72b95a45));
        int[] firstChars = new int["\n".length()];
        CodePointReader firstReader = new CodePointReader("\n");
        int firstLength = 0;
        while (firstReader.hasMore()) {
            int codePoint = firstReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // The shift is added three times plus the position; shift 4, position 0 and input
            // offset 20 give 32.
            firstChars[firstLength] = mapper.fromOffset(firstShift + firstShift + firstShift + firstLength + mapper.toOffset(codePoint));
            firstLength++;
        }
        lookupFirst = new String(firstChars, 0, firstLength);

        lookupSecond = TextDecoder.decodeShifted("8", (short) (XorKeyB.getKey() ^ (0xdbcd9aa ^ 0xf2437af3)));

        int thirdMask = PseudoRandom.getSeed() ^ (0x558acb2 ^ 0x716d3796);
        // This key mixes two generators: a PseudoRandom result masked by literals, then XORed with
        // a SeedGeneratorB result.
        short thirdShift = (short) (SeedGeneratorB.generateA() ^ thirdMask);
        int[] thirdChars = new int["".length()];
        CodePointReader thirdReader = new CodePointReader("");
        int thirdLength = 0;
        while (thirdReader.hasMore()) {
            int codePoint = thirdReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            thirdChars[thirdLength] = mapper.fromOffset(thirdShift + thirdLength + mapper.toOffset(codePoint));
            thirdLength++;
        }
        lookupThird = new String(thirdChars, 0, thirdLength);

        int fourthMask = PseudoRandom.getSeed() ^ (0x5e64573f ^ 0x2a518e3a);
        short fourthShift = (short) (SeedGeneratorB.generateA() ^ fourthMask);
        int[] fourthChars = new int["".length()];
        CodePointReader fourthReader = new CodePointReader("");
        int fourthLength = 0;
        while (fourthReader.hasMore()) {
            int codePoint = fourthReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // The shift is doubled before the position is added, so shift 4 at position 1 adds 9.
            fourthChars[fourthLength] = mapper.fromOffset(fourthShift + fourthShift + fourthLength + mapper.toOffset(codePoint));
            fourthLength++;
        }
        lookupFourth = new String(fourthChars, 0, fourthLength);
    }

    /**
     * Set the Code 128 security level from its name
     * @param scannerConfig The scanner configuration to modify
     * @param value The security level string
     * @return true if the value matched a supported security level
     */
    public static boolean setSecurityLevel(ScannerConfig scannerConfig, String value) {
        // These checks use equals, so case must match, and they stop at the first match; a null
        // value throws NullPointerException at this first comparison.
        if (value.equals(PairDecoder.decodeInterleaved("<", (short) (ScrambledRandom.getSeedInt() ^ 0x7d49), (short) (ScrambledRandom.getSeedInt() ^ 0x578)))) {
            scannerConfig.decoderParams.code128.securityLevel = ScannerConfig.SecurityLevel.LEVEL_0;
            return true;
        } else if (value.equals(MaskDecoder.unmaskIndexed("-", (short) (XorKeyB.getKey() ^ 0xffffc0a7)))) {
            scannerConfig.decoderParams.code128.securityLevel = ScannerConfig.SecurityLevel.LEVEL_1;
            return true;
        }
        short xorKey = (short) (SeedGeneratorB.generateA() ^ 0xe75);
        short step = (short) (SeedGeneratorB.generateA() ^ 0x967);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // Java evaluates this as (position × step) XOR xorKey, subtracted from the input
            // offset; step 2, key 1 and position 3 subtract 7.
            chars[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (length * step ^ xorKey));
            length++;
        }
        if (value.equals(new String(chars, 0, length))) {
            scannerConfig.decoderParams.code128.securityLevel = ScannerConfig.SecurityLevel.LEVEL_2;
            return true;
        } else if (value.equals(PairDecoder.decodeAlternating("", (short) (ScrambledRandom.getSeedInt() ^ 0x7838), (short) (ScrambledRandom.getSeedInt() ^ 0x110c)))) {
            scannerConfig.decoderParams.code128.securityLevel = ScannerConfig.SecurityLevel.LEVEL_3;
            return true;
        } else {
            // A value matching none of the four leaves securityLevel unchanged.
            return false;
        }
    }

    /**
     * Get the name of the configured Code 128 security level, or null if unknown
     */
    public static String getSecurityLevelName(ScannerConfig scannerConfig)
    {
        // A null securityLevel makes this switch throw NullPointerException; a constant with no
        // case here falls through to return null.
        switch (scannerConfig.decoderParams.code128.securityLevel) {
            case LEVEL_0: {
                short shift = (short) (XorKeyB.getKey() ^ 0xffffab0d);
                int[] chars = new int["5".length()];
                CodePointReader reader = new CodePointReader("5");
                int length = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // The doubled shift plus the position is subtracted; shift 3 at position 0
                    // subtracts 6.
                    chars[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (shift + shift + length));
                    length++;
                }
                return new String(chars, 0, length);
            }
            case LEVEL_1: {
                short shift = (short) (XorShiftRandom.getSeedInt() ^ 0x6785);
                short offset = (short) (XorShiftRandom.getSeedInt() ^ 0xa6a);
                int[] chars = new int["}".length()];
                CodePointReader reader = new CodePointReader("}");
                int length = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Shift plus position, then offset, are subtracted; shift 2, offset 5,
                    // position 0 subtract 7.
                    chars[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (shift + length) - offset);
                    length++;
                }
                return new String(chars, 0, length);
            }
            case LEVEL_2: {
                short shift = (short) (SeedGeneratorC.generateB() ^ 0xef4);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.of(codePoint);
                    chars[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (shift + length));
                    length++;
                }
                return new String(chars, 0, length);
            }
            case LEVEL_3: {
                short shift = (short) (ScrambledRandom.getSeedInt() ^ 0x19fb);
                short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x3d88);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Shift and position are added and offset subtracted, the opposite direction
                    // from the LEVEL_1 case.
                    chars[length] = mapper.fromOffset(shift + length + mapper.toOffset(codePoint) - offset);
                    length++;
                }
                return new String(chars, 0, length);
            }
        }
        return null;
    }
}
