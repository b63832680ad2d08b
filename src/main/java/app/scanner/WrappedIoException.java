/*
 * IOException that carries a Serializable payload alongside the IOException it wraps, reusing that
 * cause's message. The static helpers check whether a Throwable is such a wrapper with an equal
 * payload and, if so, throw the original IOException.
 */
package app.scanner;

import java.io.IOException;
import java.io.Serializable;

public class WrappedIoException extends CauseIOException {

    public static final long serialVersionUID2 = -6994123481142850163L;

    public static boolean matchesPayload(Throwable th, Object payload) {
        // Equality uses the given payload's equals, so a null payload never matches.
        if (payload != null && th instanceof WrappedIoException) {
            return payload.equals(((WrappedIoException) th).getPayload());
        }
        return false;
    }

    public static void rethrowIfMatches(Throwable th, Object payload)
            throws IOException {
        if (matchesPayload(th, payload)) {
            // getCause is narrowed to IOException, so the unwrapped cause can be thrown directly
            // under this method's throws IOException.
            throw ((WrappedIoException) th).getCause();
        }
    }

    public final Serializable payload;

    public WrappedIoException(final IOException cause, final Serializable payload) {
        // cause.getMessage() is evaluated first, so a null cause throws NullPointerException.
        super(cause.getMessage(), cause);
        this.payload = payload;
    }

    public Serializable getPayload() {
        return payload;
    }

    @Override
    public IOException getCause() {
        return (IOException) super.getCause();
    }

}
