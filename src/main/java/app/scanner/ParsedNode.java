/*
 * Error-raising node with the default format type, which can optionally take its buffer from a
 * source when it is constructed.
 */
package app.scanner;

public class ParsedNode extends ErrorRaisingBase {

    public ParsedNode() {
        super(FormatType.DEFAULT);
    }

    public ParsedNode(BufferSource src) {
        super(FormatType.DEFAULT);
        setBuffer(src.getBuffer());
    }

}
