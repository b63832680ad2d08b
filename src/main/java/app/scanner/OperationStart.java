package app.scanner;

/**
 * The parameters of an RFID operation start (RfidReaderOps.runOperation), handed through ServiceHolder to the reader; the first commit's code sets none of its own.
 */
public class OperationStart {
}
