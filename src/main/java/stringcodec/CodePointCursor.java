package stringcodec;

/**
 * Walks through the characters of a string one at a time (see app.scanner.CharCursor).
 */
public class CodePointCursor extends app.scanner.CodePointCursor {

    public CodePointCursor(String source) {
        super(source);
    }
}
