package app.scanner;

/**
 * The data and the start index of a tag write.
 */
public class Packet2 {
    public byte[] data;
    public int index;

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }
}
