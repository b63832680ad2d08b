package app.scanner;

/**
 * A value set of the RFID reader's native layer (API3Natives), each value with its code.
 */
public class PSG {
    public static final PSG IG = new PSG(0);
    public static final PSG qG = new PSG(1);
    public static final PSG wG = new PSG(2);
    public final int code;

    public PSG(int code) {
        this.code = code;
    }

    public int NKG() {
        return code;
    }
}
