package app.scanner;

/**
 * One video frame from a scanner connection.
 */
public class VideoEvent {
    public final byte[] data;

    public VideoEvent(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
