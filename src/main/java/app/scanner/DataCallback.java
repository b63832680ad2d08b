package app.scanner;

/**
 * Receives the bytes that a serial port's reader delivers, and its errors.
 */
public interface DataCallback extends DataListener2 {
}
