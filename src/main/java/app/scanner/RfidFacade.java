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
import java.util.concurrent.LinkedBlockingDeque;
import java.util.logging.Level;

// 将调用转发给当前读写器实现的静态入口
public class RfidFacade {

    public static ReaderApi device;
    public static BlockingQueue<String> eventQueue = new LinkedBlockingDeque<>();

    public static RFIDResults invokeWithConfig(int handle, ScanSession session) {
        return device.getEventResults(handle, session);
    }

    public static RFIDResults invokeWithFlag(int handle, boolean enabled) {
        return device.setPowerSaving(handle, enabled);
    }

    public static RFIDResults invokeWithParams(int handle, ScanState state, int value, boolean enabled) {
        return device.getAntennaResults(handle, state, value, enabled);
    }

    public static RFIDResults invokeWithReportA(int handle, AccessConfig report) {
        return device.getLocateStatus(handle, report);
    }

    public static RFIDResults invokeWithArray(int handle, CodeEnum[] codes) {
        return device.setTriggerConfigs(handle, codes);
    }

    public static RFIDResults invokeWithList(ArrayList list) {
        return device.setTagList(list);
    }

    public static RFIDResults invokeWithIds(int handle, int value) {
        return device.getVersionResults(handle, value);
    }

    public static RFIDResults invokeById(int handle) {
        return device.getStartResults(handle);
    }

    public static RFIDResults invokeWithSettings(int handle, ServiceHolder2 holder) {
        return device.setSessionConfig(handle, holder);
    }

    public static int invokeWithEventLimit(int handle, RFID_EVENT_TYPE eventType, int limit) {
        return device.getEventCount(handle, eventType, limit);
    }

    public static void sendMessage(String configName, String configValue) {
        //仅在读写器已创建时转发
        if (device != null) {
            device.setReaderProperty(configName, configValue);
        }
    }

    public static int invokeEventStatus(int handle, RFID_EVENT_TYPE eventType) {
        return device.getEventStatus(handle, eventType);
    }

    public static void startIfEnabled(String workspace) {
        if (System.getProperty(ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 9))).compareTo(ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff9bd8))) == 0) {
            //判断当前没有同种类型设备被初始化
            if (device == null) {
                device = new ReaderSession3(eventQueue);
            }
            TransportManager.setQueue(eventQueue);
        }
    }

    public static RFIDResults invokeWithPayload(int handle, RFID_EVENT_TYPE eventType, Object payload) {
        return device.notifyEvent(handle, eventType, payload);
    }

    public static RFIDResults invokeWithLevel(int handle, Level level) {
        return device.getLogResults(handle, level);
    }

    public static RFIDResults invokeWithHandlerA(int handle, ScanResult5 result) {
        return device.setRegionConfig(handle, result);
    }

    public static RFIDResults invokeWithReportB(int handle, AccessConfig report) {
        return device.getLocateResults(handle, report);
    }

    public static RFIDResults invokeWithCallbackA(int handle, ReaderSession session) {
        return device.applyPowerSetting(handle, session);
    }

    public static RFIDResults invokeWithFullParamsA(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getTagWriteResults(handle, holder, connection, state, segment);
    }

    public static RFIDResults invokeSimple(int handle) {
        return device.getOperationResults(handle);
    }

    public static RFIDResults invokeWithConfigB(int handle, ScanSession session) {
        return device.getSelectResults(handle, session);
    }

    public static RFIDResults invokeWithShortMask(int handle, short code, ShortVector vector) {
        return device.writeTagData(handle, code, vector, null, null);
    }

    public static RFIDResults invokeWithNameAndIndex(int handle, String name, int index) {
        return device.getFilterResults(handle, name, index);
    }

    public static RFIDResults invokeCancel(int handle) {
        return device.getCancelResults(handle);
    }

    public static RFIDResults invokeQuery(int handle) {
        return device.getBatteryResults(handle);
    }

    public static RFIDResults invokeWithOptions(int handle, DiagnosticLevel group) {
        return device.setTagGroup(handle, group);
    }

    public static RFIDResults invokeDirect(j3 target) {
        return device.applyFilter(target);
    }

    public static RFIDResults invokeFullConfig(
            int handle, String name, SessionState sessionState, ConnectionState3 connection, SegmentData segment, ReadConfig readConfig, ScanState state, s2 settings, int value, boolean first, boolean second, boolean third
    ) {
        return device.startInventory(handle, name, sessionState, connection, segment, readConfig, state, settings, value, first, second, third);
    }

    public static RFIDResults invokeWithShortGroup(int handle, short code, ImageInfo image) {
        return device.writeTagMemory(handle, code, null, image, null);
    }

    public static int invokeCount(int handle) {
        return device.getTagCount(handle);
    }

    public static RFIDResults invokeWithShortCallback(int handle, short code, DecoderState decoderState) {
        return device.writeWordsToTag(handle, code, decoderState);
    }

    public static int takeNextEvent() throws InterruptedException {
        return device.readSignalStrength();
    }

    public static String describeResults(RFIDResults result) {
        return device.formatResults(result);
    }

    public static RFIDResults invokeWithShortFilter(int handle, short code, Size size) {
        return device.writeTagData(handle, code, null, null, size);
    }

    public static RFIDResults invokeStatus(int handle) {
        return device.getStatusResults(handle);
    }

    public static RFIDResults invokeWithListener(int handle, ListenerType listener) {
        return device.getCommandResults(handle, listener);
    }

    public static RFIDResults invokeWithIdPair(int handle, int value) {
        return device.getRegionResults(handle, value);
    }

    public static RFIDResults invokeWithShortFilterB(int handle, short code, Size size) {
        return device.writeTagMemory(handle, code, null, null, size);
    }

    public static RFIDResults invokeWithNameFlag(String name, boolean enabled) {
        return device.setLogging(name, enabled);
    }

    public static RFIDResults invokeWithHandlerB(int handle, ScanResult5 result) {
        return device.setReadConfig(handle, result);
    }

    public static RFIDResults invokeByName(String name) {
        return device.connectToReader(name);
    }

    public static RFIDResults invokeWithHolder(int handle, y holder) {
        return device.getPowerResults(handle, holder);
    }

    public static RFIDResults invokeWithFullParamsB(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getTagReadResults(handle, holder, connection, state, segment);
    }

    public static RFIDResults invokeWithShortMaskB(int handle, short code, ShortVector vector) {
        return device.writeTagMemory(handle, code, vector, null, null);
    }

    public static RFIDResults invokeWithFilters(int handle, TagOperation filter, SegmentData segment, ReadConfig readConfig) {
        return device.getSearchResults(handle, filter, segment, readConfig);
    }

    public static RFIDResults invokeRead(int handle) {
        return device.getStopResults(handle);
    }

    public static RFIDResults invokeWithCallbackB(int handle, ReaderSession session) {
        return device.applyPowerMode(handle, session);
    }

    public static int invokeWithArrays(int handle, s2[] settings, int value, boolean enabled, ScanState[] states) {
        return device.getTagsIntoBatch(handle, settings, value, enabled, states);
    }

    public static RFIDResults invokeClear(int handle) {
        return device.getDeleteResults(handle);
    }

    public static RFIDResults invokeWithAll(int handle, ImageInfo image, DecoderState decoderState, SymbologyGroup group, boolean first, boolean second, Item[] items) {
        return device.startTagOperation(handle, image, decoderState, group, first, second, items);
    }

    public static RFIDResults invokeWithSpec(int handle, SettingsOption option) {
        return device.setSettingsOption(handle, option);
    }

    public static RFIDResults invokeWithGroup(int handle, SymbologyGroup group) {
        return device.applyAccessConfig(group);
    }

    public static RFIDResults invokeWithFullParamsC(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getTagAccessResults(handle, holder, connection, state, segment);
    }

    public static void flushBuffers() {
        device.abortOperation();
    }

    public static RFIDResults invokeWithIdAndOptions(int handle, int value, ItemInfo info) {
        return device.getMaskResults(handle, value, info);
    }

    public static RFIDResults invokeWithCode(int handle, CodeEnum code) {
        return device.setTriggerConfig(handle, code);
    }

    public static int invokeWithShortAndInt(int handle, short code, int value) {
        return device.readWordCount(handle, code, value);
    }

    public static ScanState[] fetchArray(int handle, s2[] settings, int value, boolean enabled) {
        return device.getTagsBatch(handle, settings, value, enabled);
    }

    public static RFIDResults invokeWithTwoStrings(int handle, String first, String second, SegmentData segment) {
        return device.getNamedResults(handle, first, second, segment);
    }

    public static RFIDResults invokeWithShortCallbackB(int handle, short code, DecoderState decoderState) {
        return device.lockTagMemory(handle, code, decoderState);
    }

    public static RFIDResults invokeWithGroupB(int handle, SymbologyGroup group) {
        return device.getAccessConfigResults(handle, group);
    }

    public static RFIDResults invokeReset(int handle) {
        return device.getResetResults(handle);
    }

    public static RFIDResults invokeWithIdRange(int handle, int value) {
        return device.getBlockResults(handle, value);
    }

    public static RFIDResults invokeWithDescriptor(int handle, ServiceDescriptor descriptor) {
        return device.setBeeperConfig(handle, descriptor);
    }

    public static RFIDResults invokeWithNameFlagB(String name, boolean enabled) {
        return device.setAutoReconnect(name, enabled);
    }

    public static RFIDResults invokeWithFullParamsD(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getInventoryResults(handle, holder, connection, state, segment);
    }

    public static RFIDResults invokeWithOrientations(int handle, ScanOrientation[] orientations) {
        return device.setAntennaConfigs(handle, orientations);
    }

    public static int invokeWithHandlerAndArray(int handle, short code, h1 params, int[] values) {
        return device.readTagMemoryWords(handle, code, params, values);
    }

    public static RFIDResults invokeWithShortGroupB(int handle, short code, ImageInfo image) {
        return device.writeTagData(handle, code, null, image, null);
    }

    public static RFIDResults invokeWithIdPairB(int handle, int value) {
        return device.getAccessResults(handle, value);
    }

    public static RFIDResults invokeByNameB(String name) {
        return device.disconnectReader(name);
    }

    public static int invokeWithHandlerArray(int handle, h1[] params, DecoderState decoderState) {
        return device.readTagMemory(handle, params, decoderState);
    }

    public static RFIDResults invokeWithMap(int handle, HashMap<String, String> properties) {
        return device.getPropertyResults(handle, properties);
    }

    public static RFIDResults invokeInfo(int handle) {
        return device.getKeepAliveResults(handle);
    }

    public static RFIDResults invokeWithItem(int handle, Item item) {
        return device.getItemResults(handle, item);
    }

    public static RFIDResults invokeWithThreeFlags(int handle, boolean first, boolean second, boolean third) {
        return device.setFilterFlags(handle, first, second, third);
    }
}
