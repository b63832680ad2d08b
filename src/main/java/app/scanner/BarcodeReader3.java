/*
 * Turns a scanner spec string into a SessionProvider. It builds spec strings from a Kind2 and a
 * CommandPriority, and describes a TitledItem by its title. decode first calls parseSpec, which
 * sorts the spec into a Record2 category and, for some categories, a name. decode then sends the
 * spec to the factory for that category. Each prefix, separator and message string is rebuilt at
 * run time from a literal: a loop shifts every code point by a key made from a seed source and the
 * code point's position. parseSpec and decode both write INFO lines to the shared logger.
 */
package app.scanner;

import java.util.Locale;
import java.util.logging.Level;

public class BarcodeReader3 {

    /**
     * Shared by parseSpec and decode for their INFO messages.
     */
    public static final AppLogger LOGGER = LogFactory.DEFAULT_LOGGER;

    /**
     * The tests run in a fixed order, so the first one that matches sets the category. OBJECT,
     * PROTOCOL, DECODE and COMMAND also set a name by splitting the spec, and an index missing
     * from a split throws ArrayIndexOutOfBoundsException. A null spec fails at the first
     * startsWith.
     */
    public static NamedEntry parseSpec(String spec) {
        String entryTypeName;
        try {
            NamedEntry o = new NamedEntry();
            // The cast keeps only the low 16 bits of each seed-XOR-constant value, so the key
            // arithmetic below runs on short-range values widened to int.
            short prefixKey1 = (short) (RandomSource2.getSeedValue() ^ 0x4b5e);
            short prefixKey2 = (short) (RandomSource2.getSeedValue() ^ 0x768f);
            // The array is sized to the literal's char count, which is never below its code-point
            // count, so every rebuilt code point fits.
            int[] prefixChars = new int["".length()];
            CodePointCursor prefixCursor = new CodePointCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int codePoint = prefixCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is decoded, shifted by both keys and its index, and re-encoded;
                // prefixLength ends as the count of filled slots, which the String constructor
                // below uses.
                prefixChars[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey1 + prefixLength) - prefixKey2);
                prefixLength++;
            }
            if (spec.startsWith(new String(prefixChars, 0, prefixLength))) {
                // Inside the prefix branch, this marker test comes first, so a spec with the
                // marker is OBJECT even if it would also pass the PROTOCOL split test.
                if (spec.indexOf(ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x4699))) != -1) {
                    o.entry = Record2.OBJECT;
                    short outerKey1 = (short) (PseudoRandom.getSeed() ^ 0xffff83cf);
                    short outerKey2 = (short) (PseudoRandom.getSeed() ^ 0xffffc9b0);
                    int[] outerChars = new int["".length()];
                    CodePointCursor outerCursor = new CodePointCursor("");
                    int outerLength = 0;
                    while (outerCursor.hasNext()) {
                        int codePoint = outerCursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        outerChars[outerLength] = codec.encode(outerKey1 + outerLength + codec.decode(codePoint) - outerKey2);
                        outerLength++;
                    }
                    // The name comes from three splits in turn: the piece before the first
                    // separator, then the second piece of that, then the piece before the end
                    // separator. String.split treats each separator as a regular expression, so
                    // regex metacharacters in a separator act as pattern syntax.
                    entryTypeName = spec.split(new String(outerChars, 0, outerLength))[0];
                    short innerKey1 = (short) (XorKeyD.getKey() ^ 0x2944);
                    short innerKey2 = (short) (XorKeyD.getKey() ^ 0x17c);
                    int[] innerChars = new int["".length()];
                    CodePointCursor innerCursor = new CodePointCursor("");
                    int innerLength = 0;
                    while (innerCursor.hasNext()) {
                        int codePoint = innerCursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] table = KeyTable.KEYS;
                        innerChars[innerLength] = codec.encode(value - (table[innerLength % table.length] ^ innerLength * innerKey2 + innerKey1));
                        innerLength++;
                    }
                    // Index 1 needs the inner separator to appear in the piece; if it does not,
                    // the split gives one element and this line throws.
                    entryTypeName = entryTypeName.split(new String(innerChars, 0, innerLength))[1];
                    short endKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff94c2);
                    int[] endChars = new int["".length()];
                    CodePointCursor endCursor = new CodePointCursor("");
                    int endLength = 0;
                    while (endCursor.hasNext()) {
                        int codePoint = endCursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] table = KeyTable.KEYS;
                        endChars[endLength] = codec.encode((table[endLength % table.length] ^ endKey + endKey + endLength) + value);
                        endLength++;
                    }
                    entryTypeName = entryTypeName.split(new String(endChars, 0, endLength))[0];

                    o.name = entryTypeName;
                } else if (spec.split(ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x6028), (short) (SeedSource.getSeedInt() ^ 0x7944))).length > 2) {
                    o.entry = Record2.PROTOCOL;
                    short headKey = (short) (XorShiftRandom.getSeedInt() ^ 0x47af);
                    int[] headChars = new int["".length()];
                    CodePointCursor headCursor = new CodePointCursor("");
                    int headLength = 0;
                    while (headCursor.hasNext()) {
                        int codePoint = headCursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        headChars[headLength] = codec.encode(codec.decode(codePoint) - (headKey + headKey + headKey + headLength));
                        headLength++;
                    }
                    String head = spec.split(new String(headChars, 0, headLength))[0];
                    // The second piece after splitting the head becomes the name; a head without
                    // that separator throws here.
                    String pastAt = head.split(CryptoUtil.decodeXorStringC("\r", (short) (PcgRandom.getSalt() ^ 0x49e9), (short) (PcgRandom.getSalt() ^ 0x293f)))[1];
                    entryTypeName = pastAt;
                    o.name = entryTypeName;
                } else {
                    // DECODE is the fallback for specs that pass the prefix test but match neither
                    // the OBJECT nor the PROTOCOL test.
                    o.entry = Record2.DECODE;
                    String head = spec.split(ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x3453), (short) (PcgRandom.getSalt() ^ 0x23c4)))[0];
                    short tailKey = (short) (XorShiftRandom.getSeedInt() ^ 0x59b0);
                    int[] tailChars = new int["".length()];
                    CodePointCursor tailCursor = new CodePointCursor("");
                    int tailLength = 0;
                    while (tailCursor.hasNext()) {
                        int codePoint = tailCursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        tailChars[tailLength] = codec.encode((tailKey ^ tailLength) + codec.decode(codePoint));
                        tailLength++;
                    }
                    entryTypeName = head.split(new String(tailChars, 0, tailLength))[1];
                    o.name = entryTypeName;
                }
            } else if (spec.startsWith(ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x431a), (short) (SeedSource.getSeedInt() ^ 0x5182)))) {
                o.entry = Record2.COMMAND;
                String head = spec.split(ScannerHelpers.decodeXorIndex("\r", (short) (BundleKeyProvider.getSeed() ^ 0xffffa00c)))[0];
                short tailKey = (short) (PseudoRandom.getSeed() ^ 0xffffbb73);
                int[] tailChars = new int["".length()];
                CodePointCursor tailCursor = new CodePointCursor("");
                int tailLength = 0;
                while (tailCursor.hasNext()) {
                    int codePoint = tailCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tailChars[tailLength] = codec.encode(tailKey + tailKey + tailKey + tailLength + codec.decode(codePoint));
                    tailLength++;
                }
                String pastAt = head.split(new String(tailChars, 0, tailLength))[1];
                o.name = pastAt;
            } else {
                // CODEC and NONE leave o.name unset; decode never reads the name for either
                // category.
                o.entry = spec.indexOf(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x5f02))) != -1 ? Record2.CODEC : Record2.NONE;
            }

            short logKey1 = (short) (PseudoRandom.getSeed() ^ 0xffffef64);
            short logKey2 = (short) (PseudoRandom.getSeed() ^ 0xffffded1);
            int[] logChars = new int["".length()];
            CodePointCursor logCursor = new CodePointCursor("");
            int logLength = 0;
            while (logCursor.hasNext()) {
                int codePoint = logCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                logChars[logLength] = codec.encode(codec.decode(codePoint) - (logLength * logKey2 ^ logKey1));
                logLength++;
            }
            // This runs for every category, so the chosen entry is logged before parseSpec
            // returns.
            LOGGER.logLeveled(Level.INFO, new String(logChars, 0, logLength) + o.entry);

            return o;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The result may be null when a factory returns null, because only the OBJECT case checks for
     * null and it checks only before setting the title.
     */
    public static SessionProvider decode(String spec, BaseTypeHandler dataHandler) {
        SessionProvider obj = null;

        short logKey1 = (short) (BundleKeyProvider.getSeed() ^ 0xfffff783);
        short logKey2 = (short) (BundleKeyProvider.getSeed() ^ 0xffff91a1);
        int[] logChars = new int["".length()];
        CodePointCursor logCursor = new CodePointCursor("");
        int logLength = 0;
        while (logCursor.hasNext()) {
            int codePoint = logCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            logChars[logLength] = codec.encode(codec.decode(codePoint) - (logLength * logKey2 ^ logKey1));
            logLength++;
        }
        // The spec is logged before the blank check, so blank or rejected specs also show up in
        // the log.
        LOGGER.logLeveled(Level.INFO, new String(logChars, 0, logLength) + spec);
        // This check sits outside the try, so the IllegalArgumentException reaches the caller
        // without the RuntimeException wrapping applied below.
        if (ConfigParser3.isBlank(spec)) {
            throw new IllegalArgumentException(CryptoUtil.decodeXorStringC("", (short) (BundleKeyProvider.getSeed() ^ 0xffffd55f), (short) (BundleKeyProvider.getSeed() ^ 0xffff915e)));
        }

        try {
            NamedEntry parsed = parseSpec(spec);
            switch (parsed.entry) {
                case OBJECT: {
                    // The factory gets only the parsed name, and the full spec is stored as the
                    // title afterwards.
                    TitledItem item = ObjectFactory.create(parsed.name);
                    obj = item;
                    if (obj != null) {
                        item.setTitle(spec);
                    }
                    break;
                }
                case PROTOCOL:
                    obj = ProtocolFactory.create(parsed.name, spec);
                    break;
                case CODEC:
                    // CODEC gets the whole spec and the data handler, since parseSpec sets no name
                    // for this category.
                    obj = CodecFactory.create(spec, dataHandler);
                    break;
                case DECODE:
                    obj = DecodeEntry.parse(spec);
                    break;
                case COMMAND:
                    obj = CommandFactory.createByKey(parsed.name, spec);
                    break;
                // A spec that matches no category raises a plain Exception, which the catch below
                // turns into an unchecked one.
                case NONE: {
                    short key1 = (short) (RandomSource2.getSeedValue() ^ 0x6455);
                    short key2 = (short) (RandomSource2.getSeedValue() ^ 0x3ffc);
                    int[] chars = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        chars[length] = codec.encode(codec.decode(codePoint) - (key1 + length) + key2);
                        length++;
                    }
                    throw new Exception(new String(chars, 0, length));
                }
            }

            return obj;
        } catch (Exception e) {
            short key = (short) (PseudoRandom.getSeed() ^ 0xffff99b9);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length));
                length++;
            }
            throw new RuntimeException(new String(chars, 0, length), e);
        }
    }

    /**
     * Builds a spec from four parts in order: the lowercased tail of objectType's text, a fixed
     * part, an urgent marker added only for URGENT, and a closing part.
     */
    public static String format(Kind2 objectType, CommandPriority priority) {
        if (objectType == null || priority == null) {
            throw new IllegalArgumentException(ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x24c3), (short) (XorShiftRandom.getSeedInt() ^ 0x544f)));
        }
        if (Kind2.UNKNOWN == objectType) {
            throw new IllegalArgumentException(ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x2fd3)));
        }
        StringBuilder spec = new StringBuilder();

        String temp = objectType.toString();
        // If the separator is not found, indexOf gives -1 and the +1 makes the start 0, so the
        // whole toString text is used. Locale.ENGLISH keeps lowercasing the same on every device
        // locale, for example avoiding the Turkish dotless i.
        spec.append(temp.substring(temp.indexOf(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x5ae8))) + 1).toLowerCase(Locale.ENGLISH));

        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x63c0);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[length] = codec.encode(key + key + length + codec.decode(codePoint));
            length++;
        }
        spec.append(new String(chars, 0, length));

        if (CommandPriority.URGENT == priority) {
            spec.append(Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x6189)));
        }

        spec.append(ScanUtils.decodeShifted("", (short) (BundleKeyProvider.getSeed() ^ 0xffffbb8b), (short) (BundleKeyProvider.getSeed() ^ 0xffff9d13)));

        return spec.toString();
    }

    /**
     * Gives the item's title plus a fixed suffix, and throws NullPointerException with a message
     * for a null item instead of returning.
     */
    public static String describe(TitledItem object) {
        if (object != null) {
            String title = object.getTitle();
            short key1 = (short) (PcgRandom.getSalt() ^ 0x7b91);
            short key2 = (short) (PcgRandom.getSalt() ^ 0x3843);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                chars[length] = codec.encode(value - (table[length % table.length] ^ length * key2 + key1));
                length++;
            }
            return title + new String(chars, 0, length);
        } else {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x249a);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                chars[length] = codec.encode((table[length % table.length] ^ key + key + length) + value);
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }

    }

}
