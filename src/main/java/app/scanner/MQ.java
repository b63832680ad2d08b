package app.scanner;

/**
 * Data that API3Natives exchanges with the RFID reader's native layer.
 */
public class MQ {
    public TimestampRecord WG;
    public int XG;
}
