package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class qJG {
    public final int code;

    public qJG(int code) {
        this.code = code;
    }

    public static qJG XG(int value) {
        return new qJG(value);
    }
}
