package app.scanner;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A scanner on a Bluetooth serial link (BluetoothConnectionManager): its address (the node's
 * value), name and short name, whether it connected to us (mode 1) or we to it (mode 0), and the
 * link's output stream. Each whole packet that the link reads ([length, opcode, source, status,
 * data..., checksum high, checksum low]; the length byte counts all but the checksum) comes to
 * publishPacket: decode data (barcode type, then the data) is acknowledged and handed to the device
 * manager; any other packet is the reply to the request waiting in send.
 */
public class ChunkedUploader extends Session3 {
    public static final int DECODE_DATA = 0xF3;
    public static final int CMD_ACK = 0xD0;
    public static final int SOURCE_HOST = 0x04;

    public DeviceManager manager;
    public OutputStream outputStream;
    public int mode;
    public boolean connected;
    public byte[] reply;

    public ChunkedUploader(Context context) {
        super(context);
    }

    public ChunkedUploader configure(String address, String name, String shortName, DeviceManager manager) {
        this.value = address;
        this.name = name;
        this.label = shortName;
        this.description = name;
        this.manager = manager;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void connect() {
        onOpen();
    }

    @Override
    public void onOpen() {
        connected = true;
    }

    @Override
    public boolean checkReady() {
        return connected && outputStream != null;
    }

    /** A packet with no data: length, opcode, source, status and the checksum. */
    public static byte[] frame(int opcode) {
        byte[] packet = {4, (byte) opcode, SOURCE_HOST, 0, 0, 0};
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            sum += packet[i] & 0xff;
        }
        packet[4] = (byte) (-sum >> 8);
        packet[5] = (byte) -sum;
        return packet;
    }

    public void publishPacket(byte[] packet, int length) {
        int end = packet[0] & 0xff;
        if ((packet[1] & 0xff) == DECODE_DATA && end > 5 && end <= length) {
            sendBytes(frame(CMD_ACK), false);
            if (manager != null) {
                manager.onBarcodeData(this, Arrays.copyOfRange(packet, 5, end), packet[4] & 0xff);
            }
        } else {
            synchronized (this) {
                reply = Arrays.copyOf(packet, length);
                notifyAll();
            }
        }
    }

    @Override
    public Result sendBytes(byte[] data, boolean extended) {
        if (outputStream == null) {
            return Result.NOT_ACTIVE;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
            return Result.OK;
        } catch (IOException e) {
            return Result.FAILURE;
        }
    }

    /** Sends the request's frame; one that waits gets the next reply, or none within its time (ms). */
    @Override
    public synchronized Result send(PacketBuilder request, Command response, boolean extended) {
        reply = null;
        Result sent = sendBytes(request.toByteArray(), extended);
        if (sent != Result.OK || !request.isEnabled()) {
            return sent;
        }
        long until = System.currentTimeMillis() + request.getOffset();
        try {
            while (reply == null && System.currentTimeMillis() < until) {
                wait(Math.max(1, until - System.currentTimeMillis()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (reply == null) {
            return Result.TIMEOUT;
        }
        response.setBytes(reply);
        response.setCode(request.getType());
        return Result.OK;
    }
}
