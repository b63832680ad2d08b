/*
 * Label-keyed set of named constants: each constructor call registers the new instance in a static
 * Hashtable under its label, and fromLabel finds instances by that text. Seven constants, kindA to
 * kindG, are built at class load from labels computed with seeded keys. The registry is declared
 * before every constant, so it exists when their constructors run; placing it below them would
 * leave the first registration facing a null table.
 */
package app.scanner;

import java.util.Hashtable;

public final class NamedValue2 {

    public final String label;

    /**
     * Anything that constructs a NamedValue2 adds to this table; two instances with the same label
     * leave only the later one findable.
     */
    public static final Hashtable registry = new Hashtable();

    /**
     * Registering in the constructor gives every new instance a global side effect; a null text
     * makes Hashtable.put throw NullPointerException.
     */
    public NamedValue2(String text) {
        label = text;
        registry.put(text, this);
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Null, empty and unknown labels all throw IllegalArgumentException instead of returning null;
     * a match is the very instance that was registered.
     */
    public static NamedValue2 fromLabel(String text) {
        if ((text == null) || (text.length() == 0)) {
            throw new IllegalArgumentException();
        }
        NamedValue2 match = (NamedValue2) registry.get(text);
        if (match == null) {
            throw new IllegalArgumentException();
        }
        return match;
    }

    public static final NamedValue2 kindA;

    static {
        short key = (short) (MersenneTwister.nextInt() ^ (0xFFFF0000 | 0x0000CFD8));
        short step = (short) (MersenneTwister.nextInt() ^ (0xFFFF0000 | 0x00008495));
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // (count * step) ^ key is subtracted from each decoded value.
            codes[count] = codec.encode(codec.decode(codePoint) - (count * step ^ key));
            count++;
        }
        kindA = new NamedValue2(new String(codes, 0, count));
    }

    public static final NamedValue2 kindB;

    static {
        short key = (short) (ScrambledRandom.getSeedInt() ^ (0x00000000 | 0x0000406C));
        short offset = (short) (ScrambledRandom.getSeedInt() ^ (0x00000000 | 0x00006E29));
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // decoded value - (key + position) + offset, re-encoded.
            codes[count] = codec.encode(codec.decode(codePoint) - (key + count) + offset);
            count++;
        }
        kindB = new NamedValue2(new String(codes, 0, count));
    }

    public static final NamedValue2 kindC = new NamedValue2(ApkIntegrityChecker.decodeCipher("",
                    (short) (SeedSource.getSeedInt() ^ (0x00000000 | 0x0000694A))));

    public static final NamedValue2 kindD = new NamedValue2(CryptoUtil.decodeXorStringC("",
                    (short) (PcgRandom.getSalt() ^ (0x00000000 | 0x00000897)),
                    (short) (PcgRandom.getSalt() ^ (0x00000000 | 0x000069F7))));

    public static final NamedValue2 kindE;

    static {
        short key = (short) (PcgRandom.getSalt() ^ (0x00000000 | 0x00003759));
        short step = (short) (PcgRandom.getSalt() ^ (0x00000000 | 0x000016FD));
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            short[] table = KeyTable.values;
            // Precedence gives table[i % table.length] ^ (key + key + count * step), then the
            // decoded value is added.
            codes[count] = codec.encode((table[count % table.length] ^ key + key + count * step) + codec.decode(codePoint));
            count++;
        }
        kindE = new NamedValue2(new String(codes, 0, count));
    }

    public static final NamedValue2 kindF = new NamedValue2(CryptoUtil.decodeXorStringB("",
                    (short) (PseudoRandom.getSeed() ^ (0xFFFF0000 | 0x0000F25F))));

    public static final NamedValue2 kindG;

    static {
        short key = (short) (XorKeyD.nextInt() ^ (0x00000000 | 0x00001F8B));
        short step = (short) (XorKeyD.nextInt() ^ (0x00000000 | 0x00003BD9));
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // (count * step) ^ key is added to each decoded value.
            codes[count] = codec.encode((count * step ^ key) + codec.decode(codePoint));
            count++;
        }
        kindG = new NamedValue2(new String(codes, 0, count));
    }

}
