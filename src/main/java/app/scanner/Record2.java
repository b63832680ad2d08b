package app.scanner;

/**
 * What a parsed decoder spec entry names (BarcodeReader3 sets it on a NamedEntry).
 */
public enum Record2 {
    NONE,
    OBJECT,
    PROTOCOL,
    DECODE,
    COMMAND,
    CODEC
}
