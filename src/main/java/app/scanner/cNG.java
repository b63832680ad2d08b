package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class cNG {
    public qJG IG;
    public aAG JG;
    public int qG;
    public int wG;
    public int yG;
}
