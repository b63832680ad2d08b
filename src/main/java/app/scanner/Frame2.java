/*
 * Plain mutable holder for one frame's bytes and numeric fields, with no behaviour.
 */
package app.scanner;

public class Frame2 {
    public short flags;
    public byte[] header;
    public short sequence;
    public ScanLevel origin;
    public byte[] payload;
    public short type;
}
