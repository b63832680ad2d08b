package app.scanner;

/**
 * How ConfigFileUtil.sanitizeMap treats the protected entries of a parameter map: STRICT keeps
 * an entry only when it holds its one accepted value; any other mode (null) drops them.
 */
public enum SanitizeMode {
    STRICT
}
