package app.scanner;

/**
 * SKELETON
 */
public class BleGattClient {
}
