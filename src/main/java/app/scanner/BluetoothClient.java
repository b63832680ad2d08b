/*
 * Connects to a bonded Bluetooth device by name and adapts it to the scanner's stream interface.
 * isSupported finds the paired device, starts a BluetoothService connection whose callbacks run on
 * a dedicated handler thread, and blocks on the shared monitor until a Boolean result arrives. The
 * service gets this object as its listener, so onResult puts incoming text onto the queue given by
 * setOutputQueue. write sends text over the same connection. The static closed flag and deviceName
 * are shared by every instance, so stop and a new successful lookup change one global state.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

public class BluetoothClient extends StreamController implements ResultListener2 {
    /**
     * Set false by a successful lookup in isSupported and true by stop; while it is true, write
     * throws IOException instead of sending.
     */
    public static boolean closed;
    /**
     * Name used by the last connection attempt; isActive looks up this name again.
     */
    public static String deviceName;
    public static final AppLogger logger = LogFactory.DEFAULT;
    public BlockingQueue<String> messageQueue;
    public BluetoothService connection;
    public String readValue = null;
    /**
     * Outcome of the current connection attempt, where null means still pending; waitForResult
     * loops until it becomes non-null.
     */
    public Boolean result = null;
    /**
     * Monitor that guards result; waitForResult and notifyResult must both synchronize on this
     * same object.
     */
    public ResultMonitor lock = new ResultMonitor(this);
    public Handler handler;

    public BluetoothClient() {
        // The thread is started before its looper is read, so the handler and connection callbacks
        // run on it and not on the caller's thread.
        HandlerThread handlerThread = new HandlerThread(Mixer.decodeStringKey("", (short) (XorKeyD.getSeedInt() ^ 0x58c1)));
        handlerThread.start();
        this.handler = this.createHandler(handlerThread.getLooper());
    }

    public static String setReadValue(BluetoothClient bluetoothClient, String value) {
        bluetoothClient.readValue = value;
        return value;
    }

    public static String getReadValue(BluetoothClient bluetoothClient) {
        return bluetoothClient.readValue;
    }

    public static Boolean setResult(BluetoothClient bluetoothClient, Boolean value) {
        bluetoothClient.result = value;
        return value;
    }

    private Handler createHandler(Looper looper) {
        return new ConnectionHandler(this, looper);
    }

    private void logMessage(String tag, String message) {
        RfidFacade.sendMessage(tag, message);
    }

    public static void log(BluetoothClient bluetoothClient, String tag, String message) {
        bluetoothClient.logMessage(tag, message);
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public boolean isActive() {
        // Repeats the full lookup and connect for the stored name, so it can block like
        // isSupported. Before any name is stored, no bonded device matches and it returns false.
        return this.isSupported(deviceName);
    }

    @Override
    public ArrayList<String> getNames() {
        return null;
    }

    @Override
    public void setOutputQueue(BlockingQueue<String> blockingQueue) {
        this.messageQueue = blockingQueue;
    }

    // Blocks until the connection handler reports a result
    public void waitForResult() {
        synchronized (this.lock) {
            // The loop re-checks result after every wakeup, so a notify that comes before result
            // is set keeps the caller waiting. The attempt must store a non-null result and then
            // call notifyResult, or this call does not return.
            while (this.result == null) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {}
            }
        }
    }

    public void notifyResult() {
        synchronized (this.lock) {
            // Wakes one waiter, which leaves only if result is already non-null.
            this.lock.notify();
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Only the first stop after a connection asks the service to report an error; later calls
        // just keep closed set.
        if (!closed) {
            this.connection.notifyError();
        }
        closed = true;
    }

    @Override
    public void flush() {
    }

    @Override
    public void onResult(String message) {
        if (Debug.isDebuggerConnected()) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            short s = (short) (SeedTwister.nextInt() ^ 0xffff86a8);
            short s2 = (short) (SeedTwister.nextInt() ^ 0xffff830f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(s + n + kind.decode(c) - s2);
                ++n;
            }
            printStream.println(stringBuilder.append(new String(codes, 0, n)).append(message).toString());
        }
        try {
            this.messageQueue.put(message);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void write(String text) throws IOException {
        if (Debug.isDebuggerConnected()) {
            System.out.println(ScanUtils.decodeShifted("", (short) (SeedTwister.nextInt() ^ 0xffffc760),
                    (short) (SeedTwister.nextInt() ^ 0xffffa9b6)) + text);
        }
        if (!closed) {
            this.connection.write(text.getBytes());
        } else {
            short s = (short) (SeedSource.getSeedInt() ^ 0x1c77);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (s + n));
                ++n;
            }
            String message = new String(codes, 0, n);
            throw new IOException(message);
        }
    }

    public void onClose() {
    }

    @Override
    public boolean isSupported(String name) {
        boolean connected = false;
        // Continues when there is no default adapter or the adapter is enabled; a present but
        // disabled adapter makes it return false at once.
        if (BluetoothAdapter.getDefaultAdapter() == null || BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // The service is created once, on first use, and then reused.
            if (this.connection == null) {
                this.connection = new BluetoothService(null, this.handler);
                this.connection.setListener(this);
            }
            if (this.connection != null) {
                BluetoothDevice device = null;
                Set<BluetoothDevice> bondedDevices = new HashSet<BluetoothDevice>();
                this.connection.addBondedDevices(bondedDevices);
                for (BluetoothDevice candidate : bondedDevices) {
                    if (!candidate.getName().equals(name)) continue;
                    device = candidate;
                    break;
                }
                // 12 is BluetoothDevice.BOND_BONDED
                if (device != null && device.getBondState() == 12) {
                    // Clearing result before connect makes waitForResult wait for this attempt and
                    // not return a stale outcome.
                    this.result = null;
                    this.connection.connect(device);
                    deviceName = name;
                    closed = false;
                    this.waitForResult();
                    connected = this.result;
                }
            }
        }
        return connected;
    }
}
