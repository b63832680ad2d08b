package app.scanner;

/**
 * Thrown when a processor step fails.
 */
public class ProcessorException extends Exception {
    public static final long serialVersionUID = 1L;

    public ProcessorException() {
        super();
    }

    public ProcessorException(String message) {
        super(message);
    }

    public ProcessorException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessorException(Throwable cause) {
        super(cause);
    }
}
