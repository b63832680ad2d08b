// Stand-in for the older device SDK's magnetic stripe reader (com.motorolasolutions.emdk.msr.MSR). Once opened it
// delivers to its swipe callback the swipe that a run or a test hands to swipe(...); it answers the commands it is
// sent with success and records them.
package com.motorolasolutions.emdk.msr;

import java.util.ArrayList;

public class MSR {

    public interface SwypeCallback {
        void onSwype(byte[] data, int length);
    }

    private static boolean connected = true;
    private static MSR opened;

    private SwypeCallback swypeCallback;
    private final ArrayList<byte[]> commands = new ArrayList<byte[]>();

    public static boolean isMsrConnected() {
        return connected;
    }

    public static boolean isMsrEncrypted() {
        return false;
    }

    // Attaches (true) or detaches (false) the reader.
    public static void connect(boolean attached) {
        connected = attached;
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

    public String getDriverVersion() {
        return "1.0";
    }

    public int sendCommand(byte[] command, byte[] response) {
        commands.add(command);
        return 0;
    }
}
