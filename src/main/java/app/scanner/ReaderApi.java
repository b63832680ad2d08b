/*
 * Declares only abstract methods, with no fields and no bodies, covering reader connection,
 * configuration getters and setters, inventory, tag access and locationing, access sequences,
 * pre-filters, event notification and logging. Most take an int readerId first and return an
 * RFIDResults value; a few return an int, a String, an array or nothing. Since nothing is
 * implemented here, any shared state or needed order of calls belongs to the subclass that
 * supplies the bodies.
 */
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

public abstract class ReaderApi {

    public abstract RFIDResults setBufferSize(int readerId, int size);

    public abstract void abortOperation();

    public abstract RFIDResults getReaderCaps(int readerId, ReaderSession readerCaps);

    /**
     * notificationData is a plain Object, so which concrete type each RFID_EVENT_TYPE expects is
     * left to the implementation.
     */
    public abstract RFIDResults getEventData(int readerId, RFID_EVENT_TYPE eventType, Object notificationData);

    /**
     * getInventoryResults, getTagReadResults, getTagAccessResults and getTagWriteResults share
     * this exact parameter list, so a caller can pass the same objects to any of them.
     */
    public abstract RFIDResults getInventoryResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    /**
     * tagHandle is an int, the same type allocateTag returns and deallocateTag takes.
     */
    public abstract RFIDResults getReadTag(int readerId, ScanState tag, int tagHandle, boolean fillTimeStamp);

    public abstract RFIDResults getCommandResults(int readerId, ListenerType opCode);

    public abstract RFIDResults setLogging(String logFilePath, boolean isAppend);

    public abstract RFIDResults resetConfigToFactoryDefaults(int readerId);

    public abstract RFIDResults stopInventory(int readerId);

    /**
     * Array form of setProfile: the profile comes back in the array.
     */
    public abstract RFIDResults getProfile(int readerId, CodeEnum profile[]);

    /**
     * Returns an int rather than RFIDResults, as does registerEventNotification; both are keyed by
     * an RFID_EVENT_TYPE.
     */
    public abstract int deregisterEventNotification(int readerId, RFID_EVENT_TYPE eventType);

    public abstract RFIDResults performInventory(int readerId, TagOperation inventoryParams, SegmentData dataFilter, ReadConfig accessSeqParams);

    public abstract RFIDResults getTagSelector(int readerId, ScanSession tagSelector);

    public abstract int registerEventNotification(int readerId, RFID_EVENT_TYPE eventType, int eventHandle);

    /**
     * The only method here that takes an RFIDResults value, turning it into a String.
     */
    public abstract String formatResults(RFIDResults commandResult);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    public abstract RFIDResults setTagList(ArrayList fileTagData);

    public abstract RFIDResults getDeleteResults(int readerId);

    /**
     * Declared to throw InterruptedException, so an implementation may wait for the next event and
     * callers must handle interruption.
     */
    public abstract int takeNextEvent() throws InterruptedException;

    public abstract RFIDResults setAutoReconnect(String apiLogPath, boolean opCode);

    public abstract int readTagMemory(int readerId, h1[] statusMessageNotification, DecoderState accessConfigs);

    public abstract RFIDResults setTagSelector(int readerId, ScanSession tagSelector);

    public abstract RFIDResults deallocateTag(int readerId, int tagHandle);

    public abstract RFIDResults stopTagLocationing(int readerId);

    public abstract RFIDResults performTagAccess(int readerId, String tagId, SessionState accessParams, ConnectionState3 accessFilter, SegmentData dataFilter, ReadConfig accessSeqParams, ScanState tag, s2 tagRead, int maxTag, boolean fillTimeStamp, boolean secondaryFlag, boolean tertiaryFlag);

    public abstract RFIDResults setSingulationControl(int readerId, short antennaId, DecoderState singulation);

    public abstract RFIDResults stopAll(int readerId);

    /**
     * Returns void, as does abortOperation, so neither gives an RFIDResults value back.
     */
    public abstract void setReaderProperty(String readerName, String ipAddress);

    public abstract RFIDResults deleteOperationFromAccessSequence(int readerId, int opCode);

    public abstract RFIDResults addOperationToAccessSequence(int readerId, ServiceHolder2 accessOp);

    public abstract RFIDResults getConfigParam(int readerId, int paramId, ItemInfo paramInfo);

    public abstract RFIDResults performTagLocationing(int readerId, String tagId, String reserved, SegmentData dataFilter);

    public abstract RFIDResults getBatteryResults(int readerId);

    public abstract RFIDResults getFilterResults(int readerId, String stopTimeNanoSec, int statusMessageNotification);

    public abstract RFIDResults initializeAccessSequence(int readerId);

    /**
     * Same parameter list as setReadParams.
     */
    public abstract RFIDResults getReadParams(int readerId, AccessConfig deltaTimeMicroSec);

    public abstract RFIDResults getTagStorageSettings(SymbologyGroup persistedSize);

    public abstract RFIDResults setProfile(int readerId, CodeEnum profile);

    /**
     * Fills the caller's tags array and returns an int, whereas getTagsBatch returns the array
     * itself.
     */
    public abstract int getTagsIntoBatch(int readerId, s2[] tagReads, int maxTag, boolean fillTimeStamp, ScanState[] tags);

    /**
     * connectToReader and disconnectReader are keyed by the reader name String, not by the int
     * readerId most other calls take.
     */
    public abstract RFIDResults connectToReader(String readerName);

    /**
     * Like getProfile, receives an array that the implementation can fill with the result.
     */
    public abstract RFIDResults getModel(int readerId, ScanOrientation model[]);

    public abstract RFIDResults setAccessSpec(int readerId, ServiceDescriptor accessSpec);

    public abstract RFIDResults getSingulationControl(int readerId, short antennaId, DecoderState singulation);

    public abstract RFIDResults getTagReadResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults setProperties(int readerId, HashMap<String, String> configProperties);

    public abstract RFIDResults setLogLevel(int readerId, java.util.logging.Level level);

    /**
     * Returns an int, as addPreFilter does; both act per antenna through antennaId, and this one
     * picks the filter by filterIndex.
     */
    public abstract int deletePreFilter(int readerId, short antennaId, int filterIndex);

    public abstract RFIDResults setSettings(int readerId, ScanResult5 settings);

    public abstract RFIDResults getTagAccessResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults applyPowerSetting(int readerId, ReaderSession accessOpSpecID);

    public abstract RFIDResults getDllVersionInfo(j3 versionInfo);

    public abstract RFIDResults startTagOperation(int readerId, ImageInfo actionRefBlank, DecoderState decoderState, SymbologyGroup key, boolean isu8FilterExclude, boolean executeStdFilter, Item infoRefBlank[]);

    public abstract RFIDResults getTagWriteResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank);

    public abstract RFIDResults setFilterFlags(int readerId, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory);

    public abstract RFIDResults setReadParams(int readerId, AccessConfig deltaTimeMicroSec);

    public abstract int addPreFilter(int readerId, short antennaId, h1 filterData, int status[]);

    public abstract RFIDResults setTraceLevel(int readerId, int level);

    public abstract ScanState[] getTagsBatch(int readerId, s2[] tagReads, int maxTag, boolean fillTimeStamp);

    public abstract RFIDResults getLastErrorInfo(int readerId, y errorInfo);

    public abstract RFIDResults setPowerSaving(int readerId, boolean accessConfig);

    public abstract RFIDResults setDiagnosticLevel(int readerId, DiagnosticLevel diagnosticLevel);

    public abstract RFIDResults disconnectReader(String readerName);

    /**
     * Takes an Item, while getConfigParam takes a paramId plus an ItemInfo, so the two do not
     * share a parameter type.
     */
    public abstract RFIDResults setConfigParam(int readerId, Item configParam);

    public abstract int allocateTag(int readerId);

    public abstract RFIDResults getSettings(int readerId, ScanResult5 settings);

    public abstract RFIDResults stopAccessSequence(int readerId);

    public abstract RFIDResults purgeTags(int readerId);

    public abstract RFIDResults writeTagData(int readerId, short antennaId, ShortVector antennaConfig, ImageInfo rfConfig, Size rfMode);

    public abstract RFIDResults setTagStorageSettings(int readerId, SymbologyGroup storageSettings);

    public abstract RFIDResults setSession(int readerId, SettingsOption sessionOption);

    /**
     * Same parameter list as writeTagData.
     */
    public abstract RFIDResults writeTagMemory(int readerId, short antennaId, ShortVector antennaConfig, ImageInfo rfConfig, Size rfMode);
}
