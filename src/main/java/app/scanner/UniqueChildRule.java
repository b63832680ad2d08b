/*
 * Matches an element only if it has a parent that is not an HtmlDocument and no sibling shares its
 * tag. Under children p, div, p, the div matches and neither p does. The root argument is never
 * read.
 */
package app.scanner;

final public class UniqueChildRule extends Comparer {
    @Override
    public String toString() {
        return LabelCipher.unscramble("", (short) (KeySalt.value() ^ 0x1f3a), (short) (KeySalt.value() ^ 0x614));
    }

    @Override
    public boolean matches(ElementNode root, ElementNode element) {
        ElementNode parent = element.parent();

        if (null == parent || parent instanceof HtmlDocument) {
            return false;
        }

        int sameCount = 0;

        for (ElementNode child : parent.children())
            if (child.tag().equals(element.tag()))
                sameCount++;

        return sameCount == 1;
    }
}
