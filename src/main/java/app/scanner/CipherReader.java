package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CipherReader extends CharCursor {

    public CipherReader(String source) {
        super(source);
    }
}
