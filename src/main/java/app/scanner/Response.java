package app.scanner;

/**
 * A connection that a request dispatcher makes for a handler.
 */
public interface Response {
}
