/*
 * Settings item whose title text is both produced and parsed here. A flags map records which
 * optional parts are present: the constructor seeds two entries with false, and setTimestamp,
 * setVersion and setTitle put true. getTitle reads two entries to decide whether to append a
 * timestamp segment and a version segment. Most keys and labels are built at run time by walking a
 * literal's code points and shifting each one through CharCodec by seed-derived amounts. setTitle
 * replaces styleFlags and cacheControl on every call, but it changes timestamp and version only
 * when their entries are found.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsRecord extends TitledItem {
    /**
     * Built once, when the class loads, from two XorShiftRandom seed values.
     */
    public static final String LABEL = CryptoUtil.decodeXorStringC("", (short)(XorShiftRandom.getSeedInt() ^ (0x4b9dca29 ^ 0x4b9de09d)), (short)(XorShiftRandom.getSeedInt() ^ (0x13fafa1a ^ 0x5ce3ffca ^ 0x4f193e03)));
    public long timestamp;
    public short version;
    public CacheControl cacheControl;
    public StyleFlags styleFlags;

    /**
     * getTitle unboxes values from this map, so a key it looks up that was never put would throw
     * NullPointerException.
     */
    public Map<String, Boolean> flags = new HashMap<>();

    /**
     * Seeds two flag entries with false before any setter or setTitle call.
     */
    public SettingsRecord() {
        super();
        flags.put(ApkIntegrityChecker.decodeMixed("", (short)(PcgRandom.getSalt() ^ 0x760d), (short)(PcgRandom.getSalt() ^ 15796)), false);
        // the key is decoded code point by code point from an encoded literal
        short key = (short)(SeedSource.getSeedInt() ^ 0x6425);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift is the key XORed with the index, so the same character shifts differently
            // at each position.
            codePoints[count] = codec.encode((key ^ count) + codec.decode(codePoint));
            count++;
        }
        // Only the first count slots hold results, so the string is cut to that length.
        flags.put(new String(codePoints, 0, count), false);
    }

    /**
     * Stores the timestamp and marks a generated flag true; each code point here is shifted by
     * three times the key plus its index.
     */
    public void setTimestamp(long timestamp) {
        short key = (short)(SeedSource.getSeedInt() ^ 0x1733);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
            count++;
        }
        flags.put(new String(codePoints, 0, count), true);
        this.timestamp = timestamp;
    }

    public void setVersion(short version) {
        flags.put(ScannerHelpers.decodeXorIndex("", (short)(XorShiftRandom.getSeedInt() ^ 28039)), true);
        this.version = version;
    }

    public short getVersion() {
        return version;
    }

    /**
     * Assembles the title in a fixed order: a lowercased generated label, styleFlags.render(),
     * cacheControl.toString3(), then an optional timestamp segment and an optional version
     * segment, each gated by a flag.
     */
    @Override
    public String getTitle() {
        StringBuilder builder = new StringBuilder();
        short key = (short)(XorShiftRandom.getSeedInt() ^ 0x4465);
        short shift = (short)(XorShiftRandom.getSeedInt() ^ 0x4c4e);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.encode(key + count + codec.decode(codePoint) - shift);
            count++;
        }
        builder.append(new String(codePoints, 0, count).toLowerCase(Locale.ENGLISH));
        // Null parts are skipped, so a record never passed through setTitle renders only the label
        // and any flagged segments.
        if (styleFlags != null) {
            String str = styleFlags.render();
            builder.append(str);
        }
        if (cacheControl != null) {
            String str = cacheControl.toString3();
            builder.append(str);
        }
        // The Boolean is unboxed, so the key must already be in flags. When the flag is true,
        // three generated pieces are appended, the middle one lowercased, followed by the
        // timestamp formatted with a decoded pattern.
        if (flags.get(ScanUtils.decodeKeyed("", (short)(XorShiftRandom.getSeedInt() ^ 7459), (short)(XorShiftRandom.getSeedInt() ^ 10467)))) {
            short headKey = (short)(PseudoRandom.getSeed() ^ 0xfffff669);
            int[] headCodes = new int["".length()];
            CodePointCursor headCursor = new CodePointCursor("");
            int headCount = 0;
            while (headCursor.hasNext()) {
                int codePoint = headCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.decode(codePoint);
                short[] keys = KeyTable.VALUES;
                // Addition binds tighter than XOR, so the KeyTable entry is XORed with twice the
                // key plus the index. The entry is picked by index modulo the table length, so
                // index 5 with a 4-entry table uses keys[1].
                headCodes[headCount] = codec.encode((keys[headCount % keys.length] ^ headKey + headKey + headCount) + offset);
                headCount++;
            }
            String head = new String(headCodes, 0, headCount);
            short middleKey = (short)(PseudoRandom.getSeed() ^ 0xffffcc54);
            short middleStep = (short)(PseudoRandom.getSeed() ^ 0xffffa572);
            int[] middleCodes = new int["".length()];
            CodePointCursor middleCursor = new CodePointCursor("");
            int middleCount = 0;
            while (middleCursor.hasNext()) {
                int codePoint = middleCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Multiplication binds tighter than XOR, so the amount subtracted is (index times
                // step) XOR key.
                middleCodes[middleCount] = codec.encode(codec.decode(codePoint) - (middleCount * middleStep ^ middleKey));
                middleCount++;
            }
            String middle = new String(middleCodes, 0, middleCount);
            short tailKey = (short)(ScrambledRandom.getSeedInt() ^ 0x7429);
            short tailShift = (short)(ScrambledRandom.getSeedInt() ^ 0x358f);
            int[] tailCodes = new int["".length()];
            CodePointCursor tailCursor = new CodePointCursor("");
            int tailCount = 0;
            while (tailCursor.hasNext()) {
                int codePoint = tailCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                tailCodes[tailCount] = codec.encode(codec.decode(codePoint) - (tailKey + tailCount) + tailShift);
                tailCount++;
            }
            String tail = new String(tailCodes, 0, tailCount);
            builder.append(head)
                    .append(middle.toLowerCase(Locale.ENGLISH))
                    .append(tail)
                    .append(String.format(ApkIntegrityChecker.decodeCipher("", (short)(MersenneTwister.nextInt() ^ 49557)), timestamp));
        }
        // Second gated segment: a generated head, a lowercased middle and a generated tail,
        // followed by the short version appended as a number.
        if (flags.get(CryptoUtil.decodeXorStringC("", (short)(MersenneTwister.nextInt() ^ 51508), (short)(MersenneTwister.nextInt() ^ 63826)))) {
            String head = ApkIntegrityChecker.decodeMixed("", (short)(XorKeyD.getKey() ^ 20669), (short)(XorKeyD.getKey() ^ 15410));
            String middle = CryptoUtil.decodeXorStringB("", (short)(XorShiftRandom.getSeedInt() ^ 15892)).toLowerCase(Locale.ENGLISH);
            short tailKey = (short)(XorShiftRandom.getSeedInt() ^ 0x1149);
            short tailStep = (short)(XorShiftRandom.getSeedInt() ^ 0x5eae);
            int[] tailCodes = new int["".length()];
            CodePointCursor tailCursor = new CodePointCursor("");
            int tailCount = 0;
            while (tailCursor.hasNext()) {
                int codePoint = tailCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                tailCodes[tailCount] = codec.encode((tailCount * tailStep ^ tailKey) + codec.decode(codePoint));
                tailCount++;
            }
            builder.append(head).append(middle).append(new String(tailCodes, 0, tailCount)).append(version);
        }
        return builder.toString();
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.SETTINGS;
    }

    /**
     * Parses a title back into the record. Separators split it into entries, styleFlags and
     * cacheControl parse the whole title, and named entries set timestamp and version along with
     * their flags. A null title throws NullPointerException at the first split.
     */
    @Override
    public void setTitle(String title) {
        short splitKey = (short)(MersenneTwister.nextInt() ^ 0xffffc7e7);
        short splitStep = (short)(MersenneTwister.nextInt() ^ 0xffffd016);
        int[] splitCodes = new int["".length()];
        CodePointCursor splitCursor = new CodePointCursor("");
        int splitCount = 0;
        while (splitCursor.hasNext()) {
            int codePoint = splitCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            splitCodes[splitCount] = codec.encode((splitCount * splitStep ^ splitKey) + codec.decode(codePoint));
            splitCount++;
        }
        // String.split treats its argument as a regular expression; only the text before the first
        // separator match is split again into entries.
        String[] all = title.split(new String(splitCodes, 0, splitCount))[0].split(ScannerHelpers.decodeXorIndex("", (short)(ScrambledRandom.getSeedInt() ^ 27842)));
        // Fresh objects on every call drop anything parsed from an earlier title.
        styleFlags = new StyleFlags();
        styleFlags.parse(title);
        cacheControl = new CacheControl();
        cacheControl.parseHeader(title);
        // A blank result for this prefix leaves timestamp and its flag as they were.
        String entry = ConfigParser3.findValueAfterPrefix(all, ApkIntegrityChecker.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 36371)));
        if (!ConfigParser3.isBlank(entry)) {
            String pattern = ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 3693));
            short typeKey = (short)(PseudoRandom.getSeed() ^ 0xffff80d4);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeCount = 0;
            while (typeCursor.hasNext()) {
                int codePoint = typeCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                typeCodes[typeCount] = codec.encode(typeKey + typeCount + codec.decode(codePoint));
                typeCount++;
            }
            // The cast needs parseTyped to return a Long here; any other type throws
            // ClassCastException, and then the flag below is not set.
            timestamp = (Long) ConfigParser3.parseTyped(entry, pattern, new String(typeCodes, 0, typeCount));
            flags.put(Mixer.decodeStringSum("", (short)(RandomSource2.getSeedValue() ^ 8520)), true);
        }
        short prefixKey = (short)(XorShiftRandom.getSeedInt() ^ 0x148e);
        int[] prefixCodes = new int["".length()];
        CodePointCursor prefixCursor = new CodePointCursor("");
        int prefixCount = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            prefixCodes[prefixCount] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixKey + prefixCount));
            prefixCount++;
        }
        // Same lookup for the version entry, using its own generated prefix.
        entry = ConfigParser3.findValueAfterPrefix(all, new String(prefixCodes, 0, prefixCount));
        if (!ConfigParser3.isBlank(entry)) {
            short typeKey = (short)(ScrambledRandom.getSeedInt() ^ 0x26d0);
            short typeShift = (short)(ScrambledRandom.getSeedInt() ^ 0x648f);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeCount = 0;
            while (typeCursor.hasNext()) {
                int codePoint = typeCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                typeCodes[typeCount] = codec.encode(codec.decode(codePoint) - (typeKey + typeCount) - typeShift);
                typeCount++;
            }
            // The cast needs parseTyped to return a Short; the flag below is set only after this
            // succeeds.
            version = (Short) ConfigParser3.parseTyped(entry, new String(typeCodes, 0, typeCount), "");
            short flagKey = (short)(RandomSource2.getSeedValue() ^ 0x6291);
            int[] flagCodes = new int["".length()];
            CodePointCursor flagCursor = new CodePointCursor("");
            int flagCount = 0;
            while (flagCursor.hasNext()) {
                int codePoint = flagCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                flagCodes[flagCount] = codec.encode(codec.decode(codePoint) - (flagKey + flagCount));
                flagCount++;
            }
            flags.put(new String(flagCodes, 0, flagCount), true);
        }
    }
}
