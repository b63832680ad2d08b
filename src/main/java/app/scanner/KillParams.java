package app.scanner;

/**
 * The parameters of an RFID access operation (RfidReaderOps.runAccessOperation), handed through ServiceHolder to the reader; the code sets none of its own.
 */
public class KillParams {
}
