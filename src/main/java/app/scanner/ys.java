package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class ys {
    public final int code;

    public ys(int code) {
        this.code = code;
    }

    public static ys XG(int value) {
        return new ys(value);
    }
}
