/*
 * Matches an element whose attribute, named by the inherited name, has a lowercased value that
 * starts with the inherited value. Only the second element argument is inspected; the first is
 * ignored. The constructor passes false as the third argument to the base class.
 */
package app.scanner;

public final class KeyPrefixMatcher extends QuotedValue
{

    public KeyPrefixMatcher(final String s, final String s2)
    {
        super(s, s2, false);
    }

    @Override
    public boolean matches(final ElementNode elementNode, final ElementNode elementNode2)
    {
        return elementNode2.hasAttribute(this.name) && TextNormalizer.toLowerCaseSafe(elementNode2.getAttribute(this.name)).startsWith(this.value);
    }

    @Override
    public String toString()
    {
        // Builds a format pattern at runtime and fills it with the attribute name and the expected
        // prefix.
        final short random = (short)(RandomSource2.getSeedValue() ^ 0x3183);
        final String s = "";
        final int[] array = new int[s.length()];
        int n = 0;
        final CharCursor iterator = new CharCursor(s);
        while (iterator.hasNext())
        {
            final int nextChar = iterator.nextChar();
            final CharKind valueOf = CharKind.kindOf(nextChar);
            array[n] = valueOf.encode(random + n + valueOf.decode(nextChar));
            ++n;
        }
        return String.format(new String(array, 0, n), this.name, this.value);
    }
}
