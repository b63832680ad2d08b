package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class lW {
    public final int code;

    public lW(int code) {
        this.code = code;
    }

    public static lW XG(int value) {
        return new lW(value);
    }
}
