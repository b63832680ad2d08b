/*
 * Parses a line of text into an entry. The text is split on a separator string built at run time,
 * the value following a second run-time key is looked up among the parts, and that value is parsed
 * into ReadFlags when it is not blank. getDelegate always reports the CONFIG_ENTRY handler.
 */
package app.scanner;

public class ConfigEntry2 extends BaseHandler {
    public ReadFlags config;

    public static ConfigEntry2 parse(String text) {
        // Decode the separator that splits the text
        short key = (short) (MersenneTwister.nextInt() ^ 0xffffed11);
        short step = (short) (MersenneTwister.nextInt() ^ 0xffff8d1f);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromValue((count * step ^ key) + codec.toValue(codePoint));
            count++;
        }
        // A limit of -1 keeps trailing empty parts, so text that ends in the separator still
        // yields a final empty element.
        String[] parts = text.split(new String(codePoints, 0, count), -1);
        ConfigEntry2 entry = new ConfigEntry2();
        // The key name is built by subtracting the key XOR the index from each code point.
        short valueKey = (short) (SeedSource.getSeedInt() ^ 0x27a6);
        int[] valueCodePoints = new int["".length()];
        CodePointReader valueReader = new CodePointReader("");
        int valueCount = 0;
        while (valueReader.hasNext()) {
            int codePoint = valueReader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            valueCodePoints[valueCount] = codec.fromValue(codec.toValue(codePoint) - (valueKey ^ valueCount));
            valueCount++;
        }
        String value = ConfigParser3.findValueAfterSeparator(parts, new String(valueCodePoints, 0, valueCount));
        // When isBlank reports the value as blank, config stays null, so callers must handle an
        // entry that has no flags.
        if (!ConfigParser3.isBlank(value)) {
            entry.config = ReadFlags.parse(value);
        }
        return entry;
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.CONFIG_ENTRY;
    }
}
