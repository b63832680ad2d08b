/*
 * Static pass-through layer over the ReaderApi held in device. Apart from startIfEnabled, each
 * method hands its arguments to one device method and returns that method's result unchanged.
 * device is assigned only by startIfEnabled, so that call has to succeed before any forwarding
 * method except sendMessage, which skips the call while device is null. eventQueue is the one
 * queue given both to the created ReaderSession3 and to TransportManager, which links the two.
 * Several antenna and RF methods share writeTagData or writeTagMemory and differ only in which
 * optional argument they fill.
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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.logging.Level;

// 将调用转发给当前读写器实现的静态入口
public class RfidFacade {

    /**
     * Null until startIfEnabled creates it; once set, later startIfEnabled calls keep the same
     * instance.
     */
    public static ReaderApi device;
    /**
     * Created at class load and never replaced, so every session and TransportManager.setQueue
     * call receive this same queue.
     */
    public static BlockingQueue<String> eventQueue = new LinkedBlockingDeque<>();

    public static RFIDResults setTagSelector(int handle, ScanSession session) {
        return device.setTagSelector(handle, session);
    }

    public static RFIDResults invokeWithFlag(int handle, boolean enabled) {
        return device.setPowerSaving(handle, enabled);
    }

    public static RFIDResults getReadTag(int handle, ScanState state, int value, boolean enabled) {
        return device.getReadTag(handle, state, value, enabled);
    }

    public static RFIDResults setReadParams(int handle, AccessConfig report) {
        return device.setReadParams(handle, report);
    }

    public static RFIDResults getProfile(int handle, CodeEnum[] codes) {
        return device.getProfile(handle, codes);
    }

    public static RFIDResults invokeWithList(ArrayList list) {
        return device.setTagList(list);
    }

    public static RFIDResults setBufferSize(int handle, int value) {
        return device.setBufferSize(handle, value);
    }

    public static RFIDResults stopTagLocationing(int handle) {
        return device.stopTagLocationing(handle);
    }

    public static RFIDResults addOperationToAccessSequence(int handle, ServiceHolder2 holder) {
        return device.addOperationToAccessSequence(handle, holder);
    }

    public static int registerEventNotification(int handle, RFID_EVENT_TYPE eventType, int limit) {
        return device.registerEventNotification(handle, eventType, limit);
    }

    /**
     * The only forwarding method that checks device first, so it is a no-op before startIfEnabled.
     */
    public static void sendMessage(String configName, String configValue) {
        //仅在读写器已创建时转发
        if (device != null) {
            device.setReaderProperty(configName, configValue);
        }
    }

    public static int deregisterEventNotification(int handle, RFID_EVENT_TYPE eventType) {
        return device.deregisterEventNotification(handle, eventType);
    }

    public static void startIfEnabled(String workspace) {
        // Proceeds only when the named system property's value equals the decoded string, meaning
        // compareTo returns 0; otherwise nothing is created or registered.
        if (System.getProperty(ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 9))).compareTo(ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff9bd8))) == 0) {
            //判断当前没有同种类型设备被初始化
            if (device == null) {
                device = new ReaderSession3(eventQueue);
            }
            // Runs even when device already existed, handing TransportManager the same shared
            // queue again.
            TransportManager.setQueue(eventQueue);
        }
    }

    public static RFIDResults getEventData(int handle, RFID_EVENT_TYPE eventType, Object payload) {
        return device.getEventData(handle, eventType, payload);
    }

    public static RFIDResults setLogLevel(int handle, Level level) {
        return device.setLogLevel(handle, level);
    }

    public static RFIDResults setSettings(int handle, ScanResult5 result) {
        return device.setSettings(handle, result);
    }

    public static RFIDResults getReadParams(int handle, AccessConfig report) {
        return device.getReadParams(handle, report);
    }

    public static RFIDResults invokeWithCallbackA(int handle, ReaderSession session) {
        return device.applyPowerSetting(handle, session);
    }

    public static RFIDResults invokeWithFullParamsA(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getTagWriteResults(handle, holder, connection, state, segment);
    }

    public static RFIDResults purgeTags(int handle) {
        return device.purgeTags(handle);
    }

    public static RFIDResults getTagSelector(int handle, ScanSession session) {
        return device.getTagSelector(handle, session);
    }

    public static RFIDResults setAntennaConfig(int handle, short code, ShortVector vector) {
        // Of writeTagData's three optional arguments, only the vector is filled; the image and the
        // size are null.
        return device.writeTagData(handle, code, vector, null, null);
    }

    public static RFIDResults invokeWithNameAndIndex(int handle, String name, int index) {
        return device.getFilterResults(handle, name, index);
    }

    public static RFIDResults stopAccessSequence(int handle) {
        return device.stopAccessSequence(handle);
    }

    public static RFIDResults invokeQuery(int handle) {
        return device.getBatteryResults(handle);
    }

    public static RFIDResults setDiagnosticLevel(int handle, DiagnosticLevel group) {
        return device.setDiagnosticLevel(handle, group);
    }

    public static RFIDResults getDllVersionInfo(j3 target) {
        return device.getDllVersionInfo(target);
    }

    public static RFIDResults performTagAccess(
            int handle, String name, SessionState sessionState, ConnectionState3 connection, SegmentData segment, ReadConfig readConfig, ScanState state, s2 settings, int value, boolean first, boolean second, boolean third
    ) {
        return device.performTagAccess(handle, name, sessionState, connection, segment, readConfig, state, settings, value, first, second, third);
    }

    public static RFIDResults setAntennaRfConfig(int handle, short code, ImageInfo image) {
        // Fills only the image slot of writeTagMemory, leaving the vector and the size null.
        return device.writeTagMemory(handle, code, null, image, null);
    }

    public static int allocateTag(int handle) {
        return device.allocateTag(handle);
    }

    public static RFIDResults getSingulationControl(int handle, short code, DecoderState decoderState) {
        return device.getSingulationControl(handle, code, decoderState);
    }

    public static int takeNextEvent() throws InterruptedException {
        return device.takeNextEvent();
    }

    public static String describeResult(RFIDResults result) {
        return device.formatResults(result);
    }

    public static RFIDResults setRfMode(int handle, short code, Size size) {
        // Fills only the size slot of writeTagData.
        return device.writeTagData(handle, code, null, null, size);
    }

    public static RFIDResults initializeAccessSequence(int handle) {
        return device.initializeAccessSequence(handle);
    }

    public static RFIDResults invokeWithListener(int handle, ListenerType listener) {
        return device.getCommandResults(handle, listener);
    }

    public static RFIDResults setTraceLevel(int handle, int value) {
        return device.setTraceLevel(handle, value);
    }

    public static RFIDResults getRfMode(int handle, short code, Size size) {
        // Fills only the size slot of writeTagMemory, the counterpart of setRfMode above.
        return device.writeTagMemory(handle, code, null, null, size);
    }

    public static RFIDResults invokeWithNameFlag(String name, boolean enabled) {
        return device.setLogging(name, enabled);
    }

    public static RFIDResults getSettings(int handle, ScanResult5 result) {
        return device.getSettings(handle, result);
    }

    public static RFIDResults connectToReader(String name) {
        return device.connectToReader(name);
    }

    public static RFIDResults getLastErrorInfo(int handle, y holder) {
        return device.getLastErrorInfo(handle, holder);
    }

    public static RFIDResults invokeWithFullParamsB(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getTagReadResults(handle, holder, connection, state, segment);
    }

    public static RFIDResults getAntennaConfig(int handle, short code, ShortVector vector) {
        // Fills only the vector slot of writeTagMemory.
        return device.writeTagMemory(handle, code, vector, null, null);
    }

    public static RFIDResults performInventory(int handle, TagOperation filter, SegmentData segment, ReadConfig readConfig) {
        return device.performInventory(handle, filter, segment, readConfig);
    }

    public static RFIDResults stopInventory(int handle) {
        return device.stopInventory(handle);
    }

    public static RFIDResults getReaderCaps(int handle, ReaderSession session) {
        return device.getReaderCaps(handle, session);
    }

    public static int readTags(int handle, s2[] settings, int value, boolean enabled, ScanState[] states) {
        return device.getTagsIntoBatch(handle, settings, value, enabled, states);
    }

    public static RFIDResults invokeClear(int handle) {
        return device.getDeleteResults(handle);
    }

    public static RFIDResults invokeWithAll(int handle, ImageInfo image, DecoderState decoderState, SymbologyGroup group, boolean first, boolean second, Item[] items) {
        return device.startTagOperation(handle, image, decoderState, group, first, second, items);
    }

    public static RFIDResults setSession(int handle, SettingsOption option) {
        return device.setSession(handle, option);
    }

    public static RFIDResults getTagStorageSettings(int handle, SymbologyGroup group) {
        // handle is accepted but not passed on; only group reaches the device.
        return device.getTagStorageSettings(group);
    }

    public static RFIDResults invokeWithFullParamsC(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getTagAccessResults(handle, holder, connection, state, segment);
    }

    public static void flushBuffers() {
        // Forwards to abortOperation and returns nothing.
        device.abortOperation();
    }

    public static RFIDResults getConfigParam(int handle, int value, ItemInfo info) {
        return device.getConfigParam(handle, value, info);
    }

    public static RFIDResults setProfile(int handle, CodeEnum code) {
        return device.setProfile(handle, code);
    }

    public static int deletePreFilter(int handle, short code, int value) {
        return device.deletePreFilter(handle, code, value);
    }

    public static ScanState[] getSelectedTags(int handle, s2[] settings, int value, boolean enabled) {
        return device.getTagsBatch(handle, settings, value, enabled);
    }

    public static RFIDResults performTagLocationing(int handle, String first, String second, SegmentData segment) {
        return device.performTagLocationing(handle, first, second, segment);
    }

    public static RFIDResults setSingulationControl(int handle, short code, DecoderState decoderState) {
        return device.setSingulationControl(handle, code, decoderState);
    }

    public static RFIDResults setTagStorageSettings(int handle, SymbologyGroup group) {
        return device.setTagStorageSettings(handle, group);
    }

    public static RFIDResults resetConfigToFactoryDefaults(int handle) {
        return device.resetConfigToFactoryDefaults(handle);
    }

    public static RFIDResults deleteOperationFromAccessSequence(int handle, int value) {
        return device.deleteOperationFromAccessSequence(handle, value);
    }

    public static RFIDResults setAccessSpec(int handle, ServiceDescriptor descriptor) {
        return device.setAccessSpec(handle, descriptor);
    }

    public static RFIDResults invokeWithNameFlagB(String name, boolean enabled) {
        return device.setAutoReconnect(name, enabled);
    }

    public static RFIDResults invokeWithFullParamsD(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) {
        return device.getInventoryResults(handle, holder, connection, state, segment);
    }

    public static RFIDResults getModel(int handle, ScanOrientation[] orientations) {
        return device.getModel(handle, orientations);
    }

    public static int addPreFilter(int handle, short code, h1 params, int[] values) {
        return device.addPreFilter(handle, code, params, values);
    }

    public static RFIDResults getAntennaRfConfig(int handle, short code, ImageInfo image) {
        // Fills only the image slot of writeTagData.
        return device.writeTagData(handle, code, null, image, null);
    }

    public static RFIDResults deallocateTag(int handle, int value) {
        return device.deallocateTag(handle, value);
    }

    public static RFIDResults invokeByNameB(String name) {
        return device.disconnectReader(name);
    }

    public static int invokeWithHandlerArray(int handle, h1[] params, DecoderState decoderState) {
        return device.readTagMemory(handle, params, decoderState);
    }

    public static RFIDResults setProperties(int handle, HashMap<String, String> properties) {
        return device.setProperties(handle, properties);
    }

    public static RFIDResults stopAll(int handle) {
        return device.stopAll(handle);
    }

    public static RFIDResults setConfigParam(int handle, Item item) {
        return device.setConfigParam(handle, item);
    }

    public static RFIDResults invokeWithThreeFlags(int handle, boolean first, boolean second, boolean third) {
        return device.setFilterFlags(handle, first, second, third);
    }
}
