package app.scanner;

/**
 * The type of a firmware update event as the listeners get it.
 */
public enum DecoderType {
    iG,
    qG,
    JG,
    IG,
    yG,
    wG
}
