package app.scanner;

/**
 * A checked failure with an error code: CodedException2 under the name its subclasses use.
 */
public class CheckedException2 extends CodedException2 {
    public static final long serialVersionUID = 1L;

    public CheckedException2(int errCode) {
        super(errCode);
    }

    public CheckedException2(int errCode, String message) {
        super(errCode, message);
    }

    public CheckedException2(int errCode, Throwable cause) {
        super(errCode, cause);
    }

    public CheckedException2(int errCode, String message, Throwable cause) {
        super(errCode, message, cause);
    }
}
