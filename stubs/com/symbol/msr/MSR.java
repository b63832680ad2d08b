// Stand-in for the device's magnetic stripe reader (com.symbol.msr.MSR). It does the device's part plainly: once
// opened it delivers to its swipe callback the swipe that a run or a test hands to swipe(...), and it keeps the
// settings it is given. connect(...) attaches or detaches the reader and tells the notification callback.
package com.symbol.msr;

import java.util.HashMap;

public class MSR {

    public interface SwypeCallback {
        void onSwype(byte[] data, int length);
    }

    public interface NotificationCallback {
        void onConnectionChange(boolean connected);
    }

    public static final int enableScript = 1;
    public static final int terminatorScript = 2;
    public static final int trackSeparatorScript = 3;
    public static final int trackSelectionScript = 4;

    private static boolean connected = true;
    private static NotificationCallback notificationCallback;
    private static MSR opened;

    private SwypeCallback swypeCallback;
    private final HashMap<Integer, Character> settings = new HashMap<Integer, Character>();

    public static boolean isMsrConnected() {
        return connected;
    }

    public static boolean isMsrEncrypted() {
        return false;
    }

    public static void setNotificationCallback(NotificationCallback callback) {
        notificationCallback = callback;
    }

    // Attaches (true) or detaches (false) the reader.
    public static void connect(boolean attached) {
        connected = attached;
        if (notificationCallback != null) {
            notificationCallback.onConnectionChange(attached);
        }
    }

    // The swipe trigger: delivers the card data to the open reader's callback; returns whether it was delivered.
    public static boolean swipe(byte[] data) {
        MSR msr = opened;
        if (!connected || msr == null || msr.swypeCallback == null) {
            return false;
        }
        msr.swypeCallback.onSwype(data, data.length);
        return true;
    }

    public void setSwypeCallback(SwypeCallback callback) {
        swypeCallback = callback;
    }

    public int open() {
        if (!connected) {
            return -1;
        }
        opened = this;
        return 0;
    }

    public int close() {
        if (opened == this) {
            opened = null;
        }
        return 0;
    }

    public int applySetting(int script, char value) {
        settings.put(script, value);
        return 0;
    }

    public Character getSetting(int script) {
        return settings.get(script);
    }
}
