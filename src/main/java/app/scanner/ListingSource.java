/*
 * Item source that lists entries by parsing an HTML page fetched through the provider. Both
 * listing methods build a request string and pass it with the provider to HtmlEncoder.encode, then
 * parse the response. parseEntries splits the response into rows and finds the first row holding a
 * start marker. Each following row becomes a HeaderParser entry until a row holds the end marker.
 * listEntriesFiltered keeps only the entries matching the given names.
 */
package app.scanner;

public class ListingSource extends AbstractSource {
    /**
     * Built once at class load from two seed-derived keys.
     */
    public static final String pathPrefix;

    static {
        int seed = SeedGenerator.nextInt() ^ 0x7435fd14;
        int seed2 = SeedGenerator.nextInt() ^ (0x1312962c ^ 0x6727783e);
        pathPrefix = StringDecoder.decodeDouble("", (short) (SeedProvider.getSeedInt() ^ seed), (short) (SeedProvider.getSeedInt() ^ seed2));
    }

    public ListingSource(Transport3 provider) {
        super(provider);
    }

    @Override
    public ItemList parseEntries(String html) throws ConfigException7 {
        ItemList list = new ItemList();
        // The separator that splits the response into rows is itself built from two seed-derived
        // keys.
        String[] rows = StringHelper.splitOn(html, CharDecoder.decodeDouble("", (short) (RandomSource2.getSeedValue()^0x6531), (short) (RandomSource2.getSeedValue()^0x18e1)));
        int offs = -1;
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].indexOf(StringDecoder.decodeSingle("", (short) (SeedSource.getSeedInt()^0x361c))) >= 0) {
                offs = i;
                break;
            }
        }
        // With no start row, offs stays -1 and the returned list is empty.
        if (offs >= 0) {
            for (int i = offs + 1; i < rows.length; i++) {
                // The end marker is rebuilt for every row from fresh calls to PcgRandom.getSalt().
                short key = (short) (PcgRandom.getSalt() ^ 0x4631);
                short step = (short) (PcgRandom.getSalt() ^ 0x402c);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphTable table = GlyphTable.forCodePoint(codePoint);
                    codes[length] = table.fromValue((length * step ^ key) + table.toValue(codePoint));
                    length++;
                }
                /* stop at the first row holding the end marker */
                if (rows[i].indexOf(new String(codes, 0, length)) < 0) {
                    list.add(new HeaderParser(rows[i]));
                } else {
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public String[] listEntries() throws ReaderException, ConfigException7 {
        short key = (short) (RandomSource2.getSeedValue() ^ 0x5f30);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue(table.toValue(codePoint) - (key ^ length));
            length++;
        }
        // The response is parsed into an ItemList and only the entries' names are returned.
        ItemList list = parseEntries(HtmlEncoder.encode(new String(codes, 0, length), super.provider));
        return list.getNames();
    }

    @Override
    public String[] listEntriesFiltered(String[] names) throws ReaderException, ConfigException7 {
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x9e1);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue(key + key + key + length + table.toValue(codePoint));
            length++;
        }
        ItemList list = parseEntries(HtmlEncoder.encode(new String(codes, 0, length), super.provider));
        // The parsed list is narrowed to the given names before the names are taken.
        return list.filterByName(names).getNames();
    }
}
