package app.scanner;

/**
 * Thrown when a printer or server reply does not come, or does not come in the expected form.
 */
public class TimeoutException2 extends Exception {
    public static final long serialVersionUID = 1L;

    public TimeoutException2() {
        super();
    }

    public TimeoutException2(String message) {
        super(message);
    }

    public TimeoutException2(String message, Throwable cause) {
        super(message, cause);
    }

    public TimeoutException2(Throwable cause) {
        super(cause);
    }
}
