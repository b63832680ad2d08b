package app.scanner;

/**
 * A value set of the RFID reader's native layer (API3Natives), each value with its code.
 */
public class ZyG {
    public static final ZyG JG = new ZyG();
    public static final ZyG wG = new ZyG();
    public static final ZyG IG = new ZyG();
    public static final ZyG qG = new ZyG();
}
