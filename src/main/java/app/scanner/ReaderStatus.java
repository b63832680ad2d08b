package app.scanner;

/**
 * The status code that BroadcastHub hands ServiceConfig.handleStatus (its ordinal): DATA (0) carries a read
 * result, ACTIVE (1) the identity of the reader that has become ready.
 */
public enum ReaderStatus {
    DATA,
    ACTIVE
}
