/*
 * Bridges a remote RFID device service to the app's scanner callback interface. connect obtains
 * the RfidDeviceClient lazily and registers this object for data callbacks, while disconnect and
 * clearLabels tear the connection down. Results arrive through onDataCode and onDataString. Type
 * codes are rebroadcast as local intents carrying the text under StringConstants4.currentText, and
 * plain strings go to the callback set by onResult. The scanning flag and lastMessage are shared
 * by these callbacks, onStop and getLabels. The BroadcastReceiver is registered at most once until
 * clearLabels resets receiverRegistered.
 */
package app.scanner;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.logging.Level;

public class RemoteScannerClient extends RfidCallbackStub implements ScannerCallback {
    /**
     * Null while no service is connected; connect fills it, and disconnect or a failing
     * stopOperation in onStop clears it.
     */
    public RfidDeviceClient remoteService;
    public static final AppLogger logger = LogFactory.appLogger;
    /**
     * Holds the last type 1 text or the version from getLabels. onStop rebroadcasts it if the
     * service fails, and broadcastResult clears it.
     */
    public String lastMessage;
    /**
     * Set by onResult; onDataString calls it without a null check, so onResult must come first.
     */
    public ErrorListener callback;
    /**
     * Set by isEnabled from the service's answer; cleared by onStop and by a type 0 result.
     */
    public boolean scanning;

    public static ErrorListener getCallback(RemoteScannerClient client) {
        return client.callback;
    }
    public static boolean isScanning(RemoteScannerClient client) {
        return client.scanning;
    }

    private void logMessage(String scannerA, String scannerB) {
        RfidFacade.sendMessage(scannerA, scannerB);
    }

    public BroadcastReceiver resultReceiver;

    /**
     * Keeps registerReceiver to at most one registration; clearLabels resets it.
     */
    public boolean receiverRegistered;

    /**
     * Constructor.
     */
    public RemoteScannerClient() {
        new ClientRegistrar(this, null);
        scanning = false;
        resultReceiver = new IntentLogReceiver(this);
        receiverRegistered = false;
        // The receiver is registered at construction, before any service connection exists.
        registerReceiver();
    }
    /**
     * Delivers a final result in a fixed order. It sends the result to RfidFacade with a built
     * tag, waits 100 ms and logs it. It then clears lastMessage so onStop will not resend it, and
     * local-broadcasts it under StringConstants4.currentText.
     */
    private void broadcastResult(String result) {
        short tagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x2cd4);
        short tagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x1ad0);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagIndex = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            int value = decoder.decode(code);
            short[] keys = KeyTable.keys;
            // Java binds + tighter than ^, so each code gets keys[i % keys.length] ^ (2 * tagKey +
            // i * tagStep) added; with tagKey 3, tagStep 2 and index 1 the table entry is XORed
            // with 8.
            tagChars[tagIndex] = decoder.encode((keys[tagIndex % keys.length] ^ tagKey + tagKey + tagIndex * tagStep) + value);
            tagIndex++;
        }
        logMessage(new String(tagChars, 0, tagIndex), result);
        // Blocks the calling thread for 100 ms between the facade message and the broadcast; an
        // interrupt is only printed.
        try {Thread.sleep(100);} catch (InterruptedException e) {e.printStackTrace();}
        short logKey = (short) (ScrambledRandom.getSeedInt() ^ 0x17f4);
        int[] logChars = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logIndex = 0;
        while (logCursor.hasNext()) {
            int code = logCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            logChars[logIndex] = decoder.encode((logKey ^ logIndex) + decoder.decode(code));
            logIndex++;
        }
        logger.logLeveled(Level.INFO, new String(logChars, 0, logIndex) + result);
        lastMessage = null;
        short actionKey = (short) (SeedSource.getSeedInt() ^ 0x1fa7);
        short actionStep = (short) (SeedSource.getSeedInt() ^ 0x623f);
        int[] actionChars = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionIndex = 0;
        while (actionCursor.hasNext()) {
            int code = actionCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            actionChars[actionIndex] = decoder.encode((actionIndex * actionStep ^ actionKey) + decoder.decode(code));
            actionIndex++;
        }
        Intent intent = new Intent(new String(actionChars, 0, actionIndex));
        intent.putExtra(StringConstants4.currentText, result);
        LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(intent);
    }

    /**
     * Obtains the service if needed and returns whether one is available. Above SDK 28 it uses
     * RfidDeviceClient.create and treats IllegalStateException as no service; otherwise it casts
     * the named system service. A null service makes setDataCallback throw NullPointerException,
     * which is caught, so the method returns false instead of failing.
     */
    @SuppressLint("WrongConstant")
    private boolean connect() {
        logger.logLeveled(Level.INFO, ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffd91e)));

        if (remoteService == null) {
            // Android 10 and later
            if (Build.VERSION.SDK_INT > 28) {
                try {
                    remoteService = RfidDeviceClient.create();
                } catch (IllegalStateException e) {
                    logger.logLeveled(Level.INFO, ApkIntegrityChecker.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0xd2a)));
                    remoteService = null;
                }
            } else {
                remoteService = (RfidDeviceClient) AppContext.appContext.getSystemService(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x2196)));
            }

            try {
                remoteService.setDataCallback(this);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Runs on every connect so the receiver comes back after clearLabels unregistered it; the
        // flag makes it a no-op otherwise.
        registerReceiver();

        return remoteService != null;
    }

    /**
     * Disconnect from the service and reset.
     */
    private void disconnect() {
        short logKey = (short) (PseudoRandom.getSeed() ^ 0xffff9fae);
        short logOffset = (short) (PseudoRandom.getSeed() ^ 0xffff82dc);
        int[] logChars = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logIndex = 0;
        while (logCursor.hasNext()) {
            int code = logCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            logChars[logIndex] = decoder.encode(decoder.decode(code) - (logKey + logIndex) - logOffset);
            logIndex++;
        }
        logger.logLeveled(Level.INFO, new String(logChars, 0, logIndex));
        // If stopOperation throws, clearBuffer is skipped, but the reference is still dropped
        // afterwards.
        if (remoteService != null) {
            try {
                remoteService.stopOperation();
                remoteService.clearBuffer();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            remoteService = null;
        }
    }

    /**
     * Registers resultReceiver with the application context for two actions and one category, only
     * when not already registered.
     */
    private void registerReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x5dc6)));
            short actionKey = (short) (ScrambledRandom.getSeedInt() ^ 0x7ff1);
            int[] actionChars = new int["".length()];
            CharCursor actionCursor = new CharCursor("");
            int actionIndex = 0;
            while (actionCursor.hasNext()) {
                int code = actionCursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(code);
                // Each code gets 2 * actionKey plus its index added.
                actionChars[actionIndex] = decoder.encode(actionKey + actionKey + actionIndex + decoder.decode(code));
                actionIndex++;
            }
            filter.addAction(new String(actionChars, 0, actionIndex));
            filter.addCategory(Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0xa92)));
            AppContext.appContext.registerReceiver(resultReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Resets the service only when already connected; it does not connect on its own.
     */
    @Override
    public void onStart() {
        if (remoteService != null) {
            try {
                remoteService.reset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //set callback
    @Override
    public void onResult(ErrorListener callback) {
        this.callback = callback;
    }

    /**
     * Any Throwable from stopOperation is treated as a lost connection. The reference is dropped
     * and a pending lastMessage is delivered through broadcastResult. scanning ends false on every
     * path.
     */
    @Override
    public void onStop() {
        logger.logLeveled(Level.INFO, ScannerHelpers.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 0x60df), (short) (RandomSource2.getSeedValue() ^ 0x706d)));
        if (remoteService != null) {
            try {
                remoteService.stopOperation();
            } catch (Throwable e) {
                logger.logLeveled(Level.WARNING, ScanUtils.decodeDifference("", (short) (RandomSource2.getSeedValue() ^ 0x6f03), (short) (RandomSource2.getSeedValue() ^ 0x5662)));
                remoteService = null;
                scanning = false;
                Boolean.valueOf(false);
                String pending = lastMessage;
                if (pending != null) {
                    broadcastResult(pending);
                }
            }
        }
        Boolean.valueOf(false);
        scanning = false;
    }

    /**
     * Connects if needed and asks the service whether enable is valid, and the answer becomes
     * scanning. scanning is cleared first, so a failed connect or a RemoteException returns false.
     */
    @Override
    public boolean isEnabled(String enable) {
        logger.logLeveled(Level.INFO, ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x37af)));

        scanning = false;

        if (!connect())
            return false;

        try {
            scanning = remoteService.isValid(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return scanning;
    }

    /**
     * Service strings go straight to the callback's onError.
     */
    @Override
    public void onDataString(String str) throws RemoteException {
        callback.onError(str);
    }

    /**
     * Returns an empty list when no service can be reached. Otherwise the list holds the service
     * version when that is non-null, and the version is also kept as lastMessage.
     */
    @Override
    public ArrayList<String> getLabels() {
        ArrayList<String> list = new ArrayList<>();

        if (!connect())
            return list;

        if (remoteService != null) {
            String version = null;
            try {
                version = remoteService.getVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (version != null) {
                list.add(version);
                lastMessage = version;
            }
        }

        return list;
    }

    /**
     * Disconnects and unregisters the receiver, ignoring an unregister failure; clearing the flag
     * lets the next connect register again.
     */
    @Override
    public void clearLabels() {
        disconnect();
        if (receiverRegistered)
        try {
            AppContext.appContext.unregisterReceiver(resultReceiver);
        }
        catch (Exception ignore) {}
        receiverRegistered = false;

    }


    /**
     * Logs every code, then routes by type. Type 0 is a final result that also ends scanning, and
     * type 1 is kept as lastMessage and broadcast. Types 2, 3, 10 and 11 are broadcast under their
     * own actions, and any other type is only logged. Each broadcast carries str under
     * StringConstants4.currentText.
     */
    @Override
    public void onDataCode(int type, String str) throws RemoteException {

        logger.logLeveled(Level.INFO, Mixer.decodeStringShift("", (short) (XorKeyD.getKey() ^ 0xc45)) + type
                + Mixer.decodeStringPair("", (short) (PcgRandom.getSalt() ^ 0x220e), (short) (PcgRandom.getSalt() ^ 0x3587)) + str);
        switch (type) {
            case 0:
                broadcastResult(str);
                scanning = false;
                break;
            case 1: {
                lastMessage = str;
                Intent version = new Intent(ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xfffff5d3), (short) (PseudoRandom.getSeed() ^ 0xffffdb3d)));
                version.putExtra(StringConstants4.currentText, str);
                LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(version);
                break;
            }
            case 2: {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x2b73);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    // Subtracts 3 * key plus the index from each code; key 4 at index 2 removes
                    // 14.
                    chars[index] = decoder.encode(decoder.decode(code) - (key + key + key + index));
                    index++;
                }
                Intent deviceType = new Intent(new String(chars, 0, index));
                deviceType.putExtra(StringConstants4.currentText, str);
                LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(deviceType);
                break;
            }
            case 3: {
                Intent flashlightOnOff = new Intent(CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x1f17), (short) (ScrambledRandom.getSeedInt() ^ 0x5a51)));
                flashlightOnOff.putExtra(StringConstants4.currentText, str);
                LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(flashlightOnOff);
                break;
            }
            case 10: {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x2bf0);
                short step = (short) (XorShiftRandom.getSeedInt() ^ 0x4b4e);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    int value = decoder.decode(code);
                    short[] keys = KeyTable.keys;
                    // Same precedence as in broadcastResult: the table entry is XORed with 2 * key
                    // + index * step before it is added.
                    chars[index] = decoder.encode((keys[index % keys.length] ^ key + key + index * step) + value);
                    index++;
                }
                Intent decode = new Intent(new String(chars, 0, index));
                decode.putExtra(StringConstants4.currentText, str);
                LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(decode);
                break;
            }
            case 11: {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x61cd);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    // Adds key ^ index, so the offset changes with position; key 6 at index 3 adds
                    // 5.
                    chars[index] = decoder.encode((key ^ index) + decoder.decode(code));
                    index++;
                }
                Intent decodeResult = new Intent(new String(chars, 0, index));
                decodeResult.putExtra(StringConstants4.currentText, str);
                LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(decodeResult);
                break;
            }
        }

    }

    /**
     * Forwards to the service's setEnabled; ignored while disconnected.
     */
    @Override
    public void setActive(boolean active) {
        if (remoteService != null) {
            try {
                remoteService.setEnabled(active);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the bytes into text with the platform default charset and passes it to the service as
     * its filter; ignored while disconnected.
     */
    @Override
    public void onData(byte[] data) {
        if (remoteService != null) {
            String str = new String(data);
            try {
                remoteService.setFilter(str);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
