package app.scanner;

/**
 * Decides whether raw bytes are printable text, and turns them into that text (TextChecker).
 */
public interface TextValidator {

    boolean isPrintable(byte[] data);

    String toText(byte[] data);
}
