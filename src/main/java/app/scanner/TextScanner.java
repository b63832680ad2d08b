package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class TextScanner extends CharCursor {

    public TextScanner(String source) {
        super(source);
    }
}
