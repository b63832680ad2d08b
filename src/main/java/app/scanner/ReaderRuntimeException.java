/*
 * Final unchecked exception whose four constructors only delegate to RuntimeException, so callers
 * need no throws clause to let it propagate.
 */
package app.scanner;

public final class ReaderRuntimeException extends RuntimeException {
    public ReaderRuntimeException() {}

    public ReaderRuntimeException(String reason) {
        super(reason);
    }

    public ReaderRuntimeException(Throwable cause) {
        super(cause);
    }

    public ReaderRuntimeException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
