/*
 * Runs a single outgoing Bluetooth connection and reports its progress to a Handler. connect
 * starts a ConnectThread, connected replaces it with a BluetoothReaderThread for the socket, and
 * write forwards bytes to that reader. Every state change goes through setState, which posts
 * message 11 with the new state as arg1. Failures, losses and errors post messages 16, 15 and 14
 * with a Bundle and then fall back to the listen state. The synchronized methods guard the state
 * and thread fields with this object's monitor.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

public class BluetoothService {
    public static final AppLogger LOGGER;
    /**
     * Built once in the static block. UUID.fromString throws IllegalArgumentException if the text
     * is not a valid UUID, and that would stop the class from initialising.
     */
    public static final UUID SPP_UUID;
    public static final UUID ALT_UUID;
    /**
     * Taken from BluetoothAdapter.getDefaultAdapter, which returns null on hardware without
     * Bluetooth.
     */
    public final BluetoothAdapter adapter;
    public final Handler handler;
    /**
     * The pending outgoing attempt, or null when none is running.
     */
    public ConnectThread connectThread;
    /**
     * The reader for the open socket, or null when not connected.
     */
    public BluetoothReaderThread connectedThread;
    public ResultListener2 listener;
    public WorkerThread4 secureAcceptThread;
    /**
     * Starts at STATE_NONE; setState is the only instance method here that assigns it.
     */
    public int state = BluetoothConnectionService.STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.handler = handler;
    }

    static {
        LOGGER = LogFactory.appLogger;
        short key = (short) (XorKeyD.getKey() ^ 0x252e);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            int value = kind.toCode(code);
            short[] keys = KeyTable.KEYS;
            // Precedence groups this as keys[i % length] XOR (key + i), which is then subtracted
            // from the code.
            chars[i] = kind.transform(value - (keys[i % keys.length] ^ key + i));
            i++;
        }
        SPP_UUID = UUID.fromString(new String(chars, 0, i));
        ALT_UUID = UUID.fromString(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x25df)));
    }

    public static UUID getSppUuid() {
        return SPP_UUID;
    }

    public static UUID getAltUuid() {
        return ALT_UUID;
    }

    /**
     * Adds the adapter's bonded devices to whatever the caller's set already holds rather than
     * replacing its contents.
     */
    public void addBondedDevices(Set<BluetoothDevice> set) {
        set.addAll(this.adapter.getBondedDevices());
    }

    public void setListener(ResultListener2 resultListener) {
        this.listener = resultListener;
    }

    /**
     * Logs the old and new state before storing the new one. It then posts message 11 to the
     * handler with the new state in arg1 and -1 in arg2.
     */
    private synchronized void setState(int newState) {
        AppLogger logger = LOGGER;
        Level level = Level.INFO;
        logger.logLeveled(level, Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x7078)) + this.state + Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xfffff2ce)) + newState);
        this.state = newState;
        this.handler.obtainMessage(11, newState, -1).sendToTarget();
    }

    /**
     * A pending connect thread is cancelled only while the state is CONNECTING, but any open
     * reader is closed in every case, so a new attempt always drops the current link. The state
     * becomes CONNECTING after the new thread starts. Because this method holds the monitor, any
     * synchronized call the new thread makes back into this object waits until that has happened.
     */
    public synchronized void connect(BluetoothDevice bluetoothDevice) {
        short key = (short) (PseudoRandom.getSeed() ^ 0xffff96a0);
        short offset = (short) (PseudoRandom.getSeed() ^ 0xffffd740);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            chars[i] = kind.transform(key + i + kind.toCode(code) + offset);
            i++;
        }
        LOGGER.logLeveled(Level.INFO, new String(chars, 0, i) + bluetoothDevice);
        if (this.state == BluetoothConnectionService.STATE_CONNECTING) {
            ConnectThread current = this.connectThread;
            if (current != null) {
                current.cancel();
                this.connectThread = null;
            }
        }
        BluetoothReaderThread bluetoothReaderThread = this.connectedThread;
        if (bluetoothReaderThread != null) {
            bluetoothReaderThread.close();
            this.connectedThread = null;
        }
        ConnectThread newThread = new ConnectThread(this, bluetoothDevice);
        this.connectThread = newThread;
        newThread.start();
        setState(BluetoothConnectionService.STATE_CONNECTING);
    }

    /**
     * Cancels the connect thread and any earlier reader so that only the new reader holds a link.
     * It then posts message 12 with the device name and finally switches the state to CONNECTED.
     */
    public synchronized void connected(BluetoothSocket bluetoothSocket, BluetoothDevice bluetoothDevice) {
        LOGGER.logLeveled(Level.INFO, ApkIntegrityChecker.decodeOffsetXor("", (short) (XorKeyD.getKey() ^ 0x117), (short) (XorKeyD.getKey() ^ 0x1e22)));
        ConnectThread current = this.connectThread;
        if (current != null) {
            current.cancel();
            this.connectThread = null;
        }
        BluetoothReaderThread bluetoothReaderThread = this.connectedThread;
        if (bluetoothReaderThread != null) {
            bluetoothReaderThread.close();
            this.connectedThread = null;
        }
        WorkerThread4 workerThread4 = this.secureAcceptThread;
        if (workerThread4 != null) {
            workerThread4.pause();
            throw null;
        }
        // The reader is started before message 12 is sent, so it is already running when the
        // handler learns of the connection.
        BluetoothReaderThread readerThread = new BluetoothReaderThread(this, bluetoothSocket, bluetoothDevice);
        this.connectedThread = readerThread;
        readerThread.start();
        Message obtainMessage = this.handler.obtainMessage(12);
        Bundle bundle = new Bundle();
        String name = bluetoothDevice.getName();
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x58f5);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            chars[i] = kind.transform((key ^ i) + kind.toCode(code));
            i++;
        }
        bundle.putString(new String(chars, 0, i), name);
        obtainMessage.setData(bundle);
        this.handler.sendMessage(obtainMessage);
        setState(BluetoothConnectionService.STATE_CONNECTED);
    }

    /**
     * Cancels the connect thread, closes the reader and then sets STATE_NONE. When no thread
     * fields are set, it only logs and resets the state.
     */
    public synchronized void stop() {
        LOGGER.logLeveled(Level.INFO, ArraySlot.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x2f45), (short) (RandomSource2.getSeedValue() ^ 0x4690)));
        ConnectThread current = this.connectThread;
        if (current != null) {
            current.cancel();
            this.connectThread = null;
        }
        BluetoothReaderThread bluetoothReaderThread = this.connectedThread;
        if (bluetoothReaderThread != null) {
            bluetoothReaderThread.close();
            this.connectedThread = null;
        }
        WorkerThread4 workerThread4 = this.secureAcceptThread;
        if (workerThread4 != null) {
            workerThread4.pause();
            throw null;
        }
        setState(BluetoothConnectionService.STATE_NONE);
    }

    /**
     * Only the reader reference is read under the lock. The write itself runs outside it, so a
     * slow socket does not block state changes. When the state is not CONNECTED, the data is
     * dropped without error.
     */
    public void write(byte[] data) throws IOException {
        BluetoothReaderThread bluetoothReaderThread;
        synchronized (this) {
            if (this.state != BluetoothConnectionService.STATE_CONNECTED) {
                return;
            }
            bluetoothReaderThread = this.connectedThread;
        }
        bluetoothReaderThread.write(data);
    }

    /**
     * Reached through callConnectionFailed. It posts message 16 with a text entry and the device,
     * then runs stop and startListen. As a result the handler sees the states LISTEN, NONE and
     * LISTEN in turn. The method is not synchronized itself, but each state change takes the
     * monitor through setState.
     */
    private void connectionFailed(BluetoothDevice bluetoothDevice) {
        setState(BluetoothConnectionService.STATE_LISTEN);
        Message obtainMessage = this.handler.obtainMessage(16);
        Bundle bundle = new Bundle();
        String messageKey = ScannerHelpers.decodeLengthDerived("", (short) (PcgRandom.getSalt() ^ 0x7d9e), (short) (PcgRandom.getSalt() ^ 0x150a));
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7910);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            int value = kind.toCode(code);
            short[] keys = KeyTable.KEYS;
            // keys[i % length] XOR (2 * key + i) is added to each code.
            chars[i] = kind.transform((keys[i % keys.length] ^ key + key + i) + value);
            i++;
        }
        bundle.putString(messageKey, new String(chars, 0, i));
        short key2 = (short) (PcgRandom.getSalt() ^ 0x5552);
        short step = (short) (PcgRandom.getSalt() ^ 0x6f7d);
        int[] chars2 = new int["".length()];
        Cursor cursor2 = new Cursor("");
        int i2 = 0;
        while (cursor2.hasMore()) {
            int code = cursor2.nextInt();
            CharKind kind = CharKind.get(code);
            // Multiplication binds before XOR, so (i2 * step) XOR key2 is subtracted from each
            // code.
            chars2[i2] = kind.transform(kind.toCode(code) - (i2 * step ^ key2));
            i2++;
        }
        bundle.putParcelable(new String(chars2, 0, i2), bluetoothDevice);
        obtainMessage.setData(bundle);
        this.handler.sendMessage(obtainMessage);
        stop();
        startListen();
    }

    /**
     * Follows the same sequence as connectionFailed but posts message 15: LISTEN, then NONE from
     * stop, then LISTEN again.
     */
    private void connectionLost(BluetoothDevice bluetoothDevice) {
        setState(BluetoothConnectionService.STATE_LISTEN);
        Message obtainMessage = this.handler.obtainMessage(15);
        Bundle bundle = new Bundle();
        short key = (short) (SeedSource.getSeedInt() ^ 0x383a);
        short offset = (short) (SeedSource.getSeedInt() ^ 0x696a);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            chars[i] = kind.transform(kind.toCode(code) - (key + i) - offset);
            i++;
        }
        String messageKey = new String(chars, 0, i);
        short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x381d);
        int[] chars2 = new int["".length()];
        Cursor cursor2 = new Cursor("");
        int i2 = 0;
        while (cursor2.hasMore()) {
            int code = cursor2.nextInt();
            CharKind kind = CharKind.get(code);
            chars2[i2] = kind.transform(kind.toCode(code) - (key2 + i2));
            i2++;
        }
        bundle.putString(messageKey, new String(chars2, 0, i2));
        bundle.putParcelable(ArraySlot.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 0xa14), (short) (RandomSource2.getSeedValue() ^ 0x6238)), bluetoothDevice);
        obtainMessage.setData(bundle);
        this.handler.sendMessage(obtainMessage);
        stop();
        startListen();
    }

    /**
     * Unlike stop, this leaves secureAcceptThread alone and ends in STATE_LISTEN.
     */
    public synchronized void startListen() {
        ConnectThread current = this.connectThread;
        if (current != null) {
            current.cancel();
            this.connectThread = null;
        }
        BluetoothReaderThread bluetoothReaderThread = this.connectedThread;
        if (bluetoothReaderThread != null) {
            bluetoothReaderThread.close();
            this.connectedThread = null;
        }
        setState(BluetoothConnectionService.STATE_LISTEN);
    }

    /**
     * The state goes to code 4, then to NONE through stop; message 14 is posted next, and then the
     * state becomes LISTEN through startListen. The handler therefore receives the error message
     * between the NONE and LISTEN state posts.
     */
    public synchronized void notifyError() {
        setState(4);
        stop();
        Message obtainMessage = this.handler.obtainMessage(14);
        Bundle bundle = new Bundle();
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x40d0);
        short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x218b);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            chars[i] = kind.transform(kind.toCode(code) - (key + i) + offset);
            i++;
        }
        bundle.putString(new String(chars, 0, i), ApkIntegrityChecker.invokeContextMethod("", (short) (PcgRandom.getSalt() ^ 0x15e5)));
        obtainMessage.setData(bundle);
        this.handler.sendMessage(obtainMessage);
        startListen();
    }

    /**
     * These static accessors read and write fields without taking the monitor.
     */
    public static int getState(BluetoothService bluetoothService) {
        return bluetoothService.state;
    }

    public static BluetoothAdapter getAdapter(BluetoothService bluetoothService) {
        return bluetoothService.adapter;
    }

    public static void callConnectionFailed(BluetoothService bluetoothService, BluetoothDevice bluetoothDevice) {
        bluetoothService.connectionFailed(bluetoothDevice);
    }

    public static void callConnectionLost(BluetoothService bluetoothService, BluetoothDevice bluetoothDevice) {
        bluetoothService.connectionLost(bluetoothDevice);
    }

    /**
     * Returns the stored thread so a caller can assign it and use it in one expression.
     */
    public static ConnectThread setConnectThread(BluetoothService bluetoothService, ConnectThread thread) {
        bluetoothService.connectThread = thread;
        return thread;
    }

    public static ResultListener2 getListener(BluetoothService bluetoothService) {
        return bluetoothService.listener;
    }
}
