package app.scanner;

/**
 * Thrown when a request to a remote SNMP agent or host fails.
 */
public class TlsException extends Exception {
    public static final long serialVersionUID = 1L;

    public TlsException() {
        super();
    }

    public TlsException(String message) {
        super(message);
    }

    public TlsException(String message, Throwable cause) {
        super(message, cause);
    }

    public TlsException(Throwable cause) {
        super(cause);
    }
}
