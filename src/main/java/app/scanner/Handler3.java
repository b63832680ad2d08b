package app.scanner;

import android.content.Intent;

/**
 * Takes the Bluetooth, USB, scan, bond and state intents that its ActionReceiver3 receives. While it is
 * enabled, the Bluetooth and USB intents are not handed on.
 */
public abstract class Handler3 {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public abstract void onBluetoothIntent(Intent intent);

    public abstract void onUsbIntent(Intent intent);

    public abstract void onIntent(Intent intent);

    public abstract void onScanIntent(Intent intent);

    public abstract void onBondIntent(Intent intent);

    public abstract void onStateIntent(Intent intent);

    public static void dispatchBluetoothIntent(Handler3 handler, Intent intent) {
        handler.onBluetoothIntent(intent);
    }

    public static void dispatchUsbIntent(Handler3 handler, Intent intent) {
        handler.onUsbIntent(intent);
    }

    public static void dispatchIntent(Handler3 handler, Intent intent) {
        handler.onIntent(intent);
    }

    public static void handleScanIntent(Handler3 handler, Intent intent) {
        handler.onScanIntent(intent);
    }

    public static void handleBondIntent(Handler3 handler, Intent intent) {
        handler.onBondIntent(intent);
    }

    public static void handleStateIntent(Handler3 handler, Intent intent) {
        handler.onStateIntent(intent);
    }
}
