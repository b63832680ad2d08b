package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class Kj {
    public final int code;

    public Kj(int code) {
        this.code = code;
    }

    public static Kj XG(short value) {
        return new Kj(value);
    }
}
