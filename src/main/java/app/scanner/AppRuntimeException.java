/*
 * An unchecked exception that carries a message and, optionally, the cause that triggered it.
 */
package app.scanner;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
