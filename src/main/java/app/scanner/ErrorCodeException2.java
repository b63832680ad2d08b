package app.scanner;

/**
 * A checked failure with a message and an error code: CodedException under the name its callers use.
 */
public class ErrorCodeException2 extends CodedException {
    public static final long serialVersionUID = 1L;

    public ErrorCodeException2(String message, int code) {
        super(message, code);
    }
}
