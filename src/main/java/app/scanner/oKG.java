package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class oKG {
    public short XG;
}
