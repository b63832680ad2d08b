package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class CharScrambler extends CharCursor {

    public CharScrambler(String source) {
        super(source);
    }
}
