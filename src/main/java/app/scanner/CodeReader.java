package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CodeReader extends CharCursor {

    public CodeReader(String source) {
        super(source);
    }
}
