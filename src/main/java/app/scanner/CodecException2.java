/*
 * Unchecked exception built from a message, a cause or both; as a RuntimeException it needs no
 * throws clause.
 */
package app.scanner;

public class CodecException2 extends RuntimeException {
    public static final long serialVersion = -6468967874576651628L;

    public CodecException2(String message) {
        super(message);
    }

    public CodecException2(Throwable cause) {
        super(cause);
    }

    public CodecException2(String message, Throwable cause) {
        super(message, cause);
    }
}
