package app.scanner;

/**
 * The scope a handler or operation works in, as its getHandle reports it.
 */
public enum Scope {
    DEFAULT,
    OPERATION,
    TITLED,
    TYPE_HANDLER,
    HANDLER
}
