package app.scanner;

import java.io.InputStream;

/**
 * A client for the Echo service, default port {@value DEFAULT_PORT}.
 */
public final class EchoClient extends DiscardStreamClient {
    public static final int DEFAULT_PORT = 7;

    public EchoClient() {
        this.setDefaultPort(DEFAULT_PORT);
    }

    /**
     * Returns the input stream from the current socket connection.
     *
     * @return The input stream corresponding to the current socket connection.
     */
    public InputStream getInputStream() {
        return _input_;
    }
}
