/*
 * Defines the operations a reader backend provides, mostly addressed by an int reader id. These
 * cover connecting and disconnecting, antenna, RF-mode, singulation and tag-storage settings,
 * pre-filters, inventory, tag access and locationing, access sequences and event notifications.
 * Subclasses must implement the abstract methods and may override the concrete defaults. Every
 * concrete default except writeTags ignores its arguments and returns RFIDResults.ao without
 * touching any array or object passed in; writeTags throws. Most operations report status as an
 * RFIDResults value, and a few return int.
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

public abstract class RfidReaderBase {
   /**
    * This get/set pair shares reader id, short key and ShortVector; the RF config, RF mode and
    * singulation pairs likewise share ImageInfo, Size and DecoderState, so one parameter type
    * serves both directions.
    */
   public abstract RFIDResults getAntennaConfig(int readerId, short key, ShortVector param);

   public abstract RFIDResults setAntennaConfig(int readerId, short key, ShortVector param);

   public abstract RFIDResults getAntennaRfConfig(int readerId, short key, ImageInfo param);

   public abstract String describeResult(RFIDResults result);

   /**
    * Returns int rather than RFIDResults. It shares the reader id, s2 array, count and flag with
    * getSelectedTags and also takes a ScanState array.
    */
   public abstract int readTags(int readerId, s2[] settings, int count, boolean value, ScanState[] states);

   public abstract int deletePreFilter(int readerId, short key, int value);

   public abstract RFIDResults getSingulationControl(int readerId, short key, DecoderState param);

   public abstract int allocateTag(int readerId);

   public abstract int registerEventNotification(int readerId, RFID_EVENT_TYPE eventType, int value);

   public abstract int addPreFilter(int readerId, short key, h1 params, int[] results);

   /**
    * Declared to throw InterruptedException, so implementations may wait and callers must handle
    * interruption.
    */
   public abstract int getPending() throws InterruptedException;

   public abstract RFIDResults getRfMode(int readerId, short key, Size param);

   public abstract RFIDResults setSingulationControl(int readerId, short key, DecoderState param);

   public abstract RFIDResults getTagStorageSettings(int readerId, SymbologyGroup group);

   public abstract RFIDResults setTagStorageSettings(int readerId, SymbologyGroup group);

   public abstract RFIDResults setRfMode(int readerId, short key, Size param);

   /**
    * The base version always throws NumberFormatException, because Integer.parseInt rejects null;
    * a subclass must override it before writeTags can be used.
    */
   public int writeTags(int readerId, h1[] params, DecoderState decoderState) {
      return Integer.parseInt(null);
   }

   public abstract RFIDResults stopInventory(int readerId);

   public abstract RFIDResults performTagAccess(int readerId, String tagId, SessionState accessParams, ConnectionState3 accessFilter, SegmentData dataFilter, ReadConfig accessSeqParams, ScanState tag, s2 tagRead, int maxTag, boolean fillTimeStamp, boolean secondaryFlag, boolean tertiaryFlag);

   public abstract RFIDResults stopTagLocationing(int readerId);

   public abstract RFIDResults setAntennaRfConfig(int readerId, short key, ImageInfo param);

   /**
    * Takes a boxed Integer where registerEventNotification takes an int, so a null value can reach
    * implementations.
    */
   public abstract int deregisterEventNotification(int readerId, RFID_EVENT_TYPE eventType, Integer value);

   public abstract RFIDResults getEventData(int readerId, RFID_EVENT_TYPE eventType, Object data);

   public abstract RFIDResults performTagLocationing(int readerId, String address, String name, SegmentData segment);

   /**
    * Takes an int[] of handles together with address, port and timeout instead of a single reader
    * id.
    */
   public abstract RFIDResults connectToReader(int[] handles, String address, int port, int timeout, Stub stub, String value, String value2, String value3);

   public abstract RFIDResults getLastErrorInfo(int readerId, y holder);

   public abstract RFIDResults getReaderCaps(int readerId, ReaderSession session);

   public abstract RFIDResults disconnect(int readerId);

   public abstract ScanState[] getSelectedTags(int readerId, s2[] settings, int count, boolean value);

   public abstract RFIDResults getLicenseInfo(int readerId, String key);

   public abstract RFIDResults setTraceLevel(int readerId, int value);

   public abstract RFIDResults addOperationToAccessSequence(int readerId, ServiceHolder2 holder);

   public abstract RFIDResults performInventory(int readerId, TagOperation params, SegmentData segment, ReadConfig config);

   public abstract RFIDResults getReadTag(int readerId, ScanState scanState, int value, boolean flag);

   public abstract RFIDResults deallocateTag(int readerId, int value);

   public abstract RFIDResults initializeAccessSequence(int readerId);

   public abstract RFIDResults getDllVersionInfo(j3 device);

   /**
    * Default shared by this and each concrete method below: the arguments are ignored and
    * RFIDResults.ao is returned, so the call has no effect until a subclass overrides it.
    */
   public RFIDResults setDutyCycle(int readerId, short key) {
      return RFIDResults.ao;
   }

   public abstract RFIDResults deleteOperationFromAccessSequence(int readerId, int value);

   public abstract RFIDResults purgeTags(int readerId);

   public abstract RFIDResults stopAccessSequence(int readerId);

   /**
    * The values array is not filled by this default.
    */
   public RFIDResults getProfile(int readerId, CodeEnum[] values) {
      return RFIDResults.ao;
   }

   public RFIDResults stopBatch(int readerId, ReaderSession param) {
      return RFIDResults.ao;
   }

   public RFIDResults resetConfigToFactoryDefaults(int readerId) {
      return RFIDResults.ao;
   }

   /**
    * setPersist, setMode and setRunning take no reader id, unlike the per-reader setters around
    * them.
    */
   public RFIDResults setPersist(String key, boolean value) {
      return RFIDResults.ao;
   }

   /**
    * The flags and array arguments are left unchanged by this default, so callers reading them
    * afterward see their own initial contents.
    */
   public RFIDResults getPhysicalAntennaProperties(int readerId, short key, boolean[] flags, int[] array) {
      return RFIDResults.ao;
   }

   public RFIDResults setReadParams(int readerId, AccessConfig param) {
      return RFIDResults.ao;
   }

   public RFIDResults setSettings(int readerId, ScanResult5 param) {
      return RFIDResults.ao;
   }

   public RFIDResults setBufferSize(int readerId, int size) {
      return RFIDResults.ao;
   }

   public RFIDResults getState(int readerId) {
      return RFIDResults.ao;
   }

   public RFIDResults getReadParams(int readerId, AccessConfig param) {
      return RFIDResults.ao;
   }

   public RFIDResults setAccessSpec(int readerId, ServiceDescriptor param) {
      return RFIDResults.ao;
   }

   public RFIDResults startRead(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
      return RFIDResults.ao;
   }

   /**
    * param is not written by this default; any values the caller placed in it remain.
    */
   public RFIDResults getDutyCycle(int readerId, short[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults setMode(String key, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults startAccess(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
      return RFIDResults.ao;
   }

   public RFIDResults setReport(int readerId, String key, Packet2 param1, OptionValue2 param2, SegmentData param3) {
      return RFIDResults.ao;
   }

   public RFIDResults getVersion(int readerId) {
      return RFIDResults.ao;
   }

   public RFIDResults getSettings(int readerId, ScanResult5 param) {
      return RFIDResults.ao;
   }

   public RFIDResults setDebug(int readerId, boolean value, boolean value2, boolean value3) {
      return RFIDResults.ao;
   }

   public RFIDResults setProperties(int readerId, HashMap<String, String> param) {
      return RFIDResults.ao;
   }

   public RFIDResults stopAll(int readerId) {
      return RFIDResults.ao;
   }

   public RFIDResults getConfigParam(int readerId, int paramId, ItemInfo paramInfo) {
      return RFIDResults.ao;
   }

   public RFIDResults setRunning(boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setConfigParam(int readerId, Item param) {
      return RFIDResults.ao;
   }

   /**
    * Neither array is written here, so both keep the caller's values.
    */
   public RFIDResults getLastAccessResult(int readerId, int[] param1, int[] param2) {
      return RFIDResults.ao;
   }

   public RFIDResults acceptConnection(int readerId, long timeout, int param, Stub param2) {
      return RFIDResults.ao;
   }

   public RFIDResults startAccessRead(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
      return RFIDResults.ao;
   }

   public RFIDResults startBatch(int readerId, ServiceHolder holder, ConnectionState3 connectionState, ScanState scanState, SegmentData segment) {
      return RFIDResults.ao;
   }

   public RFIDResults setProfile(int readerId, CodeEnum param) {
      return RFIDResults.ao;
   }

   public RFIDResults setNotify(int readerId, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setOptions(int readerId, ListenerType param) {
      return RFIDResults.ao;
   }

   /**
    * Takes a raw ArrayList and no reader id; the default does not read the list.
    */
   public RFIDResults applyBatch(ArrayList param) {
      return RFIDResults.ao;
   }

   /**
    * The ScanMode3 array is left exactly as passed.
    */
   public RFIDResults getRadioPowerState(int readerId, ScanMode3[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults getTagCount(int readerId) {
      return RFIDResults.ao;
   }

   /**
    * The ScanOrientation array is left exactly as passed.
    */
   public RFIDResults getModel(int readerId, ScanOrientation[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults setRadioPowerState(int readerId, ScanMode3 scanMode) {
      return RFIDResults.ao;
   }

   /**
    * Takes a java.util.logging Level; the default does not apply it anywhere.
    */
   public RFIDResults setLogLevel(int readerId, Level level) {
      return RFIDResults.ao;
   }

   public RFIDResults setDiagnosticLevel(int readerId, DiagnosticLevel param) {
      return RFIDResults.ao;
   }

   /**
    * existingItems and the other object arguments are neither read nor modified by this default.
    */
   public RFIDResults startWrite(int readerId, ImageInfo image, DecoderState decoderState, SymbologyGroup symbologyGroup, boolean scanEnabled, boolean active, Item[] existingItems) {
      return RFIDResults.ao;
   }

   public RFIDResults setSession(int readerId, SettingsOption param) {
      return RFIDResults.ao;
   }

   public RFIDResults getTagSelector(int readerId, ScanSession param) {
      return RFIDResults.ao;
   }

   /**
    * Like getTagSelector, it returns RFIDResults.ao without reading param.
    */
   public RFIDResults setTagSelector(int readerId, ScanSession param) {
      return RFIDResults.ao;
   }
}
