package app.scanner;

import com.zebra.rfid.api3.API3Natives;
import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.RFID_EVENT_TYPE;
import com.zebra.rfid.api3.h1;
import com.zebra.rfid.api3.j3;
import com.zebra.rfid.api3.s2;
import com.zebra.rfid.api3.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

public class ReaderFacade {

    public static RfidReaderBase backend;

    public static void initialize(String appTag, String transportMode)
    {
        // Picks the backend by comparing a system property against an expected value
        short propertyKey = (short) (MersenneTwister.nextInt() ^ 0xffffc6f8);
        int[] propertyChars = new int["".length()];
        CodePointReader propertyReader = new CodePointReader("");
        int propertyLength = 0;
        while (propertyReader.hasNext()) {
            int codePoint = propertyReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            propertyChars[propertyLength] = mapper.fromValue((propertyKey ^ propertyLength) + mapper.toValue(codePoint));
            propertyLength++;
        }
        String usesNative = System.getProperty(new String(propertyChars, 0, propertyLength));
        short valueKey = (short) (XorKeyD.nextKey() ^ 0x68ab);
        short valueStep = (short) (XorKeyD.nextKey() ^ 0x7c82);
        int[] valueChars = new int["".length()];
        CodePointReader valueReader = new CodePointReader("");
        int valueLength = 0;
        while (valueReader.hasNext()) {
            int codePoint = valueReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            valueChars[valueLength] = mapper.fromValue((valueLength * valueStep ^ valueKey) + mapper.toValue(codePoint));
            valueLength++;
        }
        if (usesNative.compareTo(new String(valueChars, 0, valueLength)) == 0) {
            backend = new ZebraReader();
        } else {
            backend = new API3Natives();
        }
        TransportManager.setMode(transportMode);
        RfidFacade.startIfEnabled(appTag);
    }

    public static String describeResult(RFIDResults result) {
        return backend.describeResult(result);
    }

    public static RFIDResults setAccessFilter(int readerId, AccessConfig config) {
        return backend.setAccessFilter(readerId, config);
    }

    public static RFIDResults setFlags(int readerId, short mask, DecoderState state) {
        return backend.setFlags(readerId, mask, state);
    }

    public static RFIDResults setTagMask(int readerId, SymbologyGroup symbologyGroup) {
        return backend.setTagMask(readerId, symbologyGroup);
    }

    public static RFIDResults setReport(int readerId, String epc, Packet2 epcResult, OptionValue2 passwordResult,
                                        SegmentData filter) {
        return backend.setReport(readerId, epc, epcResult, passwordResult, filter);
    }

    public static RFIDResults applyBatch(ArrayList batch) {
        return backend.applyBatch(batch);
    }

    public static RFIDResults setSpeed(int readerId, short speedValue, ImageInfo extra) {
        return backend.setSpeed(readerId, speedValue, extra);
    }

    public static RFIDResults setPowerLevels(int readerId, int[] l1, int[] l2) {
        return backend.setPowerLevels(readerId, l1, l2);
    }

    public static RFIDResults getRegion(int readerId, int dataFormat) {
        return backend.getRegion(readerId, dataFormat);
    }

    public static RFIDResults getDeviceInfo(int readerId) {
        return backend.getDeviceInfo(readerId);
    }

    public static RFIDResults setTimeout(int readerId, ReaderSession handler) {
        return backend.setTimeout(readerId, handler);
    }

    public static int getCount(int readerId, RFID_EVENT_TYPE eventType, Integer param) {
        return backend.getCount(readerId, eventType, param);
    }

    public static RFIDResults setBitmask(int readerId, short[] filters) {
        return backend.setBitmask(readerId, filters);
    }

    public static int getBatteryLevel(int readerId, RFID_EVENT_TYPE type, int subType) {
        return backend.getBatteryLevel(readerId, type, subType);
    }

    public static RFIDResults setAntennaList(int readerId, CodeEnum[] antennas) {
        return backend.setAntennaList(readerId, antennas);
    }

    public static RFIDResults setBaud(int readerId, int currentValue) {
        return backend.setBaud(readerId, currentValue);
    }

    public static RFIDResults setKey(int readerId, String key1, String key2, SegmentData segment) {
        return backend.setKey(readerId, key1, key2, segment);
    }

    public static RFIDResults stopBatch(int readerId, ReaderSession handler) {
        return backend.stopBatch(readerId, handler);
    }

    public static RFIDResults startInventory(int readerId, String epcPattern, SessionState reportOption,
                                             ConnectionState3 triggerMode, SegmentData selector, ReadConfig preFilter, ScanState stateMode,
                                             s2 settings, int offset, boolean inventoryReport, boolean tagReport,
                                             boolean accessReport) {
        return backend.startInventory(readerId, epcPattern, reportOption, triggerMode, selector, preFilter, stateMode,
                settings, offset, inventoryReport, tagReport, accessReport);
    }

    public static RFIDResults startOperation(int readerId, TagOperation operationFilter, SegmentData segment,
                                             ReadConfig readConfig) {
        return backend.startOperation(readerId, operationFilter, segment, readConfig);
    }

    public static RFIDResults setTagDescription(int readerId, ScanState tag, int operationType,
                                                boolean writeEpcPlusWriteData) {
        return backend.setTagDescription(readerId, tag, operationType, writeEpcPlusWriteData);
    }

    public static RFIDResults getStatusCode(int readerId) {
        return backend.getStatusCode(readerId);
    }

    public static RFIDResults stopOperation(int readerId, AccessConfig config) {
        return backend.setAccessMode(readerId, config);
    }

    public static RFIDResults setPriority(int readerId, short value, Size size) {
        return backend.setPriority(readerId, value, size);
    }

    public static RFIDResults setDuration(int readerId, long duration, int count, Stub stub) {
        return backend.setDuration(readerId, duration, count, stub);
    }

    public static RFIDResults getStatus(int readerId) {
        return backend.getStatus(readerId);
    }

    public static RFIDResults getTemperature(int readerId) {
        return backend.getTemperature(readerId);
    }

    public static RFIDResults setOptions(int readerId, ListenerType listener) {
        return backend.setOptions(readerId, listener);
    }

    public static RFIDResults setRegionConfig(int readerId, short index, ShortVector values) {
        return backend.setRegionConfig(readerId, index, values);
    }

    public static RFIDResults setMode(String mac, boolean value) {
        return backend.setMode(mac, value);
    }

    public static RFIDResults getCapabilities(int readerId, y obj) {
        return backend.getCapabilities(readerId, obj);
    }

    public static RFIDResults setBeep(int readerId, ServiceDescriptor obj) {
        return backend.setBeep(readerId, obj);
    }

    public static int getAntennaCount(int readerId) {
        return backend.getAntennaCount(readerId);
    }

    public static RFIDResults stopAccess(int readerId, ScanResult5 result) {
        return backend.stopAccess(readerId, result);
    }

    public static int getPending() throws InterruptedException {
        return backend.getPending();
    }

    public static RFIDResults setTags(int readerId, ScanMode3[] modes) {
        return backend.setTags(readerId, modes);
    }

    public static RFIDResults stopRead(int readerId, ScanResult5 result) {
        return backend.stopRead(readerId, result);
    }

    public static RFIDResults getState(int readerId) {
        return backend.getState(readerId);
    }

    public static RFIDResults startRead(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
        return backend.startRead(readerId, holder, connectionState, scanState, segment);
    }

    public static RFIDResults setPowerMode(int readerId, int mode) {
        return backend.setPowerMode(readerId, mode);
    }

    public static RFIDResults setMask(int readerId, ServiceHolder2 holder) {
        return backend.setMask(readerId, holder);
    }

    public static RFIDResults setDebug(int readerId, boolean flag1, boolean flag2, boolean flag3) {
        return backend.setDebug(readerId, flag1, flag2, flag3);
    }

    public static RFIDResults setTriggers(int readerId, DiagnosticLevel options) {
        return backend.setTriggers(readerId, options);
    }

    public static RFIDResults setReaderConfig(int readerId, short index, ShortVector values) {
        return backend.setReaderConfig(readerId, index, values);
    }

    public static RFIDResults setRegionLimits(int readerId, int limit, ItemInfo info) {
        return backend.setRegionLimits(readerId, limit, info);
    }

    public static RFIDResults setBuffer(int readerId, ScanSession session) {
        return backend.setBuffer(readerId, session);
    }

    public static RFIDResults connectToReader(int[] handles, String name, int first, int second, Stub stub, String extra1, String extra2, String extra3) {
        return backend.connectToReader(handles, name, first, second, stub, extra1, extra2, extra3);
    }

    public static RFIDResults setFilter(int readerId, short value, Size size) {
        return backend.setFilter(readerId, value, size);
    }

    public static RFIDResults startAccessRead(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
        return backend.startAccessRead(readerId, holder, connectionState, scanState, segment);
    }

    public static RFIDResults getTagCount(int readerId) {
        return backend.getTagCount(readerId);
    }

    public static RFIDResults startBatch(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
        return backend.startBatch(readerId, holder, connectionState, scanState, segment);
    }

    public static int readTags(int readerId, s2[] settings, int count, boolean flag, ScanState[] states) {
        return backend.readTags(readerId, settings, count, flag, states);
    }

    public static RFIDResults setRunning(boolean running) {
        return backend.setRunning(running);
    }

    public static RFIDResults getReaderState(int readerId) {
        return backend.stopAll(readerId);
    }

    public static RFIDResults startAccess(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
        return backend.startAccess(readerId, holder, connectionState, scanState, segment);
    }

    public static RFIDResults startWrite(int readerId, ImageInfo image, DecoderState decoderState, SymbologyGroup group, boolean flag1, boolean flag2, Item[] items) {
        return backend.startWrite(readerId, image, decoderState, group, flag1, flag2, items);
    }

    public static RFIDResults setProperties(int readerId, HashMap<String, String> properties) {
        return backend.setProperties(readerId, properties);
    }

    public static RFIDResults setAntenna(int readerId, Item item) {
        return backend.setAntenna(readerId, item);
    }

    public static RFIDResults setAntennas(int readerId, ScanOrientation[] orientations) {
        return backend.setAntennas(readerId, orientations);
    }

    public static RFIDResults getPower(int readerId, int index) {
        return backend.getPower(readerId, index);
    }

    public static RFIDResults setPreFilter(int readerId, SettingsOption filter) {
        return backend.setPreFilter(readerId, filter);
    }

    public static int setValue(int readerId, short key, int value) {
        return backend.setValue(readerId, key, value);
    }

    public static RFIDResults readEvents(j3 device) {
        return backend.readEvents(device);
    }

    public static RFIDResults dispatchEvent(int readerId, RFID_EVENT_TYPE eventType, Object data) {
        return backend.dispatchEvent(readerId, eventType, data);
    }

    public static RFIDResults setSelection(int readerId, CodeEnum code) {
        return backend.setSelection(readerId, code);
    }

    public static RFIDResults setLogLevel(int readerId, Level level) {
        return backend.setLogLevel(readerId, level);
    }

    public static RFIDResults getBattery(int readerId) {
        return backend.getBattery(readerId);
    }

    public static RFIDResults getSerial(int readerId) {
        return backend.getSerial(readerId);
    }

    public static RFIDResults setTagOption(int readerId, ScanMode3 mode) {
        return backend.setTagOption(readerId, mode);
    }

    public static RFIDResults setNotify(int readerId, boolean enabled) {
        return backend.setNotify(readerId, enabled);
    }

    public static RFIDResults setLimit(int readerId, ScanSession session) {
        return backend.setLimit(readerId, session);
    }

    public static RFIDResults setStatus(int readerId, short status, ImageInfo image) {
        return backend.setStatus(readerId, status, image);
    }

    public static int readMemory(int readerId, short bank, h1 params, int[] result) {
        return backend.readMemory(readerId, bank, params, result);
    }

    public static RFIDResults getConfig(int readerId, short key) {
        return backend.getConfig(readerId, key);
    }

    public static RFIDResults getVersion(int readerId) {
        return backend.getVersion(readerId);
    }

    public static RFIDResults setTimeoutValues(int readerId, short index, boolean[] flags, int[] values) {
        return backend.setTimeoutValues(readerId, index, flags, values);
    }

    public static int writeTags(int readerId, h1[] params, DecoderState decoderState) {
        return backend.writeTags(readerId, params, decoderState);
    }

    public static RFIDResults setPersist(String mac, boolean value) {
        return backend.setPersist(mac, value);
    }

    public static RFIDResults getLicenseInfo(int readerId, String name) {
        return backend.getLicenseInfo(readerId, name);
    }

    public static RFIDResults resetReader(int readerId) {
        return backend.resetReader(readerId);
    }

    public static ScanState[] getSelectedTags(int readerId, s2[] settings, int count, boolean flag) {
        return backend.getSelectedTags(readerId, settings, count, flag);
    }

    public static RFIDResults setFilterMode(int readerId, SymbologyGroup group) {
        return backend.setFilterMode(readerId, group);
    }

    public static RFIDResults setTimeouts(int readerId, short index, DecoderState decoderState) {
        return backend.setTimeouts(readerId, index, decoderState);
    }
}
