package app.scanner;

import java.io.IOException;

/**
 * A message socket of the SNMP contexts: bound to a local port to listen, or connected to a peer to
 * send, receiving one message at a time.
 */
public interface Transport2 {
    void bind(int port, String localhost) throws IOException;

    void connect(String targetHost, int port, String localhost) throws IOException;

    String getPeerHost();

    String getTargetHost();

    String getLocalAddressText();

    String getRemoteAddressText();

    NamedStream receive(int bufferSize) throws IOException;

    void send(byte[] data) throws IOException;

    void close();
}
