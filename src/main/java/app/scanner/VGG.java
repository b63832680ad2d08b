package app.scanner;

/**
 * A code of the RFID reader's native layer (API3Natives), as the native layer reports it.
 */
public class VGG {
    public final int code;

    public VGG(int code) {
        this.code = code;
    }

    public static VGG XG(int value) {
        return new VGG(value);
    }
}
