package app.scanner;

/**
 * Thrown when a card command fails.
 */
public class CardException extends ReceiveException {
    public static final long serialVersionUID = 1L;

    public CardException() {
        super();
    }

    public CardException(String message) {
        super(message);
    }

    public CardException(String message, Throwable cause) {
        super(message, cause);
    }

    public CardException(Throwable cause) {
        super(cause);
    }
}
