/*
 * Adapts an Android BluetoothSocket to the Connection4 interface, passing connect, close and both
 * stream requests straight to the wrapped socket with no buffering or state of its own.
 */
package app.scanner;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BluetoothConnection2 implements Connection4 {
    /**
     * Public and reassignable; every method reads it on each call, so replacing it redirects later
     * calls, and reads or writes on the streams need the socket connected first.
     */
    public BluetoothSocket socket;

    public BluetoothConnection2(BluetoothSocket socket) {
        this.socket = socket;
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return this.socket.getOutputStream();
    }

    @Override
    public void close() throws IOException {
        this.socket.close();
    }

    @Override
    public void connect() throws IOException {
        this.socket.connect();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return this.socket.getInputStream();
    }
}
