package app.scanner;

/**
 * Access-control parameters of an RFID operation, handed through to the reader.
 */
public class SegmentData {
}
