package app.scanner;

/**
 * The kind and position of a scanner device.
 */
public enum ScannerKind {
    UNKNOWN,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    CAMERA,
    IMAGER,
    LASER,
    OTHER
}
