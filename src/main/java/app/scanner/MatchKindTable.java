package app.scanner;

/**
 * Match mode of a scan-data state (ScanDataCodec parses it from the flag word).
 */
public enum MatchKindTable {
    DEFAULT,
    DISABLED,
    ENABLED,
    ALTERNATE
}
