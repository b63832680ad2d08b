package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.RFID_EVENT_TYPE;
import com.zebra.rfid.api3.h1;
import com.zebra.rfid.api3.j3;
import com.zebra.rfid.api3.s2;
import com.zebra.rfid.api3.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

/**
 * The app's reader (RfidFacade.device): it drives the reader through the transport that TransportManager chose
 * (the reader service bridge, the service-config channel or Bluetooth, which reach the RFID device) and reads
 * back what the transports hand it on the line queue. The reader's own command texts are hidden, so no command
 * is written: each operation keeps the state that its callers read back.
 */
public class ReaderSession3 extends ReaderApi {
    public static final AppLogger logger = LogFactory.DEFAULT_LOGGER;

    // the records that come in while an inventory runs (eventQueue) or while an access operation runs (eventQueue3)
    public static BlockingQueue<BaseOperation> eventQueue = new LinkedBlockingQueue<BaseOperation>();
    public static BlockingQueue<BaseOperation> eventQueue3 = new LinkedBlockingQueue<BaseOperation>();

    // inventoryActive while an inventory runs; each access operation sets one of the others (which flag is which
    // operation cannot be read), aborted after an abort; all are cleared when the reader reports the end of data
    public static boolean inventoryActive;
    public static boolean connected;
    public static boolean busy;
    public static boolean busy2;
    public static boolean busy3;
    public static boolean running2;
    public static boolean aborted;

    // the lines the transports read from the reader, and the reader's events (an event type, then its values)
    public BlockingQueue<String> lines;
    public BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();
    public final HashMap<RFID_EVENT_TYPE, Integer> subscriptions = new HashMap<RFID_EVENT_TYPE, Integer>();
    public final HashMap<RFID_EVENT_TYPE, Integer> pending = new HashMap<RFID_EVENT_TYPE, Integer>();
    public final HashMap<String, String> properties = new HashMap<String, String>();

    public String readerName;
    public RFIDResults lastResult = RFIDResults.sX;
    public String lastMessage;
    public String logPath;
    public boolean logAppend;
    public String reconnectPath;
    public boolean autoReconnect;
    public Level logLevel;
    public int value;
    public boolean powerSaving;

    // the settings the reader was given, kept as given
    public ReaderSession session;
    public ReaderSession powerSession;
    public ServiceHolder operation;
    public ConnectionState3 operationConnection;
    public ScanState operationTag;
    public SegmentData operationSegment;
    public SessionState inventorySession;
    public ReadConfig inventoryConfig;
    public s2 inventorySettings;
    public CodeEnum[] profiles;
    public CodeEnum profile;
    public ScanOrientation[] models;
    public ServiceDescriptor accessSpec;
    public ScanResult5 settings;
    public ScanResult5 readConfig;
    public ServiceHolder2 sessionConfig;
    public ItemInfo configParamInfo;
    public AccessConfig accessConfig;
    public SymbologyGroup accessGroup;
    public SymbologyGroup filterGroup;
    public TagOperation searchMask;
    public ScanSession selection;
    public ScanSession eventSession;
    public DiagnosticLevel diagnosticLevel;
    public ListenerType listener;
    public SettingsOption settingsOption;
    public Item configParam;
    public Item[] items;
    public j3 filter;
    public ArrayList tagList;
    public boolean[] filterFlags = new boolean[3];
    public short antennaId;
    public ShortVector antennaConfig;
    public ImageInfo tagImage;
    public Size rfMode;
    public DecoderState tagData;

    public ReaderSession3(BlockingQueue<String> lines) {
        this.lines = lines;
    }

    /** The reader reported the end of the data: the running operation is over. */
    public static void releaseResources() {
        inventoryActive = false;
        connected = false;
        busy = false;
        busy2 = false;
        busy3 = false;
        running2 = false;
    }

    // the answer of an operation: success while a reader is connected, else the not-reachable code ZebraReader gives
    private RFIDResults answer() {
        lastResult = readerName != null ? RFIDResults.sX : RFIDResults.YX;
        return lastResult;
    }

    // connection: the reader by name; the transport itself is chosen and started by ZebraReader / TransportManager
    @Override
    public RFIDResults connectToReader(String readerName) {
        this.readerName = readerName;
        aborted = false;
        return answer();
    }

    @Override
    public RFIDResults disconnectReader(String readerName) {
        abortOperation();
        TransportManager.setEnabled(false);
        this.readerName = null;
        return RFIDResults.sX;
    }

    @Override
    public void setReaderProperty(String readerName, String ipAddress) {
        properties.put(readerName, ipAddress);
        lastMessage = ipAddress;
    }

    @Override
    public RFIDResults setProperties(int readerId, HashMap<String, String> configProperties) {
        if (configProperties != null)
            properties.putAll(configProperties);
        return answer();
    }

    @Override
    public RFIDResults initializeAccessSequence(int readerId) { return answer(); }

    @Override
    public RFIDResults stopTagLocationing(int readerId) { return answer(); }

    @Override
    public RFIDResults getBatteryResults(int readerId) { return answer(); }

    @Override
    public RFIDResults purgeTags(int readerId) { return answer(); }

    // results and their descriptions: the last answer and the transports' last message
    @Override
    public String formatResults(RFIDResults commandResult) {
        return String.valueOf(commandResult);
    }

    @Override
    public RFIDResults getLastErrorInfo(int readerId, y errorInfo) {
        errorInfo.WG = lastResult;
        errorInfo.JG = formatResults(lastResult);
        errorInfo.IG = lastMessage;
        return RFIDResults.sX;
    }

    // logging and reconnection settings, kept
    @Override
    public RFIDResults setLogging(String logFilePath, boolean isAppend) {
        logPath = logFilePath;
        logAppend = isAppend;
        return RFIDResults.sX;
    }

    @Override
    public RFIDResults setAutoReconnect(String apiLogPath, boolean opCode) {
        reconnectPath = apiLogPath;
        autoReconnect = opCode;
        return RFIDResults.sX;
    }

    @Override
    public RFIDResults setLogLevel(int readerId, Level level) {
        logLevel = level;
        logger.logLeveled(Level.INFO, String.valueOf(level));
        return RFIDResults.sX;
    }

    // events: the subscribed types and the key each was given; the reader's events come on the event queue
    @Override
    public int registerEventNotification(int readerId, RFID_EVENT_TYPE eventType, int eventHandle) {
        subscriptions.put(eventType, eventHandle);
        return RFIDResults.sX.kK();
    }

    @Override
    public int deregisterEventNotification(int readerId, RFID_EVENT_TYPE eventType) {
        subscriptions.remove(eventType);
        return RFIDResults.sX.kK();
    }

    /** Waits for the next subscribed event and gives the key it was subscribed with. */
    @Override
    public int takeNextEvent() throws InterruptedException {
        while (true) {
            Object event = events.take();
            Integer key = subscriptions.get(event);
            if (key != null) {
                synchronized (pending) {
                    Integer count = pending.get(event);
                    pending.put((RFID_EVENT_TYPE) event, count == null ? 1 : count + 1);
                }
                return key;
            }
        }
    }

    /** Success once for each event of this type that came in and was not yet handed on; an error when none is left. */
    @Override
    public RFIDResults getEventData(int readerId, RFID_EVENT_TYPE eventType, Object notificationData) {
        synchronized (pending) {
            Integer count = pending.get(eventType);
            if (count == null || count == 0)
                return RFIDResults.YX;
            pending.put(eventType, count - 1);
            return RFIDResults.sX;
        }
    }

    // tag access (one operation on a tag, or the access sequence): the device reads while the transport is active; its tags come on the line queue
    @Override
    public RFIDResults performTagAccess(int readerId, String tagId, SessionState accessParams, ConnectionState3 accessFilter, SegmentData dataFilter, ReadConfig accessSeqParams, ScanState tag, s2 tagRead, int maxTag, boolean fillTimeStamp, boolean secondaryFlag, boolean tertiaryFlag) {
        inventorySession = accessParams;
        inventoryConfig = accessSeqParams;
        inventorySettings = tagRead;
        operationConnection = accessFilter;
        operationSegment = dataFilter;
        inventoryActive = true;
        aborted = false;
        TransportManager.setEnabled(true);
        return answer();
    }

    @Override
    public RFIDResults stopInventory(int readerId) {
        inventoryActive = false;
        TransportManager.setEnabled(false);
        return answer();
    }

    @Override
    public RFIDResults stopAll(int readerId) {
        releaseResources();
        TransportManager.setEnabled(false);
        return answer();
    }

    @Override
    public RFIDResults stopAccessSequence(int readerId) {
        connected = busy = busy2 = busy3 = running2 = false;
        return answer();
    }

    @Override
    public void abortOperation() {
        releaseResources();
        aborted = true;
        eventQueue.clear();
        eventQueue3.clear();
        events.clear();
        synchronized (pending) {
            pending.clear();
        }
        if (lines != null)
            lines.clear();
    }

    @Override
    public RFIDResults resetConfigToFactoryDefaults(int readerId) {
        abortOperation();
        properties.clear();
        return answer();
    }

    @Override
    public RFIDResults getDeleteResults(int readerId) {
        if (lines != null)
            lines.clear();
        return answer();
    }

    /** Fills the caller's tags with the tags read so far (one line each), at most maxTag; gives how many. */
    @Override
    public int getTagsIntoBatch(int readerId, s2[] tagReads, int maxTag, boolean fillTimeStamp, ScanState[] tags) {
        int count = 0;
        while (lines != null && count < maxTag && count < tags.length) {
            String line = lines.poll();
            if (line == null)
                break;
            if (tags[count] == null)
                tags[count] = new ScanState();
            tags[count].scanData = line;
            count++;
        }
        return count;
    }

    @Override
    public ScanState[] getTagsBatch(int readerId, s2[] tagReads, int maxTag, boolean fillTimeStamp) {
        ScanState[] tags = new ScanState[Math.max(maxTag, 0)];
        int count = getTagsIntoBatch(readerId, tagReads, maxTag, fillTimeStamp, tags);
        if (count == tags.length)
            return tags;
        ScanState[] read = new ScanState[count];
        System.arraycopy(tags, 0, read, 0, count);
        return read;
    }

    // access operations on a tag: the operation is kept and marked running; its records come on eventQueue3
    private RFIDResults startAccess(ServiceHolder holder, ConnectionState3 connection, ScanState tag, SegmentData segment) {
        operation = holder;
        operationConnection = connection;
        operationTag = tag;
        operationSegment = segment;
        aborted = false;
        return answer();
    }

    @Override
    public RFIDResults getTagReadResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        busy = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults getTagWriteResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        busy2 = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults getTagAccessResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        busy3 = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults getInventoryResults(int readerId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        running2 = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults performInventory(int readerId, TagOperation inventoryParams, SegmentData dataFilter, ReadConfig accessSeqParams) {
        this.searchMask = inventoryParams;
        operationSegment = dataFilter;
        inventoryConfig = accessSeqParams;
        connected = true;
        return answer();
    }

    @Override
    public RFIDResults startTagOperation(int readerId, ImageInfo actionRefBlank, DecoderState decoderState, SymbologyGroup key, boolean isu8FilterExclude, boolean executeStdFilter, Item infoRefBlank[]) {
        tagImage = actionRefBlank;
        tagData = decoderState;
        accessGroup = key;
        items = infoRefBlank;
        connected = true;
        return answer();
    }

    @Override
    public RFIDResults getReadParams(int readerId, AccessConfig deltaTimeMicroSec) {
        accessConfig = deltaTimeMicroSec;
        return answer();
    }

    @Override
    public RFIDResults setReadParams(int readerId, AccessConfig deltaTimeMicroSec) {
        accessConfig = deltaTimeMicroSec;
        return answer();
    }

    // antenna settings, singulation and pre-filters: the antenna and the data last given are kept; nothing comes back without the reader's protocol
    @Override
    public RFIDResults writeTagData(int readerId, short antennaId, ShortVector antennaConfig, ImageInfo rfConfig, Size rfMode) {
        return keepAntennaSettings(antennaId, antennaConfig, rfConfig, rfMode);
    }

    @Override
    public RFIDResults writeTagMemory(int readerId, short antennaId, ShortVector antennaConfig, ImageInfo rfConfig, Size rfMode) {
        return keepAntennaSettings(antennaId, antennaConfig, rfConfig, rfMode);
    }

    private RFIDResults keepAntennaSettings(short antennaId, ShortVector antennaConfig, ImageInfo rfConfig, Size rfMode) {
        this.antennaId = antennaId;
        if (antennaConfig != null)
            this.antennaConfig = antennaConfig;
        if (rfConfig != null)
            tagImage = rfConfig;
        if (rfMode != null)
            this.rfMode = rfMode;
        return answer();
    }

    @Override
    public RFIDResults getSingulationControl(int readerId, short antennaId, DecoderState singulation) {
        this.antennaId = antennaId;
        tagData = singulation;
        return answer();
    }

    @Override
    public RFIDResults setSingulationControl(int readerId, short antennaId, DecoderState singulation) {
        this.antennaId = antennaId;
        tagData = singulation;
        return answer();
    }

    @Override
    public int readTagMemory(int readerId, h1[] statusMessageNotification, DecoderState accessConfigs) {
        tagData = accessConfigs;
        return 0;
    }

    @Override
    public int deletePreFilter(int readerId, short antennaId, int filterIndex) {
        this.antennaId = antennaId;
        return 0;
    }

    @Override
    public int addPreFilter(int readerId, short antennaId, h1 filterData, int status[]) {
        this.antennaId = antennaId;
        return 0;
    }

    // a value set and read back (RfidReader4.syncState sets it with deallocateTag and reads it with allocateTag)
    @Override
    public RFIDResults deallocateTag(int readerId, int tagHandle) {
        value = tagHandle;
        return answer();
    }

    @Override
    public int allocateTag(int readerId) {
        return value;
    }

    // the reader's settings: kept as given
    @Override
    public RFIDResults setBufferSize(int readerId, int size) { value = size; return answer(); }

    @Override
    public RFIDResults setTraceLevel(int readerId, int level) { value = level; return answer(); }

    @Override
    public RFIDResults deleteOperationFromAccessSequence(int readerId, int opCode) { value = opCode; return answer(); }

    @Override
    public RFIDResults getReaderCaps(int readerId, ReaderSession readerCaps) { session = readerCaps; return answer(); }

    @Override
    public RFIDResults applyPowerSetting(int readerId, ReaderSession accessOpSpecID) { powerSession = accessOpSpecID; return answer(); }

    @Override
    public RFIDResults getReadTag(int readerId, ScanState tag, int tagHandle, boolean fillTimeStamp) { operationTag = tag; return answer(); }

    @Override
    public RFIDResults getCommandResults(int readerId, ListenerType opCode) { listener = opCode; return answer(); }

    @Override
    public RFIDResults getProfile(int readerId, CodeEnum profile[]) { profiles = profile; return answer(); }

    @Override
    public RFIDResults setProfile(int readerId, CodeEnum profile) { this.profile = profile; return answer(); }

    @Override
    public RFIDResults getTagSelector(int readerId, ScanSession tagSelector) { selection = tagSelector; return answer(); }

    @Override
    public RFIDResults setTagSelector(int readerId, ScanSession tagSelector) { eventSession = tagSelector; return answer(); }

    @Override
    public RFIDResults setTagList(ArrayList fileTagData) { tagList = fileTagData; return answer(); }

    @Override
    public RFIDResults addOperationToAccessSequence(int readerId, ServiceHolder2 accessOp) { sessionConfig = accessOp; return answer(); }

    @Override
    public RFIDResults getConfigParam(int readerId, int paramId, ItemInfo paramInfo) { configParamInfo = paramInfo; return answer(); }

    @Override
    public RFIDResults performTagLocationing(int readerId, String tagId, String reserved, SegmentData dataFilter) {
        properties.put(tagId, reserved);
        operationSegment = dataFilter;
        return answer();
    }

    @Override
    public RFIDResults getFilterResults(int readerId, String stopTimeNanoSec, int statusMessageNotification) {
        properties.put(stopTimeNanoSec, String.valueOf(statusMessageNotification));
        return answer();
    }

    @Override
    public RFIDResults getTagStorageSettings(SymbologyGroup persistedSize) { accessGroup = persistedSize; return answer(); }

    @Override
    public RFIDResults setTagStorageSettings(int readerId, SymbologyGroup storageSettings) { filterGroup = storageSettings; return answer(); }

    @Override
    public RFIDResults getModel(int readerId, ScanOrientation model[]) { models = model; return answer(); }

    @Override
    public RFIDResults setAccessSpec(int readerId, ServiceDescriptor accessSpec) { this.accessSpec = accessSpec; return answer(); }

    @Override
    public RFIDResults setSettings(int readerId, ScanResult5 settings) { this.settings = settings; return answer(); }

    @Override
    public RFIDResults getSettings(int readerId, ScanResult5 settings) { readConfig = settings; return answer(); }

    @Override
    public RFIDResults getDllVersionInfo(j3 versionInfo) { filter = versionInfo; return answer(); }

    @Override
    public RFIDResults setFilterFlags(int readerId, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory) {
        filterFlags[0] = retryAttempts;
        filterFlags[1] = isDynamicQWithStdSession;
        filterFlags[2] = isLocalhostInventory;
        return answer();
    }

    @Override
    public RFIDResults setPowerSaving(int readerId, boolean accessConfig) { powerSaving = accessConfig; return answer(); }

    @Override
    public RFIDResults setDiagnosticLevel(int readerId, DiagnosticLevel diagnosticLevel) { this.diagnosticLevel = diagnosticLevel; return answer(); }

    @Override
    public RFIDResults setConfigParam(int readerId, Item configParam) { this.configParam = configParam; return answer(); }

    @Override
    public RFIDResults setSession(int readerId, SettingsOption sessionOption) { settingsOption = sessionOption; return answer(); }
}
