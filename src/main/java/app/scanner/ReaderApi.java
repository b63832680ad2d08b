package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.RFID_EVENT_TYPE;
import com.zebra.rfid.api3.h1;
import com.zebra.rfid.api3.j3;
import com.zebra.rfid.api3.s2;
import com.zebra.rfid.api3.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

/**
 * Abstract contract for driving an RFID reader. It holds no state, and every method must be
 * supplied by a subclass. Most calls return an RFIDResults value as their outcome, which callers
 * need to check; the int-returning ones report counts or codes instead.
 */
public abstract class ReaderApi {

    public abstract RFIDResults getVersionResults(int transactionId, int size);

    public abstract void abortOperation();

    public abstract RFIDResults applyPowerMode(int antennaId, ReaderSession readerSession);

    public abstract RFIDResults notifyEvent(int transactionId, RFID_EVENT_TYPE eventType, Object notificationData);

    /**
     * Same parameter list as getTagReadResults, getTagAccessResults and getTagWriteResults.
     * Arguments are positional, so the order of the types must be kept when implementing or
     * calling any of them.
     */
    public abstract RFIDResults getInventoryResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults getAntennaResults(int transactionId, ScanState opCode, int persistedSize, boolean isrespTagSeen);

    public abstract RFIDResults getCommandResults(int transactionId, ListenerType opCode);

    public abstract RFIDResults setLogging(String logFilePath, boolean isAppend);

    public abstract RFIDResults getResetResults(int transactionId);

    public abstract RFIDResults getStopResults(int transactionId);

    /**
     * Array form of setTriggerConfig; enabledTriggers is passed alongside the array.
     */
    public abstract RFIDResults setTriggerConfigs(int enabledTriggers, CodeEnum configs[]);

    public abstract int getEventStatus(int transactionId, RFID_EVENT_TYPE eventType);

    public abstract RFIDResults getSearchResults(int transactionId, TagOperation searchMask, SegmentData searchFilter, ReadConfig mockInventoryResult);

    public abstract RFIDResults getSelectResults(int transactionId, ScanSession searchMask);

    public abstract int getEventCount(int transactionId, RFID_EVENT_TYPE eventType, int maxBufferSize);

    public abstract String formatResults(RFIDResults commandResult);

    /**
     * Takes a raw ArrayList, so the compiler does not check its element type.
     */
    public abstract RFIDResults setTagList(ArrayList fileTagData);

    public abstract RFIDResults getDeleteResults(int transactionId);

    /**
     * The only method declared to throw a checked exception. Callers must handle
     * InterruptedException.
     */
    public abstract int readSignalStrength() throws InterruptedException;

    public abstract RFIDResults setAutoReconnect(String apiLogPath, boolean opCode);

    public abstract int readTagMemory(int transactionId, h1[] statusMessageNotification, DecoderState accessConfigs);

    public abstract RFIDResults getEventResults(int connectionState, ScanSession eventType);

    public abstract RFIDResults getAccessResults(int transactionId, int patchSize);

    public abstract RFIDResults getStartResults(int transactionId);

    public abstract RFIDResults startInventory(int transactionId, String lastAccessTime, SessionState deltaTimeMicroSec, ConnectionState3 persistedSize, SegmentData inProgress, ReadConfig notAccessedCount, ScanState tagCount, s2 totalCount, int mockInventoryResult, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory);

    public abstract RFIDResults lockTagMemory(int transactionId, short actionRefBlank, DecoderState infoRefBlank);

    public abstract RFIDResults getKeepAliveResults(int actualTagCount);

    public abstract void setReaderProperty(String readerName, String ipAddress);

    public abstract RFIDResults getBlockResults(int transactionId, int statusMessageNotification);

    public abstract RFIDResults setSessionConfig(int frequencyBand, ServiceHolder2 deltaTimeMicroSec);

    public abstract RFIDResults getMaskResults(int transactionId, int initBlock, ItemInfo persistedSize);

    public abstract RFIDResults getNamedResults(int transactionId, String app, String strUuid, SegmentData uuid);

    public abstract RFIDResults getBatteryResults(int transactionId);

    public abstract RFIDResults getFilterResults(int transactionId, String stopTimeNanoSec, int statusMessageNotification);

    public abstract RFIDResults getStatusResults(int transactionId);

    /**
     * Same parameter list as getLocateStatus.
     */
    public abstract RFIDResults getLocateResults(int transactionId, AccessConfig deltaTimeMicroSec);

    public abstract RFIDResults applyAccessConfig(SymbologyGroup persistedSize);

    public abstract RFIDResults setTriggerConfig(int enabledTriggers, CodeEnum opCode);

    /**
     * Fills the caller's tagData array and returns an int, whereas getTagsBatch returns the array
     * itself.
     */
    public abstract int getTagsIntoBatch(int actualTagCount, s2[] accessOpSpecID, int retryAttempts, boolean accessMultiFaultyParams, ScanState[] tagData);

    public abstract RFIDResults connectToReader(String readerName);

    public abstract RFIDResults setAntennaConfigs(int enabledTriggers, ScanOrientation configs[]);

    public abstract RFIDResults setBeeperConfig(int antennaId, ServiceDescriptor readerPower);

    public abstract RFIDResults writeWordsToTag(int transactionId, short reset, DecoderState ref);

    public abstract RFIDResults getTagReadResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults getPropertyResults(int antennaId, HashMap<String, String> statsInfo);

    public abstract RFIDResults getLogResults(int transactionId, java.util.logging.Level opCode);

    public abstract int readWordCount(int transactionId, short initBlock, int infoRefBlank);

    public abstract RFIDResults setRegionConfig(int transactionId, ScanResult5 deltaTimeMicroSec);

    public abstract RFIDResults getTagAccessResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults applyPowerSetting(int antennaId, ReaderSession accessOpSpecID);

    public abstract RFIDResults applyFilter(j3 transactionId);

    public abstract RFIDResults startTagOperation(int transactionId, ImageInfo actionRefBlank, DecoderState decoderState, SymbologyGroup key, boolean isu8FilterExclude, boolean executeStdFilter, Item infoRefBlank[]);

    public abstract RFIDResults getTagWriteResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults setFilterFlags(int transactionId, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory);

    public abstract RFIDResults getLocateStatus(int transactionId, AccessConfig deltaTimeMicroSec);

    public abstract int readTagMemoryWords(int transactionId, short initBlock, h1 statusMessageNotification, int accessConfigs[]);

    public abstract RFIDResults getRegionResults(int transactionId, int connectionState);

    public abstract ScanState[] getTagsBatch(int actualTagCount, s2[] accessOpSpecID, int mockInventoryResult, boolean fastSearchEanUcc);

    public abstract RFIDResults getPowerResults(int antennaId, y powerLevel);

    public abstract RFIDResults setPowerSaving(int antennaId, boolean accessConfig);

    public abstract RFIDResults setTagGroup(int antennaId, DiagnosticLevel tagGroupWithoutResetParams);

    public abstract RFIDResults disconnectReader(String readerName);

    public abstract RFIDResults getItemResults(int transactionId, Item statusMessageNotification);

    public abstract int getTagCount(int actualTagCount);

    public abstract RFIDResults setReadConfig(int antennaId, ScanResult5 readerPower);

    public abstract RFIDResults getCancelResults(int transactionId);

    public abstract RFIDResults getOperationResults(int transactionId);

    /**
     * Same signature as writeTagMemory, so the two can only be told apart by name.
     */
    public abstract RFIDResults writeTagData(int transactionId, short initBlock, ShortVector usage, ImageInfo shortWhiteSpacePercent, Size shortHasNSpecialChars);

    public abstract RFIDResults getAccessConfigResults(int transactionId, SymbologyGroup readerPower);

    public abstract RFIDResults setSettingsOption(int transactionId, SettingsOption accessOpSpecID);

    public abstract RFIDResults writeTagMemory(int transactionId, short initBlock, ShortVector usage, ImageInfo shortWhiteSpacePercent, Size shortHasNSpecialChars);
}
