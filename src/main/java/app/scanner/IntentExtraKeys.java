/*
 * Runs as an Android IntentService that drives a magnetic stripe reader through the MSR library: a
 * command extra of 0 opens the reader and applies its script settings, 1 closes it, and swipe
 * bytes passed to processSwipe are parsed into a Bundle that is sent on as a broadcast. The MSR
 * instance and its connected flag are static, so every service instance shares the reader made by
 * the first constructor call. The static initializer and the constructor fill string fields by
 * running keyed code-point transforms, and the static block also tries to read a result key from a
 * declared field by reflection. processSwipe finds its parser method by reflection, trying MSR
 * first and then a fallback class.
 */
package app.scanner;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rhomobile.rhodes.Logger;
import com.symbol.msr.MSR;
import scanner.ReaderSession;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * IntentService delivers each intent to onHandleIntent on one worker thread, one intent at a time,
 * so open and close commands never overlap within a single service instance.
 */
public class IntentExtraKeys extends IntentService {
  /**
   * Used as the minimum swipe length in processSwipe: null data or a length below 9 takes the
   * error branch, so a length of 8 is rejected and 9 is parsed.
   */
  public static final int MIN_VERSION = 9;

  /**
   * Shared reader, created only when null by the constructor. Later instances reuse it but still
   * register their own callbacks on it.
   */
  public static MSR msr;
  /**
   * Sampled from MSR.isMsrConnected when the reader is created, set true by openDevice on result 0
   * and cleared by closeDevice; closeDevice only calls close while it is true.
   */
  public static boolean msrConnected;

  /**
   * These four finals are assigned exactly once, in the static block below.
   */
  public static final String prefixText;
  public static final String suffixText;
  public static final String labelText;
  /**
   * Tag for most log calls in this class: a decoded prefix followed by ReaderSession's simple
   * class name.
   */
  public static final String logTag;

  public static String actionName;
  /**
   * Stays null unless the reflective block in the static initializer assigns it; a null value
   * after that block triggers the fallback lookup on another class.
   */
  public static String resultExtraKey;
  /**
   * These string fields are reassigned by every constructor call, so their values come from the
   * most recently built instance.
   */
  public static String deviceName;
  public static String serialPort;
  public static String trackName;
  public static String sessionKey;
  public static String scriptPath;
  public static String settingName;
  public static String errorPrefix;
  public static String dataKey;
  public static String trackPrefix;
  public static String dataPrefix;
  public static String endSuffix;
  public static String startMarker;
  public static String endMarker;
  public static String stopAction;
  public static String startAction;
  public static String eventAction;
  public static String broadcastTag;
  /**
   * Same object as msr once the constructor creates it; closeDevice and applyScripts go through
   * this alias rather than msr.
   */
  public static MSR msrInstance;
  public static byte[] emptyArrayA;
  public static byte[] emptyArrayB;

  // capture state variables
  public int state = 0;
  /**
   * Instance-level capture buffer of 48 bytes, separate for each service instance, unlike the
   * static reader fields.
   */
  public byte[] buffer = new byte[48];

  static {
    // Every decode loop in this class follows one pattern: read code points from a literal, map
    // each through Glyph.toValue, add or subtract an offset built from a key, an optional step and
    // the position index, then map back with fromValue. The int array is sized by the literal's
    // char length, which bounds the code-point count, and new String uses only the filled count.
    short prefixKey = (short) (XorKeyD.nextKey() ^ 0x6776);
    int[] prefixCodes = new int["".length()];
    CodePointReader prefixReader = new CodePointReader("");
    int prefixCount = 0;
    while (prefixReader.hasNext()) {
      int codePoint = prefixReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // The offset here is twice the key plus the index, so with a key of 3 the code point at
      // index 1 is shifted up by 7.
      prefixCodes[prefixCount] = glyph.fromValue(prefixKey + prefixKey + prefixCount + glyph.toValue(codePoint));
      prefixCount++;
    }
    prefixText = new String(prefixCodes, 0, prefixCount);
    // A short key is produced by XORing a source value with a constant and truncating to 16 bits;
    // the same shape feeds every decoder call below.
    suffixText = StringDecoder.decode("", (short) (SeedSource.getSeedInt() ^ 0x58));
    short labelKey = (short) (MaskSource.value() ^ 0x264);
    short labelStep = (short) (MaskSource.value() ^ 0x4dd5);
    int[] labelCodes = new int["".length()];
    CodePointReader labelReader = new CodePointReader("");
    int labelCount = 0;
    while (labelReader.hasNext()) {
      int codePoint = labelReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // Subtracts the key plus the index and then the step, so a key of 10 and a step of 4 take 16
      // off the code point at index 2.
      labelCodes[labelCount] = glyph.fromValue(glyph.toValue(codePoint) - (labelKey + labelCount) - labelStep);
      labelCount++;
    }
    labelText = new String(labelCodes, 0, labelCount);
    // The tag must be built before the reflective block, because every catch branch below logs
    // with it.
    logTag = TextDecoder.decode("", (short) (MaskSource.value() ^ 0x175c)) + ReaderSession.class.getSimpleName();
    actionName = TextDecoder.decodeWithPair("", (short) (SaltSource.value() ^ 0xffffb6c7),
        (short) (SaltSource.value() ^ 0xffffb2ea));
    // Explicit nulls give the lookup below a known start; the constructor fills in the other
    // string fields.
    resultExtraKey = null;
    deviceName = null;
    serialPort = null;
    trackName = null;
    sessionKey = null;
    scriptPath = null;
    settingName = null;
    errorPrefix = null;
    dataKey = null;
    trackPrefix = null;
    dataPrefix = null;
    endSuffix = null;
    startMarker = null;
    endMarker = null;
    stopAction = null;
    startAction = null;
    eventAction = null;
    broadcastTag = null;
    msrInstance = null;
    emptyArrayA = new byte[] {};
    emptyArrayB = new byte[] {};

    // Read the result key from a field of MSR by reflection
    try {
      // The try reads a result key from a declared static String field of MSR. Any failure before
      // the assignment at the field read leaves resultExtraKey null, which enables the fallback
      // below.
      Class<?> aClass = MSR.class;
      short nameKey = (short) (SeedSource.getSeedInt() ^ 0x7e35);
      short nameStep = (short) (SeedSource.getSeedInt() ^ 0x2361);
      int[] nameCodes = new int["".length()];
      CodePointReader nameReader = new CodePointReader("");
      int nameCount = 0;
      while (nameReader.hasNext()) {
        int codePoint = nameReader.next();
        Glyph glyph = Glyph.of(codePoint);
        int value = glyph.toValue(codePoint);
        short[] table = KeyTable.VALUES;
        // Java binds * and + before ^, so the offset is table[i % length] XOR (i * step + key); at
        // index 0 it is simply table[0] XOR key, and the table index wraps round for literals
        // longer than the table.
        nameCodes[nameCount] = glyph.fromValue(value - (table[nameCount % table.length] ^ nameCount * nameStep + nameKey));
        nameCount++;
      }
      // Field.get ignores its object argument for a static field. Because there is no
      // setAccessible call, a non-public field ends in IllegalAccessException rather than being
      // read.
      resultExtraKey = (String) aClass.getDeclaredField(new String(nameCodes, 0, nameCount)).get(String.class);
      short keyKey = (short) (OffsetSource.value() ^ 0x70ae);
      int[] keyCodes = new int["".length()];
      CodePointReader keyReader = new CodePointReader("");
      int keyCount = 0;
      while (keyReader.hasNext()) {
        int codePoint = keyReader.next();
        Glyph glyph = Glyph.of(codePoint);
        int value = glyph.toValue(codePoint);
        short[] table = KeyTable.VALUES;
        // Adds table[i % length] XOR (2 * key + i) to each code point.
        keyCodes[keyCount] = glyph.fromValue((table[keyCount % table.length] ^ keyKey + keyKey + keyCount) + value);
        keyCount++;
      }
      // Assigning here replaces the value read by reflection, so a try that completes leaves the
      // decoded string in resultExtraKey.
      resultExtraKey = new String(keyCodes, 0, keyCount);
      short doneKey = (short) (MaskSource.value() ^ 0x1ea7);
      short doneStep = (short) (MaskSource.value() ^ 0x202a);
      int[] doneCodes = new int["".length()];
      CodePointReader doneReader = new CodePointReader("");
      int doneCount = 0;
      while (doneReader.hasNext()) {
        int codePoint = doneReader.next();
        Glyph glyph = Glyph.of(codePoint);
        // Subtracts (i * step) XOR key; at index 0 this is just the key.
        doneCodes[doneCount] = glyph.fromValue(glyph.toValue(codePoint) - (doneCount * doneStep ^ doneKey));
        doneCount++;
      }
      // Reached only when both assignments succeed; each failure is reported by its own catch
      // branch instead.
      Logger.D(logTag, new String(doneCodes, 0, doneCount));
    } catch (NoSuchFieldException e) {
      // A missing field is logged without a stack trace, unlike the other failures in this block.
      Logger.D(logTag, LabelDecoder.decodeWithPair("", (short) (ShiftSource.value() ^ 0xffffc1c3),
          (short) (ShiftSource.value() ^ 0xffff9aa1)));
    } catch (IllegalArgumentException e) {
      short errorKey = (short) (SeedSource.getSeedInt() ^ 0x2f93);
      int[] errorCodes = new int["".length()];
      CodePointReader errorReader = new CodePointReader("");
      int errorCount = 0;
      while (errorReader.hasNext()) {
        int codePoint = errorReader.next();
        Glyph glyph = Glyph.of(codePoint);
        // Adds key XOR index to each code point.
        errorCodes[errorCount] = glyph.fromValue((errorKey ^ errorCount) + glyph.toValue(codePoint));
        errorCount++;
      }
      Logger.D(logTag, new String(errorCodes, 0, errorCount));
      e.printStackTrace();
    } catch (SecurityException e) {
      Logger.D(logTag, TextDecoder.unscrambleWithPair("", (short) (SaltSource.value() ^ 0xffffcc4e),
          (short) (SaltSource.value() ^ 0xffff8ac3)));
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      Logger.D(logTag, TextDecoder.unmask("", (short) (ShiftSource.value() ^ 0xffffd1ea)));
      e.printStackTrace();
    } catch (Exception e) {
    }

    // Fall back to a field of another class when MSR has none
    if (resultExtraKey == null) {
      // This block runs only when the first lookup left resultExtraKey null, either because it
      // threw before its first assignment or because the field held null.
      short classKey = (short) (SaltSource.value() ^ 0xffff8fa2);
      short classStep = (short) (SaltSource.value() ^ 0xffffae58);
      int[] classCodes = new int["".length()];
      CodePointReader classReader = new CodePointReader("");
      int classCount = 0;
      while (classReader.hasNext()) {
        int codePoint = classReader.next();
        Glyph glyph = Glyph.of(codePoint);
        // Subtracts the key plus the index and then adds the step back, so a key of 5 and a step
        // of 2 take 4 off the code point at index 1.
        classCodes[classCount] = glyph.fromValue(glyph.toValue(codePoint) - (classKey + classCount) + classStep);
        classCount++;
      }
      String className = new String(classCodes, 0, classCount);
      try {
        // Class.forName throws ClassNotFoundException when the class is absent; that is logged,
        // and resultExtraKey stays null.
        Class<?> aClass = Class.forName(className);
        String encodedField = "";
        short fieldKey = (short) (SaltSource.value() ^ 0xffffa5f7);
        int[] fieldCodes = new int[encodedField.length()];
        CodePointReader fieldReader = new CodePointReader(encodedField);
        int fieldCount = 0;
        while (fieldReader.hasNext()) {
          int codePoint = fieldReader.next();
          Glyph glyph = Glyph.of(codePoint);
          // Subtracts three times the key plus the index.
          fieldCodes[fieldCount] = glyph.fromValue(glyph.toValue(codePoint) - (fieldKey + fieldKey + fieldKey + fieldCount));
          fieldCount++;
        }
        // Same static-field read as the MSR lookup; the success message below is logged only if
        // the read returns without throwing.
        resultExtraKey = (String) aClass.getDeclaredField(new String(fieldCodes, 0, fieldCount)).get(String.class);
        Logger.D(logTag, MessageDecoder.decodeWithPair("", (short) (MaskSource.value() ^ 0x7b41),
            (short) (MaskSource.value() ^ 0xffa)));
      } catch (ClassNotFoundException e) {
        Logger.D(logTag, LabelDecoder.decode("", (short) (PadSource.value() ^ 0x4fa5)));
      } catch (NoSuchFieldException e) {
        short errorKey = (short) (ShiftSource.value() ^ 0xffffb624);
        int[] errorCodes = new int["".length()];
        CodePointReader errorReader = new CodePointReader("");
        int errorCount = 0;
        while (errorReader.hasNext()) {
          int codePoint = errorReader.next();
          Glyph glyph = Glyph.of(codePoint);
          int value = glyph.toValue(codePoint);
          short[] table = KeyTable.VALUES;
          // Subtracts table[i % length] XOR (key + i).
          errorCodes[errorCount] = glyph.fromValue(value - (table[errorCount % table.length] ^ errorKey + errorCount));
          errorCount++;
        }
        Logger.D(logTag, new String(errorCodes, 0, errorCount));
      } catch (IllegalArgumentException e) {
        short errorKey = (short) (OffsetSource.value() ^ 0x5fb4);
        int[] errorCodes = new int["".length()];
        CodePointReader errorReader = new CodePointReader("");
        int errorCount = 0;
        while (errorReader.hasNext()) {
          int codePoint = errorReader.next();
          Glyph glyph = Glyph.of(codePoint);
          // Adds the key plus the index.
          errorCodes[errorCount] = glyph.fromValue(errorKey + errorCount + glyph.toValue(codePoint));
          errorCount++;
        }
        Logger.D(logTag, new String(errorCodes, 0, errorCount));
        e.printStackTrace();
      } catch (SecurityException e) {
        short errorKey = (short) (OffsetSource.value() ^ 0x72cc);
        int[] errorCodes = new int["".length()];
        CodePointReader errorReader = new CodePointReader("");
        int errorCount = 0;
        while (errorReader.hasNext()) {
          int codePoint = errorReader.next();
          Glyph glyph = Glyph.of(codePoint);
          // Adds twice the key plus the index.
          errorCodes[errorCount] = glyph.fromValue(errorKey + errorKey + errorCount + glyph.toValue(codePoint));
          errorCount++;
        }
        Logger.D(logTag, new String(errorCodes, 0, errorCount));
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        Logger.D(logTag, StringDecoder.decode("", (short) (SeedSource.getSeedInt() ^ 0x78f2)));
        e.printStackTrace();
      }
    }
  }

  /**
   * Writes the instance's state and returns the value written, so a caller can use the write
   * inside an expression.
   */
  public static int setState(IntentExtraKeys service, int value) {
    service.state = value;
    return value;
  }

  public static int getState(IntentExtraKeys service) {
    return service.state;
  }

  /**
   * Returns null until the first constructor has run.
   */
  public static MSR getMsr() {
    return msr;
  }

  /**
   * Lets outside code reapply the reader settings, since applyScripts itself is private.
   */
  public static void applyScriptsOf(IntentExtraKeys service) {
    service.applyScripts();
  }

  /**
   * IntentService uses the name passed to super to name its worker thread.
   */
  public IntentExtraKeys() {
    super(serviceName());

    // The null check is the only guard, so only the first instance constructs the MSR and samples
    // the connected state.
    if (msr == null) {
      msr = new MSR();
      msrInstance = msr;
      msrConnected = MSR.isMsrConnected();
    }

    short deviceKey = (short) (ShiftSource.value() ^ 0xffffdcf2);
    int[] deviceCodes = new int["".length()];
    CodePointReader deviceReader = new CodePointReader("");
    int deviceCount = 0;
    while (deviceReader.hasNext()) {
      int codePoint = deviceReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // Subtracts the key plus the index.
      deviceCodes[deviceCount] = glyph.fromValue(glyph.toValue(codePoint) - (deviceKey + deviceCount));
      deviceCount++;
    }
    deviceName = new String(deviceCodes, 0, deviceCount);
    // Each call reads two keys from the same source, one for each argument of the pair decoder.
    serialPort = TextDecoder.decodeWithPair("", (short) (XorKeyD.nextKey() ^ 0x654), (short) (XorKeyD.nextKey() ^ 0xb7e));
    short trackKey = (short) (PadSource.value() ^ 0xb70);
    short trackStep = (short) (PadSource.value() ^ 0x739d);
    int[] trackCodes = new int["".length()];
    CodePointReader trackReader = new CodePointReader("");
    int trackCount = 0;
    while (trackReader.hasNext()) {
      int codePoint = trackReader.next();
      Glyph glyph = Glyph.of(codePoint);
      int value = glyph.toValue(codePoint);
      short[] table = KeyTable.VALUES;
      // Subtracts table[i % length] XOR (i * step + key).
      trackCodes[trackCount] = glyph.fromValue(value - (table[trackCount % table.length] ^ trackCount * trackStep + trackKey));
      trackCount++;
    }
    trackName = new String(trackCodes, 0, trackCount);
    sessionKey = StringDecoder.unmask("", (short) (PadSource.value() ^ 0x931));
    scriptPath = StringDecoder.decodeWithPair("", (short) (NonceSource.value() ^ 0x7b54), (short) (NonceSource.value() ^ 0x4f92));
    settingName = KeyDecoder.decodeWithPair("", (short) (XorKeyD.nextKey() ^ 0x15f5), (short) (XorKeyD.nextKey() ^ 0x7bc));
    errorPrefix = LabelDecoder.unmask("", (short) (ShiftSource.value() ^ 0xffffc86c));
    short dataKeyKey = (short) (NonceSource.value() ^ 0x3af1);
    short dataKeyStep = (short) (NonceSource.value() ^ 0x2da9);
    int[] dataKeyCodes = new int["".length()];
    CodePointReader dataKeyReader = new CodePointReader("");
    int dataKeyCount = 0;
    while (dataKeyReader.hasNext()) {
      int codePoint = dataKeyReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // Adds the key, the index and the step, so a key of 2 and a step of 3 add 6 at index 1.
      dataKeyCodes[dataKeyCount] = glyph.fromValue(dataKeyKey + dataKeyCount + glyph.toValue(codePoint) + dataKeyStep);
      dataKeyCount++;
    }
    dataKey = new String(dataKeyCodes, 0, dataKeyCount);
    short trackPrefixKey = (short) (SaltSource.value() ^ 0xffffd07e);
    short trackPrefixStep = (short) (SaltSource.value() ^ 0xffffc323);
    int[] trackPrefixCodes = new int["".length()];
    CodePointReader trackPrefixReader = new CodePointReader("");
    int trackPrefixCount = 0;
    while (trackPrefixReader.hasNext()) {
      int codePoint = trackPrefixReader.next();
      Glyph glyph = Glyph.of(codePoint);
      int value = glyph.toValue(codePoint);
      short[] table = KeyTable.VALUES;
      trackPrefixCodes[trackPrefixCount] = glyph.fromValue(
          (table[trackPrefixCount % table.length] ^ trackPrefixKey + trackPrefixKey + trackPrefixCount * trackPrefixStep) + value);
      trackPrefixCount++;
    }
    trackPrefix = new String(trackPrefixCodes, 0, trackPrefixCount);
    short dataPrefixKey = (short) (PadSource.value() ^ 0x2373);
    int[] dataPrefixCodes = new int["".length()];
    CodePointReader dataPrefixReader = new CodePointReader("");
    int dataPrefixCount = 0;
    while (dataPrefixReader.hasNext()) {
      int codePoint = dataPrefixReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // Adds key XOR index.
      dataPrefixCodes[dataPrefixCount] = glyph.fromValue((dataPrefixKey ^ dataPrefixCount) + glyph.toValue(codePoint));
      dataPrefixCount++;
    }
    dataPrefix = new String(dataPrefixCodes, 0, dataPrefixCount);
    short endSuffixKey = (short) (MaskSource.value() ^ 0x3a92);
    short endSuffixStep = (short) (MaskSource.value() ^ 0x22eb);
    int[] endSuffixCodes = new int["".length()];
    CodePointReader endSuffixReader = new CodePointReader("");
    int endSuffixCount = 0;
    while (endSuffixReader.hasNext()) {
      int codePoint = endSuffixReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // Adds (i * step) XOR key.
      endSuffixCodes[endSuffixCount] = glyph.fromValue((endSuffixCount * endSuffixStep ^ endSuffixKey) + glyph.toValue(codePoint));
      endSuffixCount++;
    }
    endSuffix = new String(endSuffixCodes, 0, endSuffixCount);
    short startMarkerKey = (short) (XorKeyD.nextKey() ^ 0x45b3);
    int[] startMarkerCodes = new int["".length()];
    CodePointReader startMarkerReader = new CodePointReader("");
    int startMarkerCount = 0;
    while (startMarkerReader.hasNext()) {
      int codePoint = startMarkerReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // Subtracts key XOR index.
      startMarkerCodes[startMarkerCount] = glyph.fromValue(glyph.toValue(codePoint) - (startMarkerKey ^ startMarkerCount));
      startMarkerCount++;
    }
    startMarker = new String(startMarkerCodes, 0, startMarkerCount);
    short endMarkerKey = (short) (XorKeyD.nextKey() ^ 0x584c);
    int[] endMarkerCodes = new int["".length()];
    CodePointReader endMarkerReader = new CodePointReader("");
    int endMarkerCount = 0;
    while (endMarkerReader.hasNext()) {
      int codePoint = endMarkerReader.next();
      Glyph glyph = Glyph.of(codePoint);
      // Adds three times the key plus the index.
      endMarkerCodes[endMarkerCount] = glyph.fromValue(endMarkerKey + endMarkerKey + endMarkerKey + endMarkerCount + glyph.toValue(codePoint));
      endMarkerCount++;
    }
    endMarker = new String(endMarkerCodes, 0, endMarkerCount);
    stopAction = LabelDecoder.unscramble("", (short) (PadSource.value() ^ 0x3933));
    startAction = MessageDecoder.decode("", (short) (MaskSource.value() ^ 0x31c));
    eventAction = StringDecoder.unscramble("", (short) (NonceSource.value() ^ 0x397d));
    broadcastTag = StringDecoder.decode("", (short) (MaskSource.value() ^ 0x4ae5));
    // Callbacks are registered on every construction, not only when the reader was created, and
    // only after the string fields above are set.
    msr.setSwypeCallback(new ReaderHolder(this));
    MSR.setNotificationCallback(new MsrConnectionListener(this));
  }

  /**
   * Static because it runs as the argument to super(), before the instance exists; Java forbids
   * instance calls there.
   */
  private static String serviceName() {
    short nameKey = (short) (SaltSource.value() ^ 0xffffeb29);
    short nameStep = (short) (SaltSource.value() ^ 0xffffcef1);
    int[] nameCodes = new int["".length()];
    CodePointReader nameReader = new CodePointReader("");
    int nameCount = 0;
    while (nameReader.hasNext()) {
      int codePoint = nameReader.next();
      Glyph glyph = Glyph.of(codePoint);
      nameCodes[nameCount] = glyph.fromValue(glyph.toValue(codePoint) - (nameKey + nameCount) - nameStep);
      nameCount++;
    }
    return new String(nameCodes, 0, nameCount);
  }

  /**
   * Logs entry, then the data and length, before validating them. Appending the byte[] adds its
   * Object.toString form rather than its bytes.
   */
  public void processSwipe(byte[] data, int length) {
    short enterKey = (short) (PadSource.value() ^ 0x6851);
    short enterStep = (short) (PadSource.value() ^ 0x7fea);
    int[] enterCodes = new int["".length()];
    CodePointReader enterReader = new CodePointReader("");
    int enterCount = 0;
    while (enterReader.hasNext()) {
      int codePoint = enterReader.next();
      Glyph glyph = Glyph.of(codePoint);
      enterCodes[enterCount] = glyph.fromValue(enterKey + enterCount + glyph.toValue(codePoint) + enterStep);
      enterCount++;
    }
    Logger.D(logTag, new String(enterCodes, 0, enterCount));
    StringBuilder builder = new StringBuilder();
    short detailKey = (short) (XorKeyD.nextKey() ^ 0x5911);
    short detailStep = (short) (XorKeyD.nextKey() ^ 0x59c4);
    int[] detailCodes = new int["".length()];
    CodePointReader detailReader = new CodePointReader("");
    int detailCount = 0;
    while (detailReader.hasNext()) {
      int codePoint = detailReader.next();
      Glyph glyph = Glyph.of(codePoint);
      int value = glyph.toValue(codePoint);
      short[] table = KeyTable.VALUES;
      detailCodes[detailCount] = glyph.fromValue((table[detailCount % table.length] ^ detailKey + detailKey + detailCount * detailStep) + value);
      detailCount++;
    }
    Logger.D(logTag, builder.append(new String(detailCodes, 0, detailCount)).append(data)
        .append(MessageDecoder.unmask("", (short) (PadSource.value() ^ 0x6d9f))).append(length).toString());

    // Parsing needs non-null data of at least MIN_VERSION bytes; anything else only logs an error.
    if (data != null && length >= MIN_VERSION) {
      Bundle bundle = null;
      Method method = null;
      // 3: three-argument parser on MSR, 2: three-argument parser on the fallback class,
      // 1: two-argument parser on the fallback class, 0: none found
      int signature = 0;
      // Class.getMethod finds public methods, inherited ones included. A NoSuchMethodException
      // leaves signature at 0 so the fallback class is tried.
      try {
        Class<MSR> msrClass = MSR.class;
        String methodName = TextDecoder.unmask("", (short) (SeedSource.getSeedInt() ^ 0x555c));
        method = msrClass.getMethod(methodName, byte[].class, int.class, int.class);
        signature = 3;
      } catch (NoSuchMethodException e) {
      }

      Class<?> parserClass = null;
      // The fallback class is loaded even when MSR already supplied a parser; if it is missing,
      // parserClass stays null and the fallback lookups are skipped.
      String className = LabelDecoder.decode("", (short) (XorKeyD.nextKey() ^ 0x6fd5));
      try {
        parserClass = Class.forName(className);
      } catch (ClassNotFoundException e) {
        String encodedMissing = "";
        short missingKey = (short) (ShiftSource.value() ^ 0xffff90be);
        short missingStep = (short) (ShiftSource.value() ^ 0xffff812a);
        int[] missingCodes = new int[encodedMissing.length()];
        CodePointReader missingReader = new CodePointReader(encodedMissing);
        int missingCount = 0;
        while (missingReader.hasNext()) {
          int codePoint = missingReader.next();
          Glyph glyph = Glyph.of(codePoint);
          int value = glyph.toValue(codePoint);
          missingCodes[missingCount] = glyph.fromValue(value - (missingKey + missingCount) - missingStep);
          missingCount++;
        }
        Logger.D(logTag, new String(missingCodes, 0, missingCount));
      }

      if (parserClass != null) {
        // The fallback is searched only when MSR has no three-argument parser.
        if (signature != 3) {
          String threeArgName = LabelDecoder.unscramble("", (short) (MaskSource.value() ^ 0x46a1));
          try {
            // A match records signature 2, but the two-argument lookup below still runs.
            method = parserClass.getMethod(threeArgName, byte[].class, int.class, int.class);
            signature = 2;
          } catch (NoSuchMethodException e) {
          }
          String encodedTwoArg = "";
          short twoArgKey = (short) (NonceSource.value() ^ 0x7deb);
          int[] twoArgCodes = new int[encodedTwoArg.length()];
          CodePointReader twoArgReader = new CodePointReader(encodedTwoArg);
          int twoArgCount = 0;
          while (twoArgReader.hasNext()) {
            int codePoint = twoArgReader.next();
            Glyph glyph = Glyph.of(codePoint);
            twoArgCodes[twoArgCount] = glyph.fromValue(twoArgKey + twoArgCount + glyph.toValue(codePoint));
            twoArgCount++;
          }
          String twoArgName = new String(twoArgCodes, 0, twoArgCount);
          try {
            // When both fallback signatures exist this lookup runs last, so method and signature
            // end up as the two-argument form with value 1.
            method = parserClass.getMethod(twoArgName, byte[].class, int.class);
            signature = 1;
          } catch (NoSuchMethodException e) {
          }
        }
      }

      try {
        if (signature == 3) {
          // The null receiver means the parser must be static. Character.getNumericValue of a
          // carriage return is -1 because that character has no numeric value, so the third
          // argument is -1.
          bundle = (Bundle) method.invoke(null, data, length, Character.getNumericValue((char) 13));
          short usedKey = (short) (NonceSource.value() ^ 0x7722);
          int[] usedCodes = new int["".length()];
          CodePointReader usedReader = new CodePointReader("");
          int usedCount = 0;
          while (usedReader.hasNext()) {
            int codePoint = usedReader.next();
            Glyph glyph = Glyph.of(codePoint);
            usedCodes[usedCount] = glyph.fromValue(usedKey + usedKey + usedCount + glyph.toValue(codePoint));
            usedCount++;
          }
          // A warning-level log records which parser path was taken; each signature logs its own
          // message.
          Log.w(logTag, new String(usedCodes, 0, usedCount));
        } else if (signature == 2) {
          // Same call shape as signature 3, but on the fallback class's method.
          bundle = (Bundle) method.invoke(null, data, length, Character.getNumericValue((char) 13));
          Log.w(logTag, TextDecoder.decode("", (short) (XorKeyD.nextKey() ^ 0x64cb)));
        } else if (signature == 1) {
          // The two-argument form gets only the data and its length.
          bundle = (Bundle) method.invoke(null, data, length);
          Log.w(logTag, KeyDecoder.unscrambleWithPair("", (short) (MaskSource.value() ^ 0x62a1),
              (short) (MaskSource.value() ^ 0xdbb)));
        } else {
          // No parser was found: log and return early with no broadcast.
          Log.e(logTag, StringDecoder.decodeWithPair("", (short) (SaltSource.value() ^ 0xffffaaad),
              (short) (SaltSource.value() ^ 0xffffb45a)));
          return;
        }
      } catch (IllegalArgumentException e) {
        // After any reflective failure bundle stays null, so the null-bundle branch below also
        // logs once the catch finishes.
        String encodedError = "";
        short errorKey = (short) (SeedSource.getSeedInt() ^ 0x77af);
        short errorStep = (short) (SeedSource.getSeedInt() ^ 0x15d);
        int[] errorCodes = new int[encodedError.length()];
        CodePointReader errorReader = new CodePointReader(encodedError);
        int errorCount = 0;
        while (errorReader.hasNext()) {
          int codePoint = errorReader.next();
          Glyph glyph = Glyph.of(codePoint);
          errorCodes[errorCount] = glyph.fromValue(errorKey + errorCount + glyph.toValue(codePoint) - errorStep);
          errorCount++;
        }
        Log.e(logTag, new String(errorCodes, 0, errorCount));
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        Log.e(logTag, StringDecoder.unmask("", (short) (ShiftSource.value() ^ 0xffffc929)));
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        Log.e(logTag, KeyDecoder.decodeWithPair("", (short) (PadSource.value() ^ 0x5c58),
            (short) (PadSource.value() ^ 0x3970)));
        e.printStackTrace();
      }

      // A null bundle comes from a failed invoke or from a parser that returned null; in either
      // case nothing is broadcast.
      if (bundle == null) {
        short emptyKey = (short) (ShiftSource.value() ^ 0xffff97c9);
        int[] emptyCodes = new int["".length()];
        CodePointReader emptyReader = new CodePointReader("");
        int emptyCount = 0;
        while (emptyReader.hasNext()) {
          int codePoint = emptyReader.next();
          Glyph glyph = Glyph.of(codePoint);
          int value = glyph.toValue(codePoint);
          emptyCodes[emptyCount] = glyph.fromValue(value - (emptyKey + emptyKey + emptyCount));
          emptyCount++;
        }
        Log.e(logTag, new String(emptyCodes, 0, emptyCount));
      } else {
        StringBuilder resultBuilder = new StringBuilder();
        short resultKey = (short) (XorKeyD.nextKey() ^ 0x7f8d);
        int[] resultCodes = new int["".length()];
        CodePointReader resultReader = new CodePointReader("");
        int resultCount = 0;
        while (resultReader.hasNext()) {
          int codePoint = resultReader.next();
          Glyph glyph = Glyph.of(codePoint);
          int value = glyph.toValue(codePoint);
          resultCodes[resultCount] = glyph.fromValue(value - (resultKey + resultKey + resultKey + resultCount));
          resultCount++;
        }
        Logger.D(logTag, resultBuilder.append(new String(resultCodes, 0, resultCount)).toString());
        // Intent.putExtras copies every entry of the parsed bundle into the broadcast's extras,
        // and sendBroadcast comes from the Service's Context.
        Intent intent = new Intent();
        intent.setAction(MessageDecoder.decodeWithPair("", (short) (SeedSource.getSeedInt() ^ 0xd8d),
            (short) (SeedSource.getSeedInt() ^ 0x1a)));
        intent.putExtras(bundle);
        sendBroadcast(intent);
      }
    } else {
      // Reached for null data or a length under MIN_VERSION.
      short invalidKey = (short) (ShiftSource.value() ^ 0xffffe8e9);
      short invalidStep = (short) (ShiftSource.value() ^ 0xffffab42);
      int[] invalidCodes = new int["".length()];
      CodePointReader invalidReader = new CodePointReader("");
      int invalidCount = 0;
      while (invalidReader.hasNext()) {
        int codePoint = invalidReader.next();
        Glyph glyph = Glyph.of(codePoint);
        invalidCodes[invalidCount] = glyph.fromValue((invalidCount * invalidStep ^ invalidKey) + glyph.toValue(codePoint));
        invalidCount++;
      }
      Log.e(logTag, new String(invalidCodes, 0, invalidCount));
    }
  }

  /**
   * Checks reader presence, then dispatches on a command extra: 0 opens the reader, 1 closes it,
   * and anything else is ignored.
   */
  @Override
  public void onHandleIntent(Intent intent) {
    try {
      // A disconnected reader is only logged, and the command still runs. An NPE or
      // NoClassDefFoundError here, such as the MSR library class failing to load, ends handling
      // with an error log.
      if (!MSR.isMsrConnected()) {
        short notConnectedKey = (short) (PadSource.value() ^ 0x1dfa);
        short notConnectedStep = (short) (PadSource.value() ^ 0x6d40);
        int[] notConnectedCodes = new int["".length()];
        CodePointReader notConnectedReader = new CodePointReader("");
        int notConnectedCount = 0;
        while (notConnectedReader.hasNext()) {
          int codePoint = notConnectedReader.next();
          Glyph glyph = Glyph.of(codePoint);
          int value = glyph.toValue(codePoint);
          short[] table = KeyTable.VALUES;
          notConnectedCodes[notConnectedCount] = glyph.fromValue(
              (table[notConnectedCount % table.length] ^ notConnectedKey + notConnectedKey + notConnectedCount * notConnectedStep) + value);
          notConnectedCount++;
        }
        Logger.D(logTag, new String(notConnectedCodes, 0, notConnectedCount));
      }
    } catch (NullPointerException e) {
      Logger.E(logTag, e.getMessage());
      return;
    } catch (NoClassDefFoundError e) {
      Logger.E(logTag, e.getMessage());
      return;
    }

    String commandKey = MessageDecoder.unmask("", (short) (SeedSource.getSeedInt() ^ 0x5d9e));
    int err;

    try {
      // getIntExtra returns -1 when the extra is absent, which falls to the default case and
      // returns silently.
      switch (intent.getIntExtra(commandKey, -1)) {
      case 0:
        err = openDevice();
        break;
      case 1:
        err = closeDevice();
        break;
      default:
        return;
      }

      // A non-negative code counts as success. Negative codes are logged with the number appended,
      // so an open returning -3 logs its message followed by -3.
      if (err >= 0)
        return;

      short failKey = (short) (OffsetSource.value() ^ 0x5e51);
      short failStep = (short) (OffsetSource.value() ^ 0x1288);
      int[] failCodes = new int["".length()];
      CodePointReader failReader = new CodePointReader("");
      int failCount = 0;
      while (failReader.hasNext()) {
        int codePoint = failReader.next();
        Glyph glyph = Glyph.of(codePoint);
        failCodes[failCount] = glyph.fromValue((failCount * failStep ^ failKey) + glyph.toValue(codePoint));
        failCount++;
      }
      Logger.D(logTag, new String(failCodes, 0, failCount) + err);
    } catch (NullPointerException e) {
      Logger.E(logTag, e.getMessage());
    } catch (NoClassDefFoundError e) {
      Logger.E(logTag, e.getMessage());
    }
  }

  /**
   * Returns msr.open's code: -3 sets state to 1, 0 marks the reader connected and applies its
   * scripts, and other codes pass through unchanged.
   */
  private int openDevice() {
    short openKey = (short) (XorKeyD.nextKey() ^ 0x5e41);
    short openStep = (short) (XorKeyD.nextKey() ^ 0x78f1);
    int[] openCodes = new int["".length()];
    CodePointReader openReader = new CodePointReader("");
    int openCount = 0;
    while (openReader.hasNext()) {
      int codePoint = openReader.next();
      Glyph glyph = Glyph.of(codePoint);
      int value = glyph.toValue(codePoint);
      short[] table = KeyTable.VALUES;
      openCodes[openCount] = glyph.fromValue(value - (table[openCount % table.length] ^ openCount * openStep + openKey));
      openCount++;
    }
    Logger.D(logTag, new String(openCodes, 0, openCount));

    int err;

    try {
      // Uses the shared msr, not msrInstance; both refer to the same object once the constructor
      // has run.
      err = msr.open();

      switch (err) {
      case -3:
        state = 1;
        break;
      case 0:
        msrConnected = true;
        applyScripts();
        break;
      default:
      }
    } catch (NoSuchMethodError e) {
      // A NoSuchMethodError from the library becomes -1, so onHandleIntent logs it as a failure.
      err = -1;
    }

    return err;
  }

  /**
   * Starts at -1, so closing while not connected is reported by onHandleIntent as a failure.
   */
  private int closeDevice() {
    int err = -1;

    if (msrConnected) {
      try {
        // The enable script is switched off before close. A failure here is logged but does not
        // stop the close.
        msrInstance.applySetting(MSR.enableScript, '0');
      } catch (Exception e) {
        Log.e(logTag, TextDecoder.decode("", (short) (PadSource.value() ^ 0x737a)));
      }

      // The code from close is returned as is, and the flag below is cleared whatever that code
      // was.
      err = msrInstance.close();

      short closeKey = (short) (MaskSource.value() ^ 0x6812);
      short closeStep = (short) (MaskSource.value() ^ 0x1646);
      int[] closeCodes = new int["".length()];
      CodePointReader closeReader = new CodePointReader("");
      int closeCount = 0;
      while (closeReader.hasNext()) {
        int codePoint = closeReader.next();
        Glyph glyph = Glyph.of(codePoint);
        closeCodes[closeCount] = glyph.fromValue(glyph.toValue(codePoint) - (closeKey + closeCount) - closeStep);
        closeCount++;
      }
      Logger.D(logTag, new String(closeCodes, 0, closeCount));
      msrConnected = false;
    } else {
      // Closing with no connection only logs a message, and the -1 stands.
      Logger.D(logTag, TextDecoder.decodeWithPair("", (short) (OffsetSource.value() ^ 0x69c9),
          (short) (OffsetSource.value() ^ 0x3a0e)));
    }

    return err;
  }

  /**
   * Applies the terminator, track separator and track selection settings first and the enable
   * script last. An exception skips every setting after the one that failed, so a failed separator
   * leaves selection and enable unapplied.
   */
  private void applyScripts() {
    try {
      msrInstance.applySetting(MSR.terminatorScript, '0');
      msrInstance.applySetting(MSR.trackSeparatorScript, '-');
      msrInstance.applySetting(MSR.trackSelectionScript, '0');
      msrInstance.applySetting(MSR.enableScript, '1');
    } catch (Exception e) {
      // The error log's tag is decoded here rather than taken from logTag, and the exception
      // message is appended to the decoded text.
      short tagKey = (short) (NonceSource.value() ^ 0x41d6);
      short tagStep = (short) (NonceSource.value() ^ 0x76d0);
      int[] tagCodes = new int["".length()];
      CodePointReader tagReader = new CodePointReader("");
      int tagCount = 0;
      while (tagReader.hasNext()) {
        int codePoint = tagReader.next();
        Glyph glyph = Glyph.of(codePoint);
        tagCodes[tagCount] = glyph.fromValue(glyph.toValue(codePoint) - (tagKey + tagCount) + tagStep);
        tagCount++;
      }
      String tag = new String(tagCodes, 0, tagCount);
      StringBuilder builder = new StringBuilder();
      short messageKey = (short) (NonceSource.value() ^ 0x3b87);
      int[] messageCodes = new int["".length()];
      CodePointReader messageReader = new CodePointReader("");
      int messageCount = 0;
      while (messageReader.hasNext()) {
        int codePoint = messageReader.next();
        Glyph glyph = Glyph.of(codePoint);
        messageCodes[messageCount] = glyph.fromValue(glyph.toValue(codePoint) - (messageKey + messageKey + messageKey + messageCount));
        messageCount++;
      }
      Log.e(tag, builder.append(new String(messageCodes, 0, messageCount)).append(e.getMessage()).toString());
    }
    // The closing debug log runs whether or not a setting threw, since the catch does not return.
    short doneKey = (short) (NonceSource.value() ^ 0x3b68);
    int[] doneCodes = new int["".length()];
    CodePointReader doneReader = new CodePointReader("");
    int doneCount = 0;
    while (doneReader.hasNext()) {
      int codePoint = doneReader.next();
      Glyph glyph = Glyph.of(codePoint);
      int value = glyph.toValue(codePoint);
      short[] table = KeyTable.VALUES;
      doneCodes[doneCount] = glyph.fromValue((table[doneCount % table.length] ^ doneKey + doneKey + doneCount) + value);
      doneCount++;
    }
    Log.d(new String(doneCodes, 0, doneCount),
        StringDecoder.decodeWithPair("", (short) (PadSource.value() ^ 0x6491), (short) (PadSource.value() ^ 0x22e5)));
  }

}
