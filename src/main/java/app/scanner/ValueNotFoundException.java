package app.scanner;

/**
 * Thrown when a configuration value is not found.
 */
public class ValueNotFoundException extends Exception {
    public static final long serialVersionUID = 1L;

    public ValueNotFoundException() {
        super();
    }

    public ValueNotFoundException(String message) {
        super(message);
    }

    public ValueNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValueNotFoundException(Throwable cause) {
        super(cause);
    }
}
