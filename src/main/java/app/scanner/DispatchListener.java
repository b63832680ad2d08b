package app.scanner;

/**
 * What a Dispatcher hands the items of a DispatchThread to.
 */
public interface DispatchListener {
}
