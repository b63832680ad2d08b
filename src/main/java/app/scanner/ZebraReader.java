/*
 * Implements RfidReaderBase mostly by forwarding each call's arguments to an RfidFacade method,
 * and sometimes that method has a different name. Nine overrides instead defer to the
 * RfidReaderBase implementation through super. TransportManager holds the shared transport state.
 * connectToReader checks it before connecting and restarts it for certain result codes, disconnect
 * restarts it, getLicenseInfo checks whether it is ready, and setRunning toggles it.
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

public class ZebraReader extends RfidReaderBase {
    /**
     * Shared default logger; in this class only connectToReader writes to it.
     */
    public static final AppLogger logger = LogFactory.DEFAULT_LOGGER;

    @Override
    public RFIDResults disconnect(int handle) { RfidFacade.flushBuffers();TransportManager.start();return RFIDResults.sX; }

    @Override
    public RFIDResults getAntennaConfig(int handle, short mode, ShortVector vector) { return RfidFacade.getAntennaConfig(handle, mode, vector);}
    @Override
    public RFIDResults initializeAccessSequence(int handle) { return RfidFacade.initializeAccessSequence(handle);}

    @Override
    public RFIDResults setAntennaConfig(int handle, short mode, ShortVector vector) { return RfidFacade.setAntennaConfig(handle, mode, vector);}
    @Override
    public int readTags(int handle, s2[] settings, int count, boolean flag, ScanState[] states) { return RfidFacade.readTags(handle, settings, count, flag, states);}
    @Override
    public RFIDResults getRfMode(int handle, short mode, Size size) { return RfidFacade.getRfMode(handle, mode, size);}
    @Override
    public int writeTags(int handle, h1[] params, DecoderState decoder) { return RfidFacade.invokeWithHandlerArray(handle, params, decoder);}
    @Override
    public RFIDResults setDutyCycle(int handle, short mode) { return super.setDutyCycle(handle, mode);}
    @Override
    public RFIDResults performTagAccess(int handle, String name, SessionState session, ConnectionState3 connection, SegmentData segment, ReadConfig readConfig, ScanState state, s2 settings, int count, boolean first, boolean second, boolean third) { return RfidFacade.performTagAccess(handle, name, session, connection, segment, readConfig, state, settings, count, first, second, third);}
    @Override
    public String describeResult(RFIDResults result) { return RfidFacade.describeResult(result);}
    @Override
    public RFIDResults setTraceLevel(int handle, int value) { return RfidFacade.setTraceLevel(handle, value);}
    @Override
    public RFIDResults getModel(int handle, ScanOrientation[] orientations) { return RfidFacade.getModel(handle, orientations);}
    @Override
    public RFIDResults startRead(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return RfidFacade.invokeWithFullParamsB(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults setLogLevel(int handle, Level level) {return RfidFacade.setLogLevel(handle, level);}
    @Override
    public RFIDResults setDiagnosticLevel(int handle, DiagnosticLevel triggers) { return RfidFacade.setDiagnosticLevel(handle, triggers);}
    @Override
    public RFIDResults setOptions(int handle, ListenerType options) { return RfidFacade.invokeWithListener(handle, options);}
    @Override
    public int deletePreFilter(int handle, short mode, int value) { return RfidFacade.deletePreFilter(handle, mode, value);}
    @Override
    public RFIDResults setProfile(int handle, CodeEnum code) { return RfidFacade.setProfile(handle, code);}
    @Override
    public RFIDResults setReadParams(int handle, AccessConfig config) { return RfidFacade.setReadParams(handle, config);}
    @Override
    public RFIDResults startWrite(int handle, ImageInfo image, DecoderState decoder, SymbologyGroup group, boolean first, boolean second, Item[] items) { return RfidFacade.invokeWithAll(handle, image, decoder, group, first, second, items);}
    @Override
    public int addPreFilter(int handle, short mode, h1 params, int[] values) { return RfidFacade.addPreFilter(handle, mode, params, values);}
    @Override
    public RFIDResults setAccessSpec(int handle, ServiceDescriptor descriptor) { return RfidFacade.setAccessSpec(handle, descriptor);}
    @Override
    public RFIDResults performTagLocationing(int handle, String first, String second, SegmentData segment) { return RfidFacade.performTagLocationing(handle, first, second, segment);}
    @Override
    public RFIDResults connectToReader(int[] handles, String readerName, int value, int extra, Stub stub, String name, String detail, String target) {
        if (TransportManager.check(readerName)) {
            RFIDResults rfidResults = RfidFacade.connectToReader(target);
            // Logs the result's integer code at INFO level, after a computed prefix string.
            logger.logLeveled(Level.INFO,
                    StringDecoderB2.decodeStringTwoKeys("", (short)(BundleKeyProvider.getSeed() ^ 0xffff9578), (short)(BundleKeyProvider.getSeed() ^ 0xffffcadf)) +
                            rfidResults.kK());
            // Codes are compared through kK() values rather than enum identity.
            int code = rfidResults.kK();
            // These result codes restart the transport.
            if (code == RFIDResults.VX.kK() || code == RFIDResults.CX.kK() || code == RFIDResults.qX.kK() || code == RFIDResults.ao.kK() || code == RFIDResults.YX.kK() || code == RFIDResults.gX.kK()) {
                TransportManager.start();
            }

            // The facade's result is returned whether or not the transport was restarted.
            return rfidResults;
        } else {
            // When readerName is rejected, YX is returned without touching the facade, the logger
            // or the transport.
            return RFIDResults.YX;
        }
    }
    @Override
    public RFIDResults deallocateTag(int handle, int value) { return RfidFacade.deallocateTag(handle, value);}
    @Override
    public RFIDResults getRadioPowerState(int handle, ScanMode3[] modes) { return super.getRadioPowerState(handle, modes);}
    @Override
    public RFIDResults stopInventory(int handle) { return RfidFacade.stopInventory(handle);}
    @Override
    public RFIDResults getAntennaRfConfig(int handle, short mode, ImageInfo image) { return RfidFacade.getAntennaRfConfig(handle, mode, image);}
    @Override
    public RFIDResults getEventData(int handle, RFID_EVENT_TYPE type, Object payload) { return RfidFacade.getEventData(handle, type, payload);}
    @Override
    public RFIDResults setPersist(String name, boolean flag) {return RfidFacade.invokeWithNameFlag(name, flag);}
    @Override
    public RFIDResults setSession(int handle, SettingsOption filter) { return RfidFacade.setSession(handle, filter);}
    @Override
    public RFIDResults getLastErrorInfo(int handle, y holder) { return RfidFacade.getLastErrorInfo(handle, holder);}
    @Override
    public RFIDResults applyBatch(ArrayList list) { return RfidFacade.invokeWithList(list);}
    @Override
    public RFIDResults setReport(int handle, String name, Packet2 packet, OptionValue2 option, SegmentData segment) { return super.setReport(handle, name, packet, option, segment);}
    @Override
    public ScanState[] getSelectedTags(int handle, s2[] settings, int count, boolean flag) { return RfidFacade.getSelectedTags(handle, settings, count, flag);}
    @Override
    public int allocateTag(int handle) { return RfidFacade.allocateTag(handle);}
    @Override
    public RFIDResults addOperationToAccessSequence(int handle, ServiceHolder2 holder) { return RfidFacade.addOperationToAccessSequence(handle, holder);}
    @Override
    public RFIDResults performInventory(int handle, TagOperation config, SegmentData segment, ReadConfig readConfig) {return RfidFacade.performInventory(handle, config, segment, readConfig);}
    @Override
    public RFIDResults startAccess(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return RfidFacade.invokeWithFullParamsA(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults getConfigParam(int handle, int value, ItemInfo info) { return RfidFacade.getConfigParam(handle, value, info);}
    @Override
    public RFIDResults getDllVersionInfo(j3 device) { return RfidFacade.getDllVersionInfo(device);}
    @Override
    public RFIDResults setConfigParam(int handle, Item item) { return RfidFacade.setConfigParam(handle, item);}
    @Override
    public RFIDResults getTagStorageSettings(int handle, SymbologyGroup group) { return RfidFacade.getTagStorageSettings(handle, group);}
    @Override
    public RFIDResults getReaderCaps(int handle, ReaderSession session) { return RfidFacade.getReaderCaps(handle, session);}
    @Override
    public RFIDResults stopTagLocationing(int handle) { return RfidFacade.stopTagLocationing(handle);}
    @Override
    public RFIDResults getLastAccessResult(int handle, int[] first, int[] second) { return super.getLastAccessResult(handle, first, second);}
    @Override
    public RFIDResults getVersion(int handle) { return RfidFacade.invokeQuery(handle);}
    @Override
    public RFIDResults setDebug(int handle, boolean first, boolean second, boolean third) { return RfidFacade.invokeWithThreeFlags(handle, first, second, third);}
    @Override
    public RFIDResults stopAll(int handle) { return RfidFacade.stopAll(handle);}
    @Override
    public RFIDResults getSingulationControl(int handle, short mode, DecoderState decoder) { return RfidFacade.getSingulationControl(handle, mode, decoder);}
    @Override
    public RFIDResults startAccessRead(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return RfidFacade.invokeWithFullParamsD(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults deleteOperationFromAccessSequence(int handle, int value) { return RfidFacade.deleteOperationFromAccessSequence(handle, value);}
    @Override
    public RFIDResults getDutyCycle(int handle, short[] values) { return super.getDutyCycle(handle, values);}
    @Override
    public RFIDResults getLicenseInfo(int handle, String name) { return TransportManager.isReady() ? RfidFacade.invokeByNameB(name) : RFIDResults.YX;}
    @Override
    public RFIDResults setRunning(boolean enabled) { TransportManager.setEnabled(enabled); return RFIDResults.sX; }
    @Override
    public RFIDResults purgeTags(int handle) { return RfidFacade.purgeTags(handle);}
    @Override
    public RFIDResults setRfMode(int handle, short mode, Size size) { return RfidFacade.setRfMode(handle, mode, size);}
    @Override
    public RFIDResults acceptConnection(int handle, long duration, int value, Stub stub) { return super.acceptConnection(handle, duration, value, stub);}
    @Override
    public RFIDResults setMode(String name, boolean flag) { return RfidFacade.invokeWithNameFlagB(name, flag);}
    @Override
    public RFIDResults setProperties(int handle, HashMap<String, String> properties) { return RfidFacade.setProperties(handle, properties);}
    @Override
    public RFIDResults getState(int handle) { return super.getState(handle);}
    @Override
    public RFIDResults setSingulationControl(int handle, short mode, DecoderState decoder) { return RfidFacade.setSingulationControl(handle, mode, decoder);}
    @Override
    public RFIDResults getTagSelector(int handle, ScanSession session) { return RfidFacade.getTagSelector(handle, session);}
    @Override
    public RFIDResults setBufferSize(int handle, int value) { return RfidFacade.setBufferSize(handle, value);}
    @Override
    public RFIDResults getProfile(int handle, CodeEnum[] codes) { return RfidFacade.getProfile(handle, codes);}
    @Override
    public RFIDResults startBatch(int handle, ServiceHolder holder, ConnectionState3 connection, ScanState state, SegmentData segment) { return RfidFacade.invokeWithFullParamsC(handle, holder, connection, state, segment);}
    @Override
    public RFIDResults setTagSelector(int handle, ScanSession session) {return RfidFacade.setTagSelector(handle, session);}
    @Override
    public int getPending() throws InterruptedException { return RfidFacade.takeNextEvent();}
    @Override
    public RFIDResults setRadioPowerState(int handle, ScanMode3 mode) { return super.setRadioPowerState(handle, mode);}
    @Override
    public RFIDResults stopBatch(int handle, ReaderSession session) { return RfidFacade.invokeWithCallbackA(handle, session);}
    @Override
    public RFIDResults getTagCount(int handle) { return RfidFacade.invokeClear(handle);}
    @Override
    public RFIDResults setAntennaRfConfig(int handle, short mode, ImageInfo image) { return RfidFacade.setAntennaRfConfig(handle, mode, image);}
    @Override
    public RFIDResults getReadParams(int handle, AccessConfig config) { return RfidFacade.getReadParams(handle, config);}
    @Override
    public RFIDResults getReadTag(int handle, ScanState state, int value, boolean flag) { return RfidFacade.getReadTag(handle, state, value, flag);}
    @Override
    public RFIDResults resetConfigToFactoryDefaults(int handle) { return RfidFacade.resetConfigToFactoryDefaults(handle);}
    @Override
    public RFIDResults setNotify(int handle, boolean flag) { return RfidFacade.invokeWithFlag(handle, flag);}
    @Override
    public int registerEventNotification(int handle, RFID_EVENT_TYPE type, int value) { return RfidFacade.registerEventNotification(handle, type, value);}
    @Override
    public RFIDResults setSettings(int handle, ScanResult5 result) { return RfidFacade.setSettings(handle, result);}
    @Override
    public RFIDResults setTagStorageSettings(int handle, SymbologyGroup group) { return RfidFacade.setTagStorageSettings(handle, group);}
    @Override
    public int deregisterEventNotification(int handle, RFID_EVENT_TYPE type, Integer value) { return RfidFacade.deregisterEventNotification(handle, type);}
    @Override
    public RFIDResults getSettings(int handle, ScanResult5 result) { return RfidFacade.getSettings(handle, result);}
    @Override
    public RFIDResults stopAccessSequence(int handle) { return RfidFacade.stopAccessSequence(handle);}
    @Override
    public RFIDResults getPhysicalAntennaProperties(int handle, short mode, boolean[] flags, int[] values) { return super.getPhysicalAntennaProperties(handle, mode, flags, values);}
}
