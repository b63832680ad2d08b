package app.scanner;

/**
 * String constants: the intent extra that carries a reader's text between the reader transports and their receivers.
 */
public class StringConstants4 {

	public static final String currentText = "";
}
