package app.scanner;

/**
 * The tag storage settings of an RFID read configuration.
 */
public class TagStorage {
}
