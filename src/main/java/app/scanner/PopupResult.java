package app.scanner;

/**
 * A popup that PopupFactory made.
 */
public interface PopupResult {
}
