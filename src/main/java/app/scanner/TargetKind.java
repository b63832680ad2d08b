package app.scanner;

/**
 * The side of a connection that closes it once its data is written.
 */
public enum TargetKind {
    CLOSING
}
