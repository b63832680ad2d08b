package decoding;

/**
 * Walks through the characters of a string one at a time (see app.scanner.CharCursor).
 */
public class CodePointIterator extends app.scanner.CodePointIterator {

    public CodePointIterator(String source) {
        super(source);
    }
}
