/*
 * Both constructors ignore their arguments; the two-argument form delegates to the other.
 */
package app.scanner;

public class SnmpTarget {
    public SnmpTarget(RemoteScannerClient remoteScannerClient) {
    }

    public SnmpTarget(RemoteScannerClient remoteScannerClient, IntentLogReceiver intentLostReceiver) {
        this(remoteScannerClient);
    }
}
