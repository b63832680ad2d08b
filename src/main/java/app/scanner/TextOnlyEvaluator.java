/*
 * Comparer that accepts an element only when each child is a MarkupNode, KeyValueItem or DocType;
 * toString returns a string built from a literal and SaltProvider-derived keys.
 */
package app.scanner;

import java.util.List;

public final class TextOnlyEvaluator extends Comparer {

    @Override
    public boolean matches(ElementNode root, ElementNode element) {
        List<Node3> childNodes = element.unmodifiableChildNodes();
        // Returns false at the first child of any other type; an element with no children matches.
        for (Node3 child : childNodes)
            if (!( (child instanceof MarkupNode) || (child instanceof KeyValueItem) || (child instanceof DocType ) ))
                return false;
        return true;
    }

    @Override
    public String toString() {
        short key = (short) (SaltProvider.getSalt() ^ 0x2e99);
        short key2 = (short) (SaltProvider.getSalt() ^ 0x2f19);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds key + key2 + pos to each code.
            codes[pos] = mapper.fromCode(key + pos + mapper.toCode(codePoint) + key2);
            pos++;
        }
        return new String(codes, 0, pos);
    }
}
