package app.scanner;

/**
 * Walks through the characters of a string one at a time (see CharCursor).
 */
public class QfG extends CharCursor {

    public QfG(String source) {
        super(source);
    }

    public boolean yeG() {
        return hasNext();
    }

    public int weG() {
        return nextChar();
    }
}
