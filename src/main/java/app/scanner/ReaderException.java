package app.scanner;

/**
 * Checked exception carrying a message, raised by reader operations.
 *
 */
public class ReaderException extends Exception {
    public static final long serialVersionUID = 4214445194732355173L;

    /**
     * Creates a reader exception with the specified details.
     *
     * @param details	message detailing the cause of the error.
     */
    public ReaderException(String details) {
        super(details);
    }
}
