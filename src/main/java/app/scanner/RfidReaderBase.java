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
   public abstract RFIDResults setRegion(int typeId, short key, ShortVector param);

   public abstract RFIDResults setPowerLevels(int typeId, short key, ShortVector param);

   public abstract RFIDResults setImageInfo(int typeId, short key, ImageInfo param);

   public abstract String describeResult(RFIDResults result);

   public abstract int readTags(int typeId, s2[] settings, int count, boolean value, ScanState[] states);

   public abstract int getIntSetting(int typeId, short key, int value);

   public abstract RFIDResults setDecoderState(int typeId, short key, DecoderState param);

   public abstract int getVersion(int typeId);

   public abstract int getEventCount(int typeId, RFID_EVENT_TYPE eventType, int value);

   public abstract int runInventory(int typeId, short key, h1 params, int[] results);

   public abstract int awaitResult() throws InterruptedException;

   public abstract RFIDResults setSize(int typeId, short key, Size param);

   public abstract RFIDResults setDecoder(int typeId, short key, DecoderState param);

   public abstract RFIDResults getSymbologyInfo(int typeId, SymbologyGroup group);

   public abstract RFIDResults setSymbologyGroup(int typeId, SymbologyGroup group);

   public abstract RFIDResults setSingulation(int typeId, short key, Size param);

   public int getTagCount(int typeId, h1[] params, DecoderState decoderState) {
      return Integer.parseInt(null);
   }

   public abstract RFIDResults stopInventory(int typeId);

   public abstract RFIDResults startInventory(int typeId, String name, SessionState sessionState, ConnectionState3 connectionState, SegmentData segment, ReadConfig config, ScanState scanState, s2 settings, int count, boolean value, boolean value2, boolean value3);

   public abstract RFIDResults getRegion(int typeId);

   public abstract RFIDResults setImage(int typeId, short key, ImageInfo param);

   public abstract int getEventValue(int typeId, RFID_EVENT_TYPE eventType, Integer value);

   public abstract RFIDResults postEvent(int typeId, RFID_EVENT_TYPE eventType, Object data);

   public abstract RFIDResults connectTo(int typeId, String address, String name, SegmentData segment);

   public abstract RFIDResults connect(int[] handles, String address, int port, int timeout, Stub stub, String value, String value2, String value3);

   public abstract RFIDResults fetchResults(int typeId, y holder);

   public abstract RFIDResults setSession(int typeId, ReaderSession session);

   public abstract RFIDResults getDefault(int typeId);

   public abstract ScanState[] getScanStates(int typeId, s2[] settings, int count, boolean value);

   public abstract RFIDResults getStringValue(int typeId, String key);

   public abstract RFIDResults getStatusValue(int typeId, int value);

   public abstract RFIDResults setServiceHolder2(int typeId, ServiceHolder2 holder);

   public abstract RFIDResults performAccess(int typeId, AccessParams params, SegmentData segment, ReadConfig config);

   public abstract RFIDResults updateScanState(int typeId, ScanState scanState, int value, boolean flag);

   public abstract RFIDResults getParam(int typeId, int value);

   public abstract RFIDResults getStatus(int typeId);

   public abstract RFIDResults getDeviceName(j3 device);

   public RFIDResults getBatteryLevel(int typeId, short key) {
      return RFIDResults.ao;
   }

   public abstract RFIDResults getValue(int typeId, int value);

   public abstract RFIDResults getStatusCode(int typeId);

   public abstract RFIDResults getSessionId(int typeId);

   public RFIDResults setCodeEnums(int typeId, CodeEnum[] values) {
      return RFIDResults.ao;
   }

   public RFIDResults setReaderSession(int typeId, ReaderSession param) {
      return RFIDResults.ao;
   }

   public RFIDResults abortOperation(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setFlag(String key, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setFlags2(int typeId, short key, boolean[] flags, int[] array) {
      return RFIDResults.ao;
   }

   public RFIDResults applySettings(int typeId, SettingsBlock param) {
      return RFIDResults.ao;
   }

   public RFIDResults setScanResult(int typeId, ScanResult5 param) {
      return RFIDResults.ao;
   }

   public RFIDResults setPair(int typeId, int failureCount) {
      return RFIDResults.ao;
   }

   public RFIDResults flush(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults updateSettings(int typeId, SettingsBlock param) {
      return RFIDResults.ao;
   }

   public RFIDResults addService(int typeId, ServiceDescriptor param) {
      return RFIDResults.ao;
   }

   public RFIDResults handleState(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults setShortArray(int typeId, short[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults setName(String key, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults handleServices(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults sendPacket(int typeId, String key, Packet2 param1, OptionValue2 param2, SegmentData param3) {
      return RFIDResults.ao;
   }

   public RFIDResults resetState(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setResult(int typeId, ScanResult5 param) {
      return RFIDResults.ao;
   }

   public RFIDResults setFlags(int typeId, boolean value, boolean value2, boolean value3) {
      return RFIDResults.ao;
   }

   public RFIDResults setProperties(int typeId, HashMap<String, String> param) {
      return RFIDResults.ao;
   }

   public RFIDResults clearSession(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setItemInfo(int typeId, int offset, ItemInfo param) {
      return RFIDResults.ao;
   }

   public RFIDResults setEnabled(boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setItem(int typeId, Item param) {
      return RFIDResults.ao;
   }

   public RFIDResults setIntArrays(int typeId, int[] param1, int[] param2) {
      return RFIDResults.ao;
   }

   public RFIDResults setTimeout(int typeId, long timeout, int param, Stub param2) {
      return RFIDResults.ao;
   }

   public RFIDResults processServices(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults handleEvents(int typeId, ServiceHolder param1, ConnectionState3 param2, ScanState param3, SegmentData param4) {
      return RFIDResults.ao;
   }

   public RFIDResults setCodeEnum(int typeId, CodeEnum param) {
      return RFIDResults.ao;
   }

   public RFIDResults setBoolean(int typeId, boolean value) {
      return RFIDResults.ao;
   }

   public RFIDResults setCharacterSet(int typeId, CharacterSetConfig param) {
      return RFIDResults.ao;
   }

   public RFIDResults applyList(ArrayList param) {
      return RFIDResults.ao;
   }

   public RFIDResults setScanModes(int typeId, ScanMode3[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults clearStatus(int typeId) {
      return RFIDResults.ao;
   }

   public RFIDResults setOrientations(int typeId, ScanOrientation[] param) {
      return RFIDResults.ao;
   }

   public RFIDResults setScanMode(int typeId, ScanMode3 scanMode) {
      return RFIDResults.ao;
   }

   public RFIDResults setLogLevel(int typeId, Level level) {
      return RFIDResults.ao;
   }

   public RFIDResults applyConfig(int typeId, ConfigData param) {
      return RFIDResults.ao;
   }

   public RFIDResults processImage(int typeId, ImageInfo image, DecoderState decoderState, SymbologyGroup symbologyGroup, boolean scanEnabled, boolean active, Item[] existingItems) {
      return RFIDResults.ao;
   }

   public RFIDResults reportException(int typeId, ErrorReport param) {
      return RFIDResults.ao;
   }

   public RFIDResults setScanSession(int typeId, ScanSession param) {
      return RFIDResults.ao;
   }

   public RFIDResults endScanSession(int typeId, ScanSession param) {
      return RFIDResults.ao;
   }
}
