package app.scanner;

/**
 * The lock on which RfidReaderConnection waits for its service connection.
 */
public class SyncHandler {
    public final RfidReaderConnection connection;

    public SyncHandler(RfidReaderConnection connection, Object unused) {
        this.connection = connection;
    }
}
