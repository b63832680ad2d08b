package app.scanner;

/**
 * One entry of a reader's EntryGroup (RfidReader4.tagHandler): the group, the reader handle and the entry's number.
 */
public class GroupEntry {
    public final EntryGroup group;
    public final int handle;
    public final int index;

    public GroupEntry(EntryGroup group, int handle, int index) {
        this.group = group;
        this.handle = handle;
        this.index = index;
    }
}
