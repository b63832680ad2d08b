/*
 * Wraps a socket's output stream so closing it also closes the socket, after the wrapped stream;
 * bulk writes go straight through instead of FilterOutputStream's byte-by-byte loop.
 */
package app.scanner;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class SocketOutputStream extends FilterOutputStream {
    public final Socket socket;

    public SocketOutputStream(final Socket socket, final OutputStream out) {
        super(out);
        this.socket = socket;
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        this.out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.socket.close();
    }
}
