package app.scanner;

/**
 * Thrown when a response cannot be read.
 */
public class ResponseException extends Exception {
    public static final long serialVersionUID = 1L;

    public ResponseException() {
        super();
    }

    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseException(Throwable cause) {
        super(cause);
    }
}
