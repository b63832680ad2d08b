package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class StringCursor extends CharCursor {

    public StringCursor(String source) {
        super(source);
    }
}
