package app.scanner;

/**
 * Event-report parameters of an RFID operation, handed through to the reader.
 */
public class ConnectionState3 {
}
