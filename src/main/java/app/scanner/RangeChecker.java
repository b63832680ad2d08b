/*
 * Accepts strings that parse as a long within an inclusive range taken from the constructor's
 * input. When that input does not split into exactly three parts, any long is accepted.
 */
package app.scanner;

import java.util.List;

public class RangeChecker implements StringPredicate
{
    public long min;
    public long max;
    
    public RangeChecker(final String input) {
        // The defaults span all longs, so an input whose split does not have exactly three parts
        // accepts every parseable long.
        this.min = Long.MIN_VALUE;
        this.max = Long.MAX_VALUE;
        final String value = "";
        final short n2 = (short)(SeedSource.getSeedInt() ^ 0x4AAB);
        final int[] array = new int[value.length()];
        final CharCursor charCursor = new CharCursor(value);
        int n3 = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final CharKind kindOf = CharKind.kindOf(nextChar);
            array[n3] = kindOf.encode((n2 ^ n3) + kindOf.decode(nextChar));
            ++n3;
        }
        final List<String> split = RegexSplitter.split(new String(array, 0, n3), input);
        // Part 0 is ignored and parts 1 and 2 become min and max. A non-numeric bound makes
        // Long.parseLong throw NumberFormatException out of the constructor, and min greater than
        // max rejects everything.
        if (split.size() == 3) {
            this.min = Long.parseLong(split.get(1));
            this.max = Long.parseLong(split.get(2));
        }
    }
    
    @Override
    public boolean accept(final String s) {
        try {
            final long long1 = Long.parseLong(s);
            // Inclusive at both ends: with min 1 and max 10, "1" and "10" pass and "11" fails;
            // non-numeric text or text out of long range returns false.
            return long1 >= this.min && long1 <= this.max;
        }
        catch (NumberFormatException ex) {
            return false;
        }
    }
}
