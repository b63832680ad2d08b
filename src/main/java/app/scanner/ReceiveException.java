package app.scanner;

/**
 * Thrown when a packet cannot be received.
 */
public class ReceiveException extends Exception {
    public static final long serialVersionUID = 1L;

    public ReceiveException() {
        super();
    }

    public ReceiveException(String message) {
        super(message);
    }

    public ReceiveException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReceiveException(Throwable cause) {
        super(cause);
    }
}
