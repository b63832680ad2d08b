/*
 * Builds a group whose entries each keep a reference back to it.
 */
package app.scanner;

import java.util.ArrayList;

public class EntryGroup {
    public int groupId;
    public ArrayList items;

    public EntryGroup(int groupId, int count) {
        this.groupId = groupId;
        items = new ArrayList();
        // Positions start at 1, so count 3 gives 1, 2, 3; a zero or negative count leaves items
        // empty.
        for (int i = 0; i < count; i++) {
            GroupEntry entry = new GroupEntry(this, groupId, i + 1);
            items.add(entry);
        }
    }
}
