package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CharIterator extends CharCursor {

    public CharIterator(String source) {
        super(source);
    }
}
