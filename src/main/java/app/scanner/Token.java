/*
 * Holds a text string that a Token prints as itself. During class loading the EMPTY field
 * initializer runs first, then the static block builds Tokens of types 1 to 5 from strings decoded
 * by helper methods and by two inline loops that shift every code point by a position-dependent
 * amount.
 */
package app.scanner;

public class Token {
    public static final Token EMPTY = new Token(ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x5B68)), 0);
    public final String text;

    static {
        new Token(CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x6318), (short) (SeedSource.getSeedInt() ^ 0x703F)), 1);

        // Decodes the third text one code point at a time
        short key = (short) (MersenneTwister.nextInt() ^ 0xFFFFBD8D);
        short step = (short) (MersenneTwister.nextInt() ^ 0xFFFF8B60);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] keys = KeyTable.keys;
            // Because + binds tighter than ^, the amount added is the key-table entry at i modulo
            // its length XORed with key+key+i*step; with key 2, step 3 and i 1 that is entry XOR
            // 7.
            decoded[i] = codec.encode((keys[i % keys.length] ^ key + key + i * step) + value);
            i++;
        }
        new Token(new String(decoded, 0, i), 2);

        // Decodes the fourth text one code point at a time
        short shift = (short) (PcgRandom.getSalt() ^ 0x4FC1);
        int[] decoded2 = new int["".length()];
        CodePointIterator iterator2 = new CodePointIterator("");
        int j = 0;
        while (iterator2.hasNext()) {
            int codePoint = iterator2.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            // Each code point rises by shift XOR its index; with shift 4, index 1 adds 5.
            decoded2[j] = codec.encode((shift ^ j) + codec.decode(codePoint));
            j++;
        }
        new Token(new String(decoded2, 0, j), 3);

        new Token(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x2C86), (short) (ScrambledRandom.getSeedInt() ^ 0x38D0)), 4);
        new Token(ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xFFFF80F7)), 5);
    }

    public Token(String text, int type) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
