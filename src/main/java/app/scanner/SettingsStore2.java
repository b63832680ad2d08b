/*
 * A titled setting item that keeps a string value and a map of boolean flags keyed by decoded
 * names. The constructor seeds one flag as false. setTitle parses a raw string, stores the value
 * it extracts and sets a flag to true, while setValue sets a flag and stores its payload directly.
 * getTitle builds a lowercase name and, when its looked-up flag is true, appends a decoded prefix,
 * label, suffix and the value. Every name is decoded at runtime with a key derived from a seed.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsStore2 extends TitledItem {
    /**
     * Decoded once when the class is initialised, using a key from two seeds.
     */
    public static final String BASE_KEY;
    public Map<String, Boolean> flags = new HashMap<>();
    public String value;

    static {
        // A constant XORed with ScrambledRandom's seed forms the mask; XORing that with
        // BundleKeyProvider's seed and narrowing to short gives the key.
        int mask = ScrambledRandom.seed() ^ (0x47400676 ^ 0xcfb5f585);
        short key = (short) (BundleKeyProvider.seed() ^ mask);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each code is raised by the key XORed with its index.
            codes[length] = mapper.fromCode((key ^ length) + mapper.toCode(codePoint));
            length++;
        }
        BASE_KEY = new String(codes, 0, length);
    }

    /**
     * The key and the multiplier both come from FieldKeyProvider. Each position adds index times
     * multiplier, XORed with key; for example, index 3, multiplier 2 and key 1 add 6^1 = 7.
     */
    public SettingsStore2() {
        short key = (short) (FieldKeyProvider.seed() ^ 0xa3b);
        short multiplier = (short) (FieldKeyProvider.seed() ^ 0x6c84);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes[length] = mapper.fromCode(((length * multiplier) ^ key) + mapper.toCode(codePoint));
            length++;
        }
        // Seeds one named flag with false.
        this.flags.put(new String(codes, 0, length), false);
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.SETTING;
    }

    @Override
    public String getTitle() {
        StringBuilder title = new StringBuilder();
        short nameKey = (short) (KeySeedA.seed() ^ 0xf96);
        int[] nameCodes = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            nameCodes[nameLength] = mapper.fromCode(nameKey + nameKey + nameLength + mapper.toCode(codePoint));
            nameLength++;
        }
        // Lowercasing with Locale.ENGLISH keeps the title the same whatever the device locale, for
        // example avoiding Turkish dotless i.
        title.append(new String(nameCodes, 0, nameLength).toLowerCase(Locale.ENGLISH));

        short flagKey = (short) (FieldKeyProvider.seed() ^ 0x56f8);
        int[] flagCodes = new int["".length()];
        CodePointReader flagReader = new CodePointReader("");
        int flagLength = 0;
        while (flagReader.hasNext()) {
            int codePoint = flagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            flagCodes[flagLength] = mapper.fromCode(mapper.toCode(codePoint) - (flagKey + flagKey + flagLength));
            flagLength++;
        }
        // get returns null for a name that was never put, and booleanValue then throws a
        // NullPointerException. So this decoded name must match a key put by the constructor,
        // setTitle or setValue.
        if (this.flags.get(new String(flagCodes, 0, flagLength)).booleanValue()) {
            String prefix = StringDecoderD.decodeShifted("",
                    (short) (BundleKeyProvider.seed() ^ 0xffffd046),
                    (short) (BundleKeyProvider.seed() ^ 0xffffd357));
            short labelKey = (short) (ScrambledRandom.seed() ^ 0x2805);
            int[] labelCodes = new int["".length()];
            CodePointReader labelReader = new CodePointReader("");
            int labelLength = 0;
            while (labelReader.hasNext()) {
                int codePoint = labelReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                labelCodes[labelLength] = mapper.fromCode(mapper.toCode(codePoint) - (labelKey + labelLength));
                labelLength++;
            }
            // The decoded prefix, the lowercased label and a decoded suffix are joined before the
            // value.
            title.append(prefix
                    + new String(labelCodes, 0, labelLength).toLowerCase(Locale.ENGLISH) + StringDecoderM.decodeKeyed("",
                    (short) (FieldKeyProvider.seed() ^ 0x7265),
                    (short) (FieldKeyProvider.seed() ^ 0x1d7f)));

            // setValue may store null, which append writes as the text "null".
            title.append(this.value);
        }

        return title.toString();
    }

    @Override
    public void setTitle(String rawValue) {
        short separatorKey = (short) (FieldKeyProvider.seed() ^ 0x588);
        int[] separatorCodes = new int["".length()];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            separatorCodes[separatorLength] = mapper.fromCode(mapper.toCode(codePoint) - (separatorKey ^ separatorLength));
            separatorLength++;
        }
        // Only the text before the first match of the decoded separator is kept, and it is then
        // split again on a second decoded pattern. Both are regular expressions. A null rawValue
        // throws here.
        String[] parts = rawValue.split(new String(separatorCodes, 0, separatorLength))[0].split(StringDecoderJ.decodeOffset("",
                (short) (KeyC.seed() ^ 0x8bf)));

        short prefixKey = (short) (KeySourceB.seed() ^ 0xffffabba);
        int[] prefixCodes = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] shifts = ShiftTable.VALUES;
            prefixCodes[prefixLength] = mapper.fromCode(code - (shifts[prefixLength % shifts.length] ^ (prefixKey + prefixLength)));
            prefixLength++;
        }
        // The parts and a decoded prefix go to StringUtils.findValueAfterPrefix. A blank result
        // leaves both value and flags unchanged.
        String extracted = StringUtils.findValueAfterPrefix(parts,
                new String(prefixCodes, 0, prefixLength));

        if (!StringUtils.isBlank(extracted)) {
            value = extracted;
            short flagKey = (short) (BundleKeyProvider.seed() ^ 0xffff9f1e);
            int[] flagCodes = new int["".length()];
            CodePointReader flagReader = new CodePointReader("");
            int flagLength = 0;
            while (flagReader.hasNext()) {
                int codePoint = flagReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                flagCodes[flagLength] = mapper.fromCode(flagKey + flagLength + mapper.toCode(codePoint));
                flagLength++;
            }
            // The flag is set to true only after a non-blank value is stored.
            flags.put(new String(flagCodes, 0, flagLength), true);
        }
    }

    /**
     * Sets a decoded flag to true and stores the payload as given, with no parsing.
     */
    public void setValue(String payload) {
        flags.put(StringDecoderD.decodePair("",
                (short) (KeyC.seed() ^ 0x514f),
                (short) (KeyC.seed() ^ 0x6f07)), true);

        value = payload;
    }

    public String getValue() {
        return value;
    }
}
