/*
 * Holds an offset and a length as public long fields, each with a getter.
 */
package app.scanner;

public class Extent {
    public long offset;
    public long length;

    public long getLength() {
        return length;
    }

    public long getOffset() {
        return offset;
    }
}
