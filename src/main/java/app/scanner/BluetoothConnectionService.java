/*
 * Manages one Bluetooth serial connection through four states (none, listening, connecting,
 * connected) by swapping among an accept thread, a connect thread and a connection thread. start()
 * begins listening, connect() dials a device, connected() hands an open socket to a
 * ConnectionThread, and stop() tears everything down; each is synchronized on the service and
 * drops the threads it replaces before starting the next. Every state change goes through
 * setState, which posts message 1 with the new state to the handler. connected() also posts
 * message 4 with the device name, and a lost or failed connection posts message 5 and returns to
 * listening.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.UUID;

public class BluetoothConnectionService {

    public static final String TAG =
            TextDecoder.decodePair("",
                    (short)(ScrambledRandom.getSeedInt() ^ 0x7388),
                    (short)(ScrambledRandom.getSeedInt() ^ 0x296a));

    public static final String NAME = Mixer.decodeStringKey("",
            (short) (MersenneTwister.nextInt() ^ 0xfffff831));

    /**
     * Parsed once when the class loads and returned by getUuid; UUID.fromString throws
     * IllegalArgumentException on malformed text, which would fail class initialization.
     */
    public static final UUID SPP_UUID = UUID.fromString(
            StringDecoder.decode("",
                    (short)(SeedSource.getSeedInt() ^ 0x59d3)));

    /**
     * Taken from BluetoothAdapter.getDefaultAdapter(), which returns null on a device without
     * Bluetooth.
     */
    public final BluetoothAdapter adapter;
    public final Handler handler;

    /**
     * Helper thread references; each is null when that role is idle, and the transition methods
     * close or cancel the ones they drop before nulling them.
     */
    public BluetoothAcceptThread acceptThread;
    public BluetoothConnectThread2 connectThread;
    public ConnectionThread connectedThread;

    /**
     * Both are set together by connect(); pendingRequest.payload is the session's lock object,
     * which write() notifies.
     */
    public BluetoothSession session;
    public RawBuffer pendingRequest;

    /**
     * Guarded by this object's monitor; write() reads it inside a synchronized block. ready is
     * cleared by connected(), set through setReadyOf and read without locking by isReady.
     */
    public int state;
    public boolean ready = false;

    /**
     * These values travel as arg1 of handler message 1.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final boolean SECURE_MODE = true;

    public static UUID getUuid() {
        return SPP_UUID;
    }

    public static BluetoothAdapter getAdapterOf(BluetoothConnectionService service) {
        return service.adapter;
    }

    public static Handler getHandlerOf(BluetoothConnectionService service) {
        return service.handler;
    }

    public static void setConnectThread(BluetoothConnectionService service, BluetoothConnectThread2 thread) {
        service.connectThread = thread;
    }

    public static int getStateOf(BluetoothConnectionService service) {
        return service.state;
    }

    public static RawBuffer getPendingRequestOf(BluetoothConnectionService service) {
        return service.pendingRequest;
    }

    public static BluetoothSession getSessionOf(BluetoothConnectionService service) {
        return service.session;
    }

    public BluetoothConnectionService(Context context, Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.state = STATE_NONE;
        this.handler = handler;
    }

    public static void setReadyOf(BluetoothConnectionService service, boolean ready) {
        service.ready = ready;
    }

    /**
     * Synchronized and reentrant, so it can be called from the synchronized transition methods and
     * also from the unsynchronized notify methods, where it takes the lock itself.
     */
    private synchronized void setState(int newState) {
        short tagKey = (short) (XorKeyD.getSeedInt() ^ 0x2454);
        short tagOffset = (short) (XorKeyD.getSeedInt() ^ 0x11f6);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        // Builds the log tag one code point at a time: each point is decoded by its CharKind,
        // shifted by minus (key plus position) plus offset, then re-encoded.
        while (tagReader.hasNext()) {
            int ch = tagReader.next();
            CharKind kind = CharKind.forChar(ch);
            tagCodes[tagLength] = kind.encode(kind.decode(ch) - (tagKey + tagLength) + tagOffset);
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);

        short sepKey = (short) (PcgRandom.getSalt() ^ 0x2707);
        short sepOffset = (short) (PcgRandom.getSalt() ^ 0x1349);
        int[] sepCodes = new int["".length()];
        CodePointReader sepReader = new CodePointReader("");
        int sepLength = 0;
        while (sepReader.hasNext()) {
            int ch = sepReader.next();
            CharKind kind = CharKind.forChar(ch);
            sepCodes[sepLength] = kind.encode(sepKey + sepLength + kind.decode(ch) + sepOffset);
            sepLength++;
        }

        // Logged before the assignment below, so the message shows the old state, then the
        // separator, then the new state.
        Log.d(tag, ApkIntegrityChecker.decodeKeyed("", (short)(SeedSource.getSeedInt() ^ 0x7049)) + state
                + new String(sepCodes, 0, sepLength) + newState);
        state = newState;
        // what = 1, arg1 = new state, arg2 = -1; the message is posted only after the field is
        // updated, so a handler calling getState sees the new value.
        handler.obtainMessage(1, newState, -1).sendToTarget();
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * Closes any connect or connection thread and ensures a listener is running, then moves to
     * LISTEN.
     */
    public synchronized void start() {
        short tagKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3e8c);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int ch = tagReader.next();
            CharKind kind = CharKind.forChar(ch);
            int decoded = kind.decode(ch);
            short[] table = XorTable.KEYS;
            // Because ^ binds looser than +, each character is shifted by the table entry XOR
            // (tagKey + position); the table is indexed modulo its length, so it cycles for long
            // strings.
            tagCodes[tagLength] = kind.encode(decoded - (table[tagLength % table.length] ^ tagKey + tagLength));
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);

        short msgKey = (short) (PcgRandom.getSalt() ^ 0x7fb9);
        int[] msgCodes = new int["".length()];
        CodePointReader msgReader = new CodePointReader("");
        int msgLength = 0;
        while (msgReader.hasNext()) {
            int ch = msgReader.next();
            CharKind kind = CharKind.forChar(ch);
            msgCodes[msgLength] = kind.encode(msgKey + msgLength + kind.decode(ch));
            msgLength++;
        }
        Log.d(tag, new String(msgCodes, 0, msgLength));

        if (connectThread != null) {
            connectThread.closeSocket();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.close();
            connectedThread = null;
        }
        // An accept thread that is already running is kept, so repeated start() calls never open a
        // second listener.
        if (acceptThread == null) {
            acceptThread = new BluetoothAcceptThread(this);
            acceptThread.start();
        }
        setState(STATE_LISTEN);
    }

    /**
     * newSession must be non-null: its lock is read right after the field is assigned, and that
     * lock becomes the object write() notifies.
     */
    public synchronized void connect(BluetoothDevice device, BluetoothSession newSession) {
        Log.d(ApkIntegrityChecker.decodePaired("",
                (short)(XorShiftRandom.getSeedInt() ^ 0xacc),
                (short)(XorShiftRandom.getSeedInt() ^ 0x4fe4)),
                CryptoUtil.decodeShiftedString("", (short)(PcgRandom.getSalt() ^ 0x39e0)) + device);

        this.pendingRequest = new RawBuffer();
        this.session = newSession;
        this.pendingRequest.payload = session.lock;

        // An older connect thread is closed only while still CONNECTING; the accept thread is left
        // running.
        if (state == STATE_CONNECTING && connectThread != null) {
            connectThread.closeSocket();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.close();
            connectedThread = null;
        }

        // The new thread is started before the state changes, so CONNECTING is posted once the
        // dial is already under way.
        connectThread = new BluetoothConnectThread2(this, device);
        connectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * Called with an open socket; it closes all three helper threads, because only one link is
     * kept, then runs the socket on a new ConnectionThread.
     */
    public synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        Log.d(StringDecoder.decodeWithKeys("",
                (short)(SeedSource.getSeedInt() ^ 0x27b7),
                (short)(SeedSource.getSeedInt() ^ 0x678)),
                StringDecoder.decodeSimple("", (short)(SeedSource.getSeedInt() ^ 0x1a32)));

        if (connectThread != null) {
            connectThread.closeSocket();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.close();
            connectedThread = null;
        }
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }

        connectedThread = new ConnectionThread(this, socket);
        connectedThread.start();

        // Message 4 carries the device name in a bundle; ready is cleared before sending, so
        // isReady stays false until setReadyOf sets it.
        Message msg = handler.obtainMessage(4);
        Bundle bundle = new Bundle();
        bundle.putString(ApkIntegrityChecker.decodeMasked("", (short)(PcgRandom.getSalt() ^ 0x1c27)), device.getName());
        msg.setData(bundle);
        ready = false;
        handler.sendMessage(msg);

        // CONNECTED is set last, after message 4 has been queued.
        setState(STATE_CONNECTED);
    }

    /**
     * Closes or cancels all three helper threads and moves to NONE; a later start() or connect()
     * builds fresh ones.
     */
    public synchronized void stop() {
        String tag = Mixer.decodeStringOffset("", (short)(KeySeed.getSeedInt() ^ 0xffff9d65));
        short msgKey = (short) (PcgRandom.getSalt() ^ 0x40a8);
        int[] msgCodes = new int["".length()];
        CodePointReader msgReader = new CodePointReader("");
        int msgLength = 0;
        while (msgReader.hasNext()) {
            int ch = msgReader.next();
            CharKind kind = CharKind.forChar(ch);
            msgCodes[msgLength] = kind.encode(kind.decode(ch) - (msgKey + msgKey + msgLength));
            msgLength++;
        }
        Log.d(tag, new String(msgCodes, 0, msgLength));

        if (connectThread != null) {
            connectThread.closeSocket();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.close();
            connectedThread = null;
        }
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        setState(STATE_NONE);
    }

    /**
     * The connection thread is captured under the lock but written to outside it, so a slow write
     * does not block state transitions. When not connected, the data is dropped silently.
     */
    public void write(byte[] out) {
        ConnectionThread r;
        synchronized (this) {
            if (state != STATE_CONNECTED) return;
            r = connectedThread;
        }

        // When session is null, id is null and equals() is false, so pendingRequest is touched
        // only after connect() has set it.
        String id = session != null ? session.requestType : null;
        short key = (short) (XorKeyD.getSeedInt() ^ 0x4734);
        short offset = (short) (XorKeyD.getSeedInt() ^ 0x545e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharKind kind = CharKind.forChar(ch);
            // Each character is shifted by minus (key plus position) minus offset before
            // re-encoding.
            codes[n] = kind.encode(kind.decode(ch) - (key + n) - offset);
            n++;
        }
        // When the session's request type matches, its status becomes -1 and one thread waiting on
        // the lock is woken before the bytes go out.
        if (new String(codes, 0, n).equals(id)) {
            session.status = -1;
            // wake the thread waiting on this request
            synchronized (pendingRequest.payload) {
                pendingRequest.payload.notify();
            }
        }
        // Writes to the thread captured above, even if a concurrent transition has since replaced
        // it.
        r.write(out);
    }

    public boolean isReady() {
        return ready;
    }

    public static void reportConnectionLostOf(BluetoothConnectionService service) {
        service.notifyConnectionLost();
    }

    /**
     * Returns to LISTEN and posts message 5 with a text entry; it does not restart the accept
     * thread itself.
     */
    private void notifyConnectionLost() {
        setState(STATE_LISTEN);
        Message msg = handler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decodeInterleaved("", (short)(XorKeyD.getSeedInt() ^ 0x303b), (short)(XorKeyD.getSeedInt() ^ 0x1174)),
                TextDecoder.decodeCross("", (short)(ScrambledRandom.getSeedInt() ^ 0x779f), (short)(ScrambledRandom.getSeedInt() ^ 0x6c2b)));
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public static void reportConnectionFailedOf(BluetoothConnectionService service) {
        service.notifyConnectionFailed();
    }

    /**
     * Uses the same message code 5 as a lost connection, so the handler can only tell the two
     * apart by the bundle content.
     */
    private void notifyConnectionFailed() {
        setState(STATE_LISTEN);
        Message msg = handler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putString(Mixer.decodeStringMasked("", (short)(SeedSource.getSeedInt() ^ 0x17b7)),
                Mixer.decodeStringTwoKeys("", (short)(XorKeyD.getSeedInt() ^ 0x2fd4), (short)(XorKeyD.getSeedInt() ^ 0x14d9)));
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

}
