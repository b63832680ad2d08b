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

public class ZebraReader extends RfidReaderBase {
    public static final AppLogger logger = LogRegistry.DEFAULT_LOGGER;

    @Override
    public RFIDResults resetReader(int handle) { Log2.flushBuffers();TransportManager.start();return RFIDResults.sX; }

    @Override
    public RFIDResults setRegionConfig(int handle, short mode, ShortVector vector) { return Log2.invokeWithShortMaskB(handle, mode, vector);}
    @Override
    public RFIDResults getStatus(int handle) { return Log2.invokeStatus(handle);}

    @Override
    public RFIDResults setReaderConfig(int handle, short mode, ShortVector vector) { return Log2.invokeWithShortMask(handle, mode, vector);}
    @Override
    public int readTags(int handle, s2[] settings, int count, boolean flag, ScanState[] states) { return Log2.invokeWithArrays(handle, settings, count, flag, states);}
    @Override
    public RFIDResults setFilter(int handle, short mode, Size size) { return Log2.invokeWithShortFilterB(handle, mode, size);}
    @Override
    public int writeTags(int handle, h1[] params, DecoderState decoder) { return Log2.invokeWithHandlerArray(handle, params, decoder);}
    @Override
    public RFIDResults getConfig(int handle, short mode) { return super.getConfig(handle, mode);}
    @Override
    public RFIDResults startInventory(int handle, String name, SessionState session, ConnectionState3 connection, SegmentData segment, ReadConfig readConfig, ScanState state, s2 settings, int count, boolean first, boolean second, boolean third) { return Log2.invokeFullConfig(handle, name, session, connection, segment, readConfig, state, settings, count, first, second, third);}
    @Override
    public String describeResult(RFIDResults result) { return Log2.describeResults(result);}
    @Override
    public RFIDResults setPowerMode(int handle, int value) { return Log2.invokeWithIdPair(handle, value);}
    @Override
    public RFIDResults setAntennas(int handle, ScanOrientation[] orientations) { return Log2.invokeWithOrientations(handle, orientations);}
    @Override
    public RFIDResults startRead(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return Log2.invokeWithFullParamsB(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults setLogLevel(int handle, Level level) {return Log2.invokeWithLevel(handle, level);}
    @Override
    public RFIDResults setTriggers(int handle, TriggerInfo triggers) { return Log2.invokeWithOptions(handle, triggers);}
    @Override
    public RFIDResults setOptions(int handle, ReaderOptions options) { return Log2.invokeWithListener(handle, options);}
    @Override
    public int setValue(int handle, short mode, int value) { return Log2.invokeWithShortAndInt(handle, mode, value);}
    @Override
    public RFIDResults setSelection(int handle, CodeEnum code) { return Log2.invokeWithCode(handle, code);}
    @Override
    public RFIDResults setAccessFilter(int handle, AccessConfig config) { return Log2.invokeWithReportA(handle, config);}
    @Override
    public RFIDResults startWrite(int handle, ImageInfo image, DecoderState decoder, SymbologyGroup group, boolean first, boolean second, Item[] items) { return Log2.invokeWithAll(handle, image, decoder, group, first, second, items);}
    @Override
    public int readMemory(int handle, short mode, h1 params, int[] values) { return Log2.invokeWithHandlerAndArray(handle, mode, params, values);}
    @Override
    public RFIDResults setBeep(int handle, ServiceDescriptor descriptor) { return Log2.invokeWithDescriptor(handle, descriptor);}
    @Override
    public RFIDResults setKey(int handle, String first, String second, SegmentData segment) { return Log2.invokeWithTwoStrings(handle, first, second, segment);}
    @Override
    public RFIDResults connectToReader(int[] handles, String readerName, int value, int extra, Stub stub, String name, String detail, String target) {
        if (TransportManager.check(readerName)) {
            RFIDResults rfidResults = Log2.invokeByName(target);
            logger.logLeveled(Level.INFO,
                    StringDecoderB2.decodeStringTwoKeys("", (short)(BundleKeyProvider.getSeed() ^ 0xffff9578), (short)(BundleKeyProvider.getSeed() ^ 0xffffcadf)) +
                            rfidResults.kK());
            int code = rfidResults.kK();
            // These result codes restart the transport.
            if (code == RFIDResults.VX.kK() || code == RFIDResults.CX.kK() || code == RFIDResults.qX.kK() || code == RFIDResults.ao.kK() || code == RFIDResults.YX.kK() || code == RFIDResults.gX.kK()) {
                TransportManager.start();
            }

            return rfidResults;
        } else {
            return RFIDResults.YX;
        }
    }
    @Override
    public RFIDResults getPower(int handle, int value) { return Log2.invokeWithIdPairB(handle, value);}
    @Override
    public RFIDResults setTags(int handle, ScanMode3[] modes) { return super.setTags(handle, modes);}
    @Override
    public RFIDResults getDeviceInfo(int handle) { return Log2.invokeRead(handle);}
    @Override
    public RFIDResults setSpeed(int handle, short mode, ImageInfo image) { return Log2.invokeWithShortGroupB(handle, mode, image);}
    @Override
    public RFIDResults dispatchEvent(int handle, RFID_EVENT_TYPE type, Object payload) { return Log2.invokeWithPayload(handle, type, payload);}
    @Override
    public RFIDResults setPersist(String name, boolean flag) {return Log2.invokeWithNameFlag(name, flag);}
    @Override
    public RFIDResults setPreFilter(int handle, PreFilter filter) { return Log2.invokeWithSpec(handle, filter);}
    @Override
    public RFIDResults getCapabilities(int handle, y holder) { return Log2.invokeWithHolder(handle, holder);}
    @Override
    public RFIDResults applyBatch(ArrayList list) { return Log2.invokeWithList(list);}
    @Override
    public RFIDResults setReport(int handle, String name, Packet2 packet, OptionValue2 option, SegmentData segment) { return super.setReport(handle, name, packet, option, segment);}
    @Override
    public ScanState[] getSelectedTags(int handle, s2[] settings, int count, boolean flag) { return Log2.fetchArray(handle, settings, count, flag);}
    @Override
    public int getAntennaCount(int handle) { return Log2.invokeCount(handle);}
    @Override
    public RFIDResults setMask(int handle, ServiceHolder2 holder) { return Log2.invokeWithSettings(handle, holder);}
    @Override
    public RFIDResults startOperation(int handle, OperationConfig config, SegmentData segment, ReadConfig readConfig) {return Log2.invokeWithFilters(handle, config, segment, readConfig);}
    @Override
    public RFIDResults startAccess(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return Log2.invokeWithFullParamsA(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults setRegionLimits(int handle, int value, ItemInfo info) { return Log2.invokeWithIdAndOptions(handle, value, info);}
    @Override
    public RFIDResults readEvents(j3 device) { return Log2.invokeDirect(device);}
    @Override
    public RFIDResults setAntenna(int handle, Item item) { return Log2.invokeWithItem(handle, item);}
    @Override
    public RFIDResults setTagMask(int handle, SymbologyGroup group) { return Log2.invokeWithSymbology(handle, group);}
    @Override
    public RFIDResults setTimeout(int handle, ReaderSession session) { return Log2.invokeWithCallbackB(handle, session);}
    @Override
    public RFIDResults getSerial(int handle) { return Log2.invokeById(handle);}
    @Override
    public RFIDResults setPowerLevels(int handle, int[] first, int[] second) { return super.setPowerLevels(handle, first, second);}
    @Override
    public RFIDResults getVersion(int handle) { return Log2.invokeQuery(handle);}
    @Override
    public RFIDResults setDebug(int handle, boolean first, boolean second, boolean third) { return Log2.invokeWithThreeFlags(handle, first, second, third);}
    @Override
    public RFIDResults stopAll(int handle) { return Log2.invokeInfo(handle);}
    @Override
    public RFIDResults setFlags(int handle, short mode, DecoderState decoder) { return Log2.invokeWithShortCallback(handle, mode, decoder);}
    @Override
    public RFIDResults startAccessRead(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return Log2.invokeWithFullParamsD(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults setBaud(int handle, int value) { return Log2.invokeWithIdRange(handle, value);}
    @Override
    public RFIDResults setBitmask(int handle, short[] values) { return super.setBitmask(handle, values);}
    @Override
    public RFIDResults getLicenseInfo(int handle, String name) { return TransportManager.isReady() ? Log2.invokeByNameB(name) : RFIDResults.YX;}
    @Override
    public RFIDResults setRunning(boolean enabled) { TransportManager.setEnabled(enabled); return RFIDResults.sX; }
    @Override
    public RFIDResults getStatusCode(int handle) { return Log2.invokeSimple(handle);}
    @Override
    public RFIDResults setPriority(int handle, short mode, Size size) { return Log2.invokeWithShortFilter(handle, mode, size);}
    @Override
    public RFIDResults setDuration(int handle, long duration, int value, Stub stub) { return super.setDuration(handle, duration, value, stub);}
    @Override
    public RFIDResults setMode(String name, boolean flag) { return Log2.invokeWithNameFlagB(name, flag);}
    @Override
    public RFIDResults setProperties(int handle, HashMap<String, String> properties) { return Log2.invokeWithMap(handle, properties);}
    @Override
    public RFIDResults getState(int handle) { return super.getState(handle);}
    @Override
    public RFIDResults setTimeouts(int handle, short mode, DecoderState decoder) { return Log2.invokeWithShortCallbackB(handle, mode, decoder);}
    @Override
    public RFIDResults setBuffer(int handle, ScanSession session) { return Log2.invokeWithConfigB(handle, session);}
    @Override
    public RFIDResults getRegion(int handle, int value) { return Log2.invokeWithIds(handle, value);}
    @Override
    public RFIDResults setAntennaList(int handle, CodeEnum[] codes) { return Log2.invokeWithArray(handle, codes);}
    @Override
    public RFIDResults startBatch(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return Log2.invokeWithFullParamsC(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults setLimit(int handle, ScanSession session) {return Log2.invokeWithConfig(handle, session);}
    @Override
    public int getPending() throws InterruptedException { return Log2.takeNextEvent();}
    @Override
    public RFIDResults setTagOption(int handle, ScanMode3 mode) { return super.setTagOption(handle, mode);}
    @Override
    public RFIDResults stopBatch(int handle, ReaderSession session) { return Log2.invokeWithCallbackA(handle, session);}
    @Override
    public RFIDResults getTagCount(int handle) { return Log2.invokeClear(handle);}
    @Override
    public RFIDResults setStatus(int handle, short mode, ImageInfo image) { return Log2.invokeWithShortGroup(handle, mode, image);}
    @Override
    public RFIDResults setAccessMode(int handle, AccessConfig config) { return Log2.invokeWithReportB(handle, config);}
    @Override
    public RFIDResults setTagDescription(int handle, ScanState state, int value, boolean flag) { return Log2.invokeWithParams(handle, state, value, flag);}
    @Override
    public RFIDResults getBattery(int handle) { return Log2.invokeReset(handle);}
    @Override
    public RFIDResults setNotify(int handle, boolean flag) { return Log2.invokeWithFlag(handle, flag);}
    @Override
    public int getBatteryLevel(int handle, RFID_EVENT_TYPE type, int value) { return Log2.invokeWithEventLimit(handle, type, value);}
    @Override
    public RFIDResults stopRead(int handle, ScanResult5 result) { return Log2.invokeWithHandlerA(handle, result);}
    @Override
    public RFIDResults setFilterMode(int handle, SymbologyGroup group) { return Log2.invokeWithSymbologyB(handle, group);}
    @Override
    public int getCount(int handle, RFID_EVENT_TYPE type, Integer value) { return Log2.invokeEventStatus(handle, type);}
    @Override
    public RFIDResults stopAccess(int handle, ScanResult5 result) { return Log2.invokeWithHandlerB(handle, result);}
    @Override
    public RFIDResults getTemperature(int handle) { return Log2.invokeCancel(handle);}
    @Override
    public RFIDResults setTimeoutValues(int handle, short mode, boolean[] flags, int[] values) { return super.setTimeoutValues(handle, mode, flags, values);}
}
