package app.scanner;

/**
 * Access-control parameters of an RFID operation, handed through to the reader.
 */
public class SegmentData {
    public short[] words;
    public SoG[] segments;

    public short[] wvG() {
        return words;
    }

    public SoG[] VvG() {
        return segments;
    }
}
