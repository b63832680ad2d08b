package app.scanner;

/**
 * SKELETON
 */
public class EntryList {
}
