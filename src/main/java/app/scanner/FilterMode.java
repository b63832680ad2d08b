package app.scanner;

/**
 * How a file filter compares names: by name or path, case-insensitively, or as the system does.
 */
public enum FilterMode {
    DEFAULT,
    NAME,
    PATH,
    INSENSITIVE,
    SYSTEM
}
