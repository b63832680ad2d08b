package app.scanner;

/**
 * The holder that RemoteScannerClient's constructor creates for itself (it keeps no other state).
 */
public class ClientRegistrar {
    public final RemoteScannerClient client;

    public ClientRegistrar(RemoteScannerClient client, Object unused) {
        this.client = client;
    }
}
