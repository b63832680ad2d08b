package app.scanner;

/**
 * A value set of the RFID reader's native layer (API3Natives), each value with its code.
 */
public class yQ {
    public static final yQ qG = new yQ();
    public static final yQ JG = new yQ();
    public static final yQ iG = new yQ();
    public static final yQ QG = new yQ();
    public static final yQ wG = new yQ();
    public static final yQ yG = new yQ();
}
