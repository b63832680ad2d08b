/*
 * Defines three fixed status values with codes 0, 1 and 2, each carrying a label computed while
 * the class initializes, and keeps a lookup from code to value. DEFAULT_MODE is built in its field
 * initializer, which runs before the static block, so all three values are in BY_CODE once the
 * block finishes.
 */
package app.scanner;

import java.util.TreeMap;

public class StatusCode8
{
    public final String label;
    public final int code;
    public static final StatusCode8 DEFAULT_MODE = new StatusCode8(ScanUtils.decodeOffset("", (short)(XorShiftRandom.getSeedInt() ^ 0x001738), (short)(XorShiftRandom.getSeedInt() ^ 0x004647)), 0);
    public static final StatusCode8 FIRST_MODE;
    public static final StatusCode8 SECOND_MODE;
    public static TreeMap BY_CODE;

    public StatusCode8(String label, int code)
    {
        this.label = label;
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    @Override
    public String toString()
    {
        return label;
    }

    /**
     * Compares only the number, never the label.
     */
    public boolean matchesCode(int inputCode)
    {
        return inputCode == code;
    }

    public static StatusCode8 fromCode(int inputCode)
    {
        // Boxes the code to match the Integer keys; an unknown code returns null.
        return (StatusCode8) BY_CODE.get(new Integer(inputCode));
    }

    static
    {
        short firstKey = (short)(PseudoRandom.getSeed() ^ 0xFFFFDC16);
        int[] firstChars = new int["".length()];
        CodePointIterator firstIterator = new CodePointIterator("");
        int firstLength = 0;
        while (firstIterator.hasNext())
        {
            int codePoint = firstIterator.next();
            CharMapper mapper = CharMapper.of(codePoint);
            firstChars[firstLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (firstKey + firstKey + firstKey + firstLength));
            firstLength++;
        }
        FIRST_MODE = new StatusCode8(new String(firstChars, 0, firstLength), 1);

        short secondKey = (short)(PcgRandom.getSalt() ^ 0x1688);
        short secondOffset = (short)(PcgRandom.getSalt() ^ 0x430C);
        int[] secondChars = new int["".length()];
        CodePointIterator secondIterator = new CodePointIterator("");
        int secondLength = 0;
        while (secondIterator.hasNext())
        {
            int codePoint = secondIterator.next();
            CharMapper mapper = CharMapper.of(codePoint);
            secondChars[secondLength] = mapper.fromIndex(secondKey + secondLength + mapper.toIndex(codePoint) + secondOffset);
            secondLength++;
        }
        SECOND_MODE = new StatusCode8(new String(secondChars, 0, secondLength), 2);

        // TreeMap keeps the entries sorted by code, and a later put with an existing code would
        // replace the earlier value.
        BY_CODE = new TreeMap();
        BY_CODE.put(new Integer(DEFAULT_MODE.getCode()), DEFAULT_MODE);
        BY_CODE.put(new Integer(FIRST_MODE.getCode()), FIRST_MODE);
        BY_CODE.put(new Integer(SECOND_MODE.getCode()), SECOND_MODE);
    }
}
