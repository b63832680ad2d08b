package app.scanner;

import android.bluetooth.BluetoothSocket;

/**
 * One session with a Bluetooth device: its socket, the request under way (its type, status and the
 * lock its sender waits on), and whether a device is connected.
 */
public class BluetoothSession {
    public static boolean connected;
    public final Object lock = new Object();
    public BluetoothSocket socket;
    public String requestType;
    public int status;

    public static BluetoothSocket getStatus(BluetoothSession session) {
        return session.socket;
    }

    /** Drops the socket and the request under way. */
    public void reset() {
        socket = null;
        requestType = null;
        status = 0;
    }
}
