package app.scanner;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

final public class UniqueChildRule extends Comparer {
    @Override
    public String toString() {
        return LabelCipher.unscramble("", (short) (KeySalt.value() ^ 0x1f3a), (short) (KeySalt.value() ^ 0x614));
    }

    @Override
    public boolean matches(Element owner, Element otherChild) {
        Element parent = otherChild.parent();

        if (null == parent || parent instanceof Document) {
            return false;
        }

        int sameCount = 0;

        for (Element child : parent.children())
            if (child.tag().equals(otherChild.tag()))
                sameCount++;

        return sameCount == 1;
    }
}
