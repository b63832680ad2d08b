/*
 * Unchecked exception that carries an integer code, which is 0 when none is given.
 */
package app.scanner;

public class CodeException extends RuntimeException {

    public static final long SERIAL_VERSION = 7906596804233893092L;
    public int code;

    public CodeException(int i) {
        code = i;
    }

    public CodeException() {
        code = 0;
    }

    public int getCode() {
        return code;
    }
}
