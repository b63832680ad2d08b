package app.scanner;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The elements that a selection found, in document order.
 */
public class ElementList extends ArrayList<ElementNode> {

    public ElementList() {
    }

    public ElementList(Collection<ElementNode> elements) {
        super(elements);
    }

    public String getAttributeValue(String key) {
        for (ElementNode node : this) {
            if (node.hasAttribute(key)) {
                return node.getAttribute(key);
            }
        }
        return "";
    }

    public ElementNode first() {
        return isEmpty() ? null : get(0);
    }
}
