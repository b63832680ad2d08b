package app.scanner;

final public class UniqueChildRule extends Comparer {
    @Override
    public String toString() {
        return LabelCipher.unscramble("", (short) (KeySalt.value() ^ 0x1f3a), (short) (KeySalt.value() ^ 0x614));
    }

    @Override
    public boolean matches(ElementNode owner, ElementNode otherChild) {
        ElementNode parent = otherChild.parent();

        if (null == parent || parent instanceof HtmlDocument) {
            return false;
        }

        int sameCount = 0;

        for (ElementNode child : parent.children())
            if (child.tag().equals(otherChild.tag()))
                sameCount++;

        return sameCount == 1;
    }
}
