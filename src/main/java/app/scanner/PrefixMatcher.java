/*
 * Matches an element that has at least one attribute whose key starts with a given prefix,
 * ignoring case. The prefix is lower-cased once in the constructor, and each key is lower-cased as
 * it is compared.
 */
package app.scanner;

public final class PrefixMatcher extends Comparer {
    public String prefix;

    public PrefixMatcher(String str) {
        // An empty prefix is rejected here, since startsWith("") would accept every element that
        // has any attribute.
        Preconditions2.checkNotEmpty(str);
        this.prefix = TextNormalizer.toLowerCaseSafe(str);
    }

    @Override
    public boolean matches(ElementNode root, ElementNode element) {
        for (Attribute2 attribute : element.attributes().asList()) {
            if (TextNormalizer.toLowerCaseSafe(attribute.getKey()).startsWith(this.prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        short nextInt = (short) (MersenneTwister.nextInt() ^ -19535);
        short nextInt2 = (short) (MersenneTwister.nextInt() ^ -19619);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            int decode = kind.decode(ch);
            short[] keys = KeyTable.keys;
            codePoints[i] = kind.encode((((nextInt + nextInt) + (i * nextInt2)) ^ keys[i % keys.length]) + decode);
            i++;
        }
        // The built text serves as a format string, with the prefix as its single argument.
        return String.format(new String(codePoints, 0, i), new Object[]{this.prefix});
    }
}
