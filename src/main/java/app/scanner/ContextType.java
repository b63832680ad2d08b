package app.scanner;

/**
 * Where the JSON stream writer stands: at the root, in an object or in an array.
 */
public enum ContextType {
    ROOT,
    OBJECT,
    ARRAY
}
