package app.scanner;

/**
 * How CharRefLookup escapes text for OutputSettings.
 */
public enum EscapeMode {
    DEFAULT
}
