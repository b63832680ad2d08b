package app.scanner;

/**
 * The mode of a Bluetooth scanner.
 */
public enum BluetoothState {
    NORMAL,
    SCAN,
    DECODE,
    DISCOVER
}
