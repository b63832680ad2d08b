/*
 * Holds exactly two instances, primary and secondary, created at class load with codes PRI and
 * SEC, and indexes them by code in byCode. forName matches a lower-cased name against the two
 * candidate names and returns the registered instance. forCode looks the code up directly. Both
 * return null when nothing matches.
 */
package app.scanner;

import java.util.TreeMap;

/**
 * Symbology types, looked up by name or by code.
 */
public
class SymbologyType3 {

    /**
     * These values are both the codes given to the two instances and the keys under which byCode
     * stores them.
     */
    static final int PRI = 0;
    static final int SEC = 1;

    public static final SymbologyType3 primary;
    public static final SymbologyType3 secondary;


    /**
     * A raw map keyed by Integer code. forName and forCode both read through it, so its entries
     * decide what they return.
     */
    public static TreeMap byCode;

    static {
        // Decode the type names
        short primaryKey = (short) (PcgRandom.getSalt() ^ 0x5d99);
        int[] primaryChars = new int["".length()];
        CodePointReader primaryReader = new CodePointReader("");
        int primaryLength = 0;
        while (primaryReader.hasNext()) {
            int codePoint = primaryReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            primaryChars[primaryLength] = mapper.fromValue(primaryKey + primaryLength + mapper.toValue(codePoint));
            primaryLength++;
        }
        primary = new SymbologyType3(new String(primaryChars, 0, primaryLength), PRI);

        short secondaryKey = (short) (ScrambledRandom.getSeedInt() ^ 0x36fa);
        int[] secondaryChars = new int["".length()];
        CodePointReader secondaryReader = new CodePointReader("");
        int secondaryLength = 0;
        while (secondaryReader.hasNext()) {
            int codePoint = secondaryReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            secondaryChars[secondaryLength] = mapper.fromValue(secondaryKey + secondaryKey + secondaryLength + mapper.toValue(codePoint));
            secondaryLength++;
        }
        secondary = new SymbologyType3(new String(secondaryChars, 0, secondaryLength), SEC);

        // The map is filled only after both instances exist, so it always holds both.
        byCode = new TreeMap<>();
        byCode.put(new Integer(primary.code), primary);
        byCode.put(new Integer(secondary.code), secondary);
    }

    public SymbologyType3(String name, int code) {
        this.code = code;
    }

    /**
     * The hash of the lower-cased name selects which candidate to test, and equals then confirms
     * it, so a hash collision alone never matches. A null name throws NullPointerException at
     * toLowerCase.
     */
    public static SymbologyType3 forName(final String name) {
        SymbologyType3 type = null;
        String lowerName = name.toLowerCase();
        int match = -1;
        int hash = lowerName.hashCode();
        if (hash != -868304044) {
            if (hash == 108280125 && lowerName.equals(StringDecoderB2.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x566a)))) {
                match = SEC;
            }
        } else {
            // Decode the name of the primary type
            short firstKey = (short) (SeedKeyC.getSeedValue() ^ 0x0d8e);
            short secondKey = (short) (SeedKeyC.getSeedValue() ^ 0x4083);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (firstKey + length) - secondKey);
                length++;
            }
            if (lowerName.equals(new String(chars, 0, length))) {
                match = PRI;
            }
        }
        // PRI and SEC each fetch their instance from byCode. Any other match value leaves type
        // null.
        if (match != PRI) {
            if (match == SEC) {
                type = (SymbologyType3) byCode.get(new Integer(SEC));
            }
        } else {
            type = (SymbologyType3) byCode.get(new Integer(PRI));
        }
        return type;
    }

    public static SymbologyType3 forCode(final int code) {
        return (SymbologyType3) byCode.get(new Integer(code));
    }

    /**
     * The code is the only state the constructor keeps.
     */
    public final int code;
}
