package app.scanner;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * A scanner attached over USB that UsbScanner finds (product 0x1900). It opens the device, and
 * UsbRequestPump waits on the reads queued on its two IN endpoints: the bulk one and the interrupt
 * one (the request endpoint). Each endpoint's packets are joined into messages: the first packet
 * starts with the payload length (two bytes, high byte first) and the payload's type code
 * (PayloadKind's index), later packets carry the rest. Each whole message goes to the device
 * manager as the scanner's data. Requests go out on the OUT endpoint.
 */
public class UsbCommandRunner extends Session3 {
    public static final int HEADER_LENGTH = 3;
    public static String tag = UsbCommandRunner.class.getSimpleName();

    public UsbManager usbManager;
    public UsbDevice usbDevice;
    public int productId;
    public int vendorId;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint requestEndpoint;
    public UsbEndpoint outEndpoint;
    public UsbRequest inRequest;
    public UsbRequest eventRequest;
    public volatile boolean running;
    public final Message data = new Message();
    public final Message event = new Message();

    /** One message being joined from the packets of one endpoint. */
    public static class Message {
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        public int length;
        public int type;
        public int received;
        public boolean open;
    }

    public UsbCommandRunner(Context context) {
        super(context);
    }

    public static String getTag() {
        return tag;
    }

    public static String getLogTag2() {
        return tag;
    }

    /** The index of the first {@code value} in {@code data}, counted from {@code offset} (data's start), or -1. */
    public static int indexOf(byte[] data, byte value, int offset) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == value) {
                return offset + i;
            }
        }
        return -1;
    }

    public void setDeviceName(String deviceName) {
        this.name = deviceName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setUsbManager(UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    /** Opens the device and starts reading; what it reads goes to {@code manager}. */
    public boolean beginSession(DeviceManager manager) {
        setBusy(true);
        boolean opened = openDevice();
        if (opened) {
            Session3.setHandler(manager);
            onOpen();
        }
        setBusy(false);
        return opened;
    }

    /** Opens the device on its first interface with both IN endpoints, and prepares a read on each. */
    public boolean openDevice() {
        for (int i = 0; i < usbDevice.getInterfaceCount() && usbInterface == null; i++) {
            UsbInterface candidate = usbDevice.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint request = null;
            UsbEndpoint out = null;
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint endpoint = candidate.getEndpoint(j);
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    out = endpoint;
                } else if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                    request = endpoint;
                } else {
                    in = endpoint;
                }
            }
            if (in != null && request != null) {
                usbInterface = candidate;
                inEndpoint = in;
                requestEndpoint = request;
                outEndpoint = out;
            }
        }
        if (usbInterface == null) {
            return false;
        }
        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            return false;
        }
        inRequest = new UsbRequest();
        eventRequest = new UsbRequest();
        if (!connection.claimInterface(usbInterface, true)
                || !inRequest.initialize(connection, inEndpoint) || !eventRequest.initialize(connection, requestEndpoint)) {
            close();
            return false;
        }
        setValue(connection.getSerial());
        return true;
    }

    /** Reads on a thread of its own until the device goes; then closes it and tells the manager. */
    @Override
    public void onOpen() {
        running = true;
        Thread reader = new Thread(() -> {
            new UsbRequestPump(this).run();
            close();
            if (handler != null) {
                handler.onDeviceRemoved(this);
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized void close() {
        running = false;
        if (connection != null) {
            inRequest.close();
            eventRequest.close();
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
    }

    @Override
    public boolean checkReady() {
        return running;
    }

    @Override
    public Result send(PacketBuilder request, Command response, boolean extended) {
        return sendBytes(request.toByteArray(), extended);
    }

    @Override
    public Result sendBytes(byte[] bytes, boolean extended) {
        if (connection == null) {
            return Result.NO_SESSION;
        }
        if (outEndpoint == null) {
            return Result.NOT_SUPPORTED;
        }
        return connection.bulkTransfer(outEndpoint, bytes, bytes.length, 1000) == bytes.length ? Result.OK : Result.FAILURE;
    }

    /** Takes a message's first packet; returns the payload bytes taken when more packets are to come, else 0. */
    public int startMessage(Message message, byte[] packet) {
        if (packet.length < HEADER_LENGTH) {
            return 0;
        }
        message.length = (packet[0] & 0xff) << 8 | packet[1] & 0xff;
        message.type = packet[2] & 0xff;
        message.bytes.reset();
        message.received = 0;
        message.open = true;
        if (message.length == 0) {
            message.open = false;
            return 0;
        }
        int taken = addPacket(message, packet, HEADER_LENGTH);
        return message.open ? taken : 0;
    }

    /** Adds a packet's bytes to the message; hands the message on once it is whole. */
    public int addPacket(Message message, byte[] packet, int start) {
        int taken = Math.min(packet.length - start, message.length - message.received);
        message.bytes.write(packet, start, taken);
        message.received += taken;
        if (message.received >= message.length) {
            message.open = false;
            writeBytesAndCheck(message.bytes.toByteArray(), message.type);
        }
        return taken;
    }

    public static void setDataReceived(UsbCommandRunner runner, int count) {
        runner.data.received = count;
        runner.data.open = false;
    }

    public static void setEventReceived(UsbCommandRunner runner, int count) {
        runner.event.received = count;
        runner.event.open = false;
    }

    /** Queues a read on the bulk IN endpoint. */
    public static boolean queueDataRead(UsbCommandRunner runner, ByteBuffer buffer) {
        return runner.running && runner.inRequest.queue(buffer);
    }

    /** Queues a read on the request (interrupt IN) endpoint. */
    public static boolean queueEventRead(UsbCommandRunner runner, ByteBuffer buffer) {
        return runner.running && runner.eventRequest.queue(buffer);
    }

    public static boolean getRunning(UsbCommandRunner runner) {
        return runner.running;
    }

    public static UsbDeviceConnection getConnection(UsbCommandRunner runner) {
        return runner.connection;
    }

    public static UsbEndpoint getInEndpoint(UsbCommandRunner runner) {
        return runner.inEndpoint;
    }

    public static UsbEndpoint getRequestEndpoint(UsbCommandRunner runner) {
        return runner.requestEndpoint;
    }

    /** Whether a bulk message is being joined. */
    public static boolean isDataOpen(UsbCommandRunner runner) {
        return runner.data.open;
    }

    public static int startDataMessage(UsbCommandRunner runner, byte[] packet) {
        return runner.startMessage(runner.data, packet);
    }

    public static int getDataLength(UsbCommandRunner runner) {
        return runner.data.length;
    }

    public static void addDataPacket(UsbCommandRunner runner, byte[] packet) {
        runner.addPacket(runner.data, packet, 0);
    }

    /** Whether a message of the request endpoint is being joined. */
    public static boolean isEventOpen(UsbCommandRunner runner) {
        return runner.event.open;
    }

    public static int startEventMessage(UsbCommandRunner runner, byte[] packet) {
        return runner.startMessage(runner.event, packet);
    }

    public static int getEventLength(UsbCommandRunner runner) {
        return runner.event.length;
    }

    /** Adds a packet of the request endpoint; returns the bytes still to come. */
    public static int addEventPacket(UsbCommandRunner runner, byte[] packet) {
        runner.addPacket(runner.event, packet, 0);
        return runner.event.length - runner.event.received;
    }
}
