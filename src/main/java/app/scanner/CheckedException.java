package app.scanner;

/**
 * A checked failure with an error code: CodedException2 under the name its subclasses use.
 */
public class CheckedException extends CodedException2 {
    public static final long serialVersionUID = 1L;

    public CheckedException(int errCode) {
        super(errCode);
    }

    public CheckedException(int errCode, String message) {
        super(errCode, message);
    }

    public CheckedException(int errCode, Throwable cause) {
        super(errCode, cause);
    }

    public CheckedException(int errCode, String message, Throwable cause) {
        super(errCode, message, cause);
    }
}
