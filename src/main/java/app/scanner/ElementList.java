package app.scanner;

import java.util.ArrayList;

/**
 * The elements that a selection found, in document order.
 */
public class ElementList extends ArrayList<DomNode> {

    public String getAttributeValue(String key) {
        for (DomNode node : this) {
            if (node.element.hasAttr(key)) {
                return node.getAttribute(key);
            }
        }
        return "";
    }
}
