package app.scanner;

/**
 * The state of a scanner link as its data handling sees it: PLAIN data is taken as it came, in any other state
 * framed data may be unwrapped (StreamBytes).
 */
public enum ConnectionState {
    PLAIN
}
