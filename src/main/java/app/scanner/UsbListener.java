package app.scanner;

/**
 * Told whether the user granted (triggered) or refused (ignored) access to the USB device.
 */
public interface UsbListener {
    void onTriggered();

    void onIgnored();
}
