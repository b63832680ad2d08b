package app.scanner;

/**
 * Base type of the listeners and labelled items that hold key/value data.
 */
public interface KeyValueStore {
}
