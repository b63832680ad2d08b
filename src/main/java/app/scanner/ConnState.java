package app.scanner;

/**
 * Whether an IMAP client is connected to its server.
 */
public enum ConnState {
    DISCONNECTED, CONNECTED
}
