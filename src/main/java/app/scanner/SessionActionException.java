package app.scanner;

/**
 * Thrown when a session action fails.
 */
public class SessionActionException extends Exception {
    public static final long serialVersionUID = 1L;

    public SessionActionException() {
        super();
    }

    public SessionActionException(String message) {
        super(message);
    }

    public SessionActionException(String message, Throwable cause) {
        super(message, cause);
    }

    public SessionActionException(Throwable cause) {
        super(cause);
    }
}
