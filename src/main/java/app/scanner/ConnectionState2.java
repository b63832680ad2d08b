package app.scanner;

/**
 * Whether the scanner hub's device is waiting for a request or busy with one.
 */
public enum ConnectionState2 {
    pending,
    busy
}
