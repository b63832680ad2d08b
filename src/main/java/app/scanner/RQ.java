package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class RQ {
    public final int code;

    public RQ(int code) {
        this.code = code;
    }

    public static RQ XG(int value) {
        return new RQ(value);
    }
}
