package app.scanner;

/**
 * Thrown when JSON is written out of order (a value where a name is due, an end with nothing open, ...).
 */
public class ValidationException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public ValidationException() {
        super();
    }

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }
}
