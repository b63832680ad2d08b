package app.scanner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * The input stream of a socket that closes the socket with it.
 */
public class SocketInputStream extends FilterInputStream {
    public final Socket socket;

    public SocketInputStream(Socket socket, InputStream stream) {
        super(stream);
        this.socket = socket;
    }

    @Override
    public void close() throws IOException {
        super.close();
        socket.close();
    }
}
