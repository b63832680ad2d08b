package app.scanner;

/**
 * The printer command that XmlResponseParser sends to list the printer's files (hidden, as the app's constants are).
 */
public final class ReaderTokens {
	public static final String SCAN_TOKEN = "";
}
