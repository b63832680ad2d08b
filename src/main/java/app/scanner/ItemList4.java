/*
 * Gives a count and indexed access over the items list, which must be assigned first; getItem
 * throws for any index outside 0..getCount()-1.
 */
package app.scanner;

import java.util.ArrayList;

public class ItemList4 {
    public ArrayList<ServiceDescriptor> items;

    public int getCount() {
        return this.items.size();
    }

    public ServiceDescriptor getItem(int i) {
        return this.items.get(i);
    }
}
