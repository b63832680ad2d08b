/*
 * Collects scanner devices from child sources chosen by host type, appending each child's results
 * in the order the children were added.
 */
package app.scanner;

import java.util.ArrayList;

public class CompositeReader implements ElementSource {
    public ArrayList<ElementSource> children = new ArrayList();

    @Override
    public ArrayList<ScannerDevice> listElements() throws ScanException {
        ArrayList<ScannerDevice> result = new ArrayList();
        for (ElementSource child : children) {
            result.addAll(child.listElements());
        }
        return result;
    }

    /**
     * LIST_A and LIST_B each add an ItemListProvider and ITEM adds an ItemProvider. Any other host
     * adds no child, so listElements returns an empty list.
     */
    public CompositeReader(Host host) {
        if (host == Host.LIST_A) children.add(new ItemListProvider());
        if (host == Host.LIST_B) children.add(new ItemListProvider());
        if (host == Host.ITEM) children.add(new ItemProvider());
    }
}
