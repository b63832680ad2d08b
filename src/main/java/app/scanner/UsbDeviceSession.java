/*
 * Keeps one shared USB serial session with a device picked by vendor and product ID. getInstance
 * creates the session and stores the context and prefix. connect scans the attached devices and
 * finds a driver, asking for permission once if the first open fails. It then opens the chosen
 * port and may start a ReaderThread. Bytes received in onData are sent on as an intent extra
 * through the stored context. readData, writeData and writeString do nothing but log until connect
 * sets opened, and disconnect clears the reader, port and flag together.
 */
package app.scanner;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;

public class UsbDeviceSession implements DataCallback, DataListener2 {
    /**
     * Assigned only by the first getInstance call; later calls pass a prefix that is ignored.
     */
    public static String actionPrefix;
    /**
     * Created on the first getInstance call and returned to every caller after that.
     */
    public static UsbDeviceSession instance;
    public static int interfaceIndex;
    /**
     * Static and shared, and getInstance sets it back to null on every call, so setListener must
     * come after getInstance.
     */
    public static UsbListener listener;
    /**
     * Context from the first getInstance call; onData sends its broadcast through it, so it must
     * be set before data arrives.
     */
    public static Context mContext;
    /**
     * Set only when autoStartReader is true; disconnect stops it and sets it to null.
     */
    public ReaderThread readTask;
    /**
     * The port at position index in the driver's device list; it stays null until connect picks
     * one and again after disconnect.
     */
    public UsbSerialDriver serialPort;
    public static String TAG;
    public static int openCount;
    /**
     * The same action is used for the PendingIntent and for the receiver's filter, so the
     * permission result reaches mUsbReceiver.
     */
    public static final String actionUsbPermission;
    /**
     * Set only after the port opens in connect and cleared first in disconnect; every read and
     * write checks it.
     */
    public boolean opened = false;
    /**
     * Default IDs that connect compares with each attached device; call setVendorId and
     * setProductId before connect to target another device.
     */
    public int vid = 1504;
    public int pid = 5889;
    /**
     * Copied from the static interfaceIndex, which the static block sets to 1, so a new session
     * uses the second port unless setInterfaceIndex is called.
     */
    public int index = UsbDeviceSession.interfaceIndex;
    public boolean autoStartReader = true;
    /**
     * The shown code only moves this from NOT_REQUESTED to REQUESTED, so connect sends at most one
     * permission request while it stays REQUESTED.
     */
    public PermissionState permissionState = PermissionState.NOT_REQUESTED;
    /**
     * Registered in connect only when a permission request is sent.
     */
    public final BroadcastReceiver mUsbReceiver = new UsbPermissionReceiver(this);

    // The permission action is built from the prefix as it stands when the class is loaded.
    static {
        StringBuilder append = new StringBuilder().append(actionPrefix);
        short nextInt = (short) (MersenneTwister.nextInt() ^ (-3161));
        short nextInt2 = (short) (MersenneTwister.nextInt() ^ (-22274));
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (nextInt + i) + nextInt2);
            i++;
        }
        actionUsbPermission = append.append(new String(iArr, 0, i)).toString();
        short seedInt = (short) (SeedSource.getSeedInt() ^ 32652);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            CharKind kindOf2 = CharKind.kindOf(nextChar2);
            iArr2[i2] = kindOf2.encode(kindOf2.decode(nextChar2) - (seedInt + seedInt + seedInt + i2));
            i2++;
        }
        TAG = new String(iArr2, 0, i2);
        // Starts with no shared session or context; interfaceIndex is the value new sessions copy
        // into index.
        instance = null;
        mContext = null;
        openCount = 0;
        interfaceIndex = 1;
    }

    public static UsbListener getListener() {
        return listener;
    }

    /**
     * Logs the byte count, and logs the payload as UTF-8 text only when the array is not empty.
     */
    private void logData(byte[] bArr) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StringBuilder append = new StringBuilder().append(CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 24920), (short) (XorShiftRandom.getSeedInt() ^ 22857))).append(bArr.length);
        short salt = (short) (PcgRandom.getSalt() ^ 20517);
        short salt2 = (short) (PcgRandom.getSalt() ^ 22334);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            int decode = kindOf.decode(nextChar);
            short[] sArr = KeyTable.keys;
            iArr[i] = kindOf.encode(decode + (((int) (i * salt2 + (salt + salt))) ^ sArr[i % sArr.length]));
            i++;
        }
        spannableStringBuilder.append(append.append(new String(iArr, 0, i)).toString());
        if (bArr.length > 0) {
            StringBuilder sb = new StringBuilder();
            short seedInt = (short) (SeedSource.getSeedInt() ^ 3490);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int nextChar2 = charCursor2.nextChar();
                CharKind kindOf2 = CharKind.kindOf(nextChar2);
                iArr2[i2] = kindOf2.encode((seedInt ^ i2) + kindOf2.decode(nextChar2));
                i2++;
            }
            Log.d(TAG, sb.append(new String(iArr2, 0, i2)).append(new String(bArr, StandardCharsets.UTF_8)).toString());
        }
    }

    /**
     * Only the first call creates the session and stores context and prefix; every call, first or
     * not, clears the shared listener.
     */
    public static UsbDeviceSession getInstance(Context context, String str) {
        listener = null;
        if (instance == null) {
            instance = new UsbDeviceSession();
            mContext = context;
            actionPrefix = str;
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getUsbPermissionAction() {
        return actionUsbPermission;
    }

    /**
     * Returns true if already open or if the port opens now. It returns false when no device,
     * driver or port matches, when permission is missing, or when the open fails. A false result
     * after a permission request means the caller must call connect again once permission is
     * granted.
     */
    public boolean connect(Context context) {
        Log.d(TAG, ScannerHelpers.decodeIndexXor("", (short) (RandomSource2.getSeedValue() ^ 17495), (short) (RandomSource2.getSeedValue() ^ 24237)));
        if (!this.opened) {
            UsbManager usbManager = (UsbManager) context.getSystemService(ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ (-6880))));
            UsbDevice usbDevice = null;
            // The last matching device wins: a device that does not match is replaced by the
            // previous match. For example, with A matching, B not matching and C matching, the
            // result is C.
            for (UsbDevice usbDevice2 : usbManager.getDeviceList().values()) {
                Log.d(TAG, ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 29042)) + usbDevice2.getDeviceId() + CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 2782)) + usbDevice2.getVendorId() + Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 6331)) + usbDevice2.getProductId());
                if (!(usbDevice2.getVendorId() == this.vid && usbDevice2.getProductId() == this.pid)) {
                    usbDevice2 = usbDevice;
                }
                usbDevice = usbDevice2;
            }
            if (usbDevice == null) {
                Log.d(TAG, Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 29560)));
                return false;
            }
            // A null provider means no known driver fits the device, so connect stops here.
            UsbDeviceProvider findProvider = ConfigFactory.create().findDriver(usbDevice);
            if (findProvider == null) {
                Log.d(TAG, ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 11469), (short) (SeedSource.getSeedInt() ^ 23118)));
                return false;
            }
            Log.d(TAG, ScannerHelpers.decodeSubtract("", (short) (XorKeyD.getKey() ^ 10976)) + findProvider.listDevices().size());
            // The port list must have more entries than index. With one port and index 1, 1 <= 1
            // holds and connect returns false.
            if (findProvider.listDevices().size() <= this.index) {
                short key = (short) (XorKeyD.getKey() ^ 4414);
                short key2 = (short) (XorKeyD.getKey() ^ 13689);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    CharKind kindOf = CharKind.kindOf(nextChar);
                    int decode = kindOf.decode(nextChar);
                    iArr[i] = kindOf.encode(key + i + decode - key2);
                    i++;
                }
                Log.d(TAG, new String(iArr, 0, i));
                return false;
            }
            // The port is stored before the open is tried, so a failing open can still be cleaned
            // up by disconnect.
            this.serialPort = (UsbSerialDriver) findProvider.listDevices().get(this.index);
            UsbDeviceConnection openDevice = usbManager.openDevice(findProvider.getUsbDevice());
            // On the first failed open without permission, the receiver is registered and the
            // request is sent. connect then returns false and does not wait for the answer.
            if (openDevice == null && this.permissionState == PermissionState.NOT_REQUESTED && !usbManager.hasPermission(findProvider.getUsbDevice())) {
                this.permissionState = PermissionState.REQUESTED;
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(actionUsbPermission), 0);
                IntentFilter intentFilter = new IntentFilter(actionUsbPermission);
                context.registerReceiver(this.mUsbReceiver, intentFilter);
                usbManager.requestPermission(findProvider.getUsbDevice(), broadcast);
                return false;
            } else if (openDevice == null) {
                if (!usbManager.hasPermission(findProvider.getUsbDevice())) {
                    Log.d(TAG, ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 18763), (short) (PcgRandom.getSalt() ^ 12283)));
                    return false;
                }
                short seedInt = (short) (SeedSource.getSeedInt() ^ 3652);
                int[] iArr2 = new int["".length()];
                CharCursor charCursor2 = new CharCursor("");
                int i5 = 0;
                while (charCursor2.hasNext()) {
                    int nextChar2 = charCursor2.nextChar();
                    CharKind kindOf2 = CharKind.kindOf(nextChar2);
                    int decode2 = kindOf2.decode(nextChar2);
                    short[] sArr = KeyTable.keys;
                    iArr2[i5] = kindOf2.encode(decode2 + (((int) (seedInt + seedInt + i5)) ^ sArr[i5 % sArr.length]));
                    i5++;
                }
                Log.d(TAG, new String(iArr2, 0, i5));
                return false;
            } else {
                try {
                    // The port is opened over the connection first, and only then is the reader
                    // started. Each connect submits the reader to a new single-thread executor.
                    this.serialPort.open(openDevice);
                    if (this.autoStartReader) {
                        this.readTask = new ReaderThread(this.serialPort, this);
                        Executors.newSingleThreadExecutor().submit(this.readTask);
                    }
                    Log.d(TAG, Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ (-22577)), (short) (PseudoRandom.getSeed() ^ (-19452))));
                    // opened becomes true only after the open and the reader start have both gone
                    // through without an exception.
                    this.opened = true;
                    return true;
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    short nextInt = (short) (MersenneTwister.nextInt() ^ (-26950));
                    short nextInt2 = (short) (MersenneTwister.nextInt() ^ (-10760));
                    int[] iArr3 = new int["".length()];
                    CharCursor charCursor3 = new CharCursor("");
                    int i6 = 0;
                    while (charCursor3.hasNext()) {
                        int nextChar3 = charCursor3.nextChar();
                        CharKind kindOf3 = CharKind.kindOf(nextChar3);
                        iArr3[i6] = kindOf3.encode(kindOf3.decode(nextChar3) - (nextInt + i6) + nextInt2);
                        i6++;
                    }
                    Log.d(TAG, sb.append(new String(iArr3, 0, i6)).append(e.getMessage()).toString());
                    // Any exception during open or reader start goes through disconnect, which
                    // stops the reader and closes and clears the port.
                    disconnect();
                    return false;
                }
            }
        }
        // When the session is already open, connect logs and reports success without touching the
        // device.
        Log.d(TAG, ScannerHelpers.decodeWithKey("", (short) (XorShiftRandom.getSeedInt() ^ 29872)));
        return true;
    }

    /**
     * Clears opened before closing, so reads and writes made after this point return early. An
     * IOException from close is ignored so the port field is still cleared.
     */
    public void disconnect() {
        short key = (short) (XorKeyD.getKey() ^ 18924);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (key + key + key + i));
            i++;
        }
        Log.d(TAG, new String(iArr, 0, i));
        this.opened = false;
        if (this.readTask != null) {
            this.readTask.stop();
        }
        this.readTask = null;
        try {
            this.serialPort.close();
        } catch (IOException e) {
        }
        this.serialPort = null;
    }

    /**
     * A single read into an 8192-byte buffer with a timeout argument of 100. An IOException closes
     * the session.
     */
    public void readData() {
        if (!this.opened) {
            short seedInt = (short) (SeedSource.getSeedInt() ^ 13718);
            short seedInt2 = (short) (SeedSource.getSeedInt() ^ 32521);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                CharKind kindOf = CharKind.kindOf(nextChar);
                iArr[i] = kindOf.encode((i * seedInt2 ^ seedInt) + kindOf.decode(nextChar));
                i++;
            }
            Log.d(TAG, new String(iArr, 0, i));
            return;
        }
        try {
            byte[] bArr = new byte[8192];
            int read = this.serialPort.read(bArr, 100);
            StringBuilder sb = new StringBuilder();
            short seedInt3 = (short) (ScrambledRandom.getSeedInt() ^ 19779);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int nextChar2 = charCursor2.nextChar();
                CharKind kindOf2 = CharKind.kindOf(nextChar2);
                iArr2[i2] = kindOf2.encode(kindOf2.decode(nextChar2) - (seedInt3 ^ i2));
                i2++;
            }
            // An array's toString gives its type and hash, not its bytes; the content is logged by
            // logData.
            Log.d(TAG, sb.append(new String(iArr2, 0, i2)).append(bArr.toString()).toString());
            // The buffer is trimmed to the count actually read. A read of 0 gives an empty array,
            // so logData logs only the count.
            logData(Arrays.copyOf(bArr, read));
        } catch (IOException e) {
            Log.d(TAG, ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 18774)));
            disconnect();
        }
    }

    /**
     * Writes with a timeout argument of 100. Failures go to onError, which does nothing, so a
     * failed write is dropped and the session stays open.
     */
    public void writeData(byte[] bArr) {
        if (!this.opened) {
            short s = (short) (XorShiftRandom.getSeedInt() ^ 6399);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                CharKind kindOf = CharKind.kindOf(nextChar);
                iArr[i] = kindOf.encode(s + s + i + kindOf.decode(nextChar));
                i++;
            }
            Log.d(TAG, new String(iArr, 0, i));
            return;
        }
        try {
            this.serialPort.write(bArr, 100);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onData(byte[] bArr) {
        String str = Build.VERSION.SDK_INT >= 19 ? new String(bArr, StandardCharsets.UTF_8) : null;
        Log.d(TAG, CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 31102), (short) (ScrambledRandom.getSeedInt() ^ 8333)) + str);
        Intent intent = new Intent(ApkIntegrityChecker.internString("", (short) (XorKeyD.getKey() ^ 19863), (short) (XorKeyD.getKey() ^ 14366)));
        intent.putExtra(CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 5398)), bArr);
        mContext.sendBroadcast(intent);
    }

    /**
     * Only read by connect, so a change takes effect at the next connect.
     */
    public void setInterfaceIndex(int i) {
        this.index = i;
    }

    /**
     * Replaces the shared static listener; any later getInstance call clears it again.
     */
    public void setListener(UsbListener usbListener) {
        listener = usbListener;
    }

    /**
     * Used when connect next matches attached devices.
     */
    public void setProductId(int i) {
        this.pid = i;
    }

    /**
     * Used when connect next matches attached devices.
     */
    public void setVendorId(int i) {
        this.vid = i;
    }

    /**
     * Encodes with the platform default charset through getBytes(), while received data is logged
     * as UTF-8. Errors are dropped through onError, as in writeData.
     */
    public void writeString(String str) {
        if (!this.opened) {
            Log.d(TAG, ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 17380)));
            return;
        }
        try {
            byte[] bytes = str.getBytes();
            Log.d(TAG, CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 6486)) + str);
            this.serialPort.write(bytes, 100);
        } catch (Exception e) {
            onError(e);
        }
    }
}
