package app.scanner;

/**
 * The format a codec or buffer works in.
 */
public enum FormatType {
    DEFAULT,
    STATUS,
    DATA,
    NODE,
    SETTINGS,
    SCANNER,
    BASIC
}
