package app.scanner;

/**
 * SKELETON
 */
public class KeyValueStore {
}
