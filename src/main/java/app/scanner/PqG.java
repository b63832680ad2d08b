package app.scanner;

/**
 * A value set of the RFID reader's native layer (API3Natives), each value with its code.
 */
public class PqG {
    public static final PqG JG = new PqG();
    public static final PqG qG = new PqG();
}
