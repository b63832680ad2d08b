package app.scanner;

import java.util.ArrayList;

public class ItemGroup {
    public int groupId;
    public ArrayList items;

    public ItemGroup(int groupId, int count) {
        this.groupId = groupId;
        items = new ArrayList();
        for (int i = 0; i < count; i++) {
            ReaderConfig entry = new ReaderConfig(this, groupId, i + 1);
            items.add(entry);
        }
    }
}
