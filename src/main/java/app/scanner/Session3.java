package app.scanner;

import android.content.Context;

/**
 * A scanner reached over one transport (UsbProtocolDriver is one): the device node it shows as
 * (TreeNode3: label, value, description, parent, level as its id), its name, session id and busy
 * flag, and the link state. What it decodes goes to the device manager that it was connected with.
 */
public abstract class Session3 extends TreeNode3 {
    public static DeviceManager handler;
    public Context context;
    public String name;
    public String sessionId;
    public boolean busy;
    public ConnectionState state = ConnectionState.PLAIN;

    public Session3(Context context) {
        this.context = context;
    }

    public Session3(Session3 other) {
        this.context = other.context;
        this.label = other.label;
        this.value = other.value;
        this.description = other.description;
        this.parent = other.parent;
        this.level = other.level;
        this.name = other.name;
        this.sessionId = other.sessionId;
        this.state = other.state;
    }

    public static void setHandler(DeviceManager deviceManager) {
        handler = deviceManager;
    }

    public String getName() {
        return name;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public ConnectionState getState() {
        return state;
    }

    /** Hands a decoded barcode (its data and symbology code) to the device manager. */
    public void writeBytesAndCheck(byte[] data, int type) {
        if (handler != null && data != null) {
            handler.onBarcodeData(this, data, type);
        }
    }

    /** Hands a received image to the device manager. */
    public void notifyWriteComplete0(byte[] image) {
        if (handler != null && image != null) {
            handler.onImageData(this, image);
        }
    }

    public abstract Result send(PacketBuilder request, Command response, boolean extended);

    public abstract Result sendBytes(byte[] data, boolean extended);

    public abstract void onOpen();

    public abstract boolean checkReady();

    /** A Bluetooth scanner's address: its node's value. */
    public String getAddress() {
        return value;
    }
}
