package app.scanner;

/**
 * The access mode of a resource source.
 */
public enum ImageSource {
    PROFILE,
    READ_ONLY,
    READ_WRITE
}
