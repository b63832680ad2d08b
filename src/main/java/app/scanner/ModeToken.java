package app.scanner;

/**
 * Hint keys of the QR writer: MODE_A gives the error correction level (a {@link Mode2}).
 */
public enum ModeToken {
    MODE_A
}
