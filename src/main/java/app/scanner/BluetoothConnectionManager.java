/*
 * Manages one Bluetooth link to a bonded remote device and tracks it in a state value (none,
 * listen, connecting, connected) that setState changes under the instance monitor. connectDevice
 * finds the bonded device matching an uploader's address and closes the old link. It then starts a
 * BluetoothConnectThread and blocks on the shared lock until that thread wakes it, and on success
 * records the uploader as remoteDevice. start and resetConnection launch or cancel an AcceptThread
 * according to DeviceManager.listenForScanners, and startConnected wraps an open socket in a
 * SocketReaderThread and marks the state connected. stop and disconnectDevice close these threads
 * and return to idle or listening, while collectBondedDevices turns bonded devices of selected
 * classes into ChunkedUploader entries for a caller's set. The static listener is shared by every
 * instance, and the static helpers give other classes access to fields and private methods.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class BluetoothConnectionManager {

    /**
     * Static, so every instance shares one listener; setListener writes it, connectDevice calls
     * onBluetoothDeviceChanged on it and collectBondedDevices passes it to each configured
     * uploader.
     */
    public static DeviceManager listener;

    private static final int STATE_NONE = 0;       // we're doing nothing
    private static final int STATE_LISTEN = 1;     // now listening for incoming connections
    private static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    private static final int STATE_CONNECTED = 3;  // now connected to a remote device

    /**
     * Taken from getDefaultAdapter once; the constructor dereferences it without a check, while
     * cancelDiscovery, startDiscovery, findBondedRemote, connectDevice and collectBondedDevices
     * test it for null first.
     */
    public final BluetoothAdapter adapter;
    /**
     * Created by start and resetConnection only when DeviceManager.listenForScanners is true and
     * none exists; cancelled and cleared by stop, stopAcceptThread, and by start and
     * resetConnection once the flag is false.
     */
    public AcceptThread reconnectThread;
    /**
     * The outgoing attempt started by connectDevice; its connected field is read after it wakes
     * the lock wait, and start, stop, resetConnection, disconnectDevice and connectDevice cancel
     * it.
     */
    public BluetoothConnectThread connectThread;
    /**
     * Reader over an open socket, created by startConnected; closeConnection is called on it and
     * the reference cleared before a new outgoing attempt and on teardown.
     */
    public SocketReaderThread connectedThread;

    /**
     * The constructor adds exactly one UUID, and connectDevice always passes the entry at index 0
     * to the connect thread.
     */
    public ArrayList<UUID> uuids;

    public Context context;
    /**
     * Holds one of the STATE_ constants; setState and getConnectionState go through the instance
     * monitor, but the field is public and the static getState reads it directly.
     */
    public int state;

    /**
     * The uploader of the last successful outgoing connection; connectDevice sets it only after
     * the connect thread reports success, and stop and disconnectDevice clear it.
     */
    public ChunkedUploader remoteDevice;

    /**
     * No instance method of this class reads or writes it; the static getSocket and setSocket give
     * other classes access to it.
     */
    public BluetoothSocket socket = null;
    /**
     * Set by connect(device); each call replaces the reference with a freshly started thread.
     */
    public BluetoothReaderThread2 deviceConnectThread = null;

    /**
     * Monitor shared with BluetoothConnectThread: connectDevice passes it to the thread's
     * constructor and then waits on it, so the thread can wake that wait when its attempt ends.
     */
    public final Object lock = new Object();

    /**
     * Brings the adapter up if it is off, then sets the initial state, the UUID list and the
     * context.
     */
    public BluetoothConnectionManager(final Context context) {
        adapter = BluetoothAdapter.getDefaultAdapter();
        // When enable() returns false the constructor returns at once, before state, uuids and
        // context are assigned, so they keep their Java defaults.
        if (!adapter.isEnabled()) {
            LogHelper.log(Logger.INFO, ObfuscatedText.shift("", (short) (SeedSource.getSeed() ^ 0x2427)),
                    EncodedText.shift("", (short) (SaltSource.getSeed() ^ 0x15f4)));
            if (!adapter.enable()) {
                return;
            }
            // Polls once per second until the adapter reports enabled, logging a wait message on
            // each pass; the loop has no limit on its number of passes.
            while (!adapter.isEnabled()) {
                final String waitTag = ScrambledText.shift("", (short) (NoiseSource.getSeed() ^ 0x32cd));
                final short waitKey = (short) (OffsetSource.getSeed() ^ 0x6e2);
                final int[] waitCodes = new int["".length()];
                final CodePointIterator waitReader = new CodePointIterator("");
                int waitLength = 0;
                // Builds the message one code point at a time: each is turned into its CharCodec
                // code, reduced by twice waitKey plus its index, and turned back, so index 0 drops
                // by 2*waitKey and index 3 by 2*waitKey+3.
                while (waitReader.hasNext()) {
                    final int codePoint = waitReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    waitCodes[waitLength] = codec.fromCode(codec.toCode(codePoint) - (waitKey + waitKey + waitLength));
                    waitLength++;
                }
                LogHelper.log(Logger.INFO, waitTag, new String(waitCodes, 0, waitLength));
                try {
                    Thread.sleep(1000);
                } catch (final InterruptedException interruptedException) {
                    // Restores the interrupt flag so the creating thread can still observe it,
                    // then leaves setup unfinished just as a failed enable() does.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        LogHelper.log(Logger.INFO, MaskedText.mixPair("", (short) (MaskSource.getSeed() ^ 0x31c1), (short) (MaskSource.getSeed() ^ 0x60f5)),
                ShiftedText.shift("", (short) (PseudoRandom.getSeed() ^ 0xffffc75a)));
        // Starts idle; no thread is running until start, resetConnection, connect or connectDevice
        // is called.
        state = STATE_NONE;

        uuids = new ArrayList<>();
        new ArrayList<>();
        // UUID.fromString throws IllegalArgumentException if the built text is not in UUID form,
        // which would make the constructor throw.
        uuids.add(UUID.fromString(ShiftedText.mixPair("",
                (short) (SeedSource.getSeed() ^ 0x222d), (short) (SeedSource.getSeed() ^ 0x5529))));

        this.context = context;
        // Each key is the low 16 bits of a seed XOR a constant, cast to short and so possibly
        // negative; the per-character arithmetic below is still done in int.
        final short serviceKey = (short) (SaltSource.getSeed() ^ 0x332f);
        final short serviceStep = (short) (SaltSource.getSeed() ^ 0x1ca8);
        final int[] serviceCodes = new int["".length()];
        final CodePointIterator serviceReader = new CodePointIterator("");
        int serviceLength = 0;
        while (serviceReader.hasNext()) {
            final int codePoint = serviceReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int code = codec.toCode(codePoint);
            final short[] keys = KeyTable.KEYS;
            // Java binds * and + tighter than ^, so the amount subtracted is keys[i % keys.length]
            // ^ (i*serviceStep + serviceKey); the modulo wraps the table index, so text longer
            // than KEYS reuses its entries from the start.
            serviceCodes[serviceLength] = codec.fromCode(code - (keys[serviceLength % keys.length] ^ serviceLength * serviceStep + serviceKey));
            serviceLength++;
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(new String(serviceCodes, 0, serviceLength));

    }


    /**
     * Like the other static helpers, this forwards to a private method or field of the given
     * manager so other classes can reach it.
     */
    public static void requestListenState(final BluetoothConnectionManager manager) {
        manager.enterListenState();
    }


    public static BluetoothDevice lookUpBondedRemote(final BluetoothConnectionManager manager) {
        return manager.findBondedRemote();
    }


    public static SocketReaderThread getConnectedThread(final BluetoothConnectionManager manager) {
        return manager.connectedThread;
    }


    public static void requestReenterListenState(final BluetoothConnectionManager manager) {
        manager.reenterListenState();
    }


    public static BluetoothAdapter getAdapter(final BluetoothConnectionManager manager) {
        return manager.adapter;
    }


    public static int getState(final BluetoothConnectionManager manager) {
        return manager.state;
    }


    public static DeviceManager getListener() {
        return listener;
    }


    /**
     * The static setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static BluetoothConnectThread setConnectThread(final BluetoothConnectionManager manager, final BluetoothConnectThread thread) {
        manager.connectThread = thread;
        return thread;
    }


    public static BluetoothSocket getSocket(final BluetoothConnectionManager manager) {
        return manager.socket;
    }


    public static BluetoothSocket setSocket(final BluetoothConnectionManager manager, final BluetoothSocket bluetoothSocket) {
        manager.socket = bluetoothSocket;
        return bluetoothSocket;
    }


    public static ArrayList getUuids(final BluetoothConnectionManager manager) {
        return manager.uuids;
    }


    public static SocketReaderThread setConnectedThread(final BluetoothConnectionManager manager, final SocketReaderThread thread) {
        manager.connectedThread = thread;
        return thread;
    }


    /**
     * Changes only the state value; unlike start, it neither starts nor cancels any thread.
     */
    private void enterListenState() {
        setState(STATE_LISTEN);
    }


    /**
     * Has the same effect as enterListenState.
     */
    private void reenterListenState() {
        setState(STATE_LISTEN);
    }


    /**
     * Returns the bonded device whose address equals remoteDevice's address, or null when there is
     * no adapter, no remote device or no match.
     */
    private BluetoothDevice findBondedRemote() {
        final short searchKey = (short) (ShiftSource.getSeed() ^ 0x7643);
        final int[] searchCodes = new int["".length()];
        final CodePointIterator searchReader = new CodePointIterator("");
        int searchLength = 0;
        while (searchReader.hasNext()) {
            final int codePoint = searchReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is lowered by three times searchKey plus its index before it is
            // turned back into a character.
            searchCodes[searchLength] = codec.fromCode(codec.toCode(codePoint) - (searchKey + searchKey + searchKey + searchLength));
            searchLength++;
        }
        LogHelper.log(Logger.INFO, new String(searchCodes, 0, searchLength),
                EncodedText.mixPair("", (short) (NoiseSource.getSeed() ^ 0x6d1f), (short) (NoiseSource.getSeed() ^ 0x3eb3)));
        BluetoothDevice candidate = null;
        // Both null checks keep this usable after stop has cleared remoteDevice; in that case only
        // the two log lines are written and null is returned.
        if (adapter != null && remoteDevice != null) {
            for (final BluetoothDevice device : adapter.getBondedDevices()) {
                if (remoteDevice.getAddress().equals(device.getAddress())) {
                    candidate = device;
                    final String foundMessage = ObfuscatedText.mixPair("",
                            (short) (ShiftSource.getSeed() ^ 0x2718), (short) (ShiftSource.getSeed() ^ 0x1a3f)) + candidate.getName();
                    LogHelper.log(Logger.INFO, EncodedText.xor("", (short) (PseudoRandom.getSeed() ^ 0xffffe758)), foundMessage);
                    // Stops at the first matching bonded device, so a later device with the same
                    // address is never returned.
                    break;
                }
            }
        }
        LogHelper.log(Logger.INFO,
                ShiftedText.unmaskPair("", (short) (OffsetSource.getSeed() ^ 0x2e8b), (short) (OffsetSource.getSeed() ^ 0x53b6)),
                ShiftedText.xor("", (short) (ShiftSource.getSeed() ^ 0x78bc)));
        return candidate;
    }

    /**
     * Synchronized so transitions apply one at a time; the message puts the old value before the
     * new one, so moving from STATE_NONE to STATE_LISTEN logs 0 and then 1.
     */
    private synchronized void setState(final int newState) {
        final short prefixKey = (short) (SaltSource.getSeed() ^ 0x124c);
        final int[] prefixCodes = new int["".length()];
        final CodePointIterator prefixReader = new CodePointIterator("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            final int codePoint = prefixReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int code = codec.toCode(codePoint);
            final short[] keys = KeyTable.KEYS;
            // Here the shift is added instead of subtracted: code + (keys[i % length] ^
            // (2*prefixKey + i)).
            prefixCodes[prefixLength] = codec.fromCode((keys[prefixLength % keys.length] ^ prefixKey + prefixKey + prefixLength) + code);
            prefixLength++;
        }
        final String message = new StringBuilder().append(new String(prefixCodes, 0, prefixLength)).append(state)
                .append(ScrambledText.mixPair("", (short) (NoiseSource.getSeed() ^ 0x20f4), (short) (NoiseSource.getSeed() ^ 0x647)))
                .append(newState).toString();
        final short tagKey = (short) (MaskSource.getSeed() ^ 0x44b5);
        final short tagOffset = (short) (MaskSource.getSeed() ^ 0x6fa6);
        final int[] tagCodes = new int["".length()];
        final CodePointIterator tagReader = new CodePointIterator("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            final int codePoint = tagReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is lowered by tagKey plus its index and raised by tagOffset.
            tagCodes[tagLength] = codec.fromCode(codec.toCode(codePoint) - (tagKey + tagLength) + tagOffset);
            tagLength++;
        }
        LogHelper.log(Logger.INFO, new String(tagCodes, 0, tagLength), message);
        // Assigned last, so the message above still reads the previous state.
        state = newState;
    }


    /**
     * Reads under the same monitor as setState, so it sees the latest completed transition.
     */
    public synchronized int getConnectionState() {
        return state;
    }


    /**
     * Logs a built prefix followed by the flag as true or false; no field changes.
     */
    public void logFlag(final boolean bl) {
        final short prefixKey = (short) (NoiseSource.getSeed() ^ 0x4a16);
        final int[] prefixCodes = new int["".length()];
        final CodePointIterator prefixReader = new CodePointIterator("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            final int codePoint = prefixReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift grows by one per index: prefixKey at index 0, prefixKey+1 at index 1.
            prefixCodes[prefixLength] = codec.fromCode(codec.toCode(codePoint) - (prefixKey + prefixLength));
            prefixLength++;
        }
        final String message = new StringBuilder().append(new String(prefixCodes, 0, prefixLength)).append(bl).toString();
        LogHelper.log(Logger.INFO,
                ShiftedText.mixPair("", (short) (NoiseSource.getSeed() ^ 0x749e), (short) (NoiseSource.getSeed() ^ 0x5dc5)), message);
    }


    /**
     * Calls the adapter directly, without the null check that cancelDiscovery and startDiscovery
     * make.
     */
    public boolean isDiscovering() {
        return adapter.isDiscovering();
    }

    /**
     * A non-null device gets a newly started BluetoothReaderThread2; a null device only produces
     * an error log and leaves deviceConnectThread unchanged.
     */
    public void connect(final BluetoothDevice device) {
        if (device != null) {
            deviceConnectThread = new BluetoothReaderThread2(this, device);
            deviceConnectThread.start();
        } else {
            final String tag = MaskedText.unmaskPair("", (short) (SaltSource.getSeed() ^ 0x107f), (short) (SaltSource.getSeed() ^ 0x1498));
            final short messageKey = (short) (PseudoRandom.getSeed() ^ 0xffffa14c);
            final int[] messageCodes = new int["".length()];
            final CodePointIterator messageReader = new CodePointIterator("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                final int codePoint = messageReader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                messageCodes[messageLength] = codec.fromCode(codec.toCode(codePoint) - (messageKey + messageKey + messageKey + messageLength));
                messageLength++;
            }
            Log.e(tag, new String(messageCodes, 0, messageLength));
        }
    }


    /**
     * Puts the manager into listening: drops any pending outgoing attempt, brings the accept
     * thread in line with DeviceManager.listenForScanners, and sets STATE_LISTEN.
     */
    public synchronized void start() {
        final short tagKey = (short) (PseudoRandom.getSeed() ^ 0xffffb8d7);
        final short tagOffset = (short) (PseudoRandom.getSeed() ^ 0xffffb051);
        final int[] tagCodes = new int["".length()];
        final CodePointIterator tagReader = new CodePointIterator("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            final int codePoint = tagReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds tagKey plus the index and subtracts tagOffset, so with tagKey equal to
            // tagOffset each character moves up by its index alone.
            tagCodes[tagLength] = codec.fromCode(tagKey + tagLength + codec.toCode(codePoint) - tagOffset);
            tagLength++;
        }
        final String tag = new String(tagCodes, 0, tagLength);
        final short messageKey = (short) (MaskSource.getSeed() ^ 0x2556);
        final short messageStep = (short) (MaskSource.getSeed() ^ 0x2762);
        final int[] messageCodes = new int["".length()];
        final CodePointIterator messageReader = new CodePointIterator("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            final int codePoint = messageReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int code = codec.toCode(codePoint);
            final short[] keys = KeyTable.KEYS;
            // Same rule as the constructor's service text: subtract keys[i % length] ^
            // (i*messageStep + messageKey).
            messageCodes[messageLength] = codec.fromCode(code - (keys[messageLength % keys.length] ^ messageLength * messageStep + messageKey));
            messageLength++;
        }
        LogHelper.log(Logger.INFO, tag, new String(messageCodes, 0, messageLength));
        // Cancelled and cleared so a later connectDevice starts with no attempt pending.
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        // Four cases: no thread with the flag set starts one; a thread with the flag cleared is
        // cancelled; a thread with the flag set, or no thread with the flag cleared, is left
        // alone, so repeated calls never start a second accept thread.
        if (reconnectThread == null && DeviceManager.listenForScanners) {
            reconnectThread = new AcceptThread(this);
            reconnectThread.start();
        } else if (reconnectThread != null && !DeviceManager.listenForScanners) {
            reconnectThread.cancel();
            reconnectThread = null;
        }
        // Set even when the flag is false and no accept thread runs.
        setState(STATE_LISTEN);
    }


    /**
     * True if any bonded device has the session's address; a null session returns false before the
     * adapter is touched.
     */
    public boolean isBonded(final Session3 session) {
        if (session == null) {
            return false;
        }
        for (final BluetoothDevice bluetoothDevice : adapter.getBondedDevices()) {
            if (bluetoothDevice.getAddress().equals(session.getAddress())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Does nothing when there is no adapter.
     */
    public void cancelDiscovery() {
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }


    /**
     * Returns to STATE_NONE and clears remoteDevice. Threads are shut down only in two states:
     * connected cancels the connect thread, closes the reader and cancels the accept thread;
     * listening cancels the accept thread. In STATE_CONNECTING or STATE_NONE the connect and
     * reader threads keep their references.
     */
    public synchronized void stop() {
        final short tagKey = (short) (KeySource.getSeed() ^ 0xffffb4f8);
        final short tagOffset = (short) (KeySource.getSeed() ^ 0xffffbf81);
        final int[] tagCodes = new int["".length()];
        final CodePointIterator tagReader = new CodePointIterator("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            final int codePoint = tagReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Lowers each code point by tagKey plus its index, then raises it by tagOffset.
            tagCodes[tagLength] = codec.fromCode(codec.toCode(codePoint) - (tagKey + tagLength) + tagOffset);
            tagLength++;
        }
        LogHelper.log(Logger.INFO, new String(tagCodes, 0, tagLength), ObfuscatedText.xor("", (short) (PseudoRandom.getSeed() ^ 0xffff9801)));
        // getConnectionState takes the monitor this method already holds; Java monitors are
        // reentrant, so this does not block.
        if (getConnectionState() == STATE_CONNECTED) {
            if (connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }
            if (connectedThread != null) {
                connectedThread.closeConnection();
                connectedThread = null;
            }
            if (this.reconnectThread != null) {
                this.reconnectThread.cancel();
                this.reconnectThread = null;
            }
        }
        // After the connected branch reconnectThread is already null, so this branch has an effect
        // only when the state was STATE_LISTEN on entry.
        if (getConnectionState() == STATE_LISTEN && reconnectThread != null) {
            reconnectThread.cancel();
            reconnectThread = null;
        }
        // Cleared so that findBondedRemote and the next connectDevice see no previous remote.
        remoteDevice = null;
        setState(STATE_NONE);
    }


    /**
     * Turns the listen flag off only when a thread exists, which stops start and resetConnection
     * from recreating it; with no thread, the flag is left as it was.
     */
    public synchronized void stopAcceptThread() {
        if (reconnectThread != null) {
            DeviceManager.listenForScanners = false;
            reconnectThread.cancel();
            reconnectThread = null;
        }
    }


    /**
     * Like start, but also closes the reader thread, so the manager always ends listening with no
     * open reader, whatever its prior state.
     */
    public synchronized void resetConnection() {
        final short tagKey = (short) (PseudoRandom.getSeed() ^ 0xffff82cd);
        final int[] tagCodes = new int["".length()];
        final CodePointIterator tagReader = new CodePointIterator("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            final int codePoint = tagReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int code = codec.toCode(codePoint);
            final short[] keys = KeyTable.KEYS;
            // Adds keys[i % length] ^ (2*tagKey + i) to each code point.
            tagCodes[tagLength] = codec.fromCode((keys[tagLength % keys.length] ^ tagKey + tagKey + tagLength) + code);
            tagLength++;
        }
        LogHelper.log(Logger.INFO, new String(tagCodes, 0, tagLength),
                ScrambledText.mixPair("", (short) (SaltSource.getSeed() ^ 0x2af7), (short) (SaltSource.getSeed() ^ 0x6fa5)));
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.closeConnection();
            connectedThread = null;
        }
        if (reconnectThread == null && DeviceManager.listenForScanners) {
            reconnectThread = new AcceptThread(this);
            reconnectThread.start();
        } else if (reconnectThread != null && !DeviceManager.listenForScanners) {
            reconnectThread.cancel();
            reconnectThread = null;
        }
        setState(STATE_LISTEN);
    }


    /**
     * Tears down the link and ends in STATE_LISTEN: stop moves to STATE_NONE, then resetConnection
     * moves to STATE_LISTEN and may restart the accept thread. It always returns true, and the
     * uploader argument is never read.
     */
    public synchronized boolean disconnectDevice(final ChunkedUploader uploader) {
        LogHelper.log(Logger.INFO, EncodedText.mixPair("", (short) (ShiftSource.getSeed() ^ 0x376a), (short) (ShiftSource.getSeed() ^ 0x52ac)),
                ObfuscatedText.mixPair("", (short) (MaskSource.getSeed() ^ 0x3f36), (short) (MaskSource.getSeed() ^ 0x3ecc)));
        // Only a pending attempt is cancelled here; in other states resetConnection cancels
        // connectThread later in this method.
        if (state == STATE_CONNECTING) {
            LogHelper.log(Logger.INFO, EncodedText.xor("", (short) (KeySource.getSeed() ^ 0xffffa51e)),
                    ShiftedText.unmaskPair("", (short) (ShiftSource.getSeed() ^ 0x3afc), (short) (ShiftSource.getSeed() ^ 0x6a97)));
            if (connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }
        }
        // Closed and cleared before stop runs, so stop finds no reader left to close.
        if (connectedThread != null) {
            connectedThread.closeConnection();
            connectedThread = null;
            final String closedTag = ShiftedText.xor("", (short) (KeySource.getSeed() ^ 0xffffec3c));
            final short closedKey = (short) (MaskSource.getSeed() ^ 0x81c);
            final int[] closedCodes = new int["".length()];
            final CodePointIterator closedReader = new CodePointIterator("");
            int closedLength = 0;
            while (closedReader.hasNext()) {
                final int codePoint = closedReader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Raises each code point by three times closedKey plus its index.
                closedCodes[closedLength] = codec.fromCode(closedKey + closedKey + closedKey + closedLength + codec.toCode(codePoint));
                closedLength++;
            }
            LogHelper.log(Logger.INFO, closedTag, new String(closedCodes, 0, closedLength));
        }
        // Mode 1 only adds logging of the remote's bonded name; remoteDevice is still set at this
        // point because stop has not yet run.
        if (remoteDevice != null && 1 == remoteDevice.getMode()) {
            final short remoteKey = (short) (OffsetSource.getSeed() ^ 0x3635);
            final int[] remoteCodes = new int["".length()];
            final CodePointIterator remoteReader = new CodePointIterator("");
            int remoteLength = 0;
            while (remoteReader.hasNext()) {
                final int codePoint = remoteReader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                final int code = codec.toCode(codePoint);
                final short[] keys = KeyTable.KEYS;
                // Lowers each code point by keys[i % length] ^ (remoteKey + i).
                remoteCodes[remoteLength] = codec.fromCode(code - (keys[remoteLength % keys.length] ^ remoteKey + remoteLength));
                remoteLength++;
            }
            LogHelper.log(Logger.INFO, new String(remoteCodes, 0, remoteLength),
                    EncodedText.shift("", (short) (ShiftSource.getSeed() ^ 0x579b)));
            final BluetoothDevice device = findBondedRemote();
            if (device != null) {
                final short nameKey = (short) (KeySource.getSeed() ^ 0xffff8b77);
                final int[] nameCodes = new int["".length()];
                final CodePointIterator nameReader = new CodePointIterator("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    final int codePoint = nameReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    nameCodes[nameLength] = codec.fromCode(nameKey + nameKey + nameLength + codec.toCode(codePoint));
                    nameLength++;
                }
                final String nameMessage = new StringBuilder().append(new String(nameCodes, 0, nameLength)).append(device.getName()).toString();
                LogHelper.log(Logger.INFO, ScrambledText.rotate("", (short) (SaltSource.getSeed() ^ 0x36a4)), nameMessage);
            }
        }
        final String stopTag = MaskedText.mixPair("", (short) (KeySource.getSeed() ^ 0xffffea45), (short) (KeySource.getSeed() ^ 0xfffffbf3));
        final short stopKey = (short) (SeedSource.getSeed() ^ 0x3fa);
        final int[] stopCodes = new int["".length()];
        final CodePointIterator stopReader = new CodePointIterator("");
        int stopLength = 0;
        while (stopReader.hasNext()) {
            final int codePoint = stopReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            stopCodes[stopLength] = codec.fromCode(codec.toCode(codePoint) - (stopKey + stopLength));
            stopLength++;
        }
        LogHelper.log(Logger.INFO, stopTag, new String(stopCodes, 0, stopLength));
        // The order matters: stop's teardown and STATE_NONE come first, then resetConnection
        // leaves the manager listening.
        stop();
        resetConnection();
        remoteDevice = null;
        return true;
    }


    public void onPowerChanged(final boolean bl) {
    }


    /**
     * Connects to the bonded device matching the uploader's address and blocks until the connect
     * thread reports. It returns true, and stores the uploader with mode 0, only when
     * connectThread.connected is true after waking; a missing bonded device, a failed attempt or
     * an interrupt returns false.
     */
    public boolean connectDevice(final ChunkedUploader uploader) {
        // The whole body holds this monitor, including the wait below; lock.wait releases only
        // lock, so other synchronized methods of this manager block until connectDevice returns.
        synchronized (this) {
            final short lookupKey = (short) (SaltSource.getSeed() ^ 0x5b5f);
            final short lookupStep = (short) (SaltSource.getSeed() ^ 0x22ef);
            final int[] lookupCodes = new int["".length()];
            final CodePointIterator lookupReader = new CodePointIterator("");
            int lookupLength = 0;
            while (lookupReader.hasNext()) {
                final int codePoint = lookupReader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                final int code = codec.toCode(codePoint);
                final short[] keys = KeyTable.KEYS;
                // Same keyed rule as elsewhere: subtract keys[i % length] ^ (i*lookupStep +
                // lookupKey) from each code point.
                lookupCodes[lookupLength] = codec.fromCode(code - (keys[lookupLength % keys.length] ^ lookupLength * lookupStep + lookupKey));
                lookupLength++;
            }
            // The uploader must be non-null, since getAddress is called on it here before any
            // check.
            final String lookupMessage = new StringBuilder().append(new String(lookupCodes, 0, lookupLength)).append(uploader.getAddress()).toString();
            LogHelper.log(Logger.INFO, ScrambledText.xor("", (short) (MaskSource.getSeed() ^ 0xa66)), lookupMessage);
            BluetoothDevice device = null;
            if (adapter != null) {
                // There is no break, so if several bonded devices had the same address the last
                // one would win.
                for (final BluetoothDevice bluetoothDevice : adapter.getBondedDevices()) {
                    if (uploader.getAddress().equals(bluetoothDevice.getAddress())) {
                        device = bluetoothDevice;
                    }
                }
            }

            // With no bonded match it returns before any existing connection, thread or state is
            // disturbed.
            if (null == device) {
                return false;
            }

            // An attempt still in progress is cancelled before the new one replaces connectThread.
            if (state == STATE_CONNECTING && connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }

            if (remoteDevice != null) {
                final StringBuilder descriptionBuilder = new StringBuilder()
                        .append(ScrambledText.mixPair("", (short) (SeedSource.getSeed() ^ 0x4cf3), (short) (SeedSource.getSeed() ^ 0x2e32)))
                        .append(remoteDevice.getDescription());
                final short descriptionKey = (short) (SeedSource.getSeed() ^ 0x669e);
                final short descriptionOffset = (short) (SeedSource.getSeed() ^ 0xd0a);
                final int[] descriptionCodes = new int["".length()];
                final CodePointIterator descriptionReader = new CodePointIterator("");
                int descriptionLength = 0;
                while (descriptionReader.hasNext()) {
                    final int codePoint = descriptionReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Lowers each code point by descriptionKey plus its index and raises it by
                    // descriptionOffset.
                    descriptionCodes[descriptionLength] = codec.fromCode(codec.toCode(codePoint) - (descriptionKey + descriptionLength) + descriptionOffset);
                    descriptionLength++;
                }
                final String descriptionMessage = descriptionBuilder.append(new String(descriptionCodes, 0, descriptionLength)).toString();
                LogHelper.log(Logger.INFO, ObfuscatedText.xor("", (short) (ShiftSource.getSeed() ^ 0x4d87)), descriptionMessage);
                // Mode 1 only adds logging of the previous remote's bonded name; the steps after
                // this block are the same for every mode.
                if (1 == remoteDevice.getMode()) {
                    final short rateTagKey = (short) (KeySource.getSeed() ^ 0xffffc60a);
                    final short rateTagOffset = (short) (KeySource.getSeed() ^ 0xffffbec0);
                    final int[] rateTagCodes = new int["".length()];
                    final CodePointIterator rateTagReader = new CodePointIterator("");
                    int rateTagLength = 0;
                    while (rateTagReader.hasNext()) {
                        final int codePoint = rateTagReader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        rateTagCodes[rateTagLength] = codec.fromCode(rateTagKey + rateTagLength + codec.toCode(codePoint) + rateTagOffset);
                        rateTagLength++;
                    }
                    final String rateTag = new String(rateTagCodes, 0, rateTagLength);
                    final short rateKey = (short) (MaskSource.getSeed() ^ 0x68ca);
                    final short rateStep = (short) (MaskSource.getSeed() ^ 0x275);
                    final int[] rateCodes = new int["".length()];
                    final CodePointIterator rateReader = new CodePointIterator("");
                    int rateLength = 0;
                    while (rateReader.hasNext()) {
                        final int codePoint = rateReader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        final int code = codec.toCode(codePoint);
                        final short[] keys = KeyTable.KEYS;
                        // Adds keys[i % length] ^ (2*rateKey + i*rateStep) to each code point.
                        rateCodes[rateLength] = codec.fromCode((keys[rateLength % keys.length] ^ rateKey + rateKey + rateLength * rateStep) + code);
                        rateLength++;
                    }
                    LogHelper.log(Logger.INFO, rateTag, new String(rateCodes, 0, rateLength));
                    final BluetoothDevice bondedRemote = findBondedRemote();
                    if (bondedRemote != null) {
                        final short nameKey = (short) (PseudoRandom.getSeed() ^ 0xffffd961);
                        final int[] nameCodes = new int["".length()];
                        final CodePointIterator nameReader = new CodePointIterator("");
                        int nameLength = 0;
                        while (nameReader.hasNext()) {
                            final int codePoint = nameReader.next();
                            final CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Adds nameKey ^ i, so the shift changes bit by bit with the index
                            // rather than rising by one.
                            nameCodes[nameLength] = codec.fromCode((nameKey ^ nameLength) + codec.toCode(codePoint));
                            nameLength++;
                        }
                        final String nameMessage = new StringBuilder().append(new String(nameCodes, 0, nameLength)).append(bondedRemote.getName())
                                .toString();
                        final short nameTagKey = (short) (PseudoRandom.getSeed() ^ 0xffff904c);
                        final short nameTagStep = (short) (PseudoRandom.getSeed() ^ 0xffffb6df);
                        final int[] nameTagCodes = new int["".length()];
                        final CodePointIterator nameTagReader = new CodePointIterator("");
                        int nameTagLength = 0;
                        while (nameTagReader.hasNext()) {
                            final int codePoint = nameTagReader.next();
                            final CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Adds (i*nameTagStep) ^ nameTagKey, because * binds tighter than ^.
                            nameTagCodes[nameTagLength] = codec.fromCode((nameTagLength * nameTagStep ^ nameTagKey) + codec.toCode(codePoint));
                            nameTagLength++;
                        }
                        LogHelper.log(Logger.INFO, new String(nameTagCodes, 0, nameTagLength), nameMessage);
                    }
                }
            }

            // The current link is closed before the new attempt, so the old reader is not left
            // running while the new connection is made.
            if (connectedThread != null) {
                connectedThread.closeConnection();
                connectedThread = null;
            }

            // Tells the listener about the previous remote, looked up while remoteDevice still
            // points at it; the device passed is null if that remote is no longer bonded, and
            // listener must be set or this call throws NullPointerException.
            if (remoteDevice != null) {
                final short changeKey = (short) (OffsetSource.getSeed() ^ 0x937);
                final int[] changeCodes = new int["".length()];
                final CodePointIterator changeReader = new CodePointIterator("");
                int changeLength = 0;
                while (changeReader.hasNext()) {
                    final int codePoint = changeReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Lowers each code point by changeKey ^ i.
                    changeCodes[changeLength] = codec.fromCode(codec.toCode(codePoint) - (changeKey ^ changeLength));
                    changeLength++;
                }
                final String changeMessage = new StringBuilder().append(new String(changeCodes, 0, changeLength))
                        .append(remoteDevice.getDescription()).toString();
                final short changeTagKey = (short) (KeySource.getSeed() ^ 0xffff997b);
                final int[] changeTagCodes = new int["".length()];
                final CodePointIterator changeTagReader = new CodePointIterator("");
                int changeTagLength = 0;
                while (changeTagReader.hasNext()) {
                    final int codePoint = changeTagReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    changeTagCodes[changeTagLength] = codec.fromCode(changeTagKey + changeTagKey + changeTagKey + changeTagLength + codec.toCode(codePoint));
                    changeTagLength++;
                }
                LogHelper.log(Logger.INFO, new String(changeTagCodes, 0, changeTagLength), changeMessage);
                final BluetoothDevice bluetoothDevice = findBondedRemote();
                listener.onBluetoothDeviceChanged(bluetoothDevice, true);
            }

            // The thread is started before setState, so it may already be running when the state
            // becomes STATE_CONNECTING; any exception while creating or starting it is swallowed
            // and the method still goes on to wait.
            try {
                connectThread = new BluetoothConnectThread(this, device, uuids.get(0), lock);
                connectThread.start();
                setState(STATE_CONNECTING);
            } catch (final Exception exception) {
            }

            LogHelper.log(Logger.INFO, ObfuscatedText.shift("", (short) (OffsetSource.getSeed() ^ 0x4064)),
                    EncodedText.shift("", (short) (MaskSource.getSeed() ^ 0x4d5c)));
            // the connect thread notifies the lock once its attempt has finished
            synchronized (lock) {
                try {
                    final String waitTag = ScrambledText.shift("", (short) (NoiseSource.getSeed() ^ 0x44e6));
                    // Part of the log line written just before waiting; its shift is twice waitKey
                    // plus the index.
                    final short waitKey = (short) (KeySource.getSeed() ^ 0xffffcc0d);
                    final int[] waitCodes = new int["".length()];
                    final CodePointIterator waitReader = new CodePointIterator("");
                    int waitLength = 0;
                    while (waitReader.hasNext()) {
                        final int codePoint = waitReader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        waitCodes[waitLength] = codec.fromCode(codec.toCode(codePoint) - (waitKey + waitKey + waitLength));
                        waitLength++;
                    }
                    LogHelper.log(Logger.INFO, waitTag, new String(waitCodes, 0, waitLength));
                    // Waits with no timeout until the connect thread notifies lock, then checks
                    // connectThread.connected once.
                    lock.wait();
                    final short wokeKey = (short) (NoiseSource.getSeed() ^ 0x6da9);
                    final short wokeOffset = (short) (NoiseSource.getSeed() ^ 0x3129);
                    final int[] wokeCodes = new int["".length()];
                    final CodePointIterator wokeReader = new CodePointIterator("");
                    int wokeLength = 0;
                    while (wokeReader.hasNext()) {
                        final int codePoint = wokeReader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Lowers each code point by wokeKey plus its index and again by
                        // wokeOffset.
                        wokeCodes[wokeLength] = codec.fromCode(codec.toCode(codePoint) - (wokeKey + wokeLength) - wokeOffset);
                        wokeLength++;
                    }
                    LogHelper.log(Logger.INFO, new String(wokeCodes, 0, wokeLength),
                            ShiftedText.shift("", (short) (SeedSource.getSeed() ^ 0x37cf)));
                    // A failed attempt returns false with remoteDevice unchanged; this method does
                    // not move the state out of STATE_CONNECTING.
                    if (!connectThread.connected) {
                        final short failTagKey = (short) (MaskSource.getSeed() ^ 0x405d);
                        final short failTagOffset = (short) (MaskSource.getSeed() ^ 0x3d82);
                        final int[] failTagCodes = new int["".length()];
                        final CodePointIterator failTagReader = new CodePointIterator("");
                        int failTagLength = 0;
                        while (failTagReader.hasNext()) {
                            final int codePoint = failTagReader.next();
                            final CharCodec codec = CharCodec.forCodePoint(codePoint);
                            failTagCodes[failTagLength] = codec.fromCode(failTagKey + failTagLength + codec.toCode(codePoint) - failTagOffset);
                            failTagLength++;
                        }
                        final String failTag = new String(failTagCodes, 0, failTagLength);
                        final short failKey = (short) (MaskSource.getSeed() ^ 0x35b9);
                        final short failStep = (short) (MaskSource.getSeed() ^ 0x5c75);
                        final int[] failCodes = new int["".length()];
                        final CodePointIterator failReader = new CodePointIterator("");
                        int failLength = 0;
                        while (failReader.hasNext()) {
                            final int codePoint = failReader.next();
                            final CharCodec codec = CharCodec.forCodePoint(codePoint);
                            final int code = codec.toCode(codePoint);
                            final short[] keys = KeyTable.KEYS;
                            // Subtracts keys[i % length] ^ (i*failStep + failKey) from each code
                            // point.
                            failCodes[failLength] = codec.fromCode(code - (keys[failLength % keys.length] ^ failLength * failStep + failKey));
                            failLength++;
                        }
                        LogHelper.log(Logger.INFO, failTag, new String(failCodes, 0, failLength));
                        return false;
                    }
                } catch (final InterruptedException interruptedException) {
                    // An interrupt during the wait also returns false with remoteDevice unchanged.
                    LogHelper.log(Logger.INFO, ScrambledText.xor("", (short) (NoiseSource.getSeed() ^ 0x5a5c)),
                            ScrambledText.mixPair("", (short) (MaskSource.getSeed() ^ 0x7b4b), (short) (MaskSource.getSeed() ^ 0x7dae)));
                    return false;
                }
            }

            // Only a successful attempt reaches here: the mode is reset to 0 and the uploader
            // becomes the remote that findBondedRemote and disconnectDevice look up later.
            uploader.setMode(0);
            remoteDevice = uploader;
            return true;
        }
    }


    /**
     * Wraps the socket in a new SocketReaderThread, starts it and then sets STATE_CONNECTED; the
     * device argument is not read.
     */
    public synchronized void startConnected(final BluetoothSocket bluetoothSocket, final BluetoothDevice device) {
        final String tag = ScrambledText.shift("", (short) (SaltSource.getSeed() ^ 0x1bc3));
        final short messageKey = (short) (SaltSource.getSeed() ^ 0x5b2d);
        final int[] messageCodes = new int["".length()];
        final CodePointIterator messageReader = new CodePointIterator("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            final int codePoint = messageReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Lowers each code point by twice messageKey plus its index.
            messageCodes[messageLength] = codec.fromCode(codec.toCode(codePoint) - (messageKey + messageKey + messageLength));
            messageLength++;
        }
        LogHelper.log(Logger.INFO, tag, new String(messageCodes, 0, messageLength));
        connectedThread = new SocketReaderThread(this, bluetoothSocket);
        connectedThread.start();
        setState(STATE_CONNECTED);
    }


    /**
     * Adds one configured ChunkedUploader to the caller's set for each bonded device whose major
     * class passes the filter. Devices outside the filter are logged with their class; devices
     * with no BluetoothClass are skipped without a log. Existing set entries are kept, and with no
     * adapter only the start and total lines are logged.
     */
    public void collectBondedDevices(final Set<ChunkedUploader> set) {
        final short startKey = (short) (OffsetSource.getSeed() ^ 0x721e);
        final short startOffset = (short) (OffsetSource.getSeed() ^ 0x5389);
        final int[] startCodes = new int["".length()];
        final CodePointIterator startReader = new CodePointIterator("");
        int startLength = 0;
        while (startReader.hasNext()) {
            final int codePoint = startReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            startCodes[startLength] = codec.fromCode(codec.toCode(codePoint) - (startKey + startLength) - startOffset);
            startLength++;
        }
        LogHelper.log(Logger.INFO, new String(startCodes, 0, startLength),
                ShiftedText.shift("", (short) (SeedSource.getSeed() ^ 0x567e)));
        if (adapter != null) {
            // Read once, so the logged count and the loop below see the same bonded set.
            final Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            final StringBuilder countBuilder = new StringBuilder()
                    .append(ShiftedText.mixPair("",
                            (short) (PseudoRandom.getSeed() ^ 0xffffa42e), (short) (PseudoRandom.getSeed() ^ 0xffffb9de)))
                    .append(bondedDevices.size());
            final short countKey = (short) (SaltSource.getSeed() ^ 0xc6d);
            final short countStep = (short) (SaltSource.getSeed() ^ 0x1cc4);
            final int[] countCodes = new int["".length()];
            final CodePointIterator countReader = new CodePointIterator("");
            int countLength = 0;
            while (countReader.hasNext()) {
                final int codePoint = countReader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                final int code = codec.toCode(codePoint);
                final short[] keys = KeyTable.KEYS;
                // Subtracts keys[i % length] ^ (i*countStep + countKey) from each code point.
                countCodes[countLength] = codec.fromCode(code - (keys[countLength % keys.length] ^ countLength * countStep + countKey));
                countLength++;
            }
            final String countMessage = countBuilder.append(new String(countCodes, 0, countLength)).toString();
            LogHelper.log(Logger.INFO, ScrambledText.xor("", (short) (PseudoRandom.getSeed() ^ 0xffff9f8f)), countMessage);
            for (final BluetoothDevice device : bondedDevices) {
                final BluetoothClass bluetoothClass = device.getBluetoothClass();
                if (bluetoothClass != null) {
                    // only misc, uncategorized, imaging, peripheral and wearable devices are listed
                    if (bluetoothClass.getMajorDeviceClass() == 0 || bluetoothClass.getMajorDeviceClass() == 7936 || bluetoothClass.getMajorDeviceClass() == 1536
                            || bluetoothClass.getMajorDeviceClass() == 1280 || bluetoothClass.getMajorDeviceClass() == 1792) {

                        // A fresh uploader is made for every accepted device, using the context
                        // saved by the constructor.
                        final ChunkedUploader chunkedUploader = new ChunkedUploader(context);
                        // The display name defaults to the full device name, which may be null.
                        String string = device.getName();
                        if (device.getName() != null && device.getName()
                                .contains(ScrambledText.mixPair("", (short) (SaltSource.getSeed() ^ 0x4238), (short) (SaltSource.getSeed() ^ 0x3f81)))) {
                            final short cutKey = (short) (ShiftSource.getSeed() ^ 0x4b7c);
                            final short cutOffset = (short) (ShiftSource.getSeed() ^ 0x19b7);
                            final int[] cutCodes = new int["".length()];
                            final CodePointIterator cutReader = new CodePointIterator("");
                            int cutLength = 0;
                            while (cutReader.hasNext()) {
                                final int codePoint = cutReader.next();
                                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // Lowers each code point by cutKey plus its index and raises it by
                                // cutOffset.
                                cutCodes[cutLength] = codec.fromCode(codec.toCode(codePoint) - (cutKey + cutLength) + cutOffset);
                                cutLength++;
                            }
                            // Keeps the text before the first occurrence of the cut text, so with
                            // cut text c a name 'AB' + c + 'CD' becomes 'AB'; if the cut text is
                            // absent from the name, indexOf gives -1 and substring throws
                            // StringIndexOutOfBoundsException.
                            string = device.getName().substring(0, device.getName().indexOf(new String(cutCodes, 0, cutLength)));
                        }
                        final ChunkedUploader configured;
                        // A named device passes its address, full name and display name; an
                        // unnamed one gets a built placeholder name, while its display name stays
                        // null.
                        if (device.getName() != null) {
                            configured = chunkedUploader.configure(device.getAddress(), device.getName(), string, listener);
                        } else {
                            final String address = device.getAddress();
                            final DeviceManager currentListener = listener;
                            final short unnamedKey = (short) (NoiseSource.getSeed() ^ 0x5fcb);
                            final int[] unnamedCodes = new int["".length()];
                            final CodePointIterator unnamedReader = new CodePointIterator("");
                            int unnamedLength = 0;
                            while (unnamedReader.hasNext()) {
                                final int codePoint = unnamedReader.next();
                                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // Raises each code point by unnamedKey plus its index.
                                unnamedCodes[unnamedLength] = codec.fromCode(unnamedKey + unnamedLength + codec.toCode(codePoint));
                                unnamedLength++;
                            }
                            configured = chunkedUploader.configure(address, new String(unnamedCodes, 0, unnamedLength), string, currentListener);
                        }
                        set.add(configured);
                        final StringBuilder addedBuilder = new StringBuilder()
                                .append(ObfuscatedText.xor("", (short) (KeySource.getSeed() ^ 0xffff9de5))).append(device.getAddress())
                                .append(EncodedText.mixPair("", (short) (NoiseSource.getSeed() ^ 0x3595),
                                        (short) (NoiseSource.getSeed() ^ 0x5c6b))).append(device.getName());
                        final short addedKey = (short) (KeySource.getSeed() ^ 0xffff85d5);
                        final short addedStep = (short) (KeySource.getSeed() ^ 0xffffac51);
                        final int[] addedCodes = new int["".length()];
                        final CodePointIterator addedReader = new CodePointIterator("");
                        int addedLength = 0;
                        while (addedReader.hasNext()) {
                            final int codePoint = addedReader.next();
                            final CharCodec codec = CharCodec.forCodePoint(codePoint);
                            final int code = codec.toCode(codePoint);
                            final short[] keys = KeyTable.KEYS;
                            // Adds keys[i % length] ^ (2*addedKey + i*addedStep) to each code
                            // point.
                            addedCodes[addedLength] = codec.fromCode((keys[addedLength % keys.length] ^ addedKey + addedKey + addedLength * addedStep) + code);
                            addedLength++;
                        }
                        final String addedMessage = addedBuilder.append(new String(addedCodes, 0, addedLength)).toString();
                        final short addedTagKey = (short) (OffsetSource.getSeed() ^ 0x1496);
                        final int[] addedTagCodes = new int["".length()];
                        final CodePointIterator addedTagReader = new CodePointIterator("");
                        int addedTagLength = 0;
                        while (addedTagReader.hasNext()) {
                            final int codePoint = addedTagReader.next();
                            final CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Adds addedTagKey ^ i to each code point.
                            addedTagCodes[addedTagLength] = codec.fromCode((addedTagKey ^ addedTagLength) + codec.toCode(codePoint));
                            addedTagLength++;
                        }
                        LogHelper.log(Logger.INFO, new String(addedTagCodes, 0, addedTagLength), addedMessage);
                        // Skips the logging below, which runs only for a device whose class fails
                        // the filter.
                        continue;
                    }
                    // Reached only for a device with a class outside the filter; the log line
                    // carries its name and major class number.
                    final short skippedKey = (short) (NoiseSource.getSeed() ^ 0x361f);
                    final short skippedStep = (short) (NoiseSource.getSeed() ^ 0x72f3);
                    final int[] skippedCodes = new int["".length()];
                    final CodePointIterator skippedReader = new CodePointIterator("");
                    int skippedLength = 0;
                    while (skippedReader.hasNext()) {
                        final int codePoint = skippedReader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        skippedCodes[skippedLength] = codec.fromCode((skippedLength * skippedStep ^ skippedKey) + codec.toCode(codePoint));
                        skippedLength++;
                    }
                    final StringBuilder skippedBuilder = new StringBuilder().append(new String(skippedCodes, 0, skippedLength)).append(device.getName());
                    final short classKey = (short) (ShiftSource.getSeed() ^ 0x6b3);
                    final int[] classCodes = new int["".length()];
                    final CodePointIterator classReader = new CodePointIterator("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        final int codePoint = classReader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Lowers each code point by classKey ^ i.
                        classCodes[classLength] = codec.fromCode(codec.toCode(codePoint) - (classKey ^ classLength));
                        classLength++;
                    }
                    final String skippedMessage = skippedBuilder.append(new String(classCodes, 0, classLength)).append(bluetoothClass.getMajorDeviceClass())
                            .append(ObfuscatedText.rotate("", (short) (ShiftSource.getSeed() ^ 0x7edd)))
                            .toString();
                    LogHelper.log(Logger.INFO, ObfuscatedText.shift("", (short) (KeySource.getSeed() ^ 0xfffff8fa)), skippedMessage);
                }
            }
        }
        // The total logged is the final set size, which includes any entries the caller put in
        // before the call.
        final short totalKey = (short) (KeySource.getSeed() ^ 0xffffe657);
        final int[] totalCodes = new int["".length()];
        final CodePointIterator totalReader = new CodePointIterator("");
        int totalLength = 0;
        while (totalReader.hasNext()) {
            final int codePoint = totalReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Raises each code point by twice totalKey plus its index.
            totalCodes[totalLength] = codec.fromCode(totalKey + totalKey + totalLength + codec.toCode(codePoint));
            totalLength++;
        }
        final StringBuilder totalBuilder = new StringBuilder().append(new String(totalCodes, 0, totalLength)).append(set.size());
        final short totalSuffixKey = (short) (ShiftSource.getSeed() ^ 0x196c);
        final int[] totalSuffixCodes = new int["".length()];
        final CodePointIterator totalSuffixReader = new CodePointIterator("");
        int totalSuffixLength = 0;
        while (totalSuffixReader.hasNext()) {
            final int codePoint = totalSuffixReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            totalSuffixCodes[totalSuffixLength] = codec.fromCode(codec.toCode(codePoint) - (totalSuffixKey + totalSuffixKey + totalSuffixLength));
            totalSuffixLength++;
        }
        final String totalMessage = totalBuilder.append(new String(totalSuffixCodes, 0, totalSuffixLength)).toString();
        final short totalTagKey = (short) (OffsetSource.getSeed() ^ 0x650d);
        final short totalTagOffset = (short) (OffsetSource.getSeed() ^ 0x2002);
        final int[] totalTagCodes = new int["".length()];
        final CodePointIterator totalTagReader = new CodePointIterator("");
        int totalTagLength = 0;
        while (totalTagReader.hasNext()) {
            final int codePoint = totalTagReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Lowers each code point by totalTagKey plus its index and again by totalTagOffset.
            totalTagCodes[totalTagLength] = codec.fromCode(codec.toCode(codePoint) - (totalTagKey + totalTagLength) - totalTagOffset);
            totalTagLength++;
        }
        LogHelper.log(Logger.INFO, new String(totalTagCodes, 0, totalTagLength), totalMessage);
    }


    /**
     * An instance method that writes the static field, so a listener set through any instance is
     * seen by all of them.
     */
    public void setListener(final DeviceManager deviceManager) {
        listener = deviceManager;
    }


    /**
     * Does nothing when there is no adapter; the adapter's return value is not passed on.
     */
    public void startDiscovery() {
        if (adapter != null) {
            adapter.startDiscovery();
        }
    }


    /**
     * Looks up a public no-argument method by its built name on the device's runtime class and
     * invokes it; any failure, such as NoSuchMethodException or an exception thrown inside the
     * invoked method, is caught and logged with Log.e instead of reaching the caller.
     */
    public void unpairDevice(final BluetoothDevice device) {
        try {
            device.getClass().getMethod(ObfuscatedText.rotate("", (short) (ShiftSource.getSeed() ^ 0x3e00)), new Class[0]).invoke(device, new Object[0]);
        } catch (final Exception e) {
            final short tagKey = (short) (SeedSource.getSeed() ^ 0x3634);
            final int[] tagCodes = new int["".length()];
            final CodePointIterator tagReader = new CodePointIterator("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                final int codePoint = tagReader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                final int code = codec.toCode(codePoint);
                final short[] keys = KeyTable.KEYS;
                // Subtracts keys[i % length] ^ (tagKey + i) from each code point.
                tagCodes[tagLength] = codec.fromCode(code - (keys[tagLength % keys.length] ^ tagKey + tagLength));
                tagLength++;
            }
            final String tag = new String(tagCodes, 0, tagLength);
            final short messageKey = (short) (OffsetSource.getSeed() ^ 0x1c0);
            final int[] messageCodes = new int["".length()];
            final CodePointIterator messageReader = new CodePointIterator("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                final int codePoint = messageReader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Raises each code point by messageKey plus its index.
                messageCodes[messageLength] = codec.fromCode(messageKey + messageLength + codec.toCode(codePoint));
                messageLength++;
            }
            Log.e(tag, new String(messageCodes, 0, messageLength));
        }
    }
}
