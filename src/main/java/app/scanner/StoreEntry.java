package app.scanner;

/**
 * One entry that DataStore.listEntries lists under a key. The code reads nothing of it.
 */
public class StoreEntry {
}
