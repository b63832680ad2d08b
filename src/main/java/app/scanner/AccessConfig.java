package app.scanner;

/**
 * The antennas and access settings of an RFID read, handed through to the reader.
 */
public class AccessConfig {
}
