package app.scanner;

import java.io.IOException;

/**
 * An SNMP context with its community and its trap and request listeners (on its own socket, on a
 * port, or through a listening pool).
 */
public interface Session extends Source2 {
    String getSecret();

    void setSecret(String community);

    void addTrapListener(EventListener2 listener) throws IOException;

    void removeTrapListener(EventListener2 listener) throws IOException;

    void addTrapListener(EventListener2 listener, int port) throws IOException;

    void removeTrapListener(EventListener2 listener, int port) throws IOException;

    void addTrapListener(EventListener2 listener, PooledConnection connection) throws IOException;

    void removeTrapListener(EventListener2 listener, PooledConnection connection) throws IOException;

    void addRequestListener(ChannelListener listener) throws IOException;

    void removeRequestListener(ChannelListener listener) throws IOException;

    void addRequestListener(ChannelListener listener, int port) throws IOException;

    void removeRequestListener(ChannelListener listener, int port) throws IOException;

    void addRequestListener(ChannelListener listener, PooledConnection connection) throws IOException;

    void removeRequestListener(ChannelListener listener, PooledConnection connection) throws IOException;

    String poolKey();
}
