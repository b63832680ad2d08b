/*
 * A coded value that matches a pair of distinct nodes when the second node's index is below its
 * code. It renders that code through a format string built at run time.
 */
package app.scanner;

public final class FormattedThreshold extends CodedValue {
    public FormattedThreshold(int number) {
        super(number);
    }

    @Override
    final public boolean matches(ElementNode n1, ElementNode n2) {
        // The identity test rules out a node paired with itself. For example, with code 5, a
        // distinct node at index 3 matches but one at index 5 does not.
        return n1 != n2 && n2.getIndex() < code;
    }

    @Override
    final public String toString() {
        // Key and step are derived from the current PseudoRandom seed, so the format text depends
        // on that source's state each time toString runs.
        short key = (short) (PseudoRandom.getSeed() ^ 0xffffb0c0);
        short step = (short) (PseudoRandom.getSeed() ^ 0xffff9582);
        // decode the format string code point by code point
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int offset = mapper.toIndex(codePoint);
            short[] table = XorTable.KEYS;
            // Each code point is shifted back within its character class by a table entry mixed
            // with position, step and key. The table index wraps with modulo, so input of any
            // length is handled.
            codes[index] = mapper.fromIndex(offset - (table[index % table.length] ^ index * step + key));
            index++;
        }
        // Only the first index slots of codes are filled, so the format string is built from that
        // prefix alone, then applied to code.
        return String.format(new String(codes, 0, index), code);
    }
}
