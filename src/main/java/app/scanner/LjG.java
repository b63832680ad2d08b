package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class LjG {
    public RQ JG;
    public int XG;
}
