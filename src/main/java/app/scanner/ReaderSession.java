/*
 * Holds the state of one reader connection as public fields with plain getters. It also owns the
 * containers it creates itself: a command queue, a tag buffer, a StatusHolder bound to this
 * session, and statistics. checkOperation and startOperation pass opCode and this session to
 * ReaderFacade. Any result other than RFID_API_SUCCESS is turned into an exception through
 * RfidErrors. A static flag and a static context accessor are shared across sessions.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.o1;

public class ReaderSession {

    /** While set, DelayedBroadcastThread types its command but sends no broadcast after it. */
    public static boolean disabled;

    public static boolean isDisabled() {
        return disabled;
    }

    /** The application context that the reader's receivers were registered with (AppContext). */
    public static android.content.Context getContext() {
        return AppContext.appContext;
    }

    public int[] antennaList;
    public boolean connected;
    public int retryCount;
    public int timeoutMs;
    public boolean inventoryActive;
    public boolean rssiEnabled;
    public boolean filterEnabled;
    public String modelName;
    public short[] keyTable;
    public boolean cancelled;
    public String serialNumber;
    public boolean locked;
    public int handle;
    /**
     * Used as the operation code in both ReaderFacade calls and in the RfidErrors report when they
     * fail; no method here assigns it.
     */
    public int opCode;
    public String firmwareVersion;
    public boolean ready;
    public boolean online;
    public String deviceId;
    public String hostAddress;
    public String region;
    public int[] powerLevels;
    public boolean sendAck;
    public int maxRetries;
    public boolean abortRequested;
    public int[] selectMasks;
    public SymbolType config;
    public boolean scanning;
    public int channel;
    public boolean paused;
    public int power;
    public boolean antennaEnabled;
    public String readerName;
    /**
     * These four are created by the constructor, so a new session holds non-null containers unless
     * a caller replaces the public fields.
     */
    public ItemList2 commandQueue;
    public ItemList3 tagBuffer;
    public StatusHolder eventHandler;
    public ItemList4 statistics;
    public String lastError;
    public String lastMessage;
    public String UG, HG;
    public short WG, JG, IG, qG, wG, yG;
    public boolean uG, ZG, GX, oX, xG, NX, bX, JX, SX, qX, VX, yX, KX;

    /**
     * Creates a ReaderInit without keeping a reference, builds the containers, and gives lastError
     * and lastMessage an initial non-null value so their getters do not return null on a new
     * session.
     */
    public ReaderSession() {
        new ReaderInit();
        this.commandQueue = new ItemList2();
        this.tagBuffer = new ItemList3();
        // StatusHolder receives this session before statistics and the message fields are
        // assigned, so it sees them unset if it reads them during construction.
        this.eventHandler = new StatusHolder(this);
        this.statistics = new ItemList4();
        this.lastError = "";
        this.lastMessage = "";
    }

    public int getHandle()
    {
        return this.handle;
    }

    /**
     * Asks ReaderFacade.stopBatch to act on opCode for this session. A failing result goes to
     * RfidErrors.throwFailure with a keyed label and true as the last argument. The following
     * throw null means the method still ends abruptly, with a NullPointerException, if
     * throwFailure returns normally.
     */
    public void checkOperation() throws ReaderException2, RfidException {
        RFIDResults rfidResults = ReaderFacade.stopBatch(opCode, this);
        if (RFIDResults.RFID_API_SUCCESS != rfidResults) {
            RfidErrors.throwFailure(opCode, ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x587)), rfidResults, true);
            throw null;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isInventoryActive() {
        return inventoryActive;
    }

    public boolean isRssiEnabled() {
        return rssiEnabled;
    }

    public int[] getPowerLevels() {
        return powerLevels;
    }

    public String getModelName() {
        return modelName;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getChannel() {
        return channel;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public int getPower() {
        return power;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isAntennaEnabled() {
        return antennaEnabled;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onIdle(){}

    public String getReaderName() {
        return readerName;
    }

    public boolean isAbortRequested() {
        return abortRequested;
    }

    /**
     * Follows the same failure path as checkOperation but calls ReaderFacade.getReaderCaps, after
     * creating an o1 instance that is not kept.
     */
    public void startOperation() throws ReaderException2, RfidException {
        new o1();
        RFIDResults rfidResults = ReaderFacade.getReaderCaps(opCode, this);
        if (RFIDResults.RFID_API_SUCCESS != rfidResults) {
            RfidErrors.throwFailure(opCode, ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x7f26), (short) (RandomSource2.getSeedValue() ^ 0x2ee0)), rfidResults, true);
            throw null;
        }
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getRegion() {
        return region;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public boolean isOnline() {
        return online;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public boolean isSendAck() {
        return sendAck;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Holds the constructor's initial value until a caller writes the public field; no method in
     * this class updates it.
     */
    public String getLastError() {
        return lastError;
    }

    public SymbolType getConfig() {
        return config;
    }

    public boolean isScanning() {
        return scanning;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public boolean isCancelled()
    {
        return this.cancelled;
    }
}
