package app.scanner;

/**
 * Counts the siblings of a node that share its name, up to and including the node itself.
 * 
 * @see    StepMatcher
 */
public class DuplicateCounter extends StepMatcher
{
	//CHECKSTYLE:OFF

    /**
     * Construct the measure.
     */
    public DuplicateCounter(final int step, final int dir)
    {
        super(step, dir);
    }

    /**
     * Compute the measure value.
     *
     * @param node      Not used.
     * @param root      The node whose same-named preceding siblings are counted.
     *
     * @return The measure value.
     */
    @Override
    public int measure(final ElementNode node, final ElementNode root)
    {
        int dup = 0;
        final ElementNode parent = root.getParent();
        for (final ElementNode kid : parent.getChildren()) {
            if (kid.getName().equals(root.getName())) {
                dup++;
            }
            if (kid == root) {
                break;
            }
        }
        return dup;
    }

    /**
     * Get a description of this operator expression.
     *
     * @return A short description.
     */
    @Override
    public String describe()
    {
        final short key1 = (short)(ScrambledRandom.getSeedInt() ^ 0x18f4);
        final short key2 = (short)(ScrambledRandom.getSeedInt() ^ 0xdbf);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            final int c = reader.next();
            final CharTable table = CharTable.forCodePoint(c);
            codes[n] = table.fromIndex(table.toIndex(c) - (key1 + n) - key2);
            n++;
        }
        return new String(codes, 0, n);
    }
//CHECKSTYLE:ON
} // end of class
