/*
 * BroadcastHub is a single shared hub that finds a USB device by vendor and product id and opens
 * it in one of two ways. An exact product match is opened as a serial port, with a SerialReader
 * thread that gets this hub as its callback. Product 0x1200 instead has its HID interface claimed
 * by claimDevice, for use with controlRead, controlWrite and bulkTransfer. Text arriving in onData
 * is joined across chunks in the static strBuffer, split into pieces and put on MessageLogger's
 * string queue. The flags closing, stopped, busy, readyState and state decide whether
 * scheduleReconnect, resetPort, notifyLog and sendRequest act. disconnect clears connected and
 * stops the reader before closing and dropping the port.
 */
package app.scanner;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.RemoteException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

/**
 * Implements DataCallback2 through onData and onError, and findAndOpen passes this instance to
 * each SerialReader it creates.
 */
public class BroadcastHub implements DataCallback2 {
    /**
     * The shared hub, created on the first call to getInstance or getInstanceFor and returned by
     * every later call.
     */
    public static BroadcastHub instance = null;
    public static String auxiliaryText;
    public static String spareText;
    public static final int BUFFER_SIZE_SMALL = 256*1;
    public static final int BUFFER_SIZE_LARGE = 256*2;
    /**
     * Like the two constants above it, a multiple of 256: 256, 512 and 768.
     */
    public static final int FLAG_RESET_PORT = 256*3;
    public UsbDeviceConnection connection;
    public UsbManager usbManager;
    /**
     * Bound to this object as it is built; getInstance and getInstanceFor fetch it from
     * ProcessGuard again right after constructing the singleton.
     */
    public ProcessGuard handler = ProcessGuard.getInstance(this);
    public static final AppLogger log = LogFactory.defaultLogger;
    /**
     * findAndOpen compares each attached device with this vendor id (0x5E0, decimal 1504); both
     * branches of its scan need it.
     */
    public int vendorId = 0x5E0;
    /**
     * Only an exact match on this product id (0x1701, decimal 5889) takes the serial-port path in
     * findAndOpen; the same vendor with product 0x1200 takes the HID path instead.
     */
    public int productId = 0x1701;
    /**
     * Chosen from the driver's port list by portIndex in findAndOpen and set back to null by
     * disconnect.
     */
    public SerialPort port;
    /**
     * Exists only while connected with autoRead on; write sends through it, so writes fail while
     * it is null.
     */
    public SerialReader readTask;
    public static final int ENABLE_VALUE = 1;
    public static final int DISABLE_VALUE = 0;
    public boolean enabled = true;
    public boolean shouldReconnect = false;
    /**
     * Volatile, so a change made on the task thread is seen by callers on other threads.
     * scheduleReconnect sets it just before it launches ReconnectTask and verifyKey clears it;
     * while it is true, scheduleReconnect and resetPort do nothing, sendRequest refuses and
     * notifyLog logs locally.
     */
    public volatile boolean closing = false;
    /**
     * Returns false here, so the unavailable branches in notifyLog and sendRequest are reached
     * only through an override in a subclass.
     */
    public boolean isUnavailable() {
        return false;
    }
    /**
     * A value of 0 stops scheduleReconnect from launching its task and makes sendRequest refuse;
     * any other value lets them go on.
     */
    public int readyState = 1;
    /**
     * When true, scheduleReconnect does not launch its task and sendRequest refuses with a
     * warning.
     */
    public boolean stopped = false;
    /**
     * Set by resetPort before it starts ProcessCheckTask, so further resetPort calls do nothing
     * until setReconnecting clears it.
     */
    public boolean reconnecting = false;

    /**
     * A static setter that takes the hub explicitly, so code holding only a reference can clear
     * the flag that resetPort raised.
     */
    public static void setReconnecting(BroadcastHub hub, boolean value) {
        hub.reconnecting = value;
    }

    public static final int MODE_ACTIVE = 1;

    /**
     * While true, sendRequest refuses and logs the busy warning.
     */
    public boolean busy = false;
    public int timeoutMillis = 2000;
    public boolean pending = false;
    /**
     * The sink set through setCallback. sendCommand does nothing while it is null, but verifyKey
     * calls handleStatus on it without a check, so it must be set before verifyKey finds a key
     * mismatch.
     */
    public ServiceConfig callback = null;
    /**
     * sendRequest refuses while this equals ConnectionState2.busy.
     */
    public ConnectionState2 state = ConnectionState2.pending;
    /**
     * Used as bRequest in controlWrite; with USB_TYPE_CLASS and interface recipient this is
     * request 9 of the HID class.
     */
    public static final int SET_CONTROL_REQUEST = 9;
    /**
     * Runs readTask at Thread.MAX_PRIORITY; started in findAndOpen only when autoRead is true.
     */
    public Thread thread = null;

    /**
     * Creates the hub on the first call and hands it to ProcessGuard once more; later calls skip
     * both steps and return the same object.
     */
    public static BroadcastHub getInstance() {
        if (instance == null) {
            instance = new BroadcastHub();
            instance.handler = ProcessGuard.getInstance(instance);
        }
        return instance;
    }

    /**
     * Follows the same lazy path as getInstance and shares the one static instance, so whichever
     * of the two runs first creates it.
     */
    public static BroadcastHub getInstanceFor(Context context) {
        if (instance == null) {
            instance = new BroadcastHub();
            instance.handler = ProcessGuard.getInstance(instance);
        }
        return instance;
    }

    /**
     * Set from UsbDevice.getSerialNumber in either matching branch of findAndOpen, on API 21 and
     * above only.
     */
    public static String serialNumber;

    /**
     * Replaced in the static block. scheduleReconnect and verifyKey compare its TextReader
     * fingerprint with other strings, and verifyKey can reassign it.
     */
    public static String storedKey = "";
    /**
     * Holds the value the static block builds until a matching device in findAndOpen replaces it.
     * It is reported by getDeviceIdentity, sent with handleStatus in verifyKey, and becomes
     * ReaderConfig2's name in registerDevice.
     */
    public static String deviceIdentity = "";

    static {
        // Runs once when the class loads. storedKey comes from TextDecoder, with a key that is
        // PrimaryMask's value XOR a constant, cut to a short.
        storedKey = TextDecoder.decodeWithKey("", (short) (PrimaryMask.get() ^ 0x5909));
        // key and step both come from SecondaryMask XOR a constant, and the cast to short keeps
        // only the low 16 bits of each result.
        short key = (short) (SecondaryMask.get() ^ 0xff1);
        short step = (short) (SecondaryMask.get() ^ 0x2b21);
        // The array is sized to the source's char length, which is never less than its code-point
        // count, so count cannot run past the end.
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            int value = glyph.decode(codePoint);
            short[] shifts = ShiftTable.VALUES;
            // Java precedence groups this as value - (shifts[i] ^ ((i * step) + key)), with the
            // ShiftTable entry cycling by index modulo its length. For index 2 the amount
            // subtracted is shifts[2 % len] ^ (2*step + key).
            codes[count] = glyph.encode(value - (shifts[count % shifts.length] ^ count * step + key));
            count++;
        }
        // Only the first count entries are turned into the String, since that is how many code
        // points the cursor produced.
        deviceIdentity = new String(codes, 0, count);
    }

    /**
     * Only disconnects; permissionState, the HID connection and usbInterface keep their values.
     */
    public void reset() {
        disconnect();
    }

    /**
     * When true, findAndOpen starts a SerialReader thread right after opening the port. When false
     * no reader exists, so write's send fails and is passed to onError.
     */
    public boolean autoRead = true;
    /**
     * Becomes true only after port.open and the optional reader start both succeed, and disconnect
     * clears it first.
     */
    public boolean connected = false;

    /**
     * The mask test accepts requestType 0 to 255 only. For example, 0x1FF & 0xff gives 0xFF, which
     * differs from 0x1FF, so 0x1FF throws IllegalArgumentException. Negative values fail the same
     * way.
     */
    public int controlWrite(int requestType, byte[] bytes, int length) {
        if ((requestType & 0xff) == requestType) {
            int direction = UsbConstants.USB_DIR_OUT; // host to device
            int type = UsbConstants.USB_TYPE_CLASS | 0x01; // class request to an interface
            int request = SET_CONTROL_REQUEST; // HID SET_REPORT
            int value = 0x100; // report type in the high byte
            int target = requestType; // report id in the low byte
            // usbInterface and connection come from claimDevice, so this method works only after
            // the HID path has claimed the device.
            int index = usbInterface.getId();
            // OUT (0) | class (0x20) | interface (0x01) gives bmRequestType 0x21. For report id 5,
            // wValue is 0x105. A timeout of 0 makes Android's controlTransfer wait without limit,
            // and the result is the byte count or a negative value on failure.
            return connection.controlTransfer(direction | type, request, value | target, index, bytes, length, 0);
        } else {
            // Builds the exception text code point by code point, subtracting key ^ index from
            // each decoded value before re-encoding it.
            short key = (short) (OuterMask.get() ^ 0x40e7);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                codes[count] = glyph.encode(glyph.decode(codePoint) - (key ^ count));
                count++;
            }
            String message = new String(codes, 0, count);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Same range rule as controlWrite: only requestType 0 to 255 is sent, and anything else throws
     * IllegalArgumentException.
     */
    public int controlRead(int requestType, byte[] bytes, int length) {
        if ((requestType & 0xff) == requestType) {
            int direction = UsbConstants.USB_DIR_IN; // device to host
            int type = UsbConstants.USB_TYPE_CLASS | 0x01; // class request to an interface
            int request = 1; // HID GET_REPORT
            int value = 0x200; // report type in the high byte
            int target = requestType; // report id in the low byte
            int index = usbInterface.getId();
            // IN (0x80) | class (0x20) | interface (0x01) gives bmRequestType 0xA1 with bRequest
            // 1. For report id 1, wValue is 0x201, and the device's reply is written into bytes up
            // to length.
            return connection.controlTransfer(direction | type, request, value | target, index, bytes, length, 0);
        } else {
            short key = (short) (OuterMask.get() ^ 0x497c);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                int value = glyph.decode(codePoint);
                short[] shifts = ShiftTable.VALUES;
                // Precedence makes the added amount shifts[i] ^ (key + key + i), which is then
                // added to the decoded value. For index 0 that is shifts[0] ^ (2*key).
                codes[count] = glyph.encode((shifts[count % shifts.length] ^ key + key + count) + value);
                count++;
            }
            String message = new String(codes, 0, count);
            throw new IllegalArgumentException(message);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Moves to REQUESTED the first time openDevice fails without permission and is never set back
     * here, so findAndOpen shows the system permission request at most once per hub.
     */
    public PermissionState permissionState = PermissionState.NOT_REQUESTED;

    /**
     * Logs a built message, then launches ReconnectTask on the shared thread pool, passing
     * delayMillis to it, only when readyState is nonzero, closing is false, stopped is false and
     * storedKey's fingerprint differs from a second built string's fingerprint.
     */
    public void scheduleReconnect(int delayMillis) {
        short key = (short) (InnerMask.get() ^ 0x6f79);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            int value = glyph.decode(codePoint);
            short[] shifts = ShiftTable.VALUES;
            // Grouped as value - (shifts[i] ^ (key + i)); the index both selects the ShiftTable
            // entry and is added to the key.
            codes[count] = glyph.encode(value - (shifts[count % shifts.length] ^ key + count));
            count++;
        }
        log.logLeveled(Level.INFO, new String(codes, 0, count));
        if (readyState != 0 && !closing) {
            String currentKey = storedKey;
            String readerStatusKey = TextUnmasker.unmask("", (short) (SecondaryMask.get() ^ 0x73c8));
            // Compares TextReader fingerprints instead of the strings themselves; matching
            // fingerprints leave the method having only logged.
            if (TextReader.fingerprint(currentKey) != TextReader.fingerprint(readerStatusKey) && !stopped) {
                // closing is raised before the task starts, so a second call cannot queue another
                // task until verifyKey clears the flag.
                closing = true;
                new ReconnectTask(this, delayMillis).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Always returns true, even when callback is null and nothing is sent. A RemoteException from
     * the sink is printed and swallowed, so callers cannot tell whether delivery worked.
     */
    public boolean sendCommand(String message) {
        if (callback != null) {
            // A message of exactly two characters, such as "OK", is logged and forwarded as is.
            // Any other length, including 0, goes to the filtering branch.
            if (message.length() == 2) {
                log.logLeveled(Level.INFO, message);
                try {
                    callback.forwardToSink(message);
                    // Right after the two-character message, a second fixed string is forwarded in
                    // a separate forwardToSink call.
                    message = "";
                    callback.forwardToSink(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                // Both patterns are regular expressions because replaceAll treats its first
                // argument as one; every match of either is deleted before forwarding.
                String replace = message.replaceAll(TextUnmasker.unmaskReversed("", (short) (LowerMask.get() ^ 0x64e7)), "")
                        .replaceAll(TextUnscrambler.unscrambleStepped("", (short) (RightMask.get() ^ 0xffffe2e5), (short) (RightMask.get() ^ 0xffff82ff)), "");
                // Messages that filter down to nothing are dropped rather than forwarded.
                if (replace.length() > 0) {
                    try {
                        callback.forwardToSink(replace);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Fills a 1024-byte buffer whose first bytes are 8, 4, 0 and issues controlRead for report id
     * 1 over the whole buffer. It needs claimDevice to have run, and the transfer's count is
     * discarded.
     */
    public void sendInitCommand() {
        byte[] bytes = new byte[1024];
        bytes[0] = 8;
        bytes[1] = 4;
        bytes[2] = 0;
        controlRead(1, bytes, bytes.length);
    }

    public void onOpen() {
    }

    public void onClose() {
    }

    /**
     * Stores the sink that sendCommand and verifyKey use; passing null turns sendCommand into a
     * call that only returns true.
     */
    public void setCallback(ServiceConfig callbackObj) {
        callback = callbackObj;
    }

    public void onFlowChanged(boolean newRtsState) {
    }

    /**
     * Returns false only when no device matched, a product-name check fails, no driver or port is
     * found, or openDevice fails. It returns true when already connected, for any 0x1200 device,
     * and also after a failed port.open, so callers should check isConnected.
     */
    public boolean findAndOpen(Context context) {
        if (!connected) {
            UsbDevice device = null;
            // This local hides the usbManager field, so the field is not set here; only
            // claimDevice assigns it. The service name is built at runtime.
            UsbManager usbManager = (UsbManager) context.getSystemService(TextUnscrambler.unscrambleWithKeys("", (short) (SecondaryMask.get() ^ 0x75c1), (short) (SecondaryMask.get() ^ 0xb16)));

            // Iterate over all devices
            for (UsbDevice candidate : usbManager.getDeviceList().values()) {
                // Every attached device is logged with its device id, vendor id and product id
                // before the match tests.
                log.logLeveled(Level.INFO, TextUnshifter.unshift("", (short) (InnerMask.get() ^ 0x415b), (short) (InnerMask.get() ^ 0x2314))
                        + candidate.getDeviceId() + TextDecoder.decodeWithKey("", (short) (OuterMask.get() ^ 0x604a))
                        + candidate.getVendorId()
                        + TextDecoder.decodeWithKeys("", (short) (PrimaryMask.get() ^ 0x715), (short) (PrimaryMask.get() ^ 0x1e9f))
                        + candidate.getProductId());
                // The scan does not stop at a match, so when several devices match, the last one
                // is kept in device, unless a name check returns early.
                if (candidate.getVendorId() == vendorId && candidate.getProductId() == productId) {
                    // Product name and serial number are read only on API 21 and above; on older
                    // versions the device is still chosen but deviceIdentity and serialNumber stay
                    // as they were.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        StringBuilder builder = new StringBuilder();
                        short headKey = (short) (LeftMask.get() ^ 0x1c90);
                        short headStep = (short) (LeftMask.get() ^ 0x1713);
                        int[] headCodes = new int["".length()];
                        CodePointCursor headCursor = new CodePointCursor("");
                        int headCount = 0;
                        while (headCursor.hasNext()) {
                            int codePoint = headCursor.next();
                            GlyphMap glyph = GlyphMap.of(codePoint);
                            // Each decoded value is lowered by headKey plus its index and raised
                            // by headStep, so index 0 shifts by headStep - headKey.
                            headCodes[headCount] = glyph.encode(glyph.decode(codePoint) - (headKey + headCount) + headStep);
                            headCount++;
                        }
                        StringBuilder productBuilder = builder.append(new String(headCodes, 0, headCount)).append(candidate.getDeviceName())
                                .append(TextReader.readKeyed("", (short) (OuterMask.get() ^ 0x4142)))
                                .append(candidate.getProductName());
                        short tailKey = (short) (RightMask.get() ^ 0xffff8dd7);
                        short tailStep = (short) (RightMask.get() ^ 0xffffdd18);
                        int[] tailCodes = new int["".length()];
                        CodePointCursor tailCursor = new CodePointCursor("");
                        int tailCount = 0;
                        while (tailCursor.hasNext()) {
                            int codePoint = tailCursor.next();
                            GlyphMap glyph = GlyphMap.of(codePoint);
                            tailCodes[tailCount] = glyph.encode(tailKey + tailCount + glyph.decode(codePoint) + tailStep);
                            tailCount++;
                        }
                        log.logLeveled(Level.INFO, productBuilder.append(new String(tailCodes, 0, tailCount)).append(candidate.getSerialNumber()).toString());
                        // The product name must start with one of two built prefixes; if it
                        // matches neither, the whole scan ends with false, and any later devices
                        // are not looked at.
                        if (!candidate.getProductName().startsWith(TextReader.readWithKeys("", (short) (LeftMask.get() ^ 0x38e7), (short) (LeftMask.get() ^ 0x3dd7)))) {
                            String productName = candidate.getProductName();
                            short prefixKey = (short) (UpperMask.get() ^ 0xffff859a);
                            int[] prefixCodes = new int["".length()];
                            CodePointCursor prefixCursor = new CodePointCursor("");
                            int prefixCount = 0;
                            while (prefixCursor.hasNext()) {
                                int codePoint = prefixCursor.next();
                                GlyphMap glyph = GlyphMap.of(codePoint);
                                // The shift here is prefixKey XOR the index, added to the decoded
                                // value.
                                prefixCodes[prefixCount] = glyph.encode((prefixKey ^ prefixCount) + glyph.decode(codePoint));
                                prefixCount++;
                            }
                            if (!productName.startsWith(new String(prefixCodes, 0, prefixCount))) {
                                return false;
                            }
                        }
                        // For example, product name "Reader" and serial "A1" give the identity
                        // "ReaderA1".
                        deviceIdentity = candidate.getProductName() + candidate.getSerialNumber();
                        serialNumber = candidate.getSerialNumber();
                    }
                    device = candidate;
                } else if (candidate.getVendorId() == vendorId && candidate.getProductId() == 0x1200) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        StringBuilder builder = new StringBuilder();
                        short headKey = (short) (LeftMask.get() ^ 0x41f5);
                        short headStep = (short) (LeftMask.get() ^ 0x56f3);
                        int[] headCodes = new int["".length()];
                        CodePointCursor headCursor = new CodePointCursor("");
                        int headCount = 0;
                        while (headCursor.hasNext()) {
                            int codePoint = headCursor.next();
                            GlyphMap glyph = GlyphMap.of(codePoint);
                            // Grouped as (i * headStep) ^ headKey; for index 3 the decoded value
                            // gains (3*headStep) ^ headKey.
                            headCodes[headCount] = glyph.encode((headCount * headStep ^ headKey) + glyph.decode(codePoint));
                            headCount++;
                        }
                        StringBuilder nameBuilder = builder.append(new String(headCodes, 0, headCount))
                                .append(candidate.getDeviceName());
                        short middleKey = (short) (UpperMask.get() ^ 0xffffadb0);
                        int[] middleCodes = new int["".length()];
                        CodePointCursor middleCursor = new CodePointCursor("");
                        int middleCount = 0;
                        while (middleCursor.hasNext()) {
                            int codePoint = middleCursor.next();
                            GlyphMap glyph = GlyphMap.of(codePoint);
                            middleCodes[middleCount] = glyph.encode(glyph.decode(codePoint) - (middleKey ^ middleCount));
                            middleCount++;
                        }
                        StringBuilder productBuilder = nameBuilder.append(new String(middleCodes, 0, middleCount))
                                .append(candidate.getProductName());
                        short tailKey = (short) (PrimaryMask.get() ^ 0x75ad);
                        int[] tailCodes = new int["".length()];
                        CodePointCursor tailCursor = new CodePointCursor("");
                        int tailCount = 0;
                        while (tailCursor.hasNext()) {
                            int codePoint = tailCursor.next();
                            GlyphMap glyph = GlyphMap.of(codePoint);
                            // Adds three times tailKey plus the index to each decoded value.
                            tailCodes[tailCount] = glyph.encode(tailKey + tailKey + tailKey + tailCount + glyph.decode(codePoint));
                            tailCount++;
                        }
                        log.logLeveled(Level.INFO, productBuilder.append(new String(tailCodes, 0, tailCount)).append(candidate.getSerialNumber()).toString());
                        short identityKey = (short) (OuterMask.get() ^ 0x5b90);
                        int[] identityCodes = new int["".length()];
                        CodePointCursor identityCursor = new CodePointCursor("");
                        int identityCount = 0;
                        while (identityCursor.hasNext()) {
                            int codePoint = identityCursor.next();
                            GlyphMap glyph = GlyphMap.of(codePoint);
                            int value = glyph.decode(codePoint);
                            short[] shifts = ShiftTable.VALUES;
                            identityCodes[identityCount] = glyph.encode(value - (shifts[identityCount % shifts.length] ^ identityKey + identityCount));
                            identityCount++;
                        }
                        // On this path the identity is a fixed built string rather than product
                        // name plus serial, while serialNumber still records the device's serial.
                        deviceIdentity = new String(identityCodes, 0, identityCount);
                        serialNumber = candidate.getSerialNumber();
                        // claimDevice sets usbInterface, bulkEndpoint, usbManager and connection.
                        // An IOException is printed and still yields true, but an
                        // IllegalArgumentException from it is not caught and reaches the caller.
                        try {
                            claimDevice(context, candidate);
                            return true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return true;
                        }
                    }
                    return true;
                }
            }
            // No device matched either branch, so the method warns and returns false.
            if (device == null) {
                log.logLeveled(Level.WARNING, TextUnmasker.unmask("", (short) (PrimaryMask.get() ^ 0x3f14)));
                return false;
            } else {
                // A null result means no driver was created for the chosen device; the method then
                // warns and returns false.
                UsbDeviceSource availableDrivers = UsbSerialProber.createDefault().createDriver(device);
                if (availableDrivers == null) {
                    short key = (short) (LowerMask.get() ^ 0x2d2f);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        codes[count] = glyph.encode(key + key + count + glyph.decode(codePoint));
                        count++;
                    }
                    log.logLeveled(Level.WARNING, new String(codes, 0, count));
                    return false;
                } else if (availableDrivers.getDeviceList().size() < portIndex) {
                    short key = (short) (UpperMask.get() ^ 0xffff853e);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        codes[count] = glyph.encode(glyph.decode(codePoint) - (key + key + count));
                        count++;
                    }
                    log.logLeveled(Level.WARNING, new String(codes, 0, count));
                    return false;
                } else {
                    // portIndex selects which of the driver's ports is used; it defaults to 0, the
                    // first.
                    port = availableDrivers.getDeviceList().get(portIndex);
                    // This local connection hides the field, so the serial path never sets the
                    // field that the HID transfer methods use.
                    final UsbDeviceConnection connection = usbManager.openDevice(availableDrivers.getUsbDevice());
                    // Only the first failure without permission asks the system for permission,
                    // through a broadcast PendingIntent with a built action. The method returns
                    // false, and the open is tried again only on a later findAndOpen call.
                    if (connection == null && permissionState == PermissionState.NOT_REQUESTED && !usbManager.hasPermission(availableDrivers.getUsbDevice())) {
                        permissionState = PermissionState.REQUESTED;
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                                new Intent(TextUnshifter.unshiftStepped("", (short) (LeftMask.get() ^ 0x6c4a), (short) (LeftMask.get() ^ 0x48c8))), 0);
                        usbManager.requestPermission(availableDrivers.getUsbDevice(), broadcast);
                        return false;
                    } else if (connection == null) {
                        if (!usbManager.hasPermission(availableDrivers.getUsbDevice())) {
                            short key = (short) (InnerMask.get() ^ 0x41e0);
                            int[] codes = new int["".length()];
                            CodePointCursor cursor = new CodePointCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphMap glyph = GlyphMap.of(codePoint);
                                codes[count] = glyph.encode(glyph.decode(codePoint) - (key + count));
                                count++;
                            }
                            log.logLeveled(Level.WARNING, new String(codes, 0, count));
                        } else {
                            short key = (short) (LeftMask.get() ^ 0x7df9);
                            short step = (short) (LeftMask.get() ^ 0x6284);
                            int[] codes = new int["".length()];
                            CodePointCursor cursor = new CodePointCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphMap glyph = GlyphMap.of(codePoint);
                                codes[count] = glyph.encode(key + count + glyph.decode(codePoint) - step);
                                count++;
                            }
                            log.logLeveled(Level.WARNING, new String(codes, 0, count));
                        }
                        return false;
                    } else {
                        try {
                            // The port is opened first, then the reader starts, and only then is
                            // connected set, so an exception at any step leaves connected false.
                            port.open(connection);
                            if (autoRead) {
                                readTask = new SerialReader(port, this);
                                thread = new Thread(readTask);
                                // The reader gets this hub as its callback and runs at the highest
                                // thread priority.
                                thread.setPriority(Thread.MAX_PRIORITY);
                                thread.start();
                            }
                            connected = true;
                        } catch (Exception e) {
                            StringBuilder builder = new StringBuilder();
                            short key = (short) (LeftMask.get() ^ 0x6601);
                            short step = (short) (LeftMask.get() ^ 0x2497);
                            int[] codes = new int["".length()];
                            CodePointCursor cursor = new CodePointCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphMap glyph = GlyphMap.of(codePoint);
                                int value = glyph.decode(codePoint);
                                short[] shifts = ShiftTable.VALUES;
                                // Uses the same shift rule as the static block: value - (shifts[i]
                                // ^ (i*step + key)).
                                codes[count] = glyph.encode(value - (shifts[count % shifts.length] ^ count * step + key));
                                count++;
                            }
                            log.logLeveled(Level.WARNING, builder.append(new String(codes, 0, count)).append(e.getMessage()).toString());
                            disconnect();
                        }
                    }
                }
            }
        } else {
            // When already connected, the method only logs and falls through to return true
            // without scanning.
            log.logLeveled(Level.INFO, TextUnscrambler.unscramble("", (short) (LowerMask.get() ^ 0x7985)));
        }
        return true;
    }
    /**
     * Logs and returns the identity from the static block or from the last matching device in
     * findAndOpen.
     */
    public String getDeviceIdentity() {
        log.logLeveled(Level.INFO, TextReader.readWithKeys("", (short) (OuterMask.get() ^ 0x5538), (short) (OuterMask.get() ^ 0x1ab8)) + deviceIdentity);
        return deviceIdentity;
    }
    /**
     * Builds the expected string by adding twice the key plus the index to each decoded value.
     * When storedKey's fingerprint differs from it, storedKey is replaced, closing is cleared and
     * the callback is told the status is ACTIVE.
     */
    public void verifyKey() {
        String currentKey = storedKey;
        short expectedKey = (short) (RightMask.get() ^ 0xffffa8a1);
        int[] expectedCodes = new int["".length()];
        CodePointCursor expectedCursor = new CodePointCursor("");
        int expectedCount = 0;
        while (expectedCursor.hasNext()) {
            int codePoint = expectedCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            expectedCodes[expectedCount] = glyph.encode(expectedKey + expectedKey + expectedCount + glyph.decode(codePoint));
            expectedCount++;
        }
        String expected = new String(expectedCodes, 0, expectedCount);
        if (TextReader.fingerprint(currentKey) != TextReader.fingerprint(expected)) {
            log.logLeveled(Level.INFO, TextDecoder.decodeWithOffset("", (short) (LeftMask.get() ^ 0x4ded)) + ReaderStatus.ACTIVE.name());
            short resetKey = (short) (UpperMask.get() ^ 0xfffff283);
            short resetStep = (short) (UpperMask.get() ^ 0xffff9c84);
            int[] resetCodes = new int["".length()];
            CodePointCursor resetCursor = new CodePointCursor("");
            int resetCount = 0;
            while (resetCursor.hasNext()) {
                int codePoint = resetCursor.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                // Each decoded value is lowered by resetKey plus its index and by resetStep.
                resetCodes[resetCount] = glyph.encode(glyph.decode(codePoint) - (resetKey + resetCount) - resetStep);
                resetCount++;
            }
            // The new storedKey changes the result of the fingerprint test in scheduleReconnect on
            // its next call.
            storedKey = new String(resetCodes, 0, resetCount);
            // Clearing closing lets scheduleReconnect, resetPort, notifyLog and sendRequest act
            // again.
            closing = false;
            try {
                // Sends ReaderStatus.ACTIVE's ordinal with the current deviceIdentity; callback
                // has no null check here, and a RemoteException is only printed.
                callback.handleStatus(ReaderStatus.ACTIVE.ordinal(), deviceIdentity);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * write passes any exception it catches here, and this body does nothing with it.
     */
    @Override
    public void onError(Exception e) {
    }

    /**
     * Normally hands the text to MessageLogger with false as the second argument. While closing,
     * or when isUnavailable is overridden to return true, it writes the text to the local log
     * along with Binder.getCallingPid, which gives this process's own id when not inside a binder
     * call.
     */
    public void notifyLog(final String log_text) {
        if (!isUnavailable() && !closing) {
            MessageLogger.getInstance().logMessage(log_text, false);
        } else {
            StringBuilder builder = new StringBuilder()
                    .append(TextReader.readMasked("", (short) (PrimaryMask.get() ^ 0x2aa2)))
                    .append(Binder.getCallingPid());
            short key = (short) (LowerMask.get() ^ 0x37c0);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                int value = glyph.decode(codePoint);
                short[] shifts = ShiftTable.VALUES;
                // Same shape as in scheduleReconnect: value - (shifts[i] ^ (key + i)).
                codes[count] = glyph.encode(value - (shifts[count % shifts.length] ^ key + count));
                count++;
            }
            log.logLeveled(Level.INFO, builder.append(new String(codes, 0, count)).append(log_text).toString());
        }
    }

    /**
     * Does nothing but log when not connected. When connected, the string is encoded with the
     * platform default charset and sent through readTask; a missing readTask or a failing send
     * ends up in onError.
     */
    public void write(final String str) {
        if (connected) {
            try {
                final byte[] data = str.getBytes();
                log.logLeveled(Level.INFO, TextReader.readWithKeys("", (short) (RightMask.get() ^ 0xffffe36e), (short) (RightMask.get() ^ 0xffffea00)) + str);
                readTask.send(data);
            } catch (Exception ff) {
                onError(ff);
            }
        } else {
            log.logLeveled(Level.INFO, TextUnmasker.unmaskWithKeys("", (short) (OuterMask.get() ^ 0x2070), (short) (OuterMask.get() ^ 0x7c2f)));
        }
    }

    /**
     * Only acts while connected. It passes an 8192-byte zero-filled buffer to port.write with 0 as
     * the second argument, and an IOException is logged and leads to disconnect.
     */
    public void read() {
        if (connected) {
            try {
                byte[] data = new byte[8192];
                port.write(data, 0);
                log.logLeveled(Level.INFO, TextUnshifter.unshiftMixed("", (short) (LowerMask.get() ^ 0x21e0), (short) (LowerMask.get() ^ 0x6968)) + data.toString());
            } catch (IOException e) {
                short key = (short) (UpperMask.get() ^ 0xffffcc0a);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    // Subtracts three times the key plus the index from each decoded value.
                    codes[count] = glyph.encode(glyph.decode(codePoint) - (key + key + key + count));
                    count++;
                }
                log.logLeveled(Level.INFO, new String(codes, 0, count));
                disconnect();
            }
        } else {
            log.logLeveled(Level.INFO, TextDecoder.decodeWithKeys("", (short) (LeftMask.get() ^ 0x4562), (short) (LeftMask.get() ^ 0x35cd)));
        }
    }
    /**
     * Static, so partial text is shared by every hub and kept between onData calls until a chunk
     * with the first ending, or a chunk of two or fewer characters, flushes it.
     */
    public static String strBuffer = null;
    /**
     * Chunks longer than two characters either finish text or are buffered; shorter ones flush
     * strBuffer and are queued as they are. Example: "abc" and "def" with neither ending give
     * strBuffer "abcdef"; then "gh" plus the first ending is queued as "abcdefgh" plus that
     * ending, split into pieces.
     */
    @Override
    public void onData(byte[] data) {
        String str = null;
        // The bytes are decoded as UTF-8 only on API 19 and above; otherwise str is left null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            str = new String(data, StandardCharsets.UTF_8);
        }
        log.logLeveled(Level.INFO, TextDecoder.decodeWithKeys("", (short) (SecondaryMask.get() ^ 0x3c86), (short) (SecondaryMask.get() ^ 0x1d5e)) + str);
        // Lengths 0, 1 and 2 skip the reassembly and go straight to the final branch.
        if (str.length() > 2) {
            // Text without the first ending is logged with its length and checked for a second
            // ending below.
            if (!str.endsWith(TextUnshifter.unshiftMixed("", (short) (SecondaryMask.get() ^ 0x2479), (short) (SecondaryMask.get() ^ 0x5ac5)))) {
                StringBuilder builder = new StringBuilder();
                short headKey = (short) (UpperMask.get() ^ 0xffff9643);
                int[] headCodes = new int["".length()];
                CodePointCursor headCursor = new CodePointCursor("");
                int headCount = 0;
                while (headCursor.hasNext()) {
                    int codePoint = headCursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    // Subtracts three times headKey plus the index from each decoded value.
                    headCodes[headCount] = glyph.encode(glyph.decode(codePoint) - (headKey + headKey + headKey + headCount));
                    headCount++;
                }
                StringBuilder lengthBuilder = builder.append(new String(headCodes, 0, headCount)).append(str.length());
                short middleKey = (short) (LeftMask.get() ^ 0x313);
                short middleStep = (short) (LeftMask.get() ^ 0x394c);
                int[] middleCodes = new int["".length()];
                CodePointCursor middleCursor = new CodePointCursor("");
                int middleCount = 0;
                while (middleCursor.hasNext()) {
                    int codePoint = middleCursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    // Adds middleKey, the index and middleStep to each decoded value.
                    middleCodes[middleCount] = glyph.encode(middleKey + middleCount + glyph.decode(codePoint) + middleStep);
                    middleCount++;
                }
                log.logLeveled(Level.INFO, lengthBuilder.append(new String(middleCodes, 0, middleCount)).append(str).toString());
                short endKey = (short) (LowerMask.get() ^ 0x6c);
                short endStep = (short) (LowerMask.get() ^ 0x578b);
                int[] endCodes = new int["".length()];
                CodePointCursor endCursor = new CodePointCursor("");
                int endCount = 0;
                while (endCursor.hasNext()) {
                    int codePoint = endCursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    int value = glyph.decode(codePoint);
                    short[] shifts = ShiftTable.VALUES;
                    // Grouped as (shifts[i] ^ (2*endKey + i*endStep)) + value, so index 1 adds
                    // shifts[1] ^ (2*endKey + endStep).
                    endCodes[endCount] = glyph.encode((shifts[endCount % shifts.length] ^ endKey + endKey + endCount * endStep) + value);
                    endCount++;
                }
                // Incomplete data is kept until its terminator arrives
                if (!str.endsWith(new String(endCodes, 0, endCount))) {
                    // The first unfinished chunk starts strBuffer and later ones are appended, and
                    // the method returns without queuing anything.
                    if (strBuffer == null) {
                        strBuffer = str;
                    } else {
                        strBuffer += str;
                    }
                    return;
                }
                // A chunk with the second ending is handled alone; strBuffer is neither prepended
                // nor cleared on this path.
                log.logLeveled(Level.INFO, TextUnmasker.unmaskReversed("", (short) (OuterMask.get() ^ 0xec6)) + str.length()
                        + TextUnscrambler.unscrambleStepped("\n", (short) (OuterMask.get() ^ 0x68b2), (short) (OuterMask.get() ^ 0x373d)) + str);
                String pattern = TextUnscrambler.unscrambleShifted("", (short) (SecondaryMask.get() ^ 0x3df4));
                short replacementKey = (short) (OuterMask.get() ^ 0x6ff4);
                int[] replacementCodes = new int["".length()];
                CodePointCursor replacementCursor = new CodePointCursor("");
                int replacementCount = 0;
                while (replacementCursor.hasNext()) {
                    int codePoint = replacementCursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    replacementCodes[replacementCount] = glyph.encode(replacementKey + replacementKey + replacementKey + replacementCount + glyph.decode(codePoint));
                    replacementCount++;
                }
                // replaceAll treats the built pattern as a regular expression and puts the built
                // replacement in place of every match.
                str = str.replaceAll(pattern, new String(replacementCodes, 0, replacementCount));
            } else {
                // A chunk with the first ending completes the buffered text: anything held is put
                // in front of it and the buffer is emptied.
                if (strBuffer != null) str = strBuffer + str;
                strBuffer = null;
            }
            log.logLeveled(Level.INFO, TextReader.readShifted("", (short) (LowerMask.get() ^ 0x7897)) + str);
            short splitKey = (short) (SecondaryMask.get() ^ 0x52f);
            int[] splitCodes = new int["".length()];
            CodePointCursor splitCursor = new CodePointCursor("");
            int splitCount = 0;
            while (splitCursor.hasNext()) {
                int codePoint = splitCursor.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                // Adds splitKey and the index to each decoded value to build the separator.
                splitCodes[splitCount] = glyph.encode(splitKey + splitCount + glyph.decode(codePoint));
                splitCount++;
            }
            // String.split takes a regular expression and drops trailing empty pieces, so a
            // separator at the very end adds no extra entry.
            for (String tmp : str.split(new String(splitCodes, 0, splitCount))) {
                try {
                    // Pieces whose fingerprint equals that of the empty string are skipped; every
                    // other piece is logged and queued.
                    if (TextReader.fingerprint(tmp) != TextReader.fingerprint("")) {
                        StringBuilder builder = new StringBuilder();
                        short tagKey = (short) (InnerMask.get() ^ 0x5ff9);
                        int[] tagCodes = new int["".length()];
                        CodePointCursor tagCursor = new CodePointCursor("");
                        int tagCount = 0;
                        while (tagCursor.hasNext()) {
                            int codePoint = tagCursor.next();
                            GlyphMap glyph = GlyphMap.of(codePoint);
                            tagCodes[tagCount] = glyph.encode(tagKey + tagKey + tagCount + glyph.decode(codePoint));
                            tagCount++;
                        }
                        StringBuilder tagBuilder = builder.append(new String(tagCodes, 0, tagCount)).append(tmp);
                        log.logLeveled(Level.INFO, tagBuilder.append(TextDecoder.decodeWithOffset("", (short) (LowerMask.get() ^ 0x2d17))).toString());
                        BlockingQueue<String> queue = MessageLogger.getInstance().stringQueue;
                        // Each piece is queued with a built suffix. BlockingQueue.put waits while
                        // a bounded queue is full, and an interrupt is printed before the loop
                        // moves on to the next piece.
                        queue.put(new StringBuilder().append(tmp)
                                .append(TextUnshifter.unshiftStepped("", (short) (LeftMask.get() ^ 0x2859), (short) (LeftMask.get() ^ 0x7d8a))).toString());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Buffered text is flushed first, with its own suffix, so it reaches the queue
                // ahead of the short chunk.
                if (strBuffer != null) {
                    StringBuilder builder = new StringBuilder();
                    short headKey = (short) (SecondaryMask.get() ^ 0x674d);
                    int[] headCodes = new int["".length()];
                    CodePointCursor headCursor = new CodePointCursor("");
                    int headCount = 0;
                    while (headCursor.hasNext()) {
                        int codePoint = headCursor.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        // Subtracts headKey plus the index from each decoded value.
                        headCodes[headCount] = glyph.encode(glyph.decode(codePoint) - (headKey + headCount));
                        headCount++;
                    }
                    StringBuilder bufferBuilder = builder.append(new String(headCodes, 0, headCount)).append(strBuffer);
                    short tailKey = (short) (LowerMask.get() ^ 0x3fb2);
                    short tailStep = (short) (LowerMask.get() ^ 0x2b41);
                    int[] tailCodes = new int["".length()];
                    CodePointCursor tailCursor = new CodePointCursor("");
                    int tailCount = 0;
                    while (tailCursor.hasNext()) {
                        int codePoint = tailCursor.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        tailCodes[tailCount] = glyph.encode(tailKey + tailCount + glyph.decode(codePoint) - tailStep);
                        tailCount++;
                    }
                    log.logLeveled(Level.INFO, bufferBuilder.append(new String(tailCodes, 0, tailCount)).toString());
                    BlockingQueue<String> queue = MessageLogger.getInstance().stringQueue;
                    StringBuilder queuedBuilder = new StringBuilder().append(strBuffer);
                    queue.put(queuedBuilder.append(TextUnshifter.unshift("", (short) (PrimaryMask.get() ^ 0x6406), (short) (PrimaryMask.get() ^ 0x59a7))).toString());
                    // Cleared only after a successful put; an interrupt leaves the buffer in place
                    // for the next flush.
                    strBuffer = null;
                }
                log.logLeveled(Level.INFO, TextDecoder.decodeWithKey("", (short) (SecondaryMask.get() ^ 0xc1b)) + str);
                // The short chunk itself is queued without any suffix.
                MessageLogger.getInstance().stringQueue.put(str);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Starts ProcessCheckTask on the shared thread pool only when no reset is running and closing
     * is false. reconnecting is raised first, so repeated calls do nothing until setReconnecting
     * clears it.
     */
    public void resetPort() {
        if (!reconnecting && !closing) {
            reconnecting = true;
            new ProcessCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Uses the endpoint claimDevice picked, which is an IN interrupt endpoint despite the field's
     * name. It needs claimDevice to have run, and a timeout of 0 waits without limit.
     */
    public int bulkTransfer(byte[] buf, int length) {
        return connection.bulkTransfer(bulkEndpoint, buf, length, 0);
    }

    public UsbInterface usbInterface = null;
    public UsbEndpoint bulkEndpoint = null;

    /**
     * The outer loop stops at the first HID interface, since its condition needs usbInterface to
     * be null. A usbInterface left from an earlier call means no interface is searched at all.
     */
    public void claimDevice(Context context, UsbDevice usbDevice) throws IOException {
        for (int iIf=0;(usbInterface == null) && (iIf < usbDevice.getInterfaceCount());iIf++) {
            if(usbDevice.getInterface(iIf).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                usbInterface = usbDevice.getInterface(iIf);
                for(int iEndpt=0;iEndpt < usbInterface.getEndpointCount();iEndpt++) {
                    UsbEndpoint usbEndpt = usbInterface.getEndpoint(iEndpt);
                    // Among that interface's endpoints, the last one that is both IN and interrupt
                    // type becomes bulkEndpoint.
                    if(usbEndpt.getDirection() == UsbConstants.USB_DIR_IN && usbEndpt.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        bulkEndpoint = usbEndpt;
                    }
                }
            }
        }
        // A device with no HID interface makes this method throw IllegalArgumentException.
        if (usbInterface == null) {
            throw new IllegalArgumentException(TextReader.readMasked("", (short) (OuterMask.get() ^ 0xc7e)));
        }
        if (bulkEndpoint != null) {
            short key = (short) (SecondaryMask.get() ^ 0x1b50);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                // Adds key XOR the index to each decoded value to build the system service name.
                codes[count] = glyph.encode((key ^ count) + glyph.decode(codePoint));
                count++;
            }
            usbManager = (UsbManager) context.getSystemService(new String(codes, 0, count));
            connection = usbManager.openDevice(usbDevice);
            // Passing true asks Android to detach any kernel driver holding the interface. A
            // refused claim becomes an IOException, which findAndOpen prints before returning
            // true.
            if(!connection.claimInterface(usbInterface, true)) {
                throw new IOException(TextUnscrambler.unscrambleStepped("", (short) (UpperMask.get() ^ 0xffffef51), (short) (UpperMask.get() ^ 0xffffa585)));
            }
            return;
        }
        // Reached when the HID interface has no IN interrupt endpoint; usbInterface stays set even
        // though this path throws.
        short key = (short) (SecondaryMask.get() ^ 0x69a7);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            codes[count] = glyph.encode(glyph.decode(codePoint) - (key ^ count));
            count++;
        }
        String message = new String(codes, 0, count);
        throw new IllegalArgumentException(message);
    }

    /**
     * Takes effect on the next findAndOpen that reaches the port choice; an open port is not
     * changed.
     */
    public void setPortIndex(int portIndex) {
        this.portIndex = portIndex;
    }

    /**
     * Index into the driver's port list; 0 selects the first port.
     */
    public int portIndex = 0;

    /**
     * connected is cleared before the reader stops, so write and read no longer send. A close
     * failure is ignored so the references are still cleared. The HID connection, usbInterface and
     * bulkEndpoint are left untouched.
     */
    public void disconnect() {
        connected = false;
        if (readTask != null) {
            readTask.stop();
        }

        readTask = null;
        try {
            if (port != null) {
                port.close();
            }
        } catch (IOException ignored) {}
        port = null;
    }

    /**
     * Copies the current deviceIdentity into ReaderConfig2, so it should follow the findAndOpen
     * call whose identity is wanted.
     */
    public void registerDevice() {
        ReaderConfig2.getInstance().setName(deviceIdentity);
    }

    /**
     * Same as disconnect, and always reports true.
     */
    public boolean closeSession() {
        disconnect();
        return true;
    }

    /**
     * The command is used only in the log line, next to the caller's pid. When every gate is open,
     * ReaderConfig2's status is set to 0 and the method returns true. Otherwise one warning is
     * logged for the first gate that failed, and it returns false.
     */
    public boolean sendRequest(String command) throws RemoteException {
        log.logLeveled(Level.INFO, TextUnshifter.unshiftStepped("", (short) (InnerMask.get() ^ 0x73a0), (short) (InnerMask.get() ^ 0x2352)) + command
                + TextUnscrambler.unscramble("", (short) (LeftMask.get() ^ 0x6f17)) + Binder.getCallingPid());
        if (state != ConnectionState2.busy && !isUnavailable() && !closing && !busy && readyState != 0 && !stopped) {
            // After setting status 0, the status is read back, and storedKey is logged unless the
            // read gives -1.
            ReaderConfig2.getInstance().setStatus(0);
            if (ReaderConfig2.getInstance().getStatus() != -1) {
                log.logLeveled(Level.INFO, TextUnshifter.unshift("", (short) (SecondaryMask.get() ^ 0x504b), (short) (SecondaryMask.get() ^ 0x44ae)) + storedKey);
            }
        } else {
            // Reasons are checked in a fixed order: closing, busy, unavailable, state busy,
            // readyState 0, then stopped; only the first that holds is logged.
            if (closing) {
                log.logLeveled(Level.WARNING, TextUnscrambler.unscrambleWithKeys("", (short) (PrimaryMask.get() ^ 0x587d), (short) (PrimaryMask.get() ^ 0x7708)));
            } else if (busy) {
                short key = (short) (LeftMask.get() ^ 0x1d34);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    int value = glyph.decode(codePoint);
                    short[] shifts = ShiftTable.VALUES;
                    // Grouped as (shifts[i] ^ (key + key + i)) + value, the same rule as in
                    // controlRead.
                    codes[count] = glyph.encode((shifts[count % shifts.length] ^ key + key + count) + value);
                    count++;
                }
                log.logLeveled(Level.WARNING, new String(codes, 0, count));
            } else if (isUnavailable()) {
                log.logLeveled(Level.WARNING, TextDecoder.decodeWithKeys("", (short) (SecondaryMask.get() ^ 0x3e1c), (short) (SecondaryMask.get() ^ 0xf0d)));
            } else if (state == ConnectionState2.busy) {
                log.logLeveled(Level.WARNING, TextUnshifter.unshiftMixed("", (short) (LeftMask.get() ^ 0x10b), (short) (LeftMask.get() ^ 0x5431)));
            } else if (readyState == 0) {
                log.logLeveled(Level.WARNING, TextReader.readKeyed("", (short) (InnerMask.get() ^ 0x6014)));
            } else if (stopped) {
                short key = (short) (UpperMask.get() ^ 0xffffe346);
                short step = (short) (UpperMask.get() ^ 0xffffe1d7);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    // Adds key, the index and step to each decoded value.
                    codes[count] = glyph.encode(key + count + glyph.decode(codePoint) + step);
                    count++;
                }
                log.logLeveled(Level.WARNING, new String(codes, 0, count));
            }
            return false;
        }
        return true;
    }
}
