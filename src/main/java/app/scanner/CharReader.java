package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CharReader extends CharCursor {

    public CharReader(String source) {
        super(source);
    }
}
