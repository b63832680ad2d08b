/*
 * Builds a table of twenty strings once, when the class loads, and maps the integer codes 236 to
 * 255 onto it. Each string is produced from a source string using keys taken from seed getters and
 * constants. The Code constants name those codes, and several of them share a value. lookup turns
 * a code into a table index, and isInRange tells whether a code falls in the span lookup accepts.
 */
package app.scanner;

public final class StringTable10 {

    /**
     * Constants with equal values point to the same table entry through lookup: Code255A, B and C
     * all point to one entry, as do Code242A and B, and Code236A and B.
     */
    public static final int Code254 = 254;
    public static final int Code249 = 249;
    public static final int Code238 = 238;
    public static final int Code237 = 237;
    public static final int Code255A = 255;
    public static final int Code242A = 242;
    public static final int Code246 = 246;
    public static final int Code248 = 248;
    public static final int Code236A = 236;
    public static final int Code236B = 236;
    public static final int Code244 = 244;
    public static final int Code253 = 253;
    public static final int Code255B = 255;
    public static final int Code247 = 247;
    public static final int Code242B = 242;
    public static final int Code245 = 245;
    public static final int Code255C = 255;
    public static final int Code239 = 239;
    public static final int Code250 = 250;
    public static final int Code252 = 252;
    public static final int Code240 = 240;
    public static final int Code251 = 251;
    public static final int Code241 = 241;
    public static final int Code243 = 243;

    /**
     * Entry i serves code 255 - i, so strings[0] holds code 255 and strings[19] holds code 236.
     */
    public static final String[] strings;

    static {
        // Twenty slots cover codes 236 through 255 inclusive, one slot per code.
        String[] arr = new String[20];
        
        // Each inline loop follows one pattern. It walks the source character by character, uses
        // the character's CharKind to turn it into a plain value, adds or subtracts a key mixed
        // with the index, and maps the result back with encode. The cast to short keeps only the
        // low 16 bits of each XOR with a sign-extended constant.
        short key1 = (short)(PseudoRandom.getSeed() ^ 0xffffc203);
        short key2 = (short)(PseudoRandom.getSeed() ^ 0xffff8ef9);
        int[] chars1 = new int["".length()];
        CharCursor cc1 = new CharCursor("");
        int i1 = 0;
        while (cc1.hasNext()) {
            int code = cc1.nextChar();
            CharKind kind = CharKind.kindOf(code);
            // The offset is key1 XOR (index times key2), so each position gets a different offset
            // even though the keys are fixed.
            chars1[i1] = kind.encode((key1 ^ (i1 * key2)) + kind.decode(code));
            i1++;
        }
        arr[0] = new String(chars1, 0, i1);
        
        short key3 = (short)(SeedSource.getSeedInt() ^ 0x37b9);
        int[] chars2 = new int["".length()];
        CharCursor cc2 = new CharCursor("");
        int idx2 = 0;
        while (cc2.hasNext()) {
            int code = cc2.nextChar();
            CharKind kind = CharKind.kindOf(code);
            // This loop subtracts rather than adds, using key3 XORed with the index.
            chars2[idx2] = kind.encode(kind.decode(code) - (key3 ^ idx2));
            idx2++;
        }
        arr[1] = new String(chars2, 0, idx2);
        
        // Entries 2 to 8 come from helper decoders in other classes, and each one is given keys
        // built the same way.
        arr[2] = ApkIntegrityChecker.decodeOffset("", (short)(XorKeyD.getKeyValue() ^ 0x5a3c));
        
        arr[3] = ApkIntegrityChecker.decodeRotated("", (short)(PcgRandom.getSalt() ^ 0x3159));
        
        arr[4] = CryptoUtil.decodeXorStringA("", (short)(PcgRandom.getSalt() ^ 0x4928));
        
        arr[5] = Mixer.decodeStringSum("", (short)(MersenneTwister.nextInt() ^ 0xffff9f04));
        
        arr[6] = Mixer.decodeStringKey("", (short)(ScrambledRandom.getSeedInt() ^ 0x23ef));
        
        arr[7] = ScanUtils.decodeShifted("", (short)(ScrambledRandom.getSeedInt() ^ 0x3d69), (short)(ScrambledRandom.getSeedInt() ^ 0x7605));
        
        arr[8] = ScannerHelpers.decodeSubtract("", (short)(PseudoRandom.getSeed() ^ 0xffff9d7a));
        
        short k4 = (short)(PseudoRandom.getSeed() ^ 0xffffc637);
        short k5 = (short)(PseudoRandom.getSeed() ^ 0xffff98f3);
        int[] chars3 = new int["".length()];
        CharCursor cc3 = new CharCursor("");
        int i3 = 0;
        while (cc3.hasNext()) {
            int code = cc3.nextChar();
            CharKind ck = CharKind.kindOf(code);
            // The offset grows by one per position: k4 - k5 + i3.
            chars3[i3] = ck.encode(k4 + i3 + ck.decode(code) - k5);
            i3++;
        }
        arr[9] = new String(chars3, 0, i3);
        
        arr[10] = ScanUtils.decodeKeyed("", (short)(PseudoRandom.getSeed() ^ 0xfffff9cb), (short)(PseudoRandom.getSeed() ^ 0xffffbe0f));
        
        arr[11] = Mixer.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ 0x1ab4));
        
        short key6 = (short)(XorKeyD.getKeyValue() ^ 0x45b4);
        short key7 = (short)(XorKeyD.getKeyValue() ^ 0x2f16);
        int[] chars4 = new int["".length()];
        CharCursor cc4 = new CharCursor("");
        int i4 = 0;
        while (cc4.hasNext()) {
            int code = cc4.nextChar();
            CharKind ck = CharKind.kindOf(code);
            chars4[i4] = ck.encode(ck.decode(code) - (key6 ^ (i4 * key7)));
            i4++;
        }
        arr[12] = new String(chars4, 0, i4);
        
        arr[13] = ScanUtils.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0x2e7c), (short)(SeedSource.getSeedInt() ^ 0x4dec));
        
        short k6 = (short)(PseudoRandom.getSeed() ^ 0xffff81e8);
        int[] chars5 = new int["".length()];
        CharCursor cc5 = new CharCursor("");
        int i5 = 0;
        while (cc5.hasNext()) {
            int code = cc5.nextChar();
            CharKind ck = CharKind.kindOf(code);
            // The offset is three times k6 plus the index, all computed in int arithmetic before
            // encode.
            chars5[i5] = ck.encode(ck.decode(code) - (k6 + k6 + k6 + i5));
            i5++;
        }
        arr[14] = new String(chars5, 0, i5);
        
        short k7 = (short)(MersenneTwister.nextInt() ^ 0xffffd4d7);
        short k8 = (short)(MersenneTwister.nextInt() ^ 0xffff8ba9);
        int[] chars6 = new int["".length()];
        CharCursor cc6 = new CharCursor("");
        int idx6 = 0;
        while (cc6.hasNext()) {
            int code = cc6.nextChar();
            CharKind ck = CharKind.kindOf(code);
            // Here both keys and the index are added, so the offset rises by one per character.
            chars6[idx6] = ck.encode(k7 + idx6 + ck.decode(code) + k8);
            idx6++;
        }
        arr[15] = new String(chars6, 0, idx6);
        
        arr[16] = ApkIntegrityChecker.decodeMixed("", (short)(PcgRandom.getSalt() ^ 0xe56), (short)(PcgRandom.getSalt() ^ 0x7fc4));
        
        arr[17] = CryptoUtil.decodeXorStringB("", (short)(SeedSource.getSeedInt() ^ 0x745c));
        
        short k9 = (short)(PseudoRandom.getSeed() ^ 0xffffa9f8);
        short k10 = (short)(PseudoRandom.getSeed() ^ 0xfffff403);
        int[] chars7 = new int["".length()];
        CharCursor cc7 = new CharCursor("");
        int idx7 = 0;
        while (cc7.hasNext()) {
            int code = cc7.nextChar();
            CharKind ck = CharKind.kindOf(code);
            chars7[idx7] = ck.encode((k9 ^ (idx7 * k10)) + ck.decode(code));
            idx7++;
        }
        arr[18] = new String(chars7, 0, idx7);
        
        short k11 = (short)(ScrambledRandom.getSeedInt() ^ 0x447);
        int[] chars8 = new int["".length()];
        CharCursor cc8 = new CharCursor("");
        int idx8 = 0;
        while (cc8.hasNext()) {
            int code = cc8.nextChar();
            CharKind ck = CharKind.kindOf(code);
            chars8[idx8] = ck.encode(ck.decode(code) - (k11 ^ idx8));
            idx8++;
        }
        arr[19] = new String(chars8, 0, idx8);
        
        // The field is assigned only after all twenty slots are set.
        strings = arr;
    }

    // Codes 236..255 index the table from its end.
    public static final String lookup(int code) {
        // Example: code 255 reads strings[0] and code 236 reads strings[19]. A code outside that
        // span indexes past either end and throws ArrayIndexOutOfBoundsException.
        return strings[255 - code];
    }

    public static final boolean isInRange(int code) {
        // Both bounds are inclusive, which matches exactly the twenty codes lookup can index.
        return code <= 255 && code >= 236;
    }
}
