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
    public short memoryBank;
    public ShortVector tagMask;
    public ImageInfo tagImage;
    public Size tagSize;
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
    public RFIDResults setProperties(int antennaId, HashMap<String, String> statsInfo) {
        if (statsInfo != null)
            properties.putAll(statsInfo);
        return answer();
    }

    @Override
    public RFIDResults initializeAccessSequence(int transactionId) { return answer(); }

    @Override
    public RFIDResults stopTagLocationing(int transactionId) { return answer(); }

    @Override
    public RFIDResults getBatteryResults(int transactionId) { return answer(); }

    @Override
    public RFIDResults purgeTags(int transactionId) { return answer(); }

    // results and their descriptions: the last answer and the transports' last message
    @Override
    public String formatResults(RFIDResults commandResult) {
        return String.valueOf(commandResult);
    }

    @Override
    public RFIDResults getLastErrorInfo(int antennaId, y powerLevel) {
        powerLevel.WG = lastResult;
        powerLevel.JG = formatResults(lastResult);
        powerLevel.IG = lastMessage;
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
    public RFIDResults setLogLevel(int transactionId, Level opCode) {
        logLevel = opCode;
        logger.logLeveled(Level.INFO, String.valueOf(opCode));
        return RFIDResults.sX;
    }

    // events: the subscribed types and the key each was given; the reader's events come on the event queue
    @Override
    public int registerEventNotification(int transactionId, RFID_EVENT_TYPE eventType, int maxBufferSize) {
        subscriptions.put(eventType, maxBufferSize);
        return RFIDResults.sX.kK();
    }

    @Override
    public int deregisterEventNotification(int transactionId, RFID_EVENT_TYPE eventType) {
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
    public RFIDResults getEventData(int transactionId, RFID_EVENT_TYPE eventType, Object notificationData) {
        synchronized (pending) {
            Integer count = pending.get(eventType);
            if (count == null || count == 0)
                return RFIDResults.YX;
            pending.put(eventType, count - 1);
            return RFIDResults.sX;
        }
    }

    // inventory: the device reads while the transport is active; its tags come on the line queue
    @Override
    public RFIDResults startInventory(int transactionId, String lastAccessTime, SessionState deltaTimeMicroSec, ConnectionState3 persistedSize, SegmentData inProgress, ReadConfig notAccessedCount, ScanState tagCount, s2 totalCount, int mockInventoryResult, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory) {
        inventorySession = deltaTimeMicroSec;
        inventoryConfig = notAccessedCount;
        inventorySettings = totalCount;
        operationConnection = persistedSize;
        operationSegment = inProgress;
        inventoryActive = true;
        aborted = false;
        TransportManager.setEnabled(true);
        return answer();
    }

    @Override
    public RFIDResults stopInventory(int transactionId) {
        inventoryActive = false;
        TransportManager.setEnabled(false);
        return answer();
    }

    @Override
    public RFIDResults stopAll(int actualTagCount) {
        releaseResources();
        TransportManager.setEnabled(false);
        return answer();
    }

    @Override
    public RFIDResults stopAccessSequence(int transactionId) {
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
    public RFIDResults resetConfigToFactoryDefaults(int transactionId) {
        abortOperation();
        properties.clear();
        return answer();
    }

    @Override
    public RFIDResults getDeleteResults(int transactionId) {
        if (lines != null)
            lines.clear();
        return answer();
    }

    /** Fills the caller's tags with the tags read so far (one line each), at most actualTagCount; gives how many. */
    @Override
    public int getTagsIntoBatch(int actualTagCount, s2[] accessOpSpecID, int retryAttempts, boolean accessMultiFaultyParams, ScanState[] tagData) {
        int count = 0;
        while (lines != null && count < retryAttempts && count < tagData.length) {
            String line = lines.poll();
            if (line == null)
                break;
            if (tagData[count] == null)
                tagData[count] = new ScanState();
            tagData[count].scanData = line;
            count++;
        }
        return count;
    }

    @Override
    public ScanState[] getTagsBatch(int actualTagCount, s2[] accessOpSpecID, int mockInventoryResult, boolean fastSearchEanUcc) {
        ScanState[] tags = new ScanState[Math.max(mockInventoryResult, 0)];
        int count = getTagsIntoBatch(actualTagCount, accessOpSpecID, mockInventoryResult, fastSearchEanUcc, tags);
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
    public RFIDResults getTagReadResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        busy = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults getTagWriteResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        busy2 = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults getTagAccessResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        busy3 = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults getInventoryResults(int transactionId, ServiceHolder readAccessParams, ConnectionState3 readAccessResult, ScanState inventoryResult, SegmentData actionRefBlank) {
        running2 = true;
        return startAccess(readAccessParams, readAccessResult, inventoryResult, actionRefBlank);
    }

    @Override
    public RFIDResults performInventory(int transactionId, TagOperation searchMask, SegmentData searchFilter, ReadConfig mockInventoryResult) {
        this.searchMask = searchMask;
        operationSegment = searchFilter;
        inventoryConfig = mockInventoryResult;
        connected = true;
        return answer();
    }

    @Override
    public RFIDResults startTagOperation(int transactionId, ImageInfo actionRefBlank, DecoderState decoderState, SymbologyGroup key, boolean isu8FilterExclude, boolean executeStdFilter, Item infoRefBlank[]) {
        tagImage = actionRefBlank;
        tagData = decoderState;
        accessGroup = key;
        items = infoRefBlank;
        connected = true;
        return answer();
    }

    @Override
    public RFIDResults getReadParams(int transactionId, AccessConfig deltaTimeMicroSec) {
        accessConfig = deltaTimeMicroSec;
        return answer();
    }

    @Override
    public RFIDResults setReadParams(int transactionId, AccessConfig deltaTimeMicroSec) {
        accessConfig = deltaTimeMicroSec;
        return answer();
    }

    // tag memory: the bank and the data last given are kept; no words come back without the reader's protocol
    @Override
    public RFIDResults writeTagData(int transactionId, short initBlock, ShortVector usage, ImageInfo shortWhiteSpacePercent, Size shortHasNSpecialChars) {
        return keepMemory(initBlock, usage, shortWhiteSpacePercent, shortHasNSpecialChars);
    }

    @Override
    public RFIDResults writeTagMemory(int transactionId, short initBlock, ShortVector usage, ImageInfo shortWhiteSpacePercent, Size shortHasNSpecialChars) {
        return keepMemory(initBlock, usage, shortWhiteSpacePercent, shortHasNSpecialChars);
    }

    private RFIDResults keepMemory(short bank, ShortVector usage, ImageInfo image, Size size) {
        memoryBank = bank;
        if (usage != null)
            tagMask = usage;
        if (image != null)
            tagImage = image;
        if (size != null)
            tagSize = size;
        return answer();
    }

    @Override
    public RFIDResults getSingulationControl(int transactionId, short reset, DecoderState ref) {
        memoryBank = reset;
        tagData = ref;
        return answer();
    }

    @Override
    public RFIDResults setSingulationControl(int transactionId, short actionRefBlank, DecoderState infoRefBlank) {
        memoryBank = actionRefBlank;
        tagData = infoRefBlank;
        return answer();
    }

    @Override
    public int readTagMemory(int transactionId, h1[] statusMessageNotification, DecoderState accessConfigs) {
        tagData = accessConfigs;
        return 0;
    }

    @Override
    public int deletePreFilter(int transactionId, short initBlock, int infoRefBlank) {
        memoryBank = initBlock;
        return 0;
    }

    @Override
    public int addPreFilter(int transactionId, short initBlock, h1 statusMessageNotification, int accessConfigs[]) {
        memoryBank = initBlock;
        return 0;
    }

    // a value set and read back (RfidReader4.syncState sets it with deallocateTag and reads it with allocateTag)
    @Override
    public RFIDResults deallocateTag(int transactionId, int patchSize) {
        value = patchSize;
        return answer();
    }

    @Override
    public int allocateTag(int actualTagCount) {
        return value;
    }

    // the reader's settings: kept as given
    @Override
    public RFIDResults setBufferSize(int readerId, int size) { value = size; return answer(); }

    @Override
    public RFIDResults setTraceLevel(int transactionId, int connectionState) { value = connectionState; return answer(); }

    @Override
    public RFIDResults deleteOperationFromAccessSequence(int transactionId, int statusMessageNotification) { value = statusMessageNotification; return answer(); }

    @Override
    public RFIDResults getReaderCaps(int antennaId, ReaderSession readerSession) { session = readerSession; return answer(); }

    @Override
    public RFIDResults applyPowerSetting(int antennaId, ReaderSession accessOpSpecID) { powerSession = accessOpSpecID; return answer(); }

    @Override
    public RFIDResults getReadTag(int transactionId, ScanState opCode, int persistedSize, boolean isrespTagSeen) { operationTag = opCode; return answer(); }

    @Override
    public RFIDResults getCommandResults(int transactionId, ListenerType opCode) { listener = opCode; return answer(); }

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
    public RFIDResults addOperationToAccessSequence(int frequencyBand, ServiceHolder2 deltaTimeMicroSec) { sessionConfig = deltaTimeMicroSec; return answer(); }

    @Override
    public RFIDResults getConfigParam(int readerId, int paramId, ItemInfo paramInfo) { configParamInfo = paramInfo; return answer(); }

    @Override
    public RFIDResults performTagLocationing(int transactionId, String app, String strUuid, SegmentData uuid) {
        properties.put(app, strUuid);
        operationSegment = uuid;
        return answer();
    }

    @Override
    public RFIDResults getFilterResults(int transactionId, String stopTimeNanoSec, int statusMessageNotification) {
        properties.put(stopTimeNanoSec, String.valueOf(statusMessageNotification));
        return answer();
    }

    @Override
    public RFIDResults getTagStorageSettings(SymbologyGroup persistedSize) { accessGroup = persistedSize; return answer(); }

    @Override
    public RFIDResults setTagStorageSettings(int transactionId, SymbologyGroup readerPower) { filterGroup = readerPower; return answer(); }

    @Override
    public RFIDResults getModel(int readerId, ScanOrientation model[]) { models = model; return answer(); }

    @Override
    public RFIDResults setAccessSpec(int readerId, ServiceDescriptor accessSpec) { this.accessSpec = accessSpec; return answer(); }

    @Override
    public RFIDResults setSettings(int readerId, ScanResult5 settings) { this.settings = settings; return answer(); }

    @Override
    public RFIDResults getSettings(int readerId, ScanResult5 settings) { readConfig = settings; return answer(); }

    @Override
    public RFIDResults getDllVersionInfo(j3 transactionId) { filter = transactionId; return answer(); }

    @Override
    public RFIDResults setFilterFlags(int transactionId, boolean retryAttempts, boolean isDynamicQWithStdSession, boolean isLocalhostInventory) {
        filterFlags[0] = retryAttempts;
        filterFlags[1] = isDynamicQWithStdSession;
        filterFlags[2] = isLocalhostInventory;
        return answer();
    }

    @Override
    public RFIDResults setPowerSaving(int antennaId, boolean accessConfig) { powerSaving = accessConfig; return answer(); }

    @Override
    public RFIDResults setDiagnosticLevel(int readerId, DiagnosticLevel diagnosticLevel) { this.diagnosticLevel = diagnosticLevel; return answer(); }

    @Override
    public RFIDResults setConfigParam(int readerId, Item configParam) { this.configParam = configParam; return answer(); }

    @Override
    public RFIDResults setSession(int readerId, SettingsOption sessionOption) { settingsOption = sessionOption; return answer(); }
}
