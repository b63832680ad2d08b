/*
 * Checked exception that has either no message or the given one.
 */
package app.scanner;

public class TransferException extends Exception {

    public static final long serialVersionUID = -8114699256840851439L;

    public TransferException() {

    }

    public TransferException(String message) {
        super(message);
    }

}
