package app.scanner;

/**
 * A USB serial port of the second usb-serial copy (UsbDeviceSession, ReaderThread): the SerialPort
 * members under the name its callers use.
 */
public interface UsbSerialDriver extends SerialPort {
}
