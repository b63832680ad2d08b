package app.scanner;

/**
 * Coded exception that always carries the error code 1002.
 */
public class ScannerException2 extends CodedException2 {

	public static final long	SERIAL_VERSION = -9016496369828887591L;

	/**
	 * Constructs a new {@link ScannerException2} with no message.
	 */
	public ScannerException2() {
		super(1002);
	}


	/**
	 * Constructs a new {@link ScannerException2} with the specified message.
	 *
	 * @param debugMessage
	 *            the detailed message for the exception.
	 */
	public ScannerException2(String debugMessage) {
		super(1002, debugMessage);
	}

	/**
	 * Constructs a new {@link ScannerException2} with the specified cause.
	 *
	 * @param cause
	 *            the cause of this exception.
	 */
	public ScannerException2(Throwable cause) {
		super(1002, cause);
	}

	/**
	 * Constructs a new {@link ScannerException2} with the specified message
	 * and cause.
	 *
	 * @param debugMessage
	 *            the detailed message for the exception.
	 * @param cause
	 *            the cause of this exception.
	 */
	public ScannerException2(String debugMessage, Throwable cause) {
		super(1002, debugMessage, cause);
	}
}
