package app.scanner;

/**
 * The listener setting that the RFID reader hands to the reader (RfidReader4.resetReader uses DEFAULT).
 */
public enum ListenerType {
    DEFAULT
}
