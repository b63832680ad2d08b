package app.scanner;

/**
 * A class implementation of Comparer for filtering by the last child.
 */
public final class ChildLastRule extends Comparer {
    /**
     * Test if it is a last child. Root nodes have no parent.
     * @param root the root node of the search
     * @param node the node to test for
     * @return true if it's the last node
     */
    @Override
    public boolean matches(ElementNode root, ElementNode node) {
        ElementNode parent = node.parent();
        return parent != null && !(parent instanceof HtmlDocument) &&
                node.siblingIndex() == parent.childNodes().size()-1;
    }

    @Override
    public String toString() {
        // Decodes the encoded name one code point at a time
        short key = (short) (SaltSource.getSalt() ^ 0x181);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            decoded[i] = codec.encode(codec.decode(codePoint) - (key + i));
            i++;
        }
        return new String(decoded, 0, i);
    }
}
