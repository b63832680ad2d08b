package app.scanner;

/**
 * Log entry with a name, a value, a list of processed items and an optional log.
 *
 */
public class ConfigEntry
{
	//CHECKSTYLE:OFF

    /** name */
    public String name;
    /** value */
    public String value;
    /** processed items */
    public StringBuilder items;
    /** optional log */
    public StringBuilder log;
    /** item counter */
    public int count;

    /**
     * Construction.
     * @param name    log entry name
     * @param value    log entry value
     */
    public ConfigEntry(String name, String value)
    {
        this.name = name;
        this.value = value;
        items = new StringBuilder();
        log = new StringBuilder();
        count = 0;
    }

    /**
     * Add specified item
     * @param item the item
     */
    public void addItem(final String item)
    {
        if (count++ > 0) {
            items.append(',');
        }
        items.append(item);
    }

    /**
     * Add line to the optional log
     * @param p line prefix
     * @param l line text
     *
     */
    public void addLine(final String p, final String l)
    {
        log.append(p);
        // decode the separator
        final short key1 = (short)(MersenneTwister.nextInt() ^ 0xffff8ad4);
        final short key2 = (short)(MersenneTwister.nextInt() ^ 0xffff9eeb);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            final int c = reader.next();
            final CharTable table = CharTable.forCodePoint(c);
            final int index = table.toIndex(c);
            final short[] keys = KeyTable.KEYS;
            codes[n] = table.fromIndex((keys[n % keys.length] ^ key1 + key1 + n * key2) + index);
            n++;
        }
        log.append(new String(codes, 0, n));
        log.append(l);
        log.append('\n');
    }

    /**
     * Get the item name
     *
     * @return the item name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Get the item value
     *
     * @return the item value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Get the item's processed items list
     *
     * @return item items
     */
    public String getItems()
    {
        return items.toString();
    }

    /**
     * Get object String representation
     *
     * @return String representation
     */
    @Override
    public String toString()
    {
        final StringBuilder buff = new StringBuilder();
        // decode the header
        final short key = (short)(PcgRandom.getSalt() ^ 0x1638);
        final int[] codes = new int["Husr@'".length()];
        final CodePointReader reader = new CodePointReader("Husr@'");
        int n = 0;
        while (reader.hasNext()) {
            final int c = reader.next();
            final CharTable table = CharTable.forCodePoint(c);
            codes[n] = table.fromIndex((key ^ n) + table.toIndex(c));
            n++;
        }
        buff.append(new String(codes, 0, n));
        buff.append(name);
        buff.append(ScannerHelpers.decodeIndexXor( "" , (short)(RandomSource2.getSeedValue() ^ 0x68b9), (short)(RandomSource2.getSeedValue() ^ 0x611a)));
        buff.append(items.toString());
        // decode the separator before the value
        final short key1 = (short)(RandomSource2.getSeedValue() ^ 0x354e);
        final int[] codes1 = new int["".length()];
        final CodePointReader reader1 = new CodePointReader("");
        int n1 = 0;
        while (reader1.hasNext()) {
            final int c = reader1.next();
            final CharTable table = CharTable.forCodePoint(c);
            codes1[n1] = table.fromIndex(table.toIndex(c) - (key1 ^ n1));
            n1++;
        }
        buff.append(new String(codes1, 0, n1));
        buff.append(value);
        buff.append('\n');
        if (log.length() > 0) {
            buff.append(log.toString());
        }
        buff.append('\n');
        return buff.toString();
    }
//CHECKSTYLE:ON
}
