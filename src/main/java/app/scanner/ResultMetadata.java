/*
 * Builds a METADATA operation from one delimited line. It splits the line on a decoded separator
 * and parses two integer fields from the columns that the handler's SplitResult points to. If an
 * index is -1 or past the last column, that field stays 0.
 */
package app.scanner;

public class ResultMetadata extends BaseOperation {
    public int codeIndex;
    public int valueIndex;

    @Override
    public Category3 createHandle() {
        return Category3.METADATA;
    }

    public static ResultMetadata parse(String args, BaseTypeHandler handler) {
        // The handler must really be a SplitResult; any other handler throws ClassCastException.
        SplitResult split = (SplitResult) handler;
        ResultMetadata metadata = new ResultMetadata();
        short key1 = (short) (MersenneTwister.nextInt() ^ 0xffff8721);
        // The separator has one code point per code point of the literal, each lowered by key1
        // plus its position.
        int[] codePoints = new int[".".length()];
        CodePointReader reader = new CodePointReader(".");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            codePoints[i] = kind.encode(kind.decode(codePoint) - (key1 + i));
            i++;
        }

        String separator = new String(codePoints, 0, i);
        // The limit -1 keeps trailing empty fields, so an index that points at an empty last
        // column is still in range. String.split treats the separator as a regular expression.
        String[] columns = args.split(separator, -1);
        int valueColumn = split.firstIndex;
        // For example, with 3 columns an index of 3 is skipped and valueIndex stays 0.
        if (-1 != valueColumn && valueColumn < columns.length) {
            String valstr = columns[valueColumn];
            if (valstr != null) {
                // Parsed with a decoded type name. The Integer cast assumes parseTyped returns an
                // Integer for that name.
                metadata.valueIndex = (Integer) ConfigParser3.parseTyped(valstr,
                        ScannerHelpers.decodeAddDifference("+/4", (short) (PseudoRandom.getSeed() ^ 0xffffcea8), (short) (PseudoRandom.getSeed() ^ 0xffffa04a)), "");
            }
        }

        int codeColumn = split.secondIndex;
        if (-1 != codeColumn && codeColumn < columns.length) {
            String valstr = columns[codeColumn];
            if (valstr != null) {
                short key11 = (short) (PseudoRandom.getSeed() ^ 0xffff98c5);
                short key2 = (short) (PseudoRandom.getSeed() ^ 0xfffff41a);
                int[] otherCodePoints = new int["".length()];
                CodePointReader otherReader = new CodePointReader("");
                int j = 0;
                while (otherReader.hasNext()) {
                    int codePoint = otherReader.next();
                    CharKind kind = CharKind.kindOf(codePoint);
                    int decoded = kind.decode(codePoint);
                    short[] keys = KeyTable.keys;
                    // Because + binds tighter than ^, each code point is lowered by keys[j %
                    // keys.length] ^ (j * key2 + key11).
                    otherCodePoints[j] = kind.encode(decoded - (keys[j % keys.length] ^ j * key2 + key11));
                    j++;
                }

                String otherSeparator = new String(otherCodePoints, 0, j);
                metadata.codeIndex = (Integer) ConfigParser3.parseTyped(valstr, otherSeparator, "");
            }
        }

        return metadata;
    }
}
