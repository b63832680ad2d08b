package app.scanner;

/**
 * Thrown when a BER (TLV) element cannot be encoded or decoded.
 */
public class TlvException extends PduException {
    public static final long serialVersionUID = 1L;

    public TlvException() {
        super();
    }

    public TlvException(String message) {
        super(message);
    }

    public TlvException(String message, Throwable cause) {
        super(message, cause);
    }

    public TlvException(Throwable cause) {
        super(cause);
    }
}
