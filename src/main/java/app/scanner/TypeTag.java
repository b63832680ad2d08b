/*
 * Defines eighteen shared TypeTag constants, each pairing a label rebuilt during class
 * initialization with a code from 0 to 7. Codes 0, 1, 2, 4, 5, 6 and 7 are each used by two
 * constants, and code 3 by four. Some labels come from static decode helpers, and the rest from an
 * inline loop that maps each character by its CharKind, applies a key- and position-based shift
 * and maps it back. matches and getCode see only the code, so tags sharing a code look alike to
 * them, while toString returns the label.
 */
package app.scanner;

/**
 * A label paired with an integer code.
 */
public class TypeTag {
    /**
     * The constants are built in declaration order during class initialization, so the seed
     * getters' values at that moment fix every label.
     */
    public static final TypeTag KIND_NULL = createNullType();
    public static final TypeTag KIND_EMPTY = createEmptyType();
    public static final TypeTag KIND_ALPHA = createAlphaType();
    public static final TypeTag KIND_BETA = createBetaType();
    public static final TypeTag KIND_GAMMA = createGammaType();
    public static final TypeTag KIND_DELTA = createDeltaType();
    public static final TypeTag KIND_EPSILON = createEpsilonType();
    public static final TypeTag KIND_ZETA = createZetaType();
    public static final TypeTag KIND_ETA = createEtaType();
    public static final TypeTag KIND_THETA = createThetaType();
    public static final TypeTag KIND_IOTA = createIotaType();
    public static final TypeTag KIND_KAPPA = createKappaType();
    public static final TypeTag KIND_LAMBDA = createLambdaType();
    public static final TypeTag KIND_MU = createMuType();
    public static final TypeTag KIND_NU = createNuType();
    public static final TypeTag KIND_XI = createXiType();
    public static final TypeTag KIND_OMICRON = createOmicronType();
    public static final TypeTag KIND_PI = createPiType();

    public final String label;
    public final int code;

    public TypeTag(final String label, final int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Code 0, with the label from the XOR-by-index helper and a key from XorKeyD.
     */
    private static TypeTag createNullType() {
        final int code = 0;
        String label = ScannerHelpers.decodeXorIndex("", (short)(XorKeyD.getKey() ^ 18708));
        return new TypeTag(label, code);
    }

    private static TypeTag createEmptyType() {
        final int code = 0;
        String label = StringDecoder.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 19436));
        return new TypeTag(label, code);
    }

    /**
     * Subtracts keys[index % keys.length] ^ (key + index) from each decoded value; the addition
     * binds before the XOR, so with key 10 at index 3 the table entry is XORed with 13.
     */
    private static TypeTag createAlphaType() {
        final int code = 1;
        short key = (short)(ScrambledRandom.getSeedInt() ^ 0x4d2b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            codes[index] = kind.encode(decoded - (keys[index % keys.length] ^ key + index));
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    /**
     * The shift added is key plus position, so key 7 at index 2 adds 9.
     */
    private static TypeTag createBetaType() {
        final int code = 1;
        short key = (short)(ScrambledRandom.getSeedInt() ^ 17232);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[index] = kind.encode(key + index + kind.decode(ch));
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    /**
     * Adds twice the key plus the position, so key 7 at index 2 adds 16.
     */
    private static TypeTag createGammaType() {
        final int code = 2;
        short key = (short)(ScrambledRandom.getSeedInt() ^ 25448);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[index] = kind.encode(key + key + index + kind.decode(ch));
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    private static TypeTag createDeltaType() {
        final int code = 2;
        String label = Mixer.decodeStringKey("", (short)(XorShiftRandom.getSeedInt() ^ 22011));
        return new TypeTag(label, code);
    }

    private static TypeTag createEpsilonType() {
        final int code = 3;
        String label = ScanUtils.decodeShifted("", (short)(RandomSource2.getSeedValue() ^ 16357), (short)(RandomSource2.getSeedValue() ^ 10805));
        return new TypeTag(label, code);
    }

    private static TypeTag createZetaType() {
        final int code = 3;
        String label = ScannerHelpers.decodeSubtract("", (short)(XorKeyD.getKey() ^ 31782));
        return new TypeTag(label, code);
    }

    private static TypeTag createEtaType() {
        final int code = 3;
        String label = ScannerHelpers.decodeAddDifference("", (short)(RandomSource2.getSeedValue() ^ 20635), (short)(RandomSource2.getSeedValue() ^ 21207));
        return new TypeTag(label, code);
    }

    private static TypeTag createThetaType() {
        final int code = 3;
        String label = ScanUtils.decodeKeyed("", (short)(SeedSource.getSeedInt() ^ 0xc5b), (short)(SeedSource.getSeedInt() ^ 30363));
        return new TypeTag(label, code);
    }

    /**
     * Adds the table entry XOR (2 * key + index); by precedence the sum sits inside the XOR.
     */
    private static TypeTag createIotaType() {
        final int code = 4;
        short key = (short)(RandomSource2.getSeedValue() ^ 0x191c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            codes[index] = kind.encode((keys[index % keys.length] ^ key + key + index) + decoded);
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    /**
     * Subtracts (index * step) ^ mask, so the first character is shifted by mask alone because 0 *
     * step is 0.
     */
    private static TypeTag createKappaType() {
        final int code = 4;
        short mask = (short)(ScrambledRandom.getSeedInt() ^ 25233);
        short step = (short)(ScrambledRandom.getSeedInt() ^ 0x201b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[index] = kind.encode(kind.decode(ch) - (index * step ^ mask));
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    private static TypeTag createLambdaType() {
        final int code = 5;
        String label = ScanUtils.decodeOffset("", (short)(XorKeyD.getKey() ^ 0xfd1), (short)(XorKeyD.getKey() ^ 18825));
        return new TypeTag(label, code);
    }

    /**
     * Subtracts three times the key plus the position, so key 2 at index 1 takes away 7.
     */
    private static TypeTag createMuType() {
        final int code = 5;
        short key = (short)(PseudoRandom.getSeed() ^ 0xffffff1e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[index] = kind.encode(kind.decode(ch) - (key + key + key + index));
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    private static TypeTag createNuType() {
        final int code = 6;
        String label = ApkIntegrityChecker.decodeXorStringC("", (short)(PseudoRandom.getSeed() ^ 0xffffaec4), (short)(PseudoRandom.getSeed() ^ 0xffff8df4));
        return new TypeTag(label, code);
    }

    /**
     * Adds the table entry XOR (2 * base + index * step); at index 0 the step term drops out.
     */
    private static TypeTag createXiType() {
        final int code = 6;
        short base = (short)(SeedSource.getSeedInt() ^ 0x575b);
        short step = (short)(SeedSource.getSeedInt() ^ 0x7e97);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            codes[index] = kind.encode((keys[index % keys.length] ^ base + base + index * step) + decoded);
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    /**
     * Adds key XOR position, so at index 0 the shift is the key itself and at index 1 only its
     * lowest bit flips.
     */
    private static TypeTag createOmicronType() {
        final int code = 7;
        short key = (short)(SeedSource.getSeedInt() ^ 8732);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[index] = kind.encode((key ^ index) + kind.decode(ch));
            index++;
        }
        String label = new String(codes, 0, index);
        return new TypeTag(label, code);
    }

    private static TypeTag createPiType() {
        final int code = 7;
        String label = ScannerHelpers.decodeIndexXor("", (short)(ScrambledRandom.getSeedInt() ^ 6458), (short)(ScrambledRandom.getSeedInt() ^ 7549));
        return new TypeTag(label, code);
    }

    /**
     * True only when the value equals this tag's code, so it cannot tell apart tags sharing a
     * code, such as KIND_NULL and KIND_EMPTY.
     */
    public boolean matches(int tag) {
        return tag == this.code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the rebuilt label, not the code.
     */
    public String toString() {
        return this.label;
    }
}
