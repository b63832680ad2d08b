package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class myG {
    public final int code;

    public myG(int code) {
        this.code = code;
    }

    public static myG XG(int value) {
        return new myG(value);
    }
}
