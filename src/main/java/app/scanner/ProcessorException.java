package app.scanner;

/**
 * Thrown when a processor step fails.
 */
public class ProcessorException extends ReaderException {
    public static final long serialVersionUID = 1L;

    public ProcessorException() {
        super(null);
    }

    public ProcessorException(String message) {
        super(message);
    }

    public ProcessorException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

    public ProcessorException(Throwable cause) {
        super(String.valueOf(cause));
        initCause(cause);
    }
}
