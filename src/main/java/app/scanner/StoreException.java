package app.scanner;

/**
 * Thrown when the data store cannot read or write a value.
 */
public class StoreException extends Exception {
    public static final long serialVersionUID = 1L;

    public StoreException() {
        super();
    }

    public StoreException(String message) {
        super(message);
    }

    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public StoreException(Throwable cause) {
        super(cause);
    }
}
