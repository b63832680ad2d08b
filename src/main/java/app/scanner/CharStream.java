package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CharStream extends CharCursor {

    public CharStream(String source) {
        super(source);
    }
}
