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

    public abstract RFIDResults setBufferSize(int readerId, int size);

    public abstract void abortOperation();

    public abstract RFIDResults getReaderCaps(int antennaId, ReaderSession readerSession);

    public abstract RFIDResults getEventData(int transactionId, RFID_EVENT_TYPE eventType, Object notificationData);

    /**
     * Same parameter list as getTagReadResults, getTagAccessResults and getTagWriteResults.
     * Arguments are positional, so the order of the types must be kept when implementing or
     * calling any of them.
     */
    public abstract RFIDResults getInventoryResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults getReadTag(int transactionId, ScanState opCode, int persistedSize, boolean isrespTagSeen);

    public abstract RFIDResults getCommandResults(int transactionId, ListenerType opCode);

    public abstract RFIDResults setLogging(String logFilePath, boolean isAppend);

    public abstract RFIDResults resetConfigToFactoryDefaults(int transactionId);

    public abstract RFIDResults stopInventory(int transactionId);

    /**
     * Array form of setProfile: the profile comes back in the array.
     */
    public abstract RFIDResults getProfile(int readerId, CodeEnum profile[]);

    public abstract int deregisterEventNotification(int transactionId, RFID_EVENT_TYPE eventType);

    public abstract RFIDResults performInventory(int transactionId, TagOperation searchMask, SegmentData searchFilter, ReadConfig mockInventoryResult);

    public abstract RFIDResults getTagSelector(int readerId, ScanSession tagSelector);

    public abstract int registerEventNotification(int transactionId, RFID_EVENT_TYPE eventType, int maxBufferSize);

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
    public abstract int takeNextEvent() throws InterruptedException;

    public abstract RFIDResults setAutoReconnect(String apiLogPath, boolean opCode);

    public abstract int readTagMemory(int transactionId, h1[] statusMessageNotification, DecoderState accessConfigs);

    public abstract RFIDResults setTagSelector(int readerId, ScanSession tagSelector);

    public abstract RFIDResults deallocateTag(int transactionId, int patchSize);

    public abstract RFIDResults stopTagLocationing(int transactionId);

    public abstract RFIDResults startInventory(int transactionId, String lastAccessTime, SessionState deltaTimeMicroSec, ConnectionState3 persistedSize, SegmentData inProgress, ReadConfig notAccessedCount, ScanState tagCount, s2 totalCount, int mockInventoryResult, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory);

    public abstract RFIDResults setSingulationControl(int transactionId, short actionRefBlank, DecoderState infoRefBlank);

    public abstract RFIDResults stopAll(int actualTagCount);

    public abstract void setReaderProperty(String readerName, String ipAddress);

    public abstract RFIDResults deleteOperationFromAccessSequence(int transactionId, int statusMessageNotification);

    public abstract RFIDResults addOperationToAccessSequence(int frequencyBand, ServiceHolder2 deltaTimeMicroSec);

    public abstract RFIDResults getConfigParam(int readerId, int paramId, ItemInfo paramInfo);

    public abstract RFIDResults performTagLocationing(int transactionId, String app, String strUuid, SegmentData uuid);

    public abstract RFIDResults getBatteryResults(int transactionId);

    public abstract RFIDResults getFilterResults(int transactionId, String stopTimeNanoSec, int statusMessageNotification);

    public abstract RFIDResults initializeAccessSequence(int transactionId);

    /**
     * Same parameter list as setReadParams.
     */
    public abstract RFIDResults getReadParams(int transactionId, AccessConfig deltaTimeMicroSec);

    public abstract RFIDResults getTagStorageSettings(SymbologyGroup persistedSize);

    public abstract RFIDResults setProfile(int readerId, CodeEnum profile);

    /**
     * Fills the caller's tagData array and returns an int, whereas getTagsBatch returns the array
     * itself.
     */
    public abstract int getTagsIntoBatch(int actualTagCount, s2[] accessOpSpecID, int retryAttempts, boolean accessMultiFaultyParams, ScanState[] tagData);

    public abstract RFIDResults connectToReader(String readerName);

    public abstract RFIDResults getModel(int readerId, ScanOrientation model[]);

    public abstract RFIDResults setAccessSpec(int readerId, ServiceDescriptor accessSpec);

    public abstract RFIDResults getSingulationControl(int transactionId, short reset, DecoderState ref);

    public abstract RFIDResults getTagReadResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults setProperties(int antennaId, HashMap<String, String> statsInfo);

    public abstract RFIDResults setLogLevel(int transactionId, java.util.logging.Level opCode);

    public abstract int deletePreFilter(int transactionId, short initBlock, int infoRefBlank);

    public abstract RFIDResults setSettings(int readerId, ScanResult5 settings);

    public abstract RFIDResults getTagAccessResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults applyPowerSetting(int antennaId, ReaderSession accessOpSpecID);

    public abstract RFIDResults getDllVersionInfo(j3 transactionId);

    public abstract RFIDResults startTagOperation(int transactionId, ImageInfo actionRefBlank, DecoderState decoderState, SymbologyGroup key, boolean isu8FilterExclude, boolean executeStdFilter, Item infoRefBlank[]);

    public abstract RFIDResults getTagWriteResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults setFilterFlags(int transactionId, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory);

    public abstract RFIDResults setReadParams(int transactionId, AccessConfig deltaTimeMicroSec);

    public abstract int addPreFilter(int transactionId, short initBlock, h1 statusMessageNotification, int accessConfigs[]);

    public abstract RFIDResults setTraceLevel(int transactionId, int connectionState);

    public abstract ScanState[] getTagsBatch(int actualTagCount, s2[] accessOpSpecID, int mockInventoryResult, boolean fastSearchEanUcc);

    public abstract RFIDResults getLastErrorInfo(int antennaId, y powerLevel);

    public abstract RFIDResults setPowerSaving(int antennaId, boolean accessConfig);

    public abstract RFIDResults setDiagnosticLevel(int readerId, DiagnosticLevel diagnosticLevel);

    public abstract RFIDResults disconnectReader(String readerName);

    public abstract RFIDResults setConfigParam(int readerId, Item configParam);

    public abstract int allocateTag(int actualTagCount);

    public abstract RFIDResults getSettings(int readerId, ScanResult5 settings);

    public abstract RFIDResults stopAccessSequence(int transactionId);

    public abstract RFIDResults purgeTags(int transactionId);

    /**
     * Same signature as writeTagMemory, so the two can only be told apart by name.
     */
    public abstract RFIDResults writeTagData(int transactionId, short initBlock, ShortVector usage, ImageInfo shortWhiteSpacePercent, Size shortHasNSpecialChars);

    public abstract RFIDResults setTagStorageSettings(int transactionId, SymbologyGroup readerPower);

    public abstract RFIDResults setSession(int readerId, SettingsOption sessionOption);

    public abstract RFIDResults writeTagMemory(int transactionId, short initBlock, ShortVector usage, ImageInfo shortWhiteSpacePercent, Size shortHasNSpecialChars);
}
