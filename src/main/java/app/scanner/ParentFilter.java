/*
 * Selector test that accepts a node when it has a parent that is not an HtmlDocument and its own
 * index is 0. The first argument plays no part. toString rebuilds its text from an encoded literal
 * with keys from FieldKeyProvider.
 */
package app.scanner;

public final class ParentFilter extends Comparer {

    @Override
    public boolean matches(ElementNode element, ElementNode descendant) {
        ElementNode parent = descendant.getParent();
        // The null check comes first, so a node with no parent is rejected before the instanceof
        // test.
        return parent != null && !(parent instanceof HtmlDocument) && descendant.getIndex() == 0;
    }

    @Override
    public String toString() {
        short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x2e40);
        short offset = (short) (FieldKeyProvider.getSeedInt() ^ 0xb1a);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // The net change is offset − key − position. For example, key 3, offset 5 and position
            // 1 raise the code point by 1.
            chars[index] = codec.fromInt(codec.toInt(ch) - (key + index) + offset);
            index++;
        }
        return new String(chars, 0, index);
    }
}
