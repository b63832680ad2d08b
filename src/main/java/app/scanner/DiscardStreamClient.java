package app.scanner;

import java.io.OutputStream;

/**
 * DISCARD-PROtocol client.
 */
public class DiscardStreamClient extends NetClient {

    /** The Constant DEFAULT_PORT. */
    public static final int DEFAULT_PORT = 9;

    /**
     * Defaultconstructor.
     */
    public DiscardStreamClient() {
        super();
        setDefaultPort(DEFAULT_PORT);
    }

    /**
     * Returns the output stream to which the data may
     * be written.
     *
     * @return the output stream
     */
    public OutputStream getOutputStream() {
        return _output_;
    }

}
