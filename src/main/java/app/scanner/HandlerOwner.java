package app.scanner;

/**
 * What a PlaceholderHandler is made for.
 */
public interface HandlerOwner {
}
