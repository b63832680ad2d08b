package app.scanner;

import java.io.IOException;

/**
 * I/O exception with an optional message.
 *
 */
public final class ConnectionException extends IOException {
    public static final long serialVersionUID = 626520434326660627L;

    /**
     * Creates a connection exception with the specified details.
     *
     * @param details	message detailing the cause of the error.
     */
    public ConnectionException(String details) {
        super(details);
    }

    /**
     * Creates a connection exception.
     */
    public ConnectionException() {
        super();
    }
}
