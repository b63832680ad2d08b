package app.scanner;

/**
 * The kinds of scanner events that a device manager's event handler can subscribe to, one bit each.
 */
public enum EventFlags {
    FIRMWARE,
    BINARY,
    VIDEO,
    IMAGE,
    BARCODE,
    SCANNER,
    AUXILIARY,
    CONNECTION;

    public final int value = 1 << ordinal();
}
