package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class CsG {
    public ys WG;
    public int XG;
}
