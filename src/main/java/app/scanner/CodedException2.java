package app.scanner;

public class CodedException2 extends Exception {

    public static final long serialVersionUID = 3731842424390998726L;

	public int errorCode;

	/**
	 * Create a new {@code CodedException2} with a given error code and no
	 * detail message.
	 * 
	 * @param errCode
	 */
	public CodedException2(int errCode) {
		errorCode = errCode;
	}

	/**
	 * Create a new {@code CodedException2} with a given error code and detail
	 * message.
	 * 
	 * @param errCode
	 *            the error code
	 * @param message
	 *            the detail message
	 */
	public CodedException2(int errCode, String message) {
		super(message);
		errorCode = errCode;
	}

	/**
	 * Create a new {@code CodedException2} with a given error code and cause.
	 * 
	 * @param errCode
	 *            the error code
	 * @param cause
	 *            the cause of this exception
	 */
	public CodedException2(int errCode, Throwable cause) {
		super(cause);
		errorCode = errCode;
	}

	/**
	 * Create a new {@code CodedException2} with a given error code, detail
	 * message and cause.
	 * 
	 * @param errCode
	 *            the error code
	 * @param message
	 *            the detail message
	 * @param cause
	 *            the cause of this exception
	 */
	public CodedException2(int errCode, String message, Throwable cause) {
		super(message, cause);
		errorCode = errCode;
	}

	/**
	 * Get the error code associated with this exception.
	 * 
	 * @return error code
	 */
	public int getErrorCode() {
		return errorCode;
	}
}
