package scanner;

/**
 * A reader's session (see app.scanner.ReaderSession).
 */
public class ReaderSession {
}
