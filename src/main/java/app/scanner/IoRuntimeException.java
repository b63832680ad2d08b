/*
 * Wraps an IOException in an unchecked exception so callers can rethrow it and later recover the
 * original through getIoCause.
 */
package app.scanner;

import java.io.IOException;

public class IoRuntimeException extends RuntimeException {
    public IoRuntimeException(IOException iOException) {
        super(iOException);
    }

    public IOException getIoCause() {
        return (IOException) getCause();
    }

    public IoRuntimeException(String str) {
        super(new IOException(str));
    }
}
