package app.scanner;

/**
 * The handler that a connection reports its events to.
 */
public interface Context2 {
}
