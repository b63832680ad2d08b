package app.scanner;

/**
 * The options that a ConfigHolder may be created with; it keeps the default settings either way.
 */
public class Options {
}
