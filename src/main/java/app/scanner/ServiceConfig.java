/*
 * Holds one shared connection to a BroadcastHub engine and reports scan outcomes to the rest of
 * the app through local broadcasts carrying the message text. The constructor registers the
 * command receiver once, together with the result and USB receivers. The ScannerCallback methods
 * create or reuse the engine, send requests through it and close it. handleStatus and
 * stopWithMessage turn engine outcomes into broadcasts, and scanning and pendingMessage track the
 * request in progress.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.logging.Level;

/**
 * Singleton that manages the BroadcastHub connection and announces its results
 * through local broadcasts.
 */
public class ServiceConfig implements ScannerCallback {
    /**
     * Created lazily by getInstance; the constructor does not set this field itself.
     */
    public static ServiceConfig sharedInstance;
    public static final AppLogger logger = LogFactory.mainLogger;

    public BroadcastHub engine;
    /**
     * Message of the request in progress; it is set by handleStatus status 1 and getLabels, and
     * cleared when a result or stop is sent.
     */
    public String pendingMessage;
    public boolean scanning;
    public BroadcastReceiver commandReceiver;
    /**
     * Guards registerCommandReceiver so the receivers are registered with the application context
     * only once per instance.
     */
    public boolean receiversRegistered;
    public BroadcastReceiver resultReceiver;
    public BroadcastReceiver extraReceiver;
    public StringCallback sink;

    public ServiceConfig() {
        new SessionBase(this, null);
        scanning = false;
        commandReceiver = new ActionReceiver2(this);
        receiversRegistered = false;
        resultReceiver = new ActionReceiver(this);
        extraReceiver = new UsbAttachReceiver2(this);
        // Registering in the constructor means the receivers are live as soon as getInstance first
        // returns.
        registerCommandReceiver();
    }

    /**
     * Disconnects and notifies the engine, then drops the reference so the next request creates a
     * new one.
     */
    private void shutdownEngine() {
        // Decodes the log text code point by code point
        short key = (short) (SeedSource.value() ^ 0x2c8c);
        short step = (short) (SeedSource.value() ^ 0x7718);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            codes[index] = decoder.encode((index * step ^ key) + decoder.decode(codePoint));
            index++;
        }
        logger.logLeveled(Level.INFO, new String(codes, 0, index));
        if (engine != null) {
            engine.disconnect();
            engine.onOpen();
            engine = null;
        }
    }

    /**
     * Reuses the existing engine or takes the hub singleton, then tries to open a device; scanning
     * becomes true only when findAndOpen succeeds.
     */
    private void connectEngine() {
        short key = (short) (SeedProvider.value() ^ 0xffffa0e9);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            codes[index] = decoder.encode((key ^ index) + decoder.decode(codePoint));
            index++;
        }
        logger.logLeveled(Level.INFO, new String(codes, 0, index));
        if (engine == null) {
            engine = BroadcastHub.getInstance();
        }
        engine.setCallback(this);
        if (engine != null) {
            boolean connected = engine.findAndOpen(AppContext.appContext);
            if (connected) {
                engine.setCallback(this);
                scanning = true;
            }
        }
    }

    public static void haltWith(ServiceConfig config, String message) {
        config.stopWithMessage(message);
    }

    public static ServiceConfig getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ServiceConfig();
        }

        return sharedInstance;
    }

    public static StringCallback getSink(ServiceConfig config) {
        return config.sink;
    }

    public static boolean isScanning(ServiceConfig config) {
        return config.scanning;
    }

    private void debugLog(String tag, String message) {
        RfidFacade.sendMessage(tag, message);
    }

    /**
     * The result receivers are registered inside the same guard, so the flag covers all three
     * receivers.
     */
    private void registerCommandReceiver() {
        if (!receiversRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addCategory(StringCodec.decodeXor("", (short) (SeedSource.value() ^ 0x1706)));
            AppContext.appContext.registerReceiver(commandReceiver, filter);
            registerResultReceivers();
            receiversRegistered = true;
        }
    }

    /**
     * Waits 100 ms after sending the debug message, then clears pendingMessage and broadcasts the
     * result with the message as the currentText extra.
     */
    private void sendResult(String message) {
        debugLog(StringCipher.decodePair("", (short) (SeedSource.value() ^ 0x4890), (short) (SeedSource.value() ^ 0x42b8)), message);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        logger.logLeveled(Level.INFO, TextCodec.decodeXor("", (short) (KeyProvider.value() ^ 0x439)) + message);
        pendingMessage = null;
        Intent intent = new Intent(TextCodec.decodePair("", (short) (KeySource.value() ^ 0xffffc3e7), (short) (KeySource.value() ^ 0xffff91f4)));
        intent.putExtra(StringConstants4.currentText, message);
        LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(intent);
    }

    /**
     * Like sendResult, but also resets the hub singleton and clears the engine and the scanning
     * flag before broadcasting the stop action.
     */
    private void stopWithMessage(String message) {
        debugLog(StringCipher.decodeMixed("", (short) (SaltSource.value() ^ 0x7d79), (short) (SaltSource.value() ^ 0x4408)), message);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        logger.logLeveled(Level.INFO, TextCipher.decodeXor("", (short) (SaltSource.value() ^ 0x615a)) + message);
        BroadcastHub.getInstance().reset();
        pendingMessage = null;
        scanning = false;
        engine = null;
        Intent intent = new Intent(KeyedDecoder.decodePair("", (short) (KeySource.value() ^ 0xffffbb4c), (short) (KeySource.value() ^ 0xffffaa3a)));
        intent.putExtra(StringConstants4.currentText, message);
        LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(intent);
    }

    /**
     * Always returns true. When no engine exists, it creates one for the app context, attaches
     * this callback and registers the device before making sure the receivers are registered.
     */
    private boolean ensureConnected() {
        logger.logLeveled(Level.INFO, TextCipher.decodePair("", (short) (SeedSource.value() ^ 0x4105), (short) (SeedSource.value() ^ 0xe26)) + engine);
        if (engine == null) {
            engine = BroadcastHub.getInstanceFor(AppContext.appContext);
            engine.setCallback(this);
            engine.registerDevice();
        }

        registerCommandReceiver();
        return true;
    }

    @Override
    public void onStart() {
        if (engine != null) {
            engine.onClose();
        }
    }

    public void flushEngine() {
        engine.sendInitCommand();
    }

    @Override
    public void onResult(ErrorListener listener) {
    }

    /**
     * Status 0 broadcasts the final result and ends scanning. Status 1 stores the message and
     * broadcasts it under a separate action. Any other status is only logged.
     */
    public void handleStatus(int status, final String message) throws RemoteException {
        short key = (short) (MaskSource.value() ^ 0x3dfb);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            codes[index] = decoder.encode(key + index + decoder.decode(codePoint));
            index++;
        }
        logger.logLeveled(Level.INFO, new String(codes, 0, index) + status + TextCodec.decodeShift("", (short) (SeedProvider.value() ^ 0xffffb0ac)) + message);
        if (status == 0) {
            sendResult(message);
            scanning = false;
        } else if (status == 1) {
            pendingMessage = message;
            short actionKey = (short) (KeyProvider.value() ^ 0x4b4a);
            int[] actionCodes = new int["".length()];
            CodePointCursor actionCursor = new CodePointCursor("");
            int actionIndex = 0;
            while (actionCursor.hasNext()) {
                int codePoint = actionCursor.next();
                CharDecoder decoder = CharDecoder.kindOf(codePoint);
                actionCodes[actionIndex] = decoder.encode(decoder.decode(codePoint) - (actionKey + actionKey + actionIndex));
                actionIndex++;
            }
            String action = new String(actionCodes, 0, actionIndex);
            Intent intent = new Intent(action);
            intent.putExtra(StringConstants4.currentText, message);
            LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(intent);
        }
    }

    /**
     * Clears the request state first. If closeSession throws, the engine is dropped so the next
     * request rebuilds it.
     */
    @Override
    public void onStop() {
        logger.logLeveled(Level.INFO, TextCipher.decodeShift("", (short) (KeySource.value() ^ 0xffff88ba)));
        pendingMessage = null;
        scanning = false;
        if (engine != null) {
            try {
                engine.closeSession();
            } catch (Throwable t) {
                logger.logLeveled(Level.WARNING, TextCipher.decodeOffset("", (short) (KeyProvider.value() ^ 0x2ff)));
                engine = null;
                scanning = false;
                Boolean.valueOf(false);
                if (pendingMessage != null) {
                    sendResult(pendingMessage);
                }
            }
        }

        Boolean.valueOf(false);
        scanning = false;
    }

    /**
     * scanning first takes the result of sendRequest, but the later connectEngine call can set it
     * to true, so the returned value reflects both steps.
     */
    @Override
    public boolean isEnabled(String request) {
        scanning = false;
        if (ensureConnected()) {
            try {
                scanning = engine.sendRequest(request);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        connectEngine();
        return scanning;
    }

    /**
     * Registers resultReceiver and extraReceiver for two separately decoded actions on the
     * application context.
     */
    public void registerResultReceivers() {
        short key = (short) (MaskProvider.value() ^ 0x188c);
        short offset = (short) (MaskProvider.value() ^ 0x1c03);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            codes[index] = decoder.encode(key + index + decoder.decode(codePoint) - offset);
            index++;
        }
        String resultAction = new String(codes, 0, index);
        IntentFilter filter = new IntentFilter(resultAction);
        AppContext.appContext.registerReceiver(resultReceiver, filter);
        String action = StringCipher.decodePair("", (short) (SeedProvider.value() ^ 0xfffffc2f), (short) (SeedProvider.value() ^ 0xfffff5b3));
        IntentFilter filter2 = new IntentFilter(action);
        AppContext.appContext.registerReceiver(extraReceiver, filter2);
    }

    /**
     * Returns an empty list when the engine has no device identity. Otherwise it returns a
     * one-element list and also keeps the identity as pendingMessage.
     */
    @Override
    public ArrayList<String> getLabels() {
        ArrayList<String> list = new ArrayList<>();
        if (ensureConnected() && engine != null) {
            connectEngine();
            String identity = engine.getDeviceIdentity();
            engine.setCallback(this);
            if (identity != null) {
                list.add(identity);
                pendingMessage = identity;
            }
        }

        return list;
    }

    /**
     * Logs the request and then performs the full engine shutdown.
     */
    @Override
    public void clearLabels() {
        logger.logLeveled(Level.INFO, StringCodec.decodeShift("", (short) (SaltSource.value() ^ 0xb01)));
        shutdownEngine();
    }

    /**
     * Does nothing when no engine exists.
     */
    @Override
    public void setActive(boolean active) {
        if (engine != null) {
            engine.onFlowChanged(active);
        }
    }

    public void setSink(StringCallback sink) {
        this.sink = sink;
    }

    /**
     * The bytes are turned into text with the platform's default charset before being passed to
     * the engine.
     */
    @Override
    public void onData(byte[] data) {
        logger.logLeveled(Level.INFO, StringCipher.decodeRolling("", (short) (SaltSource.value() ^ 0x34c8), (short) (SaltSource.value() ^ 0x7aa)));
        if (engine != null) {
            String s = new String(data);
            engine.notifyLog(s);
        }
    }

    /**
     * Requires setSink to have been called first, because a null sink throws here.
     */
    public void forwardToSink(String message) throws RemoteException {
        sink.onString(message);
    }
}
