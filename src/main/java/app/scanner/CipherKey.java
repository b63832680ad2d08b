package app.scanner;

/**
 * Whether a value was added or removed.
 */
public enum CipherKey {
    ADDED,
    REMOVED
}
