package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class HMG {
    public YsG IG;
    public GRG JG;
    public int WG;
    public wMG XG;
    public YsG qG;
}
