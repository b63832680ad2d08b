/*
 * Holds a prefix flag, a suffix flag and a map from setting names to booleans, and turns them into
 * a title text and back. getTitle writes a lower-cased base title, then a prefix part and a suffix
 * part, each only when both its map entry and its flag are true. setTitle splits the given title
 * into terms and sets or clears each flag according to whether a matching term is found. Every map
 * key, separator and text piece is built at run time by helper calls or by character-shift loops,
 * so a key written in one method matches a key read in another only through those computations.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScanOptions3 extends TitledItem {
    /**
     * Assigned once, in the static block below.
     */
    public static final String DEFAULT_TEXT;

    public boolean prefixEnabled;
    public boolean suffixEnabled;

    public Map<String, Boolean> settingsMap = new HashMap<>();

    static {
        // The two inner constants XOR to 0x608b, so the key is BaseMask.value() ^ 0x608b, cut to a
        // short.
        short key = (short) (BaseMask.value() ^ (0x2f4941b5 ^ 0x2f49213e));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character is lowered by three times the key plus its index.
            codes[length] = codec.fromCode(codec.toCode(ch) - (key + key + key + length));
            length++;
        }
        DEFAULT_TEXT = new String(codes, 0, length);
    }

    public ScanOptions3() {
        // Seeds two entries with false, so getTitle can find an entry that has not been set yet.
        // getTitle unboxes each looked-up value, and a key missing from the map would give null
        // and throw NullPointerException.
        settingsMap.put(StringScrambler.scramblePair("", (short) (KeyMask.value() ^ 0xffffa642),
                (short) (KeyMask.value() ^ 0xffffaf21)), false);
        settingsMap.put(StringMixer.mixPair("", (short) (TextMask.value() ^ 0x6a34),
                (short) (TextMask.value() ^ 0x116)), false);
    }

    public boolean getPrefixEnabled() {
        return prefixEnabled;
    }

    public boolean getSuffixEnabled() {
        return suffixEnabled;
    }

    public void setPrefixEnabled(boolean prefixEnabled) {
        // The map entry becomes true whatever the argument is. getTitle still checks the flag as
        // well, so setPrefixEnabled(false) leaves the prefix out.
        settingsMap.put(StringRotator.rotateMixed("", (short) (KeyMask.value() ^ 0xffffee34),
                (short) (KeyMask.value() ^ 0xffffa9da)), true);
        this.prefixEnabled = prefixEnabled;
    }

    public void setSuffixEnabled(boolean suffixEnabled) {
        // Like setPrefixEnabled, this stores true under its computed key before it stores the
        // flag.
        settingsMap.put(StringMasker.revealPair("", (short) (ZoneMask.value() ^ 0x4f42),
                (short) (ZoneMask.value() ^ 0x5b02)), true);
        this.suffixEnabled = suffixEnabled;
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.HANDLER;
    }

    @Override
    public String getTitle() {

        StringBuilder builder = new StringBuilder();
        short titleKey = (short) (LineMask.value() ^ 0x6487);
        int[] titleCodes = new int["".length()];
        CharCursor titleCursor = new CharCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int ch = titleCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character is raised by twice titleKey plus its index. Lower-casing with
            // Locale.ENGLISH keeps the result the same whatever the default locale is.
            titleCodes[titleLength] = codec.fromCode(titleKey + titleKey + titleLength + codec.toCode(ch));
            titleLength++;
        }
        builder.append(new String(titleCodes, 0, titleLength).toLowerCase(Locale.ENGLISH));

        // The map lookup runs before the flag test and is unboxed, so its key must be present in
        // the map even when prefixEnabled is false.
        if (settingsMap.get(StringMasker.reveal("", (short) (ZoneMask.value() ^ 0x37fc))) && prefixEnabled) {
            String prefixHead = StringRotator.rotatePair("", (short) (ViewMask.value() ^ 0x1706),
                    (short) (ViewMask.value() ^ 0x12f6));
            short prefixKey = (short) (TextMask.value() ^ 0x7d41);
            int[] prefixCodes = new int["".length()];
            CharCursor prefixCursor = new CharCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int ch = prefixCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Each character is lowered by prefixKey plus its index.
                prefixCodes[prefixLength] = codec.fromCode(codec.toCode(ch) - (prefixKey + prefixLength));
                prefixLength++;
            }
            builder.append(prefixHead + new String(prefixCodes, 0, prefixLength).toLowerCase(Locale.ENGLISH));
        }

        // The suffix part depends on its own map entry and on suffixEnabled, in the same way as
        // the prefix part.
        if (settingsMap.get(StringShifter.shiftPair("", (short) (ViewMask.value() ^ 0x49dd),
                (short) (ViewMask.value() ^ 0x34f1))) && suffixEnabled) {
            short suffixBase = (short) (BaseMask.value() ^ 0x353d);
            short suffixStep = (short) (BaseMask.value() ^ 0x1f48);
            int[] suffixCodes = new int["".length()];
            CharCursor suffixCursor = new CharCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int ch = suffixCursor.next();
                CharCodec codec = CharCodec.of(ch);
                suffixCodes[suffixLength] = codec.fromCode(codec.toCode(ch)
                        - (KeyTable.KEYS[suffixLength % KeyTable.KEYS.length] ^ suffixLength * suffixStep + suffixBase));
                suffixLength++;
            }
            // only the trailing part is lower-cased
            builder.append(new String(suffixCodes, 0, suffixLength)
                    + StringMasker.revealTable("", (short) (ValueMask.value() ^ 0xfae)).toLowerCase(Locale.ENGLISH));
        }


        return builder.toString();
    }

    @Override
    public void setTitle(String title) {
        // String.split takes a regular expression, and only the text before the first match is
        // kept. A title made up only of matches yields no pieces, and indexing [0] then throws.
        String reduce = title.split(StringScrambler.scramble("", (short) (BaseMask.value() ^ 0x7b93)))[0];

        short separatorBase = (short) (ValueMask.value() ^ 0x673b);
        short separatorStep = (short) (ValueMask.value() ^ 0x6ff2);
        int[] separatorCodes = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each separator character is raised by (i * separatorStep) XOR separatorBase. The
            // result is used as a regular expression to split the kept text into terms.
            separatorCodes[separatorLength] = codec.fromCode((separatorLength * separatorStep ^ separatorBase) + codec.toCode(ch));
            separatorLength++;
        }
        String[] terms = reduce.split(new String(separatorCodes, 0, separatorLength));

        short prefixTermKey = (short) (LineMask.value() ^ 0x2f0b);
        int[] prefixTermCodes = new int["".length()];
        CharCursor prefixTermCursor = new CharCursor("");
        int prefixTermLength = 0;
        while (prefixTermCursor.hasNext()) {
            int ch = prefixTermCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character is lowered by prefixTermKey XOR its index.
            prefixTermCodes[prefixTermLength] = codec.fromCode(codec.toCode(ch) - (prefixTermKey ^ prefixTermLength));
            prefixTermLength++;
        }

        // When a term is accepted by ConfigParser3.anyStartsWithIgnoreCase, the prefix map entry
        // is set to true along with the flag. Otherwise only the flag is cleared and the map entry
        // keeps its value.
        if (ConfigParser3.anyStartsWithIgnoreCase(terms, new String(prefixTermCodes, 0, prefixTermLength))) {
            short prefixMapKey = (short) (ValueMask.value() ^ 0x7354);
            int[] prefixMapCodes = new int["".length()];
            CharCursor prefixMapCursor = new CharCursor("");
            int prefixMapLength = 0;
            while (prefixMapCursor.hasNext()) {
                int ch = prefixMapCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Each character is raised by three times prefixMapKey plus its index.
                prefixMapCodes[prefixMapLength] = codec.fromCode(prefixMapKey + prefixMapKey + prefixMapKey + prefixMapLength + codec.toCode(ch));
                prefixMapLength++;
            }
            settingsMap.put(new String(prefixMapCodes, 0, prefixMapLength), true);
            prefixEnabled = true;
        } else {
            prefixEnabled = false;
        }

        short suffixTermKey = (short) (LineMask.value() ^ 0x7599);
        int[] suffixTermCodes = new int["".length()];
        CharCursor suffixTermCursor = new CharCursor("");
        int suffixTermLength = 0;
        while (suffixTermCursor.hasNext()) {
            int ch = suffixTermCursor.next();
            CharCodec codec = CharCodec.of(ch);
            suffixTermCodes[suffixTermLength] = codec.fromCode(codec.toCode(ch)
                    - (KeyTable.KEYS[suffixTermLength % KeyTable.KEYS.length] ^ suffixTermKey + suffixTermLength));
            suffixTermLength++;
        }

        if (ConfigParser3.anyStartsWithIgnoreCase(terms, new String(suffixTermCodes, 0, suffixTermLength))) {
            short suffixMapKey = (short) (ViewMask.value() ^ 0x107d);
            int[] suffixMapCodes = new int["".length()];
            CharCursor suffixMapCursor = new CharCursor("");
            int suffixMapLength = 0;
            while (suffixMapCursor.hasNext()) {
                int ch = suffixMapCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Each character is raised by suffixMapKey plus its index.
                suffixMapCodes[suffixMapLength] = codec.fromCode(suffixMapKey + suffixMapLength + codec.toCode(ch));
                suffixMapLength++;
            }
            settingsMap.put(new String(suffixMapCodes, 0, suffixMapLength), true);
            suffixEnabled = true;
        } else {
            // Clears only the flag, so a map entry set earlier stays true.
            suffixEnabled = false;
        }
    }
}
