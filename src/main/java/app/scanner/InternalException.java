package app.scanner;

public class InternalException extends RuntimeException {

	public static final long	SERIAL_VERSION = -4086729973971783390L;

	/**
	 * Constructs a new {@link InternalException} with the current stack trace
	 * and the specified detailed message.
	 *
	 * @param detailMessage
	 *            the detailed message for the exception.
	 */
	public InternalException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Constructs a new {@link InternalException} with the current stack trace,
	 * the specified detailed message and the specified cause.
	 *
	 * @param detailMessage
	 *            the detailed message for the exception.
	 */
	public InternalException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * Constructs a new {@link InternalException} with the current stack trace
	 * and the specified cause.
	 *
	 * @param throwable
	 *            the cause of this exception.
	 */
	public InternalException(Throwable throwable) {
		super(throwable);
	}
}
