/*
 * Builds a record holding a name and an integer id from delimited text. parse splits the input on
 * a separator built at run time, then looks each field up by a key through ConfigParser3. A field
 * is set only when its raw value is not blank, so absent fields stay null or 0. getDelegate hands
 * back the shared Handler2 instance.
 */
package app.scanner;

public class ParsedEntry3 extends BaseHandler {
    public String name;
    public int id;

    public static ParsedEntry3 parse(String text) {
        // A limit of -1 keeps the trailing empty sections that split would otherwise drop.
        String[] sections = text.split(Mixer.decodeStringTwoKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x74A6), (short)(XorShiftRandom.getSeedInt() ^ 0x67F8)), -1);
        ParsedEntry3 instance = new ParsedEntry3();
        short nameKey = (short) (ScrambledRandom.getSeedInt() ^ 0x1658);
        short nameShift = (short) (ScrambledRandom.getSeedInt() ^ 0x73C);
        int[] nameCodes = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            nameCodes[nameLength] = mapper.fromValue(mapper.toValue(codePoint) - (nameKey + nameLength) + nameShift);
            nameLength++;
        }
        String rawName = ConfigParser3.findValueAfterSeparator(sections, new String(nameCodes, 0, nameLength));
        if (!ConfigParser3.isBlank(rawName)) {
            instance.name = rawName;
        }
        String rawId = ConfigParser3.findValueAfterSeparator(sections, ApkIntegrityChecker.decodeCipher("", (short)(XorShiftRandom.getSeedInt() ^ 0x608B)));
        if (!ConfigParser3.isBlank(rawId)) {
            short idKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4F5C);
            short idShift = (short) (XorShiftRandom.getSeedInt() ^ 0x32D5);
            int[] idCodes = new int["".length()];
            CodePointReader idReader = new CodePointReader("");
            int idLength = 0;
            while (idReader.hasNext()) {
                int codePoint = idReader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                idCodes[idLength] = mapper.fromValue(idKey + idLength + mapper.toValue(codePoint) + idShift);
                idLength++;
            }
            // The raw id text is converted by ConfigParser3.parseTyped using the string built just
            // above, then cast to Integer and unboxed into id.
            instance.id = (Integer) ConfigParser3.parseTyped(rawId, new String(idCodes, 0, idLength), "");
        }
        return instance;
    }

    /**
     * Every parsed entry returns the same Handler2.INSTANCE.
     */
    @Override
    public Handler2 getDelegate() {
        return Handler2.INSTANCE;
    }
}
