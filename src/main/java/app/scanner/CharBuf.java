package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CharBuf extends CharCursor {

    public CharBuf(String source) {
        super(source);
    }
}
