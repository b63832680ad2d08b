/*
 * Defines a fixed set of named token kinds, each pairing a display name with a numeric id, and
 * looks them up by name or by id. Every name is built while the class loads: either by an inline
 * loop that shifts each code point of a source literal by amounts derived from seed values, or by
 * a call to one of the StringDecoder helpers. The last static block registers every constant in
 * typesById under its id. forName picks a candidate by the hash of the lower-cased input, confirms
 * it against a freshly built name, and then fetches the instance from that map. The map must be
 * filled before forName or findById is called.
 */
package app.scanner;

import java.util.TreeMap;

/**
 * Immutable value pairing a name with an id; the public static constants below are the only
 * instances created in the shown code, and the static map is what callers search.
 */
public class Token2 {

    /**
     * Text returned by toString, set once in the constructor; for the constants it is the string
     * built in their initializers.
     */
    public final String name;
    /**
     * Numeric identity used as the key in typesById; the constants use 0 through 27 in declaration
     * order.
     */
    public final int id;

    /**
     * Stores both values as given, with no checks; a null name is accepted and would later surface
     * from toString.
     */
    public Token2(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Accessor used by the registration block and by forName to box the key for map lookups.
     */
    public int getId() {
        return id;
    }

    /**
     * The parameter shadows the field, so the comparison needs the explicit this.id on the right;
     * matchesId(5) is true only for the instance whose id is 5.
     */
    public boolean matchesId(int id) {
        return id == this.id;
    }

    /**
     * Returns the stored name unchanged, so printing a constant shows its built name rather than
     * its id.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Blank final assigned exactly once in the static block that follows; Java requires that block
     * to assign it before class initialization finishes.
     */
    public static final Token2 TYPE_00;
    static {
        // The seed int is XORed with a constant and then narrowed, so only the low 16 bits
        // survive: a seed of 0x12345678 gives 0x12341cce, which becomes the short 0x1cce. Because
        // key and step each come from their own call, they depend on what getSeedInt returns each
        // time.
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x4ab6);
        short step = (short) (ScrambledRandom.getSeedInt() ^ 0x3cd8);
        // Sized by the literal's char length. Each code point takes one or two chars, so this is
        // always at least the number of code points the reader can yield.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        // Walks the source one code point at a time, and count tracks the filled slots of
        // codePoints. The mapper is chosen per code point, so letters from different ranges are
        // shifted within their own mapper's index space.
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] table = KeyTable.KEYS;
            // Additive operators bind tighter than XOR, so this reads table[i] ^ (key + key +
            // count * step), and the mapper index is added afterwards. The table index wraps with
            // the modulo: with a table of length 4, position 5 reads entry 1.
            codePoints[count] = mapper.fromIndex((table[count % table.length] ^ key + key + count * step) + value);
            count++;
        }
        // Only the first count entries become the name, so unused slots at the end of an oversized
        // array are left out; the id 0 is fixed here, not taken from the name.
        TYPE_00 = new Token2(new String(codePoints, 0, count), 0);
    }
    /**
     * Builds the name with a single helper call and one narrowed key, in contrast to the inline
     * loops used for other constants; the key is computed fresh during class initialization.
     */
    public static final Token2 TYPE_01 = new Token2(StringDecoderD2.decodeSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x7ca2)), 1);
    /**
     * Assigned in the next static block, which must come before any later initializer that reads
     * TYPE_02.
     */
    public static final Token2 TYPE_02;
    static {
        // Two separate seed calls give the key and the per-position step; both are cut to 16 bits
        // before use.
        short key = (short) (SeedKeyC.getSeedInt() ^ 0x41e5);
        short step = (short) (SeedKeyC.getSeedInt() ^ 0x1cff);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Multiplication comes first, then XOR, then the addition: at position 3 with step 2
            // the shift is (6 ^ key) plus the mapper index of the source code point.
            codePoints[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(codePoint));
            count++;
        }
        TYPE_02 = new Token2(new String(codePoints, 0, count), 2);
    }
    /**
     * Uses the helper that takes the source literal and one key; the id 3 does not depend on what
     * the helper returns.
     */
    public static final Token2 TYPE_03 = new Token2(StringDecoderB.decodeXorIndex("", (short) (KeySeedA.getSeedInt() ^ 0x6df6)), 3);
    public static final Token2 TYPE_04;
    static {
        // Only one seed-derived value is needed here, because the per-position change comes from
        // count itself.
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x7913);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // key is promoted to int before the sum, so three times the key plus the position is
            // not narrowed again. With key 10 at position 2 the shift is 32 plus the mapper index.
            codePoints[count] = mapper.fromIndex(key + key + key + count + mapper.toIndex(codePoint));
            count++;
        }
        TYPE_04 = new Token2(new String(codePoints, 0, count), 4);
    }
    /**
     * The mask 0xee3 fits in 16 bits, so the XOR can change only the low bits that the narrowing
     * keeps.
     */
    public static final Token2 TYPE_05 = new Token2(StringDecoderJ.decodeRotated("", (short) (FieldKeyProvider.getSeedInt() ^ 0xee3)), 5);
    public static final Token2 TYPE_06 = new Token2(StringDecoderD2.decodeXor("", (short) (KeyC.getSeedInt() ^ 0x4c8e)), 6);
    /**
     * The constant 0xFFFFB770 is a negative int, but after the XOR only its low 16 bits, 0xB770,
     * affect the narrowed key; the set upper bits are discarded by the cast.
     */
    public static final Token2 TYPE_07 = new Token2(StringDecoderB2.decodeSumKey("", (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFFB770)), 7);
    /**
     * As with TYPE_07, only the low 16 bits of 0xFFFFA337 matter; both constants use the same key
     * source but different decoder methods.
     */
    public static final Token2 TYPE_08 = new Token2(StringDecoderB2.decodeKey("", (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFFA337)), 8);
    /**
     * Blank final set by the following block, using a subtracting shift with two seed-derived
     * values.
     */
    public static final Token2 TYPE_09;
    static {
        short key = (short) (SeedKeyC.getSeedInt() ^ 0x690a);
        short offset = (short) (SeedKeyC.getSeedInt() ^ 0x64e);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Subtracts both key + count and a fixed offset from the index, so every position
            // moves down by a different amount: with key 4 and offset 1, position 0 moves by 5 and
            // position 1 by 6.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) - offset);
            count++;
        }
        TYPE_09 = new Token2(new String(codePoints, 0, count), 9);
    }
    /**
     * The mask is written as a negative int, yet the narrowed key depends only on its low 16 bits.
     */
    public static final Token2 TYPE_10 = new Token2(StringDecoderB.decodeSubtract("", (short) (KeySourceB.getSeedInt() ^ 0xFFFFA605)), 10);
    public static final Token2 TYPE_11;
    static {
        // key and offset are separate narrowed values; the shift below mixes an added key with a
        // subtracted offset.
        short key = (short) (SeedKeyC.getSeedInt() ^ 0x1537);
        short offset = (short) (SeedKeyC.getSeedInt() ^ 0x6e6a);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Evaluated left to right in int arithmetic: key plus position plus mapper index,
            // minus offset; with key 7, offset 2, position 1 and index 10 the result is 16.
            codePoints[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint) - offset);
            count++;
        }
        TYPE_11 = new Token2(new String(codePoints, 0, count), 11);
    }
    /**
     * The only constant built by a helper call that takes two keys, both narrowed from the same
     * key source with different masks.
     */
    public static final Token2 TYPE_12 = new Token2(StringDecoderD.decodeKeyed("", (short) (KeySourceB.getSeedInt() ^ 0xFFFFB647), (short) (KeySourceB.getSeedInt() ^ 0xFFFFD7E3)), 12);
    public static final Token2 TYPE_13;
    static {
        // A single narrowed key; the table lookup supplies the per-position variation that TYPE_00
        // gets from step.
        short key = (short) (KeySeedB.getSeedInt() ^ 0x2882);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] table = KeyTable.KEYS;
            // Reads table[i] ^ (2 * key + count) because additive operators bind tighter than XOR;
            // without a step, neighbouring positions differ only through the table entry and the
            // count.
            codePoints[count] = mapper.fromIndex((table[count % table.length] ^ key + key + count) + value);
            count++;
        }
        TYPE_13 = new Token2(new String(codePoints, 0, count), 13);
    }
    public static final Token2 TYPE_14;
    static {
        // Same two-value shape as TYPE_02, but the shift is subtracted from the index rather than
        // added.
        short key = (short) (SeedKeyC.getSeedInt() ^ 0x1b04);
        short step = (short) (SeedKeyC.getSeedInt() ^ 0x2be7);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Computes (count * step) ^ key first, then subtracts it from the mapper index; at
            // position 0 this reduces to index minus key.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (count * step ^ key));
            count++;
        }
        TYPE_14 = new Token2(new String(codePoints, 0, count), 14);
    }
    public static final Token2 TYPE_15;
    static {
        // The offset here is added back after subtracting key + count, the mirror of the TYPE_09
        // block.
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x5bea);
        short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x699d);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // With key 5, offset 8 and position 2 the index moves by -7 + 8 = +1; the net shift
            // can be positive or negative depending on the seed values.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) + offset);
            count++;
        }
        TYPE_15 = new Token2(new String(codePoints, 0, count), 15);
    }
    /**
     * Helper call with a single key; its output becomes the name of id 16.
     */
    public static final Token2 TYPE_16 = new Token2(StringDecoderJ.decodeCipher("", (short) (KeySeedB.getSeedInt() ^ 0x6a8e)), 16);
    public static final Token2 TYPE_17;
    static {
        // Both values are added in the loop, so the total shift grows by one with each position.
        short key = (short) (SeedKeyC.getSeedInt() ^ 0x5b8);
        short offset = (short) (SeedKeyC.getSeedInt() ^ 0x31f7);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Adds key, position, index and offset together, with no subtraction; position 0 moves
            // by key + offset.
            codePoints[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint) + offset);
            count++;
        }
        TYPE_17 = new Token2(new String(codePoints, 0, count), 17);
    }
    public static final Token2 TYPE_18;
    static {
        // The key and step come from FieldKeyProvider, while the formula matches TYPE_00.
        short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x6cb2);
        short step = (short) (FieldKeyProvider.getSeedInt() ^ 0x7e37);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toIndex(codePoint);
            short[] table = KeyTable.KEYS;
            // Same precedence as TYPE_00: the table entry is XORed with the whole sum key + key +
            // count * step.
            codePoints[count] = mapper.fromIndex((table[count % table.length] ^ key + key + count * step) + value);
            count++;
        }
        TYPE_18 = new Token2(new String(codePoints, 0, count), 18);
    }
    public static final Token2 TYPE_19;
    static {
        // A single narrowed key; the per-position change comes from XOR with the position.
        short key = (short) (KeySeedA.getSeedInt() ^ 0x132e);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The XOR is applied to key and count before adding the index: with key 6, position 3
            // adds 5 and position 6 adds 0.
            codePoints[count] = mapper.fromIndex((key ^ count) + mapper.toIndex(codePoint));
            count++;
        }
        TYPE_19 = new Token2(new String(codePoints, 0, count), 19);
    }
    public static final Token2 TYPE_20;
    static {
        // The key and step come from KeySeedA; the formula is the same as in TYPE_02.
        short key = (short) (KeySeedA.getSeedInt() ^ 0x5a27);
        short step = (short) (KeySeedA.getSeedInt() ^ 0xfc3);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // As in TYPE_02: (count * step) ^ key is added to the mapper index.
            codePoints[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(codePoint));
            count++;
        }
        TYPE_20 = new Token2(new String(codePoints, 0, count), 20);
    }
    /**
     * Helper call with a single key; the same helper as TYPE_03 but with a different key source
     * and mask.
     */
    public static final Token2 TYPE_21 = new Token2(StringDecoderB.decodeXorIndex("", (short) (SeedKeyC.getSeedInt() ^ 0x185e)), 21);
    public static final Token2 TYPE_22 = new Token2(StringDecoderJ.decodeOffset2("", (short) (SeedKeyC.getSeedInt() ^ 0x6aa1)), 22);
    /**
     * Only the low bits 0x9611 of the mask survive the narrowing.
     */
    public static final Token2 TYPE_23 = new Token2(StringDecoderJ.decodeRotated("", (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFF9611)), 23);
    public static final Token2 TYPE_24;
    static {
        // Low 16 bits 0xDAD0 of the negative mask determine the key; the upper bits are dropped by
        // the cast.
        short key = (short) (KeySourceB.getSeedInt() ^ 0xFFFFDAD0);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The simplest additive shift: key plus position, so with key 3 the positions move by
            // 3, 4, 5 and so on.
            codePoints[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint));
            count++;
        }
        TYPE_24 = new Token2(new String(codePoints, 0, count), 24);
    }
    public static final Token2 TYPE_25;
    static {
        // One narrowed key, used twice in the sum below.
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x2050);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Twice the key plus the position is added in int arithmetic; with key 10, position 1
            // moves by 21.
            codePoints[count] = mapper.fromIndex(key + key + count + mapper.toIndex(codePoint));
            count++;
        }
        TYPE_25 = new Token2(new String(codePoints, 0, count), 25);
    }
    public static final Token2 TYPE_26;
    static {
        // As with the other negative masks, only 0xD8AB reaches the key.
        short key = (short) (KeySourceB.getSeedInt() ^ 0xFFFFD8AB);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Subtracts 2 * key + count, the inverse shape of the TYPE_25 shift.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + count));
            count++;
        }
        TYPE_26 = new Token2(new String(codePoints, 0, count), 26);
    }
    public static final Token2 TYPE_27;
    static {
        // key and offset are both subtracted below, as in TYPE_09.
        short key = (short) (KeySeedB.getSeedInt() ^ 0x78bd);
        short offset = (short) (KeySeedB.getSeedInt() ^ 0x680c);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Position 0 moves down by key + offset, and each later position moves one further.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) - offset);
            count++;
        }
        TYPE_27 = new Token2(new String(codePoints, 0, count), 27);
    }

    /**
     * Raw TreeMap from boxed id to instance, ordered by id; it is public and not final, so any
     * code can replace or change it, and lookups only return what it currently holds. It stays
     * null until the last static block runs.
     */
    public static TreeMap typesById;

    /**
     * Returns null for an unknown name, and throws a NullPointerException for a null name because
     * toLowerCase is called at once. Lower-casing uses the default locale, so the match is
     * case-insensitive under that locale's rules.
     */
    static public Token2 forName(String name) {
        Token2 type = null;
        int index = -1;

        // Match the lower-cased name to a lookup index
        switch(name.toLowerCase().hashCode()){
            // The hash only narrows the choice; the equals check below is still needed because
            // different strings can share a hash code.
            case 3548:
                // The candidate name is built on every call and not cached, so each lookup repeats
                // the decoding work for the one case it reaches.
                if(name.toLowerCase().equals(StringDecoderD2.decodeXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x41e8)))) {
                    index = 0;
                }
                break;
            case 669151934:
                // Lower-cased input is compared with the built text exactly, so the built text
                // must itself be lower case to ever match.
                if(name.toLowerCase().equals(StringDecoderJ.decodeMixed("", (short) (KeySourceB.getSeedInt() ^ 0xFFFF8781), (short) (KeySourceB.getSeedInt() ^ 0xFFFFF3F0)))){
                    index = 25;
                }
                break;
            case 674308489:
                if(name.toLowerCase().equals(StringDecoderD2.decodeIndexed("", (short) (KeySeedB.getSeedInt() ^ 0x6f4b), (short) (KeySeedB.getSeedInt() ^ 0xaaf)))){
                    index = 9;
                }
                break;
            case 1007030768:
                if(name.toLowerCase().equals(StringDecoderB2.decodeTable("", (short) (KeySeedA.getSeedInt() ^ 0x42ef)))){
                    index = 6;
                }
                break;
            // The braces give this case its own scope, so key, codePoints, reader and count can be
            // declared again in later cases without a clash.
            case 337306680: {
                short key = (short) (KeySeedA.getSeedInt() ^ 0x6ab8);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Builds the comparison text with the same three-key shift used for TYPE_04,
                    // here with its own key.
                    codePoints[count] = mapper.fromIndex(key + key + key + count + mapper.toIndex(codePoint));
                    count++;
                }
                // On a mismatch index stays -1, and the second switch then returns null.
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 5;
                }
                break;
            }
            case 1770788504:
                if(name.toLowerCase().equals(StringDecoderB.decodeKeyPair("", (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFFC08D), (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFFE373)))){
                    index = 7;
                }
                break;
            case 1214874435:
                if(name.toLowerCase().equals(StringDecoderD.decodeKeyed("", (short) (BundleKeyProvider.getSeedInt() ^ 0xfffff91d), (short) (BundleKeyProvider.getSeedInt() ^ 0xffffa95a)))){
                    index = 10;
                }
                break;
            case 755112143:
                if(name.toLowerCase().equals(StringDecoderJ.decodeCipher("", (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFFCBF2)))){
                    index = 16;
                }
                break;
            case 1875678697: {
                short key = (short) (SeedKeyC.getSeedInt() ^ 0x57c3);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Subtracts key + count from each mapper index to produce the candidate text.
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count));
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 2;
                }
                break;
            }
            case -343514836:
                if(name.toLowerCase().equals(StringDecoderB2.decodeKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x3ad5)))){
                    index = 18;
                }
                break;
            case 270146179:
                if(name.toLowerCase().equals(StringDecoderJ.decodeRotated("", (short) (KeySourceB.getSeedInt() ^ 0xFFFFF254)))){
                    index = 20;
                }
                break;
            case 821648046:
                if(name.toLowerCase().equals(StringDecoderB2.decodeTwoKeys("", (short) (KeySeedA.getSeedInt() ^ 0x4340), (short) (KeySeedA.getSeedInt() ^ 0x5f4)))){
                    index = 15;
                }
                break;
            case -1024022513: {
                short key = (short) (SeedKeyC.getSeedInt() ^ 0x6aa7);
                short offset = (short) (SeedKeyC.getSeedInt() ^ 0x735a);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Key plus position is added and the offset subtracted, the same shape as the
                    // TYPE_11 builder.
                    codePoints[count] = mapper.fromIndex(key + count + mapper.toIndex(codePoint) - offset);
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 8;
                }
                break;
            }
            case -264865758:
                if(name.toLowerCase().equals(StringDecoderB2.decodeSumKey("", (short) (SeedKeyC.getSeedInt() ^ 0x61d3)))){
                    index = 13;
                }
                break;
            case -1666312349:
                if(name.toLowerCase().equals(StringDecoderD.decodeOffset("", (short) (KeySeedA.getSeedInt() ^ 0x6bfd), (short) (KeySeedA.getSeedInt() ^ 0x233f)))){
                    index = 23;
                }
                break;
            case 495877760:
                if(name.toLowerCase().equals(StringDecoderD2.decodeSum("", (short) (KeySeedA.getSeedInt() ^ 0x4052)))){
                    index = 14;
                }
                break;
            case -1131653632:
                if(name.toLowerCase().equals(StringDecoderB2.decodeTable("", (short) (KeyC.getSeedInt() ^ 0x37d3)))){
                    index = 26;
                }
                break;
            case -642242346: {
                short key = (short) (KeyC.getSeedInt() ^ 0x2cdf);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count));
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 21;
                }
                break;
            }
            case -1902854459: {
                short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x547b);
                short step = (short) (FieldKeyProvider.getSeedInt() ^ 0x73e4);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toIndex(codePoint);
                    short[] table = KeyTable.KEYS;
                    // Same formula as TYPE_00, with its own key and step: the table entry is XORed
                    // with the full sum before the index is added.
                    codePoints[count] = mapper.fromIndex((table[count % table.length] ^ key + key + count * step) + value);
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 17;
                }
                break;
            }
            case -1073024101: {
                short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x14ae);
                short step = (short) (FieldKeyProvider.getSeedInt() ^ 0x1ae6);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toIndex(codePoint);
                    short[] table = KeyTable.KEYS;
                    // Here the sum count * step + key is XORed with the table entry and the result
                    // is subtracted from the index, rather than added.
                    codePoints[count] = mapper.fromIndex(value - (table[count % table.length] ^ count * step + key));
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 24;
                }
                break;
            }
            case 804169595: {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x7d88);
                short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x355b);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) + offset);
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 19;
                }
                break;
            }
            case -1533128372: {
                short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x1e86);
                short step = (short) (FieldKeyProvider.getSeedInt() ^ 0x48ec);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (count * step ^ key));
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 11;
                }
                break;
            }
            case 478680808: {
                short key = (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFFA559);
                short step = (short) (BundleKeyProvider.getSeedInt() ^ 0xFFFFDDBF);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(codePoint));
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 22;
                }
                break;
            }
            case 340419043: {
                short key = (short) (KeySourceB.getSeedInt() ^ 0xFFFFE5FB);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // The XOR of key and position is subtracted, the inverse of the TYPE_19 shape.
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ count));
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 1;
                }
                break;
            }
            case -1701689724:
                if(name.toLowerCase().equals(StringDecoderD2.decodeIndexed("", (short) (SeedKeyC.getSeedInt() ^ 0x5456), (short) (SeedKeyC.getSeedInt() ^ 0x7e10)))){
                    index = 3;
                }
                break;
            case -1666827026: {
                short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x578d);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Subtracts three times the key plus the position, the inverse of the TYPE_04
                    // shape.
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + count));
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 4;
                }
                break;
            }
            case -481130057: {
                short key = (short) (SeedKeyC.getSeedInt() ^ 0x3f2b);
                short offset = (short) (SeedKeyC.getSeedInt() ^ 0x7e55);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) - offset);
                    count++;
                }
                if(name.toLowerCase().equals(new String(codePoints, 0, count))){
                    index = 12;
                }
                break;
            }
            // Any other hash leaves index at -1, so names whose hash has no case are rejected
            // without building a string.
            default:
                break;
        }

        // Indexes from 19 on resolve to the id one above them
        switch (index) {
            case 0:
                // The instance comes from typesById by id rather than from the constant itself, so
                // the result follows the current map contents; an id missing from the map gives
                // null.
                type = (Token2) typesById.get(new Integer(TYPE_00.getId()));
                break;
            case 1:
                type = (Token2) typesById.get(new Integer(TYPE_01.getId()));
                break;
            case 2:
                type = (Token2) typesById.get(new Integer(TYPE_02.getId()));
                break;
            case 3:
                type = (Token2) typesById.get(new Integer(TYPE_03.getId()));
                break;
            case 4:
                type = (Token2) typesById.get(new Integer(TYPE_04.getId()));
                break;
            case 5:
                type = (Token2) typesById.get(new Integer(TYPE_05.getId()));
                break;
            case 6:
                type = (Token2) typesById.get(new Integer(TYPE_06.getId()));
                break;
            case 7:
                type = (Token2) typesById.get(new Integer(TYPE_07.getId()));
                break;
            case 8:
                type = (Token2) typesById.get(new Integer(TYPE_08.getId()));
                break;
            case 9:
                type = (Token2) typesById.get(new Integer(TYPE_09.getId()));
                break;
            case 10:
                type = (Token2) typesById.get(new Integer(TYPE_10.getId()));
                break;
            case 11:
                type = (Token2) typesById.get(new Integer(TYPE_11.getId()));
                break;
            case 12:
                type = (Token2) typesById.get(new Integer(TYPE_12.getId()));
                break;
            case 13:
                type = (Token2) typesById.get(new Integer(TYPE_13.getId()));
                break;
            case 14:
                type = (Token2) typesById.get(new Integer(TYPE_14.getId()));
                break;
            case 15:
                type = (Token2) typesById.get(new Integer(TYPE_15.getId()));
                break;
            case 16:
                type = (Token2) typesById.get(new Integer(TYPE_16.getId()));
                break;
            case 17:
                type = (Token2) typesById.get(new Integer(TYPE_17.getId()));
                break;
            case 18:
                type = (Token2) typesById.get(new Integer(TYPE_18.getId()));
                break;
            case 19:
                type = (Token2) typesById.get(new Integer(TYPE_20.getId()));
                break;
            case 20:
                type = (Token2) typesById.get(new Integer(TYPE_21.getId()));
                break;
            case 21:
                type = (Token2) typesById.get(new Integer(TYPE_22.getId()));
                break;
            case 22:
                type = (Token2) typesById.get(new Integer(TYPE_23.getId()));
                break;
            case 23:
                type = (Token2) typesById.get(new Integer(TYPE_24.getId()));
                break;
            case 24:
                type = (Token2) typesById.get(new Integer(TYPE_25.getId()));
                break;
            case 25:
                type = (Token2) typesById.get(new Integer(TYPE_26.getId()));
                break;
            case 26:
                type = (Token2) typesById.get(new Integer(TYPE_27.getId()));
                break;
            // Reached when no name matched and index is still -1; type is still null here.
            default:
                return type;
        }
        // Returns the map entry found above, which is null if that id has no entry.
        return type;
    }

    /**
     * Boxes the id and returns the stored value; an id with no entry, such as 99, gives null.
     */
    public static Category findById(int id) {
        return (Category) typesById.get(new Integer(id));
    }

    static {
        // This block comes after every constant in source order, and static initializers run in
        // that order, so each TYPE_ field already holds its instance when it is registered here.
        typesById = new TreeMap();
        // Keys are the instances' own ids; if two constants shared an id, the later put would
        // replace the earlier one.
        typesById.put(new Integer(TYPE_00.getId()), TYPE_00);
        typesById.put(new Integer(TYPE_01.getId()), TYPE_01);
        typesById.put(new Integer(TYPE_02.getId()), TYPE_02);
        typesById.put(new Integer(TYPE_03.getId()), TYPE_03);
        typesById.put(new Integer(TYPE_04.getId()), TYPE_04);
        typesById.put(new Integer(TYPE_05.getId()), TYPE_05);
        typesById.put(new Integer(TYPE_06.getId()), TYPE_06);
        typesById.put(new Integer(TYPE_07.getId()), TYPE_07);
        typesById.put(new Integer(TYPE_08.getId()), TYPE_08);
        typesById.put(new Integer(TYPE_09.getId()), TYPE_09);
        typesById.put(new Integer(TYPE_10.getId()), TYPE_10);
        typesById.put(new Integer(TYPE_11.getId()), TYPE_11);
        typesById.put(new Integer(TYPE_12.getId()), TYPE_12);
        typesById.put(new Integer(TYPE_13.getId()), TYPE_13);
        typesById.put(new Integer(TYPE_14.getId()), TYPE_14);
        typesById.put(new Integer(TYPE_15.getId()), TYPE_15);
        typesById.put(new Integer(TYPE_16.getId()), TYPE_16);
        typesById.put(new Integer(TYPE_17.getId()), TYPE_17);
        typesById.put(new Integer(TYPE_18.getId()), TYPE_18);
        // TYPE_19 is registered like the others, so findById(19) can return it.
        typesById.put(new Integer(TYPE_19.getId()), TYPE_19);
        typesById.put(new Integer(TYPE_20.getId()), TYPE_20);
        typesById.put(new Integer(TYPE_21.getId()), TYPE_21);
        typesById.put(new Integer(TYPE_22.getId()), TYPE_22);
        typesById.put(new Integer(TYPE_23.getId()), TYPE_23);
        typesById.put(new Integer(TYPE_24.getId()), TYPE_24);
        typesById.put(new Integer(TYPE_25.getId()), TYPE_25);
        typesById.put(new Integer(TYPE_26.getId()), TYPE_26);
        typesById.put(new Integer(TYPE_27.getId()), TYPE_27);
    }
}
