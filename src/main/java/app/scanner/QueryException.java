package app.scanner;

/**
 * Thrown when a query fails.
 */
public class QueryException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public QueryException() {
        super();
    }

    public QueryException(String message) {
        super(message);
    }

    public QueryException(String message, Throwable cause) {
        super(message, cause);
    }

    public QueryException(Throwable cause) {
        super(cause);
    }
}
