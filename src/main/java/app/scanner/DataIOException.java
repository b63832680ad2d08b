package app.scanner;

import java.io.IOException;

public class DataIOException extends IOException {

	public static final long	SERIAL_VERSION = 3500547241659379952L;

	/**
	 * Constructs a new {@link DataIOException} with the current stack trace
	 * and the specified message.
	 *
	 * @param detailedMessage
	 *            the detailed message for the exception.
	 */
	public DataIOException(String detailedMessage) {
		super(detailedMessage);
	}

	/**
	 * Constructs a new {@link DataIOException} with the current stack trace
	 * and a {@code null} detailed message.
	 */
	public DataIOException() {
	}
}
