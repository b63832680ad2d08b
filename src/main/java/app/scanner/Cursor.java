package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class Cursor extends CharCursor {

    public Cursor(String source) {
        super(source);
    }

    public int nextInt() {
        return nextChar();
    }
}
