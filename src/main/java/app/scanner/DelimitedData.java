/*
 * Splits a text at a delimiter and keeps up to two tokens, chosen by the indexes held in an
 * IndexedSplit handler. createHandle tags the result as the DELIMITED category.
 */
package app.scanner;

public class DelimitedData extends BaseOperation
{
    public String firstField;
    public String secondField;

    public DelimitedData() {}

    /**
     * The handler must really be an IndexedSplit, or the cast throws ClassCastException. A field
     * stays null when its index is -1 or past the last token.
     */
    public static DelimitedData parse(String text, BaseTypeHandler delim)
    {
        DelimitedData result = new DelimitedData();
        final IndexedSplit iter = (IndexedSplit) delim;
        // Two salt-derived keys drive the per-code-point transform below. Each code point at
        // position offset is shifted by (offset * k ^ c) within its CharKind to build the
        // delimiter.
        short c = (short) (PcgRandom.getSalt() ^ 0xff);
        short k = (short) (PcgRandom.getSalt() ^ 0x4a04);
        int[] chars = new int["".length()];
        CodePointIterator codePoints = new CodePointIterator("");
        int offset = 0;
        while (codePoints.hasNext())
        {
            int ff = codePoints.next();
            CharKind charKind = CharKind.kindOf(ff);
            chars[offset] = charKind.encode((offset * k ^ c) + charKind.decode(ff));
            offset++;
        }
        String delimiter = new String(chars, 0, offset);
        // String.split treats the delimiter as a regular expression. The limit of -1 keeps
        // trailing empty tokens, so an index counts empty fields at the end too.
        String[] tokens = text.split(delimiter, -1);
        // Only -1 means "no field". Any other negative index passes this check and makes the array
        // access throw.
        int index = iter.firstIndex;
        if ((-1 != index) && (index < tokens.length))
        {
            String val = tokens[index];

            if (val != null)
            {
                result.firstField = val;
            }
        }
        index = iter.secondIndex;
        if ((-1 != index) && (index < tokens.length))
        {
            String val = tokens[index];

            if (val != null)
            {
                result.secondField = val;
            }
        }
        return result;
    }

    @Override
    public Category3 createHandle()
    {
        return Category3.DELIMITED;
    }
}
