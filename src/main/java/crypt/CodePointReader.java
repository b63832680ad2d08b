package crypt;

/**
 * Walks through the characters of a string one at a time (see app.scanner.CharCursor).
 */
public class CodePointReader extends app.scanner.CodePointReader {

    public CodePointReader(String source) {
        super(source);
    }
}
