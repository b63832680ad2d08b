package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class fq {
    public final int code;

    public fq(int code) {
        this.code = code;
    }

    public static fq XG(int value) {
        return new fq(value);
    }
}
