package app.scanner;

/**
 * Thrown when a monitor cannot read its source.
 */
public class MonitorException extends SessionActionException {
    public static final long serialVersionUID = 1L;

    public MonitorException() {
        super();
    }

    public MonitorException(String message) {
        super(message);
    }

    public MonitorException(String message, Throwable cause) {
        super(message, cause);
    }

    public MonitorException(Throwable cause) {
        super(cause);
    }
}
