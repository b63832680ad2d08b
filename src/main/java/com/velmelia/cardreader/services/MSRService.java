/*
 * Runs a magnetic stripe reader as an Android background service and sends each card swipe out as
 * a broadcast. All instances share one static MSR driver object, and the constructor registers a
 * swipe callback that wraps this instance. Intents handled on the worker thread carry an int
 * command: 0 opens the reader and sends the read command, and 1 sends the close command and closes
 * it. Swiped bytes go through dispatchSwipeData into handleSwipeData, which uses reflection to
 * find a static parser, turns the bytes into a Bundle and broadcasts it. The static initializer
 * first decodes every text constant, including the log tag that later code logs with, and then
 * looks up the bundle key by reflection.
 */
package com.velmelia.cardreader.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.motorolasolutions.emdk.msr.MSR;
import com.rhomobile.rhodes.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.MsrReaderHolder;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import scanner.ReaderSession;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class MSRService extends IntentService {

    /**
     * Shared by every instance and by the static helpers. The constructor creates it only when it
     * is null, and closeDevice clears it, so the next service instance builds a fresh driver
     * object.
     */
    public static MSR msrDevice;
    public static final String keyPrefix;
    public static final String keySuffix;
    public static final String methodNameOpen;
    public static final String methodNameRead;
    public static final String methodNameClose;
    public static final String fieldNameTrack;
    public static final String classNameMsr;
    public static final String fieldNameData;
    public static final String actionSuffix;
    public static final String errorPrefix;
    public static final String versionPrefix;
    public static final String commandPrefix;
    public static final String statusPrefix;
    public static final String deviceNameText;
    public static final String actionName;
    public static final String encryptedStatusText;
    public static final String fieldNameTrack2;
    public static final String messagePrefix;
    public static final String messageSuffix;
    public static final String broadcastKey;
    public static final String logTag;
    /**
     * Starts as text decoded in the static block. openDevice replaces it when the driver reports
     * an encrypted reader.
     */
    public static String driverVersionText;
    /**
     * Starts null and is filled by the reflective lookups at the end of the static block. It stays
     * null if both the MSR field and the fallback class fail.
     */
    public static String cardDataKey;
    /**
     * Swipes shorter than this many bytes are rejected before any parsing. For example, a length
     * of 8 is logged as an error and dropped.
     */
    public static final int minimumDataLength = 9;
    /**
     * Each command is sent with sendCommand and the shared receiveBuffer. readCommand is sent
     * right after open and closeCommand just before close.
     */
    public static byte[] readCommand;
    public static byte[] closeCommand;

    /**
     * Per-instance reply buffer for both device commands. Its 600 bytes are reused on every call
     * and never cleared.
     */
    public byte[] receiveBuffer = new byte[600];

    /**
     * Static entry point that lets code outside the class reach the private swipe handler of a
     * given instance. It passes data and length through unchanged.
     */
    public static void dispatchSwipeData(MSRService service, byte[] data, int length) {
        service.handleSwipeData(data, length);
    }

    /**
     * Each new instance re-registers the swipe callback on the shared driver, so swipes go to the
     * most recently constructed service.
     */
    public MSRService() {
        super(decodeServiceName());
        // The lazy creation only reuses an existing driver. Once closeDevice has set it to null,
        // the next construction builds a new MSR.
        if (msrDevice == null) {
            msrDevice = new MSR();
        }
        msrDevice.setSwypeCallback(new MsrReaderHolder(this));
    }

    // Worker name handed to IntentService; must be ready before super() runs.
    private static String decodeServiceName() {
        // The key comes from a runtime salt XORed with a constant and cut to 16 bits, so the
        // decoded name depends on PcgRandom as well as on the encoded text.
        short p1 = (short)(PcgRandom.getSalt() ^ 0x1f51);
        String encoded = "";
        int[] out = new int[encoded.length()];
        int idx = 0;
        // The cursor walks code points, and idx counts them. Because out is sized by the UTF-16
        // length, it always has room, even when some characters are surrogate pairs.
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Each character is classified, turned into a number, shifted back by the key plus its
            // position, and encoded again in the same class. For example, with p1 = 5, a value of
            // 40 at idx 2 becomes 40 - 7 = 33.
            out[idx] = kind.encode(kind.decode(ch) - (p1 + idx));
        }
        // Only the first idx entries are real characters. Any tail left by surrogate pairs is not
        // included.
        return new String(out, 0, idx);
    }

    /**
     * Turns raw swipe bytes into a Bundle with the first parser method it finds, then broadcasts
     * it. Every failure path only logs and returns without a broadcast.
     */
    private void handleSwipeData(byte[] data, int length) {
        // The null check runs before the length check, so a null array never has its length
        // compared.
        if (data == null || length < minimumDataLength) {
            Logger.E(logTag, ScannerHelpers.decodeSubtract("", (short)(XorKeyD.getKey() ^ 0x2b22), (short)(XorKeyD.getKey() ^ 0x7dc3)));
            return;
        }
        Method method = null;
        Bundle bundle = null;
        // 3: method on MSR with three parameters, 2: helper class with three, 1: helper class with two
        int methodKind = 0;
        try {
            Class<MSR> msrClass = MSR.class;
            // Looks for a public static-style method on MSR taking (byte[], int, int). Finding it
            // sets kind 3, and kind 3 stops the helper-class methods below from being tried.
            method = msrClass.getMethod(ScanUtils.decodeKeyed("", (short)(RandomSource2.getSeedValue() ^ 0x52d9), (short)(RandomSource2.getSeedValue() ^ 13828)), byte[].class, Integer.TYPE, Integer.TYPE);
            methodKind = 3;
        }
        catch (NoSuchMethodException noSuchMethodException) {
        }
        Class<?> helperClass = null;
        try {
            // The helper class is loaded even when MSR already provides the parser. A missing
            // class only produces a debug log below.
            helperClass = Class.forName(Mixer.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ 0x2e46)));
        }
        catch (ClassNotFoundException classNotFoundException) {
            short p1 = (short)(PcgRandom.getSalt() ^ 0x3410);
            short p2 = (short)(PcgRandom.getSalt() ^ 0x2fee);
            String encoded = "";
            int[] out = new int[encoded.length()];
            int idx = 0;
            for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int c = kind.decode(ch);
                // Each position XORs the next entry of KeyTable.keys, wrapping around, with 2*p1 +
                // idx*p2. With a table of four keys, idx 5 uses keys[1].
                int k = KeyTable.keys[idx % (KeyTable.keys).length] ^ (p1 + p1 + idx * p2);
                out[idx] = kind.encode(k + c);
            }
            Logger.D(logTag, new String(out, 0, idx));
        }
        // Helper methods are tried only when the class loaded and MSR had no three-argument
        // parser.
        if (helperClass != null && methodKind != 3) {
            try {
                method = helperClass.getMethod(Mixer.decodeStringTwoKeys("", (short)(RandomSource2.getSeedValue() ^ 0x3a77), (short)(RandomSource2.getSeedValue() ^ 24456)), byte[].class, Integer.TYPE, Integer.TYPE);
                methodKind = 2;
            }
            catch (NoSuchMethodException noSuchMethodException) {
            }
            try {
                // This lookup runs after the three-argument one. When the helper has both methods,
                // the two-argument one wins and methodKind ends up 1.
                method = helperClass.getMethod(ScanUtils.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xffffb75d), (short)(PseudoRandom.getSeed() ^ -1563)), byte[].class, Integer.TYPE);
                methodKind = 1;
            }
            catch (NoSuchMethodException noSuchMethodException) {
            }
        }
        try {
            if (methodKind == 3) {
                // Invoked with a null receiver, so the parser must be static.
                // Character.getNumericValue('\r') is -1 because a carriage return has no numeric
                // value, so the third argument is -1.
                bundle = (Bundle)method.invoke(null, data, length, Character.getNumericValue('\r'));
                Log.w(logTag, ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 0x6ca6)));
            } else {
                if (methodKind == 2) {
                    bundle = (Bundle)method.invoke(null, data, length, Character.getNumericValue('\r'));
                    Log.w(logTag, CryptoUtil.decodeXorStringB("", (short)(SeedSource.getSeedInt() ^ 0x72d2)));
                } else if (methodKind == 1) {
                    // The two-argument form gets only the bytes and their length.
                    bundle = (Bundle)method.invoke(null, data, length);
                    short p1 = (short)(XorKeyD.getKey() ^ 0x7cd6);
                    String encoded = "";
                    int[] out = new int[encoded.length()];
                    int idx = 0;
                    for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                        int ch = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        out[idx] = kind.encode(kind.decode(ch) - (p1 ^ idx));
                    }
                    Log.w(logTag, new String(out, 0, idx));
                } else {
                    // When no parser was found (kind 0), it logs an error and returns before the
                    // null-bundle log and the broadcast.
                    Log.e(logTag, ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 0x37d9)));
                    return;
                }
            }
        }
        catch (IllegalArgumentException illegalArgumentException) {
            Log.e(logTag, ScannerHelpers.decodeStringKey("", (short)(SeedSource.getSeedInt() ^ 0x67fd), (short)(SeedSource.getSeedInt() ^ 9947)));
            illegalArgumentException.printStackTrace();
        }
        catch (IllegalAccessException illegalAccessException) {
            Log.e(logTag, ApkIntegrityChecker.decodeXorIndex("", (short)(ScrambledRandom.getSeedInt() ^ 0x1ddf)));
            illegalAccessException.printStackTrace();
        }
        catch (InvocationTargetException invocationTargetException) {
            short p1 = (short)(XorShiftRandom.getSeedInt() ^ 0x7623);
            String encoded = "";
            int[] out = new int[encoded.length()];
            int idx = 0;
            for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                out[idx] = kind.encode(p1 + idx + kind.decode(ch));
            }
            Log.e(logTag, new String(out, 0, idx));
            invocationTargetException.printStackTrace();
        }
        // A parser that returns null is treated the same way as a failed invocation.
        if (bundle == null) {
            Logger.E(logTag, CryptoUtil.decodeXorStringC("", (short)(SeedSource.getSeedInt() ^ 0x5be), (short)(SeedSource.getSeedInt() ^ 13567)));
        } else {
            Logger.D(logTag, Mixer.decodeStringSum("", (short)(SeedSource.getSeedInt() ^ 0x1f4f)));
            // Builds an intent with no explicit component. Its action is decoded text, and all the
            // parsed bundle entries are copied in as extras.
            Intent intent = new Intent();
            intent.setAction(Mixer.decodeStringXor("", (short)(PcgRandom.getSalt() ^ 0x3e63)));
            intent.putExtras(bundle);
            sendBroadcast(intent);
        }
    }

    /**
     * IntentService calls this on its single worker thread, one intent at a time. Open and close
     * requests therefore never overlap within one service.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        short p1 = (short)(SeedSource.getSeedInt() ^ 0x3d1a);
        short p2 = (short)(SeedSource.getSeedInt() ^ 0x2665);
        String encoded = "";
        int[] out = new int[encoded.length()];
        int idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(kind.decode(ch) - (p1 + idx) + p2);
        }
        Logger.D(logTag, new String(out, 0, idx));
        try {
            // When no reader is attached, it logs and stops before reading the command extra.
            if (!MSR.isMsrConnected()) {
                Logger.D(logTag, ApkIntegrityChecker.decodeCipher("", (short)(XorKeyD.getKey() ^ 0x20f6)));
                return;
            }
            String extraName = CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x7b04), (short)(PcgRandom.getSalt() ^ 0x10d8));
            // A missing extra gives -1, which the switch below drops without logging.
            int status = intent.getIntExtra(extraName, -1);
            // The command value is then reused to hold the driver result. Only results below zero
            // are reported.
            switch (status) {
                case 0: {
                    status = this.openDevice();
                    break;
                }
                case 1: {
                    status = this.closeDevice();
                    break;
                }
                // Any value other than 0 or 1 is ignored silently.
                default: {
                    return;
                }
            }
            // For example, if opening fails with -1, the decoded message is logged with "-1"
            // appended.
            if (status < 0) {
                String message = ApkIntegrityChecker.decodeMixed("", (short)(PcgRandom.getSalt() ^ 0x5d9f), (short)(PcgRandom.getSalt() ^ 0x30fb));
                Logger.D(logTag, message + status);
                return;
            }
        }
        catch (NullPointerException nullPointerException) {
            Logger.D(logTag, nullPointerException.getMessage());
            return;
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            Logger.D(logTag, noClassDefFoundError.getMessage());
            return;
        }
    }

    /**
     * Opens the shared driver, logs its version and sends the read command. It returns the result
     * of sendCommand, or -1 if an exception stops it earlier.
     */
    private int openDevice() {
        short p1 = (short)(PseudoRandom.getSeed() ^ 0xffff9c24);
        String encoded = "";
        int[] out = new int[encoded.length()];
        int idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(kind.decode(ch) - (p1 + idx));
        }
        Logger.D(logTag, new String(out, 0, idx));
        // Stays -1 when open() throws. This includes a null msrDevice after closeDevice, where the
        // NullPointerException is caught below.
        int retVal = -1;
        try {
            // The open result is only kept until the next assignment. A failing open that does not
            // throw still goes on to the version log and the read command.
            retVal = msrDevice.open();
            Logger.D(logTag, ScannerHelpers.decodeSubtract("", (short)(PseudoRandom.getSeed() ^ 0xffffeeea), (short)(PseudoRandom.getSeed() ^ 0xffffe2d0)) + msrDevice.getDriverVersion());
            // Replaces the open result, so the caller sees the read command's status.
            retVal = msrDevice.sendCommand(readCommand, receiveBuffer);
            try {
                // Runs in its own try so that a driver without the encryption query still returns
                // the read command's result.
                if (MSR.isMsrEncrypted()) {
                    Logger.D(logTag, ScanUtils.decodeKeyed("", (short)(PcgRandom.getSalt() ^ 0x6922), (short)(PcgRandom.getSalt() ^ 0x3309)));
                    p1 = (short)(XorKeyD.getKey() ^ 0x2d44);
                    encoded = "";
                    out = new int[encoded.length()];
                    idx = 0;
                    for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                        int ch = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        int c = kind.decode(ch);
                        // The key mixes a cycled KeyTable entry with 2*p1 + idx. Unlike most loops
                        // here, it has no second salt term.
                        int k = KeyTable.keys[idx % (KeyTable.keys).length] ^ (p1 + p1 + idx);
                        out[idx] = kind.encode(k + c);
                    }
                    // Stored in the shared static instead of being logged, and it overwrites the
                    // default set in the static block.
                    driverVersionText = new String(out, 0, idx);
                } else {
                    p1 = (short)(RandomSource2.getSeedValue() ^ 0x5fb0);
                    short p2 = (short)(RandomSource2.getSeedValue() ^ 0x7205);
                    encoded = "";
                    out = new int[encoded.length()];
                    idx = 0;
                    for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                        int ch = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        out[idx] = kind.encode(kind.decode(ch) - (idx * p2 ^ p1));
                    }
                    Logger.D(logTag, new String(out, 0, idx));
                }
            }
            catch (NoSuchMethodError noSuchMethodError) {
                // encryption state cannot be queried on this driver
            }
        }
        catch (Exception exception) {
            Logger.E(logTag, exception.getMessage());
        }
        return retVal;
    }

    /**
     * Sends the close command, closes the driver and drops the shared instance. It returns
     * close()'s result, or -1 when no driver exists.
     */
    private int closeDevice() {
        short p1 = (short)(RandomSource2.getSeedValue() ^ 0x2c56);
        short p2 = (short)(RandomSource2.getSeedValue() ^ 0x221c);
        String encoded = "";
        int[] out = new int[encoded.length()];
        int idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(kind.decode(ch) - (p1 + idx) - p2);
        }
        Logger.D(logTag, new String(out, 0, idx));
        int retVal = -1;
        // A null driver skips everything and returns -1, which onHandleIntent logs as a failure.
        if (msrDevice != null) {
            try {
                // Failure of the close command is logged and ignored, so close() still runs.
                msrDevice.sendCommand(closeCommand, receiveBuffer);
            }
            catch (Exception exception) {
                Logger.E(logTag, exception.getMessage());
            }
            // Not inside the try, so an exception from close() goes up to onHandleIntent. There
            // only NullPointerException and NoClassDefFoundError are caught.
            retVal = msrDevice.close();
            // Cleared even when close() reports an error. The next constructor then creates a new
            // driver object.
            msrDevice = null;
        }
        return retVal;
    }

    static {
        // The constants are built in order. logTag is finished before the first log call in this
        // block, which matters because every Logger call here passes it.
        String encoded = "";
        keyPrefix = ScannerHelpers.decodeAddDifference(encoded, (short)(PseudoRandom.getSeed() ^ 0xFFFFF4D2));

        short p1 = (short)(ScrambledRandom.getSeedInt() ^ 0x2f05);
        short p2 = (short)(ScrambledRandom.getSeedInt() ^ 0x4b12);
        encoded = "";
        int[] out = new int[encoded.length()];
        int idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Same per-character scheme as the service name, but it adds the position-shifted p1
            // and subtracts p2.
            out[idx] = kind.encode(p1 + idx + kind.decode(ch) - p2);
        }
        keySuffix = new String(out, 0, idx);

        encoded = "";
        methodNameOpen = ScanUtils.decodeKeyed(encoded, (short)(SeedSource.getSeedInt() ^ 0x4a8), (short)(SeedSource.getSeedInt() ^ 0x64B4));

        encoded = "";
        methodNameRead = Mixer.decodeStringTable(encoded, (short)(XorShiftRandom.getSeedInt() ^ 0x6619));

        encoded = "";
        methodNameClose = Mixer.decodeStringTwoKeys(encoded, (short)(XorShiftRandom.getSeedInt() ^ 0x2f48), (short)(XorShiftRandom.getSeedInt() ^ 0x44aa));

        p1 = (short)(SeedSource.getSeedInt() ^ 0x518e);
        p2 = (short)(SeedSource.getSeedInt() ^ 0x79f);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(kind.decode(ch) - (p1 + idx) + p2);
        }
        fieldNameTrack = new String(out, 0, idx);

        encoded = "";
        classNameMsr = ApkIntegrityChecker.decodeCipher(encoded, (short)(RandomSource2.getSeedValue() ^ 0xD98));

        p1 = (short)(PcgRandom.getSalt() ^ 0xEF2);
        p2 = (short)(PcgRandom.getSalt() ^ 0x779C);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(p1 + idx + kind.decode(ch) + p2);
        }
        fieldNameData = new String(out, 0, idx);

        encoded = "";
        actionSuffix = ApkIntegrityChecker.decodeMixed(encoded, (short)(SeedSource.getSeedInt() ^ 0x7696), (short)(SeedSource.getSeedInt() ^ 0xF7B));

        encoded = "";
        errorPrefix = CryptoUtil.decodeXorStringB(encoded, (short)(XorShiftRandom.getSeedInt() ^ 0x4032));

        p1 = (short)(SeedSource.getSeedInt() ^ 0x6338);
        p2 = (short)(SeedSource.getSeedInt() ^ 0x1423);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Here the shift is p1 XOR (idx * p2). Since multiplication binds tighter than XOR,
            // idx 3 uses p1 ^ (3*p2).
            out[idx] = kind.encode(kind.decode(ch) + (p1 ^ idx * p2));
        }
        versionPrefix = new String(out, 0, idx);

        encoded = "";
        commandPrefix = ScannerHelpers.decodeXorIndex(encoded, (short)(MersenneTwister.nextInt() ^ 0xFFFFB027));

        p1 = (short)(RandomSource2.getSeedValue() ^ 0x77FB);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(p1 + p1 + p1 + idx + kind.decode(ch));
        }
        statusPrefix = new String(out, 0, idx);

        encoded = "";
        deviceNameText = ApkIntegrityChecker.decodeRotated(encoded, (short)(MersenneTwister.nextInt() ^ 0xFFFFC6E6));

        encoded = "";
        actionName = CryptoUtil.decodeXorStringA(encoded, (short)(SeedSource.getSeedInt() ^ 0x2DB2));

        p1 = (short)(PcgRandom.getSalt() ^ 0x4306);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(p1 + p1 + idx + kind.decode(ch));
        }
        encryptedStatusText = new String(out, 0, idx);

        p1 = (short)(PseudoRandom.getSeed() ^ 0xFFFFA92E);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(kind.decode(ch) - (p1 + p1 + idx));
        }
        fieldNameTrack2 = new String(out, 0, idx);

        encoded = "";
        messagePrefix = ScanUtils.decodeShifted(encoded, (short)(RandomSource2.getSeedValue() ^ 0x5aeb), (short)(RandomSource2.getSeedValue() ^ 0x1364));

        p1 = (short)(XorShiftRandom.getSeedInt() ^ 0x49EB);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(kind.decode(ch) - (p1 + idx));
        }
        messageSuffix = new String(out, 0, idx);

        p1 = (short)(XorKeyD.getKey() ^ 0x17A2);
        p2 = (short)(XorKeyD.getKey() ^ 0x137b);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            out[idx] = kind.encode(p1 + idx + kind.decode(ch) - p2);
        }
        broadcastKey = new String(out, 0, idx);

        p1 = (short)(SeedSource.getSeedInt() ^ 0x47cd);
        p2 = (short)(SeedSource.getSeedInt() ^ 0x664a);
        encoded = "";
        out = new int[encoded.length()];
        idx = 0;
        for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int c = kind.decode(ch);
            int k = KeyTable.keys[idx % (KeyTable.keys).length] ^ (p1 + idx * p2);
            out[idx] = kind.encode(c - k);
        }
        // The tag is decoded text followed by the simple name of ReaderSession, so renaming that
        // class changes every log tag.
        logTag = new StringBuilder().append(new String(out, 0, idx)).append(ReaderSession.class.getSimpleName()).toString();

        encoded = "";
        driverVersionText = Mixer.decodeStringTable(encoded, (short)(XorShiftRandom.getSeedInt() ^ 0x6ca3));

        // Explicitly null so that the fallback test below can tell whether the MSR lookup produced
        // a key.
        cardDataKey = null;

        readCommand = new byte[] {};

        closeCommand = new byte[] {};

        // The bundle key is read from a static field of the MSR class.
        try {
            // Only getDeclaredField is used, so the field must be declared on MSR itself, not
            // inherited.
            Class<?> clazz = MSR.class;
            p1 = (short)(SeedSource.getSeedInt() ^ 0x4fd0);
            p2 = (short)(SeedSource.getSeedInt() ^ 0x503d);
            encoded = "";
            out = new int[encoded.length()];
            idx = 0;
            for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                out[idx] = kind.encode(kind.decode(ch) - (idx * p2 ^ p1));
            }
            String fieldName = new String(out, 0, idx);
            // Field.get ignores its argument for static fields, so String.class only stands in as
            // the target. An instance field would raise IllegalArgumentException instead, and a
            // non-String value a ClassCastException that is not caught.
            cardDataKey = (String)clazz.getDeclaredField(fieldName).get(String.class);
            encoded = "";
            Logger.D(logTag, ScanUtils.decodeOffset(encoded, (short)(XorKeyD.getKey() ^ 0x5668), (short)(XorKeyD.getKey() ^ 0x6aac)));
        }
        catch (NoSuchFieldException noSuchFieldException) {
            encoded = "";
            Logger.D(logTag, CryptoUtil.decodeXorStringB(encoded, (short)(ScrambledRandom.getSeedInt() ^ 0x69f)));
        }
        catch (IllegalArgumentException illegalArgumentException) {
            p1 = (short)(SeedSource.getSeedInt() ^ 0x4016);
            p2 = (short)(SeedSource.getSeedInt() ^ 0xD5B);
            encoded = "";
            out = new int[encoded.length()];
            idx = 0;
            for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                out[idx] = kind.encode((idx * p2 ^ p1) + kind.decode(ch));
            }
            Logger.D(logTag, new String(out, 0, idx));
            illegalArgumentException.printStackTrace();
        }
        catch (SecurityException securityException) {
            p1 = (short)(ScrambledRandom.getSeedInt() ^ 0x14A2);
            encoded = "";
            out = new int[encoded.length()];
            idx = 0;
            for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                out[idx] = kind.encode(kind.decode(ch) - (p1 ^ idx));
            }
            Logger.D(logTag, new String(out, 0, idx));
            securityException.printStackTrace();
        }
        catch (IllegalAccessException illegalAccessException) {
            encoded = "";
            Logger.D(logTag, ApkIntegrityChecker.decodeXorIndex(encoded, (short)(ScrambledRandom.getSeedInt() ^ 0x339F)));
            illegalAccessException.printStackTrace();
        }
        // Fall back to a class looked up by name when MSR does not provide the key.
        if (cardDataKey == null) {
            // Here p1 is added three times, so at idx 2 the shift is 3*p1 + 2.
            p1 = (short)(ScrambledRandom.getSeedInt() ^ 0x2323);
            encoded = "";
            out = new int[encoded.length()];
            idx = 0;
            for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                out[idx] = kind.encode(kind.decode(ch) - (p1 + p1 + p1 + idx));
            }
            String className = new String(out, 0, idx);
            try {
                // Loaded through the initializing class loader. A missing class only leads to the
                // ClassNotFoundException log.
                Class<?> clazz = Class.forName(className);
                encoded = "";
                String fieldName = CryptoUtil.decodeXorStringC(encoded, (short)(RandomSource2.getSeedValue() ^ 0x1d24), (short)(RandomSource2.getSeedValue() ^ 0x48fe));
                // Same static-field read as above. A field that exists but holds null leaves
                // cardDataKey null without any error log.
                cardDataKey = (String)clazz.getDeclaredField(fieldName).get(String.class);
                p1 = (short)(SeedSource.getSeedInt() ^ 0x2ceb);
                p2 = (short)(SeedSource.getSeedInt() ^ 0x27a7);
                encoded = "";
                out = new int[encoded.length()];
                idx = 0;
                for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    int c = kind.decode(ch);
                    int k = KeyTable.keys[idx % (KeyTable.keys).length] ^ (p1 + p1 + idx * p2);
                    out[idx] = kind.encode(k + c);
                }
                Logger.D(logTag, new String(out, 0, idx));
            }
            catch (ClassNotFoundException classNotFoundException) {
                p1 = (short)(XorKeyD.getKey() ^ 0x34cf);
                encoded = "";
                out = new int[encoded.length()];
                idx = 0;
                for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    int c = kind.decode(ch);
                    int k = KeyTable.keys[idx % (KeyTable.keys).length] ^ (p1 + idx);
                    out[idx] = kind.encode(c - k);
                }
                Logger.D(logTag, new String(out, 0, idx));
            }
            catch (NoSuchFieldException noSuchFieldException) {
                p1 = (short)(PseudoRandom.getSeed() ^ 0xffffe8ab);
                encoded = "";
                out = new int[encoded.length()];
                idx = 0;
                for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    out[idx] = kind.encode(p1 + idx + kind.decode(ch));
                }
                Logger.D(logTag, new String(out, 0, idx));
            }
            catch (IllegalArgumentException illegalArgumentException) {
                p1 = (short)(ScrambledRandom.getSeedInt() ^ 0x4191);
                encoded = "";
                out = new int[encoded.length()];
                idx = 0;
                for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    out[idx] = kind.encode(p1 + p1 + idx + kind.decode(ch));
                }
                Logger.D(logTag, new String(out, 0, idx));
                illegalArgumentException.printStackTrace();
            }
            catch (SecurityException securityException) {
                p1 = (short)(PseudoRandom.getSeed() ^ 0xffffe656);
                encoded = "";
                out = new int[encoded.length()];
                idx = 0;
                for (CharCursor cursor = new CharCursor(encoded); cursor.hasNext(); idx++) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    out[idx] = kind.encode(kind.decode(ch) - (p1 + p1 + idx));
                }
                Logger.D(logTag, new String(out, 0, idx));
                securityException.printStackTrace();
            }
            catch (IllegalAccessException illegalAccessException) {
                encoded = "";
                Logger.D(logTag, ScanUtils.decodeShifted(encoded, (short)(SeedSource.getSeedInt() ^ 0x1893), (short)(SeedSource.getSeedInt() ^ 0x2daf)));
                illegalAccessException.printStackTrace();
            }
        }
    }

}
