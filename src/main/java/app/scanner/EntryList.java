package app.scanner;

/**
 * The result of one tag read: how many tags were read and their records.
 */
public class EntryList {
    public int count;
    public ScanState[] entries;
}
