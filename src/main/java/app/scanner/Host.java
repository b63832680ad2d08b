package app.scanner;

/**
 * The kind of device or list an item belongs to (scan, decode, item lists, ...).
 */
public enum Host {
    SCAN,
    DECODE,
    ITEM,
    LIST_A,
    LIST_B,
    IG,
    JG,
    WG
}
