package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class aAG {
    public final int code;

    public aAG(int code) {
        this.code = code;
    }

    public static aAG XG(int value) {
        return new aAG(value);
    }
}
