package app.scanner;

/**
 * Checked throwable carrying an integer code, read via getCode or the field.
 */
public class ErrorCodeException extends Throwable {

	public static final long serialVersionUID = 7330519489840500997L;

	public int code;

	public ErrorCodeException(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}
