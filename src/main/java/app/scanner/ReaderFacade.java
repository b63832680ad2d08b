/*
 * Static facade over a single RFID backend. initialize reads a system property and compares it
 * with an expected value; the property name and that value are each rebuilt by shifting
 * characters. On a match it installs ZebraReader, and otherwise it installs API3Natives. It then
 * sets the transport mode and calls RfidFacade.startIfEnabled. Every other method passes its
 * arguments unchanged to the stored backend and returns the backend's result, with no checks or
 * state of its own. The backend field stays null until initialize runs, so any forwarding call
 * made before then fails with a NullPointerException.
 */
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

    /**
     * All callers share this field, and each initialize call replaces it, so a second call changes
     * the backend for every later forwarding method.
     */
    public static RfidReaderBase backend;

    /**
     * Neither argument affects the backend choice: transportMode goes to TransportManager.setMode
     * and appTag to RfidFacade.startIfEnabled.
     */
    public static void initialize(String appTag, String transportMode)
    {
        // Picks the backend by comparing a system property against an expected value
        short propertyKey = (short) (MersenneTwister.nextInt() ^ 0xffffc6f8);
        // The array has one slot per char of the source, and a string never holds more code points
        // than chars, so propertyLength cannot run past the array.
        int[] propertyChars = new int["".length()];
        CodePointReader propertyReader = new CodePointReader("");
        int propertyLength = 0;
        while (propertyReader.hasNext()) {
            int codePoint = propertyReader.next();
            // CharMapper.of picks a mapper for each code point; toValue turns the code point into
            // a value, and fromValue turns the shifted value back into a character.
            CharMapper mapper = CharMapper.of(codePoint);
            // The shift is (propertyKey ^ index): index 0 adds the key itself, index 1 adds the
            // key with its lowest bit flipped, and index 2 adds it with bit 1 flipped.
            propertyChars[propertyLength] = mapper.fromValue((propertyKey ^ propertyLength) + mapper.toValue(codePoint));
            propertyLength++;
        }
        // Only the first propertyLength entries form the property name whose value is read.
        String usesNative = System.getProperty(new String(propertyChars, 0, propertyLength));
        // Two more XorKeyD keys, each cut to 16 bits, drive the expected value: one serves as the
        // base and the other as a per-index step.
        short valueKey = (short) (XorKeyD.nextKey() ^ 0x68ab);
        short valueStep = (short) (XorKeyD.nextKey() ^ 0x7c82);
        int[] valueChars = new int["".length()];
        CodePointReader valueReader = new CodePointReader("");
        int valueLength = 0;
        while (valueReader.hasNext()) {
            int codePoint = valueReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Here * binds tighter than ^, so the shift is (index * valueStep) ^ valueKey; at
            // index 0 it is valueKey, and at index 3 it is (3 * valueStep) ^ valueKey.
            valueChars[valueLength] = mapper.fromValue((valueLength * valueStep ^ valueKey) + mapper.toValue(codePoint));
            valueLength++;
        }
        // compareTo returns 0 only for identical character sequences, so the match is exact and
        // case-sensitive.
        if (usesNative.compareTo(new String(valueChars, 0, valueLength)) == 0) {
            backend = new ZebraReader();
        } else {
            backend = new API3Natives();
        }
        // Runs only after backend has been assigned, whichever branch was taken.
        TransportManager.setMode(transportMode);
        RfidFacade.startIfEnabled(appTag);
    }

    /**
     * The text comes entirely from the backend, so it can differ depending on which backend
     * initialize chose.
     */
    public static String describeResult(RFIDResults result) {
        return backend.describeResult(result);
    }

    public static RFIDResults setReadParams(int readerId, AccessConfig config) {
        return backend.setReadParams(readerId, config);
    }

    public static RFIDResults getSingulationControl(int readerId, short mask, DecoderState state) {
        return backend.getSingulationControl(readerId, mask, state);
    }

    public static RFIDResults getTagStorageSettings(int readerId, SymbologyGroup symbologyGroup) {
        return backend.getTagStorageSettings(readerId, symbologyGroup);
    }

    public static RFIDResults setReport(int readerId, String epc, Packet2 epcResult, OptionValue2 passwordResult,
                                        SegmentData filter) {
        return backend.setReport(readerId, epc, epcResult, passwordResult, filter);
    }

    /**
     * The raw ArrayList is forwarded as it is; its element types are whatever the backend expects.
     */
    public static RFIDResults applyBatch(ArrayList batch) {
        return backend.applyBatch(batch);
    }

    public static RFIDResults getAntennaRfConfig(int readerId, short speedValue, ImageInfo extra) {
        return backend.getAntennaRfConfig(readerId, speedValue, extra);
    }

    /**
     * Both int arrays are passed by reference, so whatever the backend writes into them is visible
     * to the caller afterwards.
     */
    public static RFIDResults getLastAccessResult(int readerId, int[] l1, int[] l2) {
        return backend.getLastAccessResult(readerId, l1, l2);
    }

    public static RFIDResults setBufferSize(int readerId, int size) {
        return backend.setBufferSize(readerId, size);
    }

    public static RFIDResults stopInventory(int readerId) {
        return backend.stopInventory(readerId);
    }

    public static RFIDResults getReaderCaps(int readerId, ReaderSession handler) {
        return backend.getReaderCaps(readerId, handler);
    }

    /**
     * Returns a plain int rather than RFIDResults, as do registerEventNotification, allocateTag,
     * getPending, readTags, deletePreFilter, addPreFilter and writeTags.
     */
    public static int deregisterEventNotification(int readerId, RFID_EVENT_TYPE eventType, Integer param) {
        return backend.deregisterEventNotification(readerId, eventType, param);
    }

    public static RFIDResults getDutyCycle(int readerId, short[] filters) {
        return backend.getDutyCycle(readerId, filters);
    }

    public static int registerEventNotification(int readerId, RFID_EVENT_TYPE type, int subType) {
        return backend.registerEventNotification(readerId, type, subType);
    }

    public static RFIDResults getProfile(int readerId, CodeEnum[] antennas) {
        return backend.getProfile(readerId, antennas);
    }

    public static RFIDResults deleteOperationFromAccessSequence(int readerId, int currentValue) {
        return backend.deleteOperationFromAccessSequence(readerId, currentValue);
    }

    public static RFIDResults performTagLocationing(int readerId, String key1, String key2, SegmentData segment) {
        return backend.performTagLocationing(readerId, key1, key2, segment);
    }

    public static RFIDResults stopBatch(int readerId, ReaderSession handler) {
        return backend.stopBatch(readerId, handler);
    }

    /**
     * Twelve arguments are forwarded in the same order; the compiler would not catch the three
     * trailing booleans being swapped, so their order must match the backend's.
     */
    public static RFIDResults performTagAccess(int readerId, String epcPattern, SessionState reportOption,
                                             ConnectionState3 triggerMode, SegmentData selector, ReadConfig preFilter, ScanState stateMode,
                                             s2 settings, int offset, boolean inventoryReport, boolean tagReport,
                                             boolean accessReport) {
        return backend.performTagAccess(readerId, epcPattern, reportOption, triggerMode, selector, preFilter, stateMode,
                settings, offset, inventoryReport, tagReport, accessReport);
    }

    public static RFIDResults performInventory(int readerId, TagOperation operationFilter, SegmentData segment,
                                             ReadConfig readConfig) {
        return backend.performInventory(readerId, operationFilter, segment, readConfig);
    }

    public static RFIDResults getReadTag(int readerId, ScanState tag, int operationType,
                                                boolean writeEpcPlusWriteData) {
        return backend.getReadTag(readerId, tag, operationType, writeEpcPlusWriteData);
    }

    public static RFIDResults purgeTags(int readerId) {
        return backend.purgeTags(readerId);
    }

    public static RFIDResults getReadParams(int readerId, AccessConfig config) {
        return backend.getReadParams(readerId, config);
    }

    /**
     * setRfMode and getRfMode have the same parameter list, so the method name alone decides which
     * backend method receives the values.
     */
    public static RFIDResults setRfMode(int readerId, short value, Size size) {
        return backend.setRfMode(readerId, value, size);
    }

    public static RFIDResults acceptConnection(int readerId, long duration, int count, Stub stub) {
        return backend.acceptConnection(readerId, duration, count, stub);
    }

    public static RFIDResults initializeAccessSequence(int readerId) {
        return backend.initializeAccessSequence(readerId);
    }

    public static RFIDResults stopAccessSequence(int readerId) {
        return backend.stopAccessSequence(readerId);
    }

    public static RFIDResults setOptions(int readerId, ListenerType listener) {
        return backend.setOptions(readerId, listener);
    }

    /**
     * getAntennaConfig and setAntennaConfig share the same parameter list; only the name separates
     * the read from the write path in the backend.
     */
    public static RFIDResults getAntennaConfig(int readerId, short index, ShortVector values) {
        return backend.getAntennaConfig(readerId, index, values);
    }

    /**
     * Keyed by a MAC string instead of a reader id, as setPersist is.
     */
    public static RFIDResults setMode(String mac, boolean value) {
        return backend.setMode(mac, value);
    }

    public static RFIDResults getLastErrorInfo(int readerId, y obj) {
        return backend.getLastErrorInfo(readerId, obj);
    }

    public static RFIDResults setAccessSpec(int readerId, ServiceDescriptor obj) {
        return backend.setAccessSpec(readerId, obj);
    }

    public static int allocateTag(int readerId) {
        return backend.allocateTag(readerId);
    }

    public static RFIDResults getSettings(int readerId, ScanResult5 result) {
        return backend.getSettings(readerId, result);
    }

    /**
     * The only forwarding method that declares a checked exception; an InterruptedException from
     * the backend passes straight to the caller.
     */
    public static int getPending() throws InterruptedException {
        return backend.getPending();
    }

    /**
     * The array is handed to the backend by reference, so anything the backend stores in its
     * elements is seen by the caller.
     */
    public static RFIDResults getRadioPowerState(int readerId, ScanMode3[] modes) {
        return backend.getRadioPowerState(readerId, modes);
    }

    public static RFIDResults setSettings(int readerId, ScanResult5 result) {
        return backend.setSettings(readerId, result);
    }

    public static RFIDResults getState(int readerId) {
        return backend.getState(readerId);
    }

    /**
     * startRead, startAccessRead, startBatch and startAccess take identical parameter lists, so a
     * call to the wrong one still compiles while reaching a different backend method.
     */
    public static RFIDResults startRead(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
        return backend.startRead(readerId, holder, connectionState, scanState, segment);
    }

    public static RFIDResults setTraceLevel(int readerId, int mode) {
        return backend.setTraceLevel(readerId, mode);
    }

    public static RFIDResults addOperationToAccessSequence(int readerId, ServiceHolder2 holder) {
        return backend.addOperationToAccessSequence(readerId, holder);
    }

    /**
     * Three booleans in a row: argument order is the only thing that tells them apart.
     */
    public static RFIDResults setDebug(int readerId, boolean flag1, boolean flag2, boolean flag3) {
        return backend.setDebug(readerId, flag1, flag2, flag3);
    }

    public static RFIDResults setDiagnosticLevel(int readerId, DiagnosticLevel options) {
        return backend.setDiagnosticLevel(readerId, options);
    }

    public static RFIDResults setAntennaConfig(int readerId, short index, ShortVector values) {
        return backend.setAntennaConfig(readerId, index, values);
    }

    public static RFIDResults getConfigParam(int readerId, int paramId, ItemInfo paramInfo) {
        return backend.getConfigParam(readerId, paramId, paramInfo);
    }

    public static RFIDResults getTagSelector(int readerId, ScanSession session) {
        return backend.getTagSelector(readerId, session);
    }

    /**
     * The first argument is an int array rather than a single reader id, so the backend can write
     * into it for the caller; the name and the three extra strings pass through unchanged.
     */
    public static RFIDResults connectToReader(int[] handles, String name, int first, int second, Stub stub, String extra1, String extra2, String extra3) {
        return backend.connectToReader(handles, name, first, second, stub, extra1, extra2, extra3);
    }

    public static RFIDResults getRfMode(int readerId, short value, Size size) {
        return backend.getRfMode(readerId, value, size);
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

    public static RFIDResults stopAll(int readerId) {
        return backend.stopAll(readerId);
    }

    public static RFIDResults startAccess(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
        return backend.startAccess(readerId, holder, connectionState, scanState, segment);
    }

    /**
     * The two booleans after group cannot be told apart by the compiler, so they must stay in this
     * order.
     */
    public static RFIDResults startWrite(int readerId, ImageInfo image, DecoderState decoderState, SymbologyGroup group, boolean flag1, boolean flag2, Item[] items) {
        return backend.startWrite(readerId, image, decoderState, group, flag1, flag2, items);
    }

    /**
     * No copy is made here: the backend receives the caller's own HashMap.
     */
    public static RFIDResults setProperties(int readerId, HashMap<String, String> properties) {
        return backend.setProperties(readerId, properties);
    }

    public static RFIDResults setConfigParam(int readerId, Item item) {
        return backend.setConfigParam(readerId, item);
    }

    public static RFIDResults getModel(int readerId, ScanOrientation[] orientations) {
        return backend.getModel(readerId, orientations);
    }

    public static RFIDResults deallocateTag(int readerId, int index) {
        return backend.deallocateTag(readerId, index);
    }

    public static RFIDResults setSession(int readerId, SettingsOption filter) {
        return backend.setSession(readerId, filter);
    }

    public static int deletePreFilter(int readerId, short key, int value) {
        return backend.deletePreFilter(readerId, key, value);
    }

    public static RFIDResults getDllVersionInfo(j3 device) {
        return backend.getDllVersionInfo(device);
    }

    public static RFIDResults getEventData(int readerId, RFID_EVENT_TYPE eventType, Object data) {
        return backend.getEventData(readerId, eventType, data);
    }

    public static RFIDResults setProfile(int readerId, CodeEnum code) {
        return backend.setProfile(readerId, code);
    }

    /**
     * The level is a java.util.logging.Level and is handed to the backend unchanged.
     */
    public static RFIDResults setLogLevel(int readerId, Level level) {
        return backend.setLogLevel(readerId, level);
    }

    public static RFIDResults resetConfigToFactoryDefaults(int readerId) {
        return backend.resetConfigToFactoryDefaults(readerId);
    }

    public static RFIDResults stopTagLocationing(int readerId) {
        return backend.stopTagLocationing(readerId);
    }

    public static RFIDResults setRadioPowerState(int readerId, ScanMode3 mode) {
        return backend.setRadioPowerState(readerId, mode);
    }

    public static RFIDResults setNotify(int readerId, boolean enabled) {
        return backend.setNotify(readerId, enabled);
    }

    public static RFIDResults setTagSelector(int readerId, ScanSession session) {
        return backend.setTagSelector(readerId, session);
    }

    public static RFIDResults setAntennaRfConfig(int readerId, short status, ImageInfo image) {
        return backend.setAntennaRfConfig(readerId, status, image);
    }

    public static int addPreFilter(int readerId, short bank, h1 params, int[] result) {
        return backend.addPreFilter(readerId, bank, params, result);
    }

    public static RFIDResults setDutyCycle(int readerId, short key) {
        return backend.setDutyCycle(readerId, key);
    }

    public static RFIDResults getVersion(int readerId) {
        return backend.getVersion(readerId);
    }

    public static RFIDResults getPhysicalAntennaProperties(int readerId, short index, boolean[] flags, int[] values) {
        return backend.getPhysicalAntennaProperties(readerId, index, flags, values);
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

    public static RFIDResults disconnect(int readerId) {
        return backend.disconnect(readerId);
    }

    /**
     * Returns the backend's array itself; no copy is made here.
     */
    public static ScanState[] getSelectedTags(int readerId, s2[] settings, int count, boolean flag) {
        return backend.getSelectedTags(readerId, settings, count, flag);
    }

    public static RFIDResults setTagStorageSettings(int readerId, SymbologyGroup group) {
        return backend.setTagStorageSettings(readerId, group);
    }

    public static RFIDResults setSingulationControl(int readerId, short index, DecoderState decoderState) {
        return backend.setSingulationControl(readerId, index, decoderState);
    }
}
