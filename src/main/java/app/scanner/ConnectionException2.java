package app.scanner;

/**
 * Thrown when a printer connection cannot be opened or used.
 */
public class ConnectionException2 extends Exception {
    public static final long serialVersionUID = 1L;

    public ConnectionException2() {
        super();
    }

    public ConnectionException2(String message) {
        super(message);
    }

    public ConnectionException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionException2(Throwable cause) {
        super(cause);
    }
}
