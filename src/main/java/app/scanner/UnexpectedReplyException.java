package app.scanner;

/**
 * Thrown when a server reply is not of the expected form.
 */
public class UnexpectedReplyException extends java.io.IOException {
    public static final long serialVersionUID = 1L;

    public UnexpectedReplyException() {
        super();
    }

    public UnexpectedReplyException(String message) {
        super(message);
    }

    public UnexpectedReplyException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnexpectedReplyException(Throwable cause) {
        super(cause);
    }
}
