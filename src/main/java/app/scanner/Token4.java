/*
 * Holds fourteen string constants, each built once in the static initializer when the class is
 * first used. Some come from helper decoder calls. The others come from inline loops that take
 * each code point of a literal, convert it with CharMapper.toCode, shift it by an amount that
 * depends on a key, the position index and sometimes a second short, and convert it back with
 * fromCode. If any step throws, class initialization fails and the class cannot be used. toString
 * returns the wrapped text.
 */
package app.scanner;

public final class Token4 {

    public final String text;

    public Token4(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static final Token4 TOKEN_1;
    public static final Token4 TOKEN_2;
    public static final Token4 TOKEN_3;
    public static final Token4 TOKEN_4;
    public static final Token4 TOKEN_5;
    public static final Token4 TOKEN_6;
    public static final Token4 TOKEN_7;
    public static final Token4 TOKEN_8;
    public static final Token4 TOKEN_9;
    public static final Token4 TOKEN_10;
    public static final Token4 TOKEN_11;
    public static final Token4 TOKEN_12;
    public static final Token4 TOKEN_13;
    public static final Token4 TOKEN_14;

    static {
        {
            // The shift is key + i, so the first code point moves by key and each later one by one
            // more.
            short key = (short) (PcgRandom.getSalt() ^ 0x34df);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(key + index + mapper.toCode(codePoint));
                index++;
            }
            TOKEN_1 = new Token4(new String(codes, 0, index));
        }
        {
            // The shift is 2 * key + i; at position 3 that is 2 * key + 3.
            short key = (short) (SeedSource.getSeedInt() ^ 0x7975);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(key + key + index + mapper.toCode(codePoint));
                index++;
            }
            TOKEN_2 = new Token4(new String(codes, 0, index));
        }
        // Built by Mixer.decodeStringKey from a single key.
        TOKEN_3 = new Token4(Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x8fa)));
        {
            // Subtracts key + i and then offset, so position 2 moves down by key + 2 + offset.
            short key = (short) (PcgRandom.getSalt() ^ 0x29e6);
            short offset = (short) (PcgRandom.getSalt() ^ 0x120d);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (key + index) - offset);
                index++;
            }
            TOKEN_4 = new Token4(new String(codes, 0, index));
        }
        {
            // Subtracts key + i, the opposite direction of the TOKEN_1 loop but with a key from
            // XorKeyD.
            short key = (short) (XorKeyD.getKey() ^ 0x61ff);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (key + index));
                index++;
            }
            TOKEN_5 = new Token4(new String(codes, 0, index));
        }
        {
            // The int results are narrowed to short, keeping only their low 16 bits; the shift at
            // position i is key + i - offset.
            short key = (short) (EntropySource.getValue() ^ 0xffffa5b0);
            short offset = (short) (EntropySource.getValue() ^ 0xffff97df);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(key + index + mapper.toCode(codePoint) - offset);
                index++;
            }
            TOKEN_6 = new Token4(new String(codes, 0, index));
        }
        // Built by KeyedDecoder.decodeKeyed with two keys.
        TOKEN_7 = new Token4(KeyedDecoder.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x4e49), (short) (ScrambledRandom.getSeedInt() ^ 0x43cc)));
        // Built by Mixer.decodeStringTable with one key.
        TOKEN_8 = new Token4(Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x1853)));
        {
            // Multiplication runs before XOR, so the amount subtracted is (i * step) ^ key, which
            // at index 0 is just key.
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffec47);
            short step = (short) (PseudoRandom.getSeed() ^ 0xffffc1d5);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (index * step ^ key));
                index++;
            }
            TOKEN_9 = new Token4(new String(codes, 0, index));
        }
        {
            // Subtracts key + i and then adds offset back.
            short key = (short) (EntropySource.getValue() ^ 0xffffe1ff);
            short offset = (short) (EntropySource.getValue() ^ 0xffffdfa9);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (key + index) + offset);
                index++;
            }
            TOKEN_10 = new Token4(new String(codes, 0, index));
        }
        {
            // Subtracts 3 * key + i, the same form ClassFinder.findClassesIn uses, here with a key
            // from NoiseSource.
            short key = (short) (NoiseSource.getValue() ^ 0x2729);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + key + index));
                index++;
            }
            TOKEN_11 = new Token4(new String(codes, 0, index));
        }
        {
            // Adds key + i + offset to each code.
            short key = (short) (XorKeyD.getKey() ^ 0x3836);
            short offset = (short) (XorKeyD.getKey() ^ 0x264f);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(key + index + mapper.toCode(codePoint) + offset);
                index++;
            }
            TOKEN_12 = new Token4(new String(codes, 0, index));
        }
        {
            // Addition binds tighter than XOR, so the shift is table[i % table.length] ^ (2 * key
            // + i * step); with a 4-entry table, position 5 reads entry 1.
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffadd8);
            short step = (short) (PseudoRandom.getSeed() ^ 0xffffa631);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int code = mapper.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                codes[index] = mapper.fromCode((table[index % table.length] ^ key + key + index * step) + code);
                index++;
            }
            TOKEN_13 = new Token4(new String(codes, 0, index));
        }
        {
            // The XOR is parenthesised, so the shift is key ^ i, which at index 0 is key itself.
            short key = (short) (NoiseSource.getValue() ^ 0x81b);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode((key ^ index) + mapper.toCode(codePoint));
                index++;
            }
            TOKEN_14 = new Token4(new String(codes, 0, index));
        }
    }
}
