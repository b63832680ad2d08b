package app.scanner;

public class TreeException
    extends CheckedException2 {

    // Constants.

    /** Serial UID. */
    public static final long serialVersionUID3 = -1426533877490484964L;

    // Constructors.

    /**
     * Constructs a new, empty {@link TreeException} object.
     */
    public TreeException() {
        super(1002);
    }

    /**
     * Constructs a new {@link TreeException} object with the specified
     * {@code message} and {@code cause}.
     */
    public TreeException(String message, Throwable cause) {
        super(1002, message, cause);
    }

    /**
     * Constructs a new {@link TreeException} object with the specified
     * {@code message}.
     */
    public TreeException(String message) {
        super(1002, message);
    }

    /**
     * Constructs a new {@link TreeException} object with the specified
     * {@code cause}.
     */
    public TreeException(Throwable cause) {
        super(1002, cause);
    }

}
