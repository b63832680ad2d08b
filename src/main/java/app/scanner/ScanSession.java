package app.scanner;

/**
 * The tag memory and session settings of RFID inventories, handed through to the reader.
 */
public class ScanSession {
}
