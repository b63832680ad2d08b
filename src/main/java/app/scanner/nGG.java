package app.scanner;

/**
 * A value set of the RFID reader's native layer (API3Natives), each value with its code.
 */
public class nGG {
    public static final nGG WG = new nGG();
}
