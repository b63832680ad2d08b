package app.scanner;

/**
 * The antenna settings of an RFID read configuration.
 */
public class AntennaConfig {
}
