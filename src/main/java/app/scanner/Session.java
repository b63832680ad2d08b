package app.scanner;

import java.io.IOException;

/**
 * An SNMP context with its community and its trap and request listeners (on its own socket, on a
 * port, or through a listening pool).
 */
public interface Session extends Source2 {
    String getSecret();

    void setSecret(String community);

    void readHeader(EventListener2 listener) throws IOException;

    void readBody(EventListener2 listener) throws IOException;

    void readChunk(EventListener2 listener, int port) throws IOException;

    void readChunkTail(EventListener2 listener, int port) throws IOException;

    void readFrame(EventListener2 listener, PooledConnection connection) throws IOException;

    void readFrameTail(EventListener2 listener, PooledConnection connection) throws IOException;

    void writeHeader(ChannelListener listener) throws IOException;

    void writeBody(ChannelListener listener) throws IOException;

    void writeChunk(ChannelListener listener, int port) throws IOException;

    void writeChunkTail(ChannelListener listener, int port) throws IOException;

    void writeFrame(ChannelListener listener, PooledConnection connection) throws IOException;

    void writeFrameTail(ChannelListener listener, PooledConnection connection) throws IOException;

    String poolKey();
}
