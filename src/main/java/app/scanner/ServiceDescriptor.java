package app.scanner;

/**
 * The beeper settings an RFID reader reports or takes.
 */
public class ServiceDescriptor {
}
