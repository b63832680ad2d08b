// Stand-in for the device SDK's serial port (com.symbol.emdk.serialcomm.SerialComm): a loop-back port that gives back
// what was written to it.
package com.symbol.emdk.serialcomm;

import java.io.ByteArrayOutputStream;

public class SerialComm {

    private final SerialPortInfo portInfo;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean enabled;

    public SerialComm(SerialPortInfo portInfo) {
        this.portInfo = portInfo;
    }

    public SerialPortInfo getPortInfo() {
        return portInfo;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized int write(byte[] data, int length) throws SerialCommException {
        check();
        pending.write(data, 0, length);
        notifyAll();
        return length;
    }

    // Returns what was written and not yet read, waiting up to timeout ms for it; null when nothing came.
    public synchronized byte[] read(int timeout) throws SerialCommException {
        check();
        long end = System.currentTimeMillis() + timeout;
        while (pending.size() == 0 && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                throw new SerialCommException(SerialCommException.Result.FAILURE);
            }
        }
        if (pending.size() == 0) {
            return null;
        }
        byte[] data = pending.toByteArray();
        pending.reset();
        return data;
    }

    private void check() throws SerialCommException {
        if (!enabled) {
            throw new SerialCommException(SerialCommException.Result.PORT_NOT_ENABLED);
        }
    }
}
