package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CodePointReader extends CharCursor {

    public CodePointReader(String source) {
        super(source);
    }
}
