package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CodePointCursor extends CharCursor {

    public CodePointCursor(String source) {
        super(source);
    }
}
