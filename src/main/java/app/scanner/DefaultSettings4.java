package app.scanner;

/**
 * The settings of a ConfigHolder: DEFAULT unless set.
 */
public enum DefaultSettings4 {
    DEFAULT
}
