package app.scanner;

/**
 * Base of the scanner setting helpers: AbstractMessage under the name these helpers use.
 */
public abstract class BaseConfig extends AbstractMessage {
}
