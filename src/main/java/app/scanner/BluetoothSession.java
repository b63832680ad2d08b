package app.scanner;

import android.bluetooth.BluetoothSocket;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * One session with a Bluetooth terminal: its socket, the request under way (its command, type,
 * status and the lock its sender waits on), and what the terminal's replies set (ConnectionThread
 * parses them into this session and its holders). Frames run STX, payload, ETX, then an LRC byte
 * (the XOR of the payload and ETX); records are fields "name=value" separated by FS (0x1C).
 */
public class BluetoothSession {
    public static final byte STX = 0x02;
    public static final byte ETX = 0x03;
    public static final byte FS = 0x1C;

    public static boolean connected;
    public final Object lock = new Object();
    public BluetoothSocket socket;
    public String requestType;
    public int status;

    public String command = "";
    public int responseCode;
    public int level;
    public int checksum;
    public boolean reset;
    public boolean busy;
    public boolean bypass;
    public boolean flagged;
    public boolean enabledFlag;
    public int battery;
    public int sequence;
    public String revision;
    public String extraText;
    public String statusText;
    public byte[] payload;
    /** Sent back to the terminal for each frame received (ACK), and NAK's counterpart. */
    public byte[] reply = {0x06};
    public byte[] alternate = {0x15};
    /** The fields of the last record parsed, in their order. */
    public final List<byte[]> segments = new ArrayList<>();

    public final SettingsBuffer settings = new SettingsBuffer(this);
    public final ResponseBuffer response = new ResponseBuffer(this);
    public final RotationState codeword = new RotationState(this);
    public final ReceiveState frame = new ReceiveState(this);
    public final DeviceInfo2 progress = new DeviceInfo2(this);
    public final StringHolder info = new StringHolder(this);
    public final ResponseCache platform = new ResponseCache(this);
    public final ResultCache deviceError = new ResultCache(this);
    public final ResultCache finder = new ResultCache(this);

    public static BluetoothSocket getSocket(BluetoothSession session) {
        return session.socket;
    }

    /** Drops the socket and the request under way. */
    public void reset() {
        socket = null;
        requestType = null;
        status = 0;
    }

    /** The two-byte big-endian length at the offset. */
    public static int readLength(byte[] message, int offset) {
        return ((message[offset] & 0xff) << 8) | (message[offset + 1] & 0xff);
    }

    public static String decodeBytes(byte[] data, int offset, int length) {
        return new String(data, offset, length, StandardCharsets.ISO_8859_1);
    }

    public static String toText(byte[] data) {
        return data == null ? null : decodeBytes(data, 0, data.length);
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The payload of the frame in the first length bytes, or null when it is no whole frame or its LRC fails. */
    public static byte[] decodePayload(byte[] frame, int length) {
        if (length < 3 || frame[0] != STX || frame[length - 2] != ETX) {
            return null;
        }
        byte lrc = 0;
        for (int i = 1; i < length - 1; i++) {
            lrc ^= frame[i];
        }
        return lrc == frame[length - 1] ? Arrays.copyOfRange(frame, 1, length - 2) : null;
    }

    public String decodeFrame(byte[] message) {
        return toText(message);
    }

    public byte[] slice(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }

    public String[] splitFields(byte[] data, int separator) {
        List<String> fields = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= data.length; i++) {
            if (i == data.length || data[i] == (byte) separator) {
                fields.add(decodeBytes(data, start, i - start));
                start = i + 1;
            }
        }
        return fields.toArray(new String[0]);
    }

    public String[] splitParts(String text, char separator) {
        return splitFields(toBytes(text), separator);
    }

    /** The record's "name=value" fields by name; segments gets their values in order. */
    public HashMap<String, byte[]> parseFields(byte[] record) {
        HashMap<String, byte[]> fields = new HashMap<>();
        segments.clear();
        int start = 0;
        for (int i = 0; i <= record.length; i++) {
            if (i == record.length || record[i] == FS) {
                int equals = start;
                while (equals < i && record[equals] != '=') {
                    equals++;
                }
                byte[] value = equals < i ? Arrays.copyOfRange(record, equals + 1, i) : new byte[0];
                fields.put(decodeBytes(record, start, equals - start), value);
                segments.add(value);
                start = i + 1;
            }
        }
        return fields;
    }
}
