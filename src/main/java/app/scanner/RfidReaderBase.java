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
   public abstract RFIDResults setRegionConfig(int typeId, short key, ShortVector param);

   public abstract RFIDResults setReaderConfig(int typeId, short key, ShortVector param);

   public abstract RFIDResults setSpeed(int typeId, short key, ImageInfo param);

   public abstract String describeResult(RFIDResults result);

   public abstract int readTags(int typeId, s2[] settings, int count, boolean value, ScanState[] states);

   public abstract int setValue(int typeId, short key, int value);

   public abstract RFIDResults setFlags(int typeId, short key, DecoderState param);

   public abstract int getAntennaCount(int typeId);

   public abstract int getBatteryLevel(int typeId, RFID_EVENT_TYPE eventType, int value);

   public abstract int readMemory(int typeId, short key, h1 params, int[] results);

   public abstract int getPending() throws InterruptedException;

   public abstract RFIDResults setFilter(int typeId, short key, Size param);

   public abstract RFIDResults setTimeouts(int typeId, short key, DecoderState param);

   public abstract RFIDResults setTagMask(int typeId, SymbologyGroup group);

   public abstract RFIDResults setFilterMode(int typeId, SymbologyGroup group);

   public abstract RFIDResults setPriority(int typeId, short key, Size param);

   public int writeTags(int typeId, h1[] params, DecoderState decoderState) {
      return Integer.parseInt(null);
   }

   public abstract RFIDResults getDeviceInfo(int typeId);

   public abstract RFIDResults startInventory(int typeId, String name, SessionState sessionState, ConnectionState3 connectionState, SegmentData segment, ReadConfig config, ScanState scanState, s2 settings, int count, boolean value, boolean value2, boolean value3);

   public abstract RFIDResults getSerial(int typeId);

   public abstract RFIDResults setStatus(int typeId, short key, ImageInfo param);

   public abstract int getCount(int typeId, RFID_EVENT_TYPE eventType, Integer value);

   public abstract RFIDResults dispatchEvent(int typeId, RFID_EVENT_TYPE eventType, Object data);

   public abstract RFIDResults setKey(int typeId, String address, String name, SegmentData segment);

   public abstract RFIDResults connectToReader(int[] handles, String address, int port, int timeout, Stub stub, String value, String value2, String value3);

   public abstract RFIDResults getCapabilities(int typeId, y holder);

   public abstract RFIDResults setTimeout(int typeId, ReaderSession session);

   public abstract RFIDResults resetReader(int typeId);

   public abstract ScanState[] getSelectedTags(int typeId, s2[] settings, int count, boolean value);

   public abstract RFIDResults getLicenseInfo(int typeId, String key);

   public abstract RFIDResults setPowerMode(int typeId, int value);

   public abstract RFIDResults setMask(int typeId, ServiceHolder2 holder);

   public abstract RFIDResults startOperation(int typeId, TagOperation params, SegmentData segment, ReadConfig config);

   public abstract RFIDResults setTagDescription(int typeId, ScanState scanState, int value, boolean flag);

   public abstract RFIDResults getPower(int typeId, int value);

   public abstract RFIDResults getStatus(int typeId);

   public abstract RFIDResults readEvents(j3 device);

   public RFIDResults getConfig(int typeId, short key) {
      return RFIDResults.ao;
   }

   public abstract RFIDResults setBaud(int typeId, int value);

   public abstract RFIDResults getStatusCode(int typeId);

   public abstract RFIDResults getTemperature(int typeId);

   public RFIDResults setAntennaList(int typeId, CodeEnum[] values) {
      return RFIDResults.ao;
   }

   public RFIDResults stopBatch(int typeId, ReaderSession param) {
      return RFIDResults.ao;
   }

   public RFIDResults getBattery(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setPersist(String key, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setTimeoutValues(int typeId, short key, boolean[] flags, int[] array) {
      return RFIDResults.ao;
   }

   public RFIDResults setAccessFilter(int typeId, AccessConfig param) {
      return RFIDResults.ao;
   }

   public RFIDResults stopRead(int typeId, ScanResult5 param) {
      return RFIDResults.ao;
   }

   public RFIDResults getRegion(int typeId, int failureCount) {
      return RFIDResults.ao;
   }

   public RFIDResults getState(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setAccessMode(int typeId, AccessConfig param) {
      return RFIDResults.ao;
   }

   public RFIDResults setBeep(int typeId, ServiceDescriptor param) {
      return RFIDResults.ao;
   }

   public RFIDResults startRead(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults setBitmask(int typeId, short[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults setMode(String key, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults startAccess(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults setReport(int typeId, String key, Packet2 param1, OptionValue2 param2, SegmentData param3) {
      return RFIDResults.ao;
   }

   public RFIDResults getVersion(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults stopAccess(int typeId, ScanResult5 param) {
      return RFIDResults.ao;
   }

   public RFIDResults setDebug(int typeId, boolean value, boolean value2, boolean value3) {
      return RFIDResults.ao;
   }

   public RFIDResults setProperties(int typeId, HashMap<String, String> param) {
      return RFIDResults.ao;
   }

   public RFIDResults stopAll(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setRegionLimits(int typeId, int offset, ItemInfo param) {
      return RFIDResults.ao;
   }

   public RFIDResults setRunning(boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setAntenna(int typeId, Item param) {
      return RFIDResults.ao;
   }

   public RFIDResults setPowerLevels(int typeId, int[] param1, int[] param2) {
      return RFIDResults.ao;
   }

   public RFIDResults setDuration(int typeId, long timeout, int param, Stub param2) {
      return RFIDResults.ao;
   }

   public RFIDResults startAccessRead(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults startBatch(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults setSelection(int typeId, CodeEnum param) {
      return RFIDResults.ao;
   }

   public RFIDResults setNotify(int typeId, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setOptions(int typeId, ListenerType param) {
      return RFIDResults.ao;
   }

   public RFIDResults applyBatch(ArrayList param) {
      return RFIDResults.ao;
   }

   public RFIDResults setTags(int typeId, ScanMode3[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults getTagCount(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setAntennas(int typeId, ScanOrientation[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults setTagOption(int typeId, ScanMode3 scanMode) {
      return RFIDResults.ao;
   }

   public RFIDResults setLogLevel(int typeId, Level level) {
      return RFIDResults.ao;
   }

   public RFIDResults setTriggers(int typeId, DiagnosticLevel param) {
      return RFIDResults.ao;
   }

   public RFIDResults startWrite(int typeId, ImageInfo image, DecoderState decoderState, SymbologyGroup symbologyGroup, boolean scanEnabled, boolean active, Item[] existingItems) {
      return RFIDResults.ao;
   }

   public RFIDResults setPreFilter(int typeId, SettingsOption param) {
      return RFIDResults.ao;
   }

   public RFIDResults setBuffer(int typeId, ScanSession param) {
      return RFIDResults.ao;
   }

   public RFIDResults setLimit(int typeId, ScanSession param) {
      return RFIDResults.ao;
   }
}
