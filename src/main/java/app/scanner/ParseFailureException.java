/*
 * Final InternalException subtype for parse failures; each constructor passes its message and
 * cause straight to the superclass.
 */
package app.scanner;

public final class ParseFailureException extends InternalException {

	public static final long serialVersionUID = 1L;

	public ParseFailureException(String message) {
		super(message);
	}

	public ParseFailureException(String message, Throwable cause) {
		super(message, cause);
	}

	public ParseFailureException(Throwable cause) {
		super(cause);
	}
}
