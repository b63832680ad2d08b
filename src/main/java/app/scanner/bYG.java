package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class bYG {
    public MQ JG;
    public GRG WG;
    public wMG XG;
}
