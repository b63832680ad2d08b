/*
 * Connects the app to an RFID device service bound over Android IPC and turns reader callbacks
 * into log entries and local broadcasts. connectReader binds the service and blocks for about
 * three seconds until connected is set and the lock is notified through the public static
 * accessors. Scan results arrive in onDataCode: code 1 records and broadcasts an intermediate tag,
 * and code 0 sends the final tag through broadcastTagEvent. Several remote calls clear
 * readerInterface when they fail, so the next connectReader rebinds. clearLabels unbinds the
 * service and unregisters the state receiver.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;

import com.zebra.rfid.api3.IRFIDDeviceInterface;

import java.util.ArrayList;
import java.util.logging.Level;

public class RfidReaderConnection
        extends RfidCallbackStub
        implements ScannerCallback {

    public static final AppLogger log = LogFactory.DEFAULT_LOGGER;

    /**
     * This is null until the service is bound, and again after disconnect or after most failed
     * remote calls, so every use checks it first.
     */
    public IRFIDDeviceInterface readerInterface;
    public ErrorListener listener;

    /**
     * The field has three states: null means a bind is pending, and true or false is the outcome
     * set through setConnected; awaitConnection waits only while it is null.
     */
    public Boolean connected = null;
    /**
     * The monitor shared by awaitConnection's wait and signalLock's notify.
     */
    public SyncHandler connectLock = new SyncHandler(this, null);

    /**
     * The field is set from the reader's reply in isEnabled. It is cleared when a final tag with
     * code 0 arrives, on onStop, or when isEnabled starts again.
     */
    public boolean scanning = false;
    public BroadcastReceiver receiver = new StateReceiver(this);
    /**
     * Keeps registerEvents from registering the receiver twice; clearLabels resets it after
     * unregistering.
     */
    public boolean receiverRegistered = false;

    public ServiceConnection serviceConnection = new LicenseServiceConnection2(this);
    /**
     * Holds the most recent intermediate tag or device name, which onStop replays if the remote
     * stop fails. broadcastTagEvent clears it.
     */
    public String lastTag;

    /**
     * The receiver is registered at construction, so state broadcasts are received before any
     * connect.
     */
    public RfidReaderConnection() {
        registerEvents();
    }

    /**
     * notify must run while holding connectLock's monitor, otherwise it throws
     * IllegalMonitorStateException.
     */
    private void signalLock() {
        synchronized (connectLock) {
            connectLock.notify();
        }
    }

    private void subscribeEvents() {
        if (readerInterface != null) {
            try {
                // Registers this object as the remote callback; on failure the interface is
                // dropped so a later connect rebinds.
                readerInterface.otX(this);
            } catch (RemoteException e) {
                e.printStackTrace();
                readerInterface = null;
            }
        }
    }

    private void logMessage(String msg, String s) {
        RfidFacade.sendMessage(msg, s);
    }

    /**
     * Returns false only when building or binding the intent throws. Otherwise it returns true
     * even if the bind timed out, so callers also check readerInterface.
     */
    private boolean connectReader() {
        boolean ret = true;
        if (readerInterface == null) {
            // The service package and class names are decoded at runtime from seed-derived keys.
            String licenseService = CryptoUtil.decodeXorStringC("",
                    (short) (SeedSource.getSeedValue() ^ 0xffffaeec), (short) (SeedSource.getSeedValue() ^ 0xffffc277));
            String licenseServiceClass = ApkIntegrityChecker.decodeMixed("",
                    (short) (SeedTable.getSeedValue() ^ 0xfffff058), (short) (SeedTable.getSeedValue() ^ 0xfffff14f));
            try {
                Intent intent = new Intent(IRFIDDeviceInterface.class.getName());
                intent.setClassName(licenseService, licenseServiceClass);
                // Reset before binding so awaitConnection waits for this bind's outcome and not an
                // earlier one.
                connected = null;
                // A true return only means the bind request was accepted, so the thread then waits
                // for the connection callback. On false, the binding record is released.
                if (AppContext.appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    awaitConnection();
                } else {
                    AppContext.appContext.unbindService(serviceConnection);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // Registers the receiver again in case clearLabels removed it earlier.
        registerEvents();
        log.logLeveled(Level.INFO, CryptoUtil.decodeXorStringB("", (short) (SeedRegister.getSeedValue() ^ 0x6062)));
        return ret;
    }

    /**
     * These static accessors let other classes read the listener, set connected, wake a waiting
     * connect, check scanning, broadcast a tag and subscribe the callback without touching private
     * members directly.
     */
    public static ErrorListener getListener(RfidReaderConnection connection) {
        return connection.listener;
    }

    public static Boolean setConnected(RfidReaderConnection connection, Boolean connected) {
        connection.connected = connected;
        return connected;
    }

    public static void notifyConnectLock(RfidReaderConnection connection) {
        connection.signalLock();
    }

    public static boolean isScanning(RfidReaderConnection connection) {
        return connection.scanning;
    }

    public static void dispatchTagEvent(RfidReaderConnection connection, String data) {
        connection.broadcastTagEvent(data);
    }

    public static void registerCallback(RfidReaderConnection connection) {
        connection.subscribeEvents();
    }

    /**
     * The loop exits once connected is non-null or the deadline passes. Each wait uses the full
     * 3000 ms, so a wake at 1200 ms with connected still null can stretch the total to about 4200
     * ms. An interrupt ends the wait early.
     */
    private void awaitConnection() {
        synchronized (connectLock) {
            long deadline = System.currentTimeMillis() + 3000;
            while (connected == null && System.currentTimeMillis() < deadline) {
                try {
                    connectLock.wait(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    private void registerEvents() {
        if (!receiverRegistered) {
            // The filter holds two decoded actions and one decoded category.
            IntentFilter filter = new IntentFilter();
            filter.addAction(ScannerHelpers.decodeIndexXor("", (short) (SeedCounter.getSeedValue() ^ 0x59cf),
                    (short) (SeedCounter.getSeedValue() ^ 0x17cd)));
            filter.addAction(ScannerHelpers.decodeXorIndex("", (short) (SeedMask.getSeedValue() ^ 0x3ac7)));
            // decode the category name
            short key = (short) (SeedRegister.getSeedValue() ^ 0x6e7f);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Each code point becomes three times the key plus its index plus its mapped
                // value, converted back through the same GlyphMapper.
                codes[length] = mapper.fromValue(key + key + key + length + mapper.toValue(codePoint));
                length++;
            }
            filter.addCategory(new String(codes, 0, length));
            // The receiver is registered on the application context, so it is not tied to any
            // activity.
            AppContext.appContext.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * The reader is stopped and released before unbinding. A RemoteException still lets the unbind
     * and reset go ahead.
     */
    private void disconnectReader() {
        log.logLeveled(Level.INFO, ApkIntegrityChecker.decodeRotated("", (short) (SeedTable.getSeedValue() ^ 0xffffd1f3)));
        if (readerInterface != null) {
            try {
                readerInterface.CHX();
                readerInterface.sHX();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            AppContext.appContext.unbindService(serviceConnection);
            readerInterface = null;
        }
    }

    /**
     * Sends the tag to RfidFacade, logs it, clears lastTag and broadcasts it locally under the
     * currentText extra.
     */
    private void broadcastTagEvent(String data) {
        // decode the message title
        short key = (short) (SeedRegister.getSeedValue() ^ 0x1afd);
        short step = (short) (SeedRegister.getSeedValue() ^ 0x4cb5);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Java precedence makes this (length * step) ^ key, which is subtracted from the
            // mapped value; for example, index 2 with step 3 and key 5 gives 6 ^ 5 = 3.
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * step ^ key));
            length++;
        }
        logMessage(new String(codes, 0, length), data);
        try {
            // Waits 100 ms between the facade message and the local broadcast; an interrupt is
            // logged and the method continues.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // decode the log prefix
        short prefixKey = (short) (SeedShift.getSeedValue() ^ 0x1cad);
        short prefixOffset = (short) (SeedShift.getSeedValue() ^ 0x46fa);
        int[] prefixCodes = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Each mapped value has its key plus index subtracted and the offset added.
            prefixCodes[prefixLength] = mapper.fromValue(mapper.toValue(codePoint) - (prefixKey + prefixLength) + prefixOffset);
            prefixLength++;
        }
        log.logLeveled(Level.INFO, new StringBuilder().append(new String(prefixCodes, 0, prefixLength)).append(data).toString());
        // Cleared so onStop does not send the same tag again.
        lastTag = null;
        Intent intent = new Intent(ApkIntegrityChecker.decodeCipher("", (short) (SeedRegister.getSeedValue() ^ 0x460)));
        intent.putExtra(StringConstants4.currentText, data);
        LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(intent);
    }

    @Override
    public void onStart() {
        if (readerInterface != null) {
            try {
                // On failure, the interface is dropped so a later connect rebinds.
                readerInterface.afo();
            } catch (RemoteException e) {
                e.printStackTrace();
                readerInterface = null;
            }
        }
    }

    @Override
    public void onResult(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStop() {
        if (readerInterface != null) {
            try {
                // Any throwable is treated as a lost connection. State is reset, and a pending
                // lastTag is still broadcast so the tag reaches listeners.
                readerInterface.CHX();
            } catch (Throwable ignored) {
                // decode the warning text
                short key = (short) (SeedSource.getSeedValue() ^ 0xffff85e0);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint));
                    length++;
                }
                log.logLeveled(Level.WARNING, new String(codes, 0, length));
                readerInterface = null;
                scanning = false;
                connected = false;

                if (lastTag != null) {
                    broadcastTagEvent(lastTag);
                }
            }
        }
        // Both flags end false whether or not the remote stop succeeded.
        connected = false;
        scanning = false;
    }

    @Override
    public boolean isEnabled(String s) {
        // Reset first, so a failed connect or a remote error returns false.
        scanning = false;
        if (connectReader() && readerInterface != null) {
            try {
                scanning = readerInterface.DHX(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return scanning;
    }

    @Override
    public void onDataString(String data) throws RemoteException {
        // The listener must have been set through onResult first, otherwise this throws
        // NullPointerException.
        listener.onError(data);
    }

    @Override
    public ArrayList<String> getLabels() {
        // The list stays empty when the connect fails, the device name is null or the remote call
        // throws.
        ArrayList<String> labels = new ArrayList<>();
        if (connectReader() && readerInterface != null) {
            try {
                String deviceName = readerInterface.iHX();
                if (deviceName != null) {
                    labels.add(deviceName);
                    // Remembered so onStop can replay it if stopping fails.
                    lastTag = deviceName;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                readerInterface = null;
            }
        }
        return labels;
    }

    @Override
    public void clearLabels() {
        // Disconnects the reader, then unregisters the receiver. An exception from unregistering
        // is ignored, so the flag is still reset.
        log.logLeveled(Level.INFO, Mixer.decodeShifted("", (short) (SeedRegister.getSeedValue() ^ 0x4b20)));
        disconnectReader();
        if (receiverRegistered) {
            try {
                AppContext.appContext.unregisterReceiver(receiver);
            } catch (Exception e) {
            }
            receiverRegistered = false;
        }
    }

    @Override
    public void onDataCode(int code, String data) throws RemoteException {
        // decode the log prefix
        short key = (short) (SeedShift.getSeedValue() ^ 0x40b9);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Each mapped value has twice the key plus the character index subtracted from it.
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + length));
            length++;
        }
        log.logLeveled(Level.INFO, new StringBuilder().append(new String(codes, 0, length)).append(code)
                .append(ScanUtils.decodeShifted("", (short) (SeedRegister.getSeedValue() ^ 0x5519),
                        (short) (SeedRegister.getSeedValue() ^ 0x6532)))
                .append(data).toString());
        // Code 1 is an intermediate tag that is stored and broadcast under its own action. Code 0
        // is final: it goes through broadcastTagEvent and ends scanning. Other codes are only
        // logged.
        if (code == 1) {
            lastTag = data;
            Intent intent = new Intent(ScannerHelpers.decodeSubtract("", (short) (SeedRegister.getSeedValue() ^ 0x3037)));
            intent.putExtra(StringConstants4.currentText, data);
            LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(intent);
        } else if (code == 0) {
            broadcastTagEvent(data);
            scanning = false;
        }
    }

    @Override
    public void setActive(boolean active) {
        if (readerInterface != null) {
            try {
                // Forwards the flag to the reader; on failure, the interface is dropped.
                readerInterface.lHX(active);
            } catch (RemoteException e) {
                e.printStackTrace();
                readerInterface = null;
            }
        }
    }

    @Override
    public void onData(final byte[] bytes) {
        if (readerInterface != null) {
            // The bytes are decoded with the platform default charset.
            String data = new String(bytes);
            try {
                readerInterface.QHX(data);
            } catch (RemoteException e) {
                e.printStackTrace();
                readerInterface = null;
            }
        }
    }
}
