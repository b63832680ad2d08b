/*
 * Contract for a container of DualFileFilter items: single adds, bulk replacement, retrieval and
 * membership tests.
 */
package app.scanner;

import java.util.List;

public interface ItemCollection {

    void addItem(DualFileFilter item);

    void setItems(List<DualFileFilter> items);

    List<DualFileFilter> getItems();

    boolean containsItem(DualFileFilter item);

}
