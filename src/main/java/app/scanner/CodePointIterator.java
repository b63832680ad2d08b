package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CodePointIterator extends CharCursor {

    public CodePointIterator(String source) {
        super(source);
    }
}
