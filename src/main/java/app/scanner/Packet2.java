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

    public int CCX() {
        return data == null ? 0 : data.length;
    }

    public byte[] QCX() {
        return data;
    }

    public int iCX() {
        return index;
    }
}
