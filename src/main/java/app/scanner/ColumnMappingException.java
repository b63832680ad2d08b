package app.scanner;

/**
 * Thrown when a column cannot be mapped to a field.
 */
public class ColumnMappingException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public ColumnMappingException() {
        super();
    }

    public ColumnMappingException(String message) {
        super(message);
    }

    public ColumnMappingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ColumnMappingException(Throwable cause) {
        super(cause);
    }
}
