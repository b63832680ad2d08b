/*
 * Checked exception that carries an integer code next to the usual message and cause. Constructors
 * without a code parameter leave the code at -1, so callers can tell "no code given" from a real
 * code.
 */
package app.scanner;

public class CodedException extends Exception {
    public static final long serialVersionUID = 1L;
    /**
     * Public and mutable, so code outside the constructors can also overwrite it after
     * construction.
     */
    public int code = -1;

    public CodedException() {
    }

    public CodedException(String message) {
        super(message);
    }

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CodedException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public CodedException(Throwable cause) {
        super(cause);
    }

    public CodedException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
