/*
 * Holds no state; the constructor takes a HandlerOwner and ignores it.
 */
package app.scanner;

public class PlaceholderHandler {
    public PlaceholderHandler(HandlerOwner owner) {}
}
