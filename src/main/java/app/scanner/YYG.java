package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class YYG {
    public int IG;
    public int JG;
    public int WG;
    public int XG;
    public int qG;
    public int wG;
}
