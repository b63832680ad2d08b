package app.scanner;

/**
 * Thrown when an SNMP PDU cannot be encoded or decoded.
 */
public class PduException extends CardException {
    public static final long serialVersionUID = 1L;

    public PduException() {
        super();
    }

    public PduException(String message) {
        super(message);
    }

    public PduException(String message, Throwable cause) {
        super(message, cause);
    }

    public PduException(Throwable cause) {
        super(cause);
    }
}
