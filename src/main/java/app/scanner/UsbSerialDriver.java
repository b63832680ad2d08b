package app.scanner;

/**
 * SKELETON
 */
public class UsbSerialDriver {
}
