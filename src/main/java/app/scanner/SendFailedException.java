package app.scanner;

/**
 * Thrown when a message cannot be sent.
 */
public class SendFailedException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public SendFailedException() {
        super();
    }

    public SendFailedException(String message) {
        super(message);
    }

    public SendFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public SendFailedException(Throwable cause) {
        super(cause);
    }
}
