package app.scanner;

/**
 * Holds six string constants that only the static initializer assigns, so each value is fixed once
 * the class has loaded.
 */
public final class ConstantHolder {
    public static final String primaryLabel;
    public static final String secondaryLabel;
    public static final String tertiaryLabel;
    public static final String quaternaryLabel;
    public static final String quinaryLabel;
    public static final String senaryLabel;

    // Decodes each constant once, when the class loads.
    static {
        // Each key XORs a value from XorKeyD with a constant mask and casts to short, which keeps
        // the low 16 bits; the result is sign-extended when added below.
        short keyA = (short) (XorKeyD.getKey() ^ (0x45ab4cc7 ^ 0x3ef1c07b ^ 0x7b5accbf));
        short keyB = (short) (XorKeyD.getKey() ^ (0x60e16175 ^ 0x60e167b3));
        int[] primaryChars = new int["".length()];
        CharCursor primaryReader = new CharCursor("");
        int primaryIndex = 0;
        while (primaryReader.hasNext()) {
            int codePoint = primaryReader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // CharKind turns the code point into a working value, adds both keys and the position,
            // then encodes the sum back, so the same input character yields different output at
            // different positions.
            primaryChars[primaryIndex] = kind.encode(keyA + primaryIndex + kind.decode(codePoint) + keyB);
            primaryIndex++;
        }
        primaryLabel = new String(primaryChars, 0, primaryIndex);

        short keyC = (short) (PcgRandom.getSalt() ^ (0x2d1ce8eb ^ 0x202030c9 ^ 0xd3cec19));
        short keyD = (short) (PcgRandom.getSalt() ^ (0x3aac7f56 ^ 0x3aac73e5));
        // This label is built by StringDecoderJ.decodeMixed from both salt-derived keys rather
        // than by an inline loop.
        secondaryLabel = StringDecoderJ.decodeMixed("", keyC, keyD);

        int keyE = SeedSource.getSeedInt() ^ (0x23380ab1 ^ 0x1d8f3988);
        // keyF XORs a second getSeedInt result with keyE, so it depends on both calls and on their
        // order.
        short keyF = (short) (SeedSource.getSeedInt() ^ keyE);
        int[] tertiaryChars = new int["".length()];
        CharCursor tertiaryReader = new CharCursor("");
        int tertiaryIndex = 0;
        while (tertiaryReader.hasNext()) {
            int codePoint = tertiaryReader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // The added offset is keyF XOR the position, so it changes with each index.
            tertiaryChars[tertiaryIndex] = kind.encode(kind.decode(codePoint) + (keyF ^ tertiaryIndex));
            tertiaryIndex++;
        }
        tertiaryLabel = new String(tertiaryChars, 0, tertiaryIndex);

        // Three successive nextInt draws feed keyG, keyH and keyI, so reordering these lines
        // changes every key.
        int keyG = MersenneTwister.nextInt() ^ (0x24ec1b9c ^ 0xaf2624b6);
        short keyH = (short) (MersenneTwister.nextInt() ^ keyG);
        short keyI = (short) (MersenneTwister.nextInt() ^ (0x203184b ^ 0x39d07752 ^ 0xc42c80ac));
        int[] quaternaryChars = new int["".length()];
        CharCursor quaternaryReader = new CharCursor("");
        int quaternaryIndex = 0;
        while (quaternaryReader.hasNext()) {
            int codePoint = quaternaryReader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // Multiplication binds before XOR, so at index 2 the offset is keyH ^ (2 * keyI).
            quaternaryChars[quaternaryIndex] = kind.encode(kind.decode(codePoint) + (keyH ^ quaternaryIndex * keyI));
            quaternaryIndex++;
        }
        quaternaryLabel = new String(quaternaryChars, 0, quaternaryIndex);

        short keyJ = (short) (PcgRandom.getSalt() ^ (0x1fe2550d ^ 0x6056c574 ^ 0x7fb4adc5));
        int[] quinaryChars = new int["".length()];
        CharCursor quinaryReader = new CharCursor("");
        int quinaryIndex = 0;
        while (quinaryReader.hasNext()) {
            int codePoint = quinaryReader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // Unlike the other loops, this one subtracts its offset.
            quinaryChars[quinaryIndex] = kind.encode(kind.decode(codePoint) - (keyJ ^ quinaryIndex));
            quinaryIndex++;
        }
        quinaryLabel = new String(quinaryChars, 0, quinaryIndex);

        short keyK = (short) (XorKeyD.getKey() ^ (0x21d2c91f ^ 0x21d2c777));
        // StringDecoderJ.decodeOffset builds this label from the single key keyK.
        senaryLabel = StringDecoderJ.decodeOffset("", keyK);
    }
}
