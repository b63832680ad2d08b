/*
 * Connects a scripting-level screen-orientation API to the Android activity. It reads the display
 * rotation, requests fixed orientations, and switches automatic rotation on and off. Orientation
 * requests go through applyOrientation, which sets activity flags and posts an OrientationSetter
 * to the UI thread. setAutoRotate either enables sensor-driven rotation or locks to the rotation
 * that updateOrientation reads. updateOrientation reports orientation names to the stored
 * callback, and setScreenOrientationEvent ties the accelerometer listener's registration to that
 * callback. The names, the previous name and the auto-rotate flag are static, so every instance
 * shares them.
 */
package app.scanner;

import android.content.res.Configuration;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import com.velmelia.screenorientation.IScreenOrientationSingleton;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhoConf;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.rho.screenorientation.ScreenOrientationRhoListener;

public class ScreenOrientationController implements IScreenOrientationSingleton
{
    /**
     * Text constants filled once in the static block by the same per-character shift loops that
     * the methods use.
     */
    public static final String offsetText;
    public static final String tableText;
    public static final String shiftedText;
    /**
     * Last orientation name recorded by updateOrientation, which compares against it ignoring case
     * and skips reporting when the name is unchanged. It starts as an empty string, so it is not
     * null at the first comparison.
     */
    public static String previousOrientation;
    public static final String doubledText;
    /**
     * Shared auto-rotate state. The constructor sets it from configuration, setAutoRotate changes
     * it through setAutoRotateFlag, and getAutoRotate reports it.
     */
    public static boolean autoRotate;
    /**
     * Receiver for orientation-name reports; while it is null, updateOrientation still records and
     * logs the name but reports nothing.
     */
    public IMethodResult callback;
    public static String logTag;
    /**
     * When true, updateOrientation logs at info level and returns before reaching the callback;
     * the static block sets it false.
     */
    public static boolean verbose;
    /**
     * Current orientation name, written by updateOrientation and setOrientationName;
     * setAutoRotate(false) reads it to lock the screen to that orientation.
     */
    public static String orientationName;
    /**
     * Built with this controller and registered with the sensor manager only while a callback with
     * a handler is set.
     */
    public final SensorEventListener sensorListener;
    public SensorManager sensorManager;
    
    /**
     * Builds the sensor listener and fetches the sensor service, then logs the configured value.
     * It then derives autoRotate from configuration and finally passes itself to
     * ScreenOrientationRhoListener.XG.
     */
    public ScreenOrientationController() {
        this.callback = null;
        this.sensorListener = new SensorListener(this);
        // safeGetInstance is dereferenced directly here, so constructing the controller requires a
        // running activity.
        this.sensorManager = (SensorManager)RhodesActivity.safeGetInstance().getSystemService(Mixer.decodeStringKey("", (short)(SeedSource.getSeedInt() ^ 0x144a)));
        final String startTag = getLogTag();
        final StringBuilder startBuilder = new StringBuilder();
        final short startKey = (short)(SeedStore.getSeedInt() ^ 0x24ce);
        final short shiftKey = (short)(SeedStore.getSeedInt() ^ 0x7f11);
        final int[] startCodes = new int["".length()];
        final CodePointReader startReader = new CodePointReader("");
        int startCount = 0;
        // Each loop of this shape reads code points in order, maps each through its CharCodec,
        // shifts the value by a key plus the position, and writes the result into an array with
        // one slot per source code point.
        while (startReader.hasNext()) {
            final int codePoint = startReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            startCodes[startCount] = codec.fromValue(codec.toValue(codePoint) - (startKey + startCount) - shiftKey);
            startCount++;
        }
        Logger.D(startTag, startBuilder.append(new String(startCodes, 0, startCount)).append(RhoConf.getString(ScannerHelpers.decodeSubtract("", (short)(SeedProvider.getSeedInt() ^ 0xffffc20b)))).toString());
        // Reads a configuration string, which is compared below against a string built from fixed
        // keys.
        final String configured = RhoConf.getString(ScannerHelpers.decodeAddDifference("", (short)(SeedStore.getSeedInt() ^ 0x551c), (short)(SeedStore.getSeedInt() ^ 0x47a2)));
        final short baseKey = (short)(SeedSource.getSeedInt() ^ 0x5df6);
        final short stepKey = (short)(SeedSource.getSeedInt() ^ 0x14f2);
        final int[] modeCodes = new int["".length()];
        final CodePointReader modeReader = new CodePointReader("");
        int modeCount = 0;
        while (modeReader.hasNext()) {
            final int codePoint = modeReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int value = codec.toValue(codePoint);
            final short[] keys = KeyTable.KEYS;
            // The shift XORs a KeyTable.KEYS entry, chosen by position modulo the table length,
            // with position times stepKey plus baseKey, since + and * bind tighter than ^. For
            // example, at position 0 the amount is KEYS[0] ^ baseKey.
            modeCodes[modeCount] = codec.fromValue(value - (keys[modeCount % keys.length] ^ modeCount * stepKey + baseKey));
            modeCount++;
        }
        // compareTo is nonzero for any difference, so auto-rotate is on unless the configured
        // value matches the built string exactly.
        autoRotate = configured.compareTo(new String(modeCodes, 0, modeCount)) != 0;
        // Runs only after autoRotate has been set, passing this controller to
        // ScreenOrientationRhoListener.XG.
        ScreenOrientationRhoListener.XG(this);
        final String doneTag = getLogTag();
        final short doneKey = (short)(SeedHolder.getSeedInt() ^ 0x3e1);
        final int[] doneCodes = new int["".length()];
        final CodePointReader doneReader = new CodePointReader("");
        int doneCount = 0;
        while (doneReader.hasNext()) {
            final int codePoint = doneReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int value = codec.toValue(codePoint);
            final short[] keys = KeyTable.KEYS;
            doneCodes[doneCount] = codec.fromValue((keys[doneCount % keys.length] ^ doneKey + doneKey + doneCount) + value);
            doneCount++;
        }
        Logger.D(doneTag, new String(doneCodes, 0, doneCount));
    }
    
    /**
     * Marks the activity as having an explicit orientation request and no auto-rotation request.
     * It then posts an OrientationSetter carrying the name to the UI thread, so the change takes
     * effect after this method returns.
     */
    private void applyOrientation(final String orientationName) {
        Logger.D(getLogTag(), Mixer.decodeStringSum("", (short)(SeedProvider.getSeedInt() ^ 0xfffff324)));
        Logger.D(getLogTag(), Mixer.decodeStringKey("", (short)(SeedKeeper.getSeedInt() ^ 0x4332)) + orientationName);
        RhodesActivity.orientationAPICalled = true;
        RhodesActivity.autoRotationAPICalled = false;
        RhodesActivity.safeGetInstance().runOnUiThread(new OrientationSetter(this, orientationName));
    }
    
    /**
     * Alias for getDisplayRotation.
     */
    public static int getCurrentRotation() {
        return getDisplayRotation();
    }
    
    /**
     * Returns 0 without an activity; otherwise it returns 2 or 1 by pairing the display rotation
     * with the configuration orientation.
     */
    public static int getDisplayRotation() {
        // Starts at 2 and is only ever lowered: to 0 when there is no activity, or to 1 when
        // neither pairing below holds.
        int i = 2;
        final String tag = getLogTag();
        final short xorKey = (short)(SeedSource.getSeedInt() ^ 0x7cd8);
        final short stepKey = (short)(SeedSource.getSeedInt() ^ 0x1650);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * stepKey ^ xorKey));
            count++;
        }
        Logger.D(tag, new String(codes, 0, count));
        if (RhodesActivity.safeGetInstance() == null) {
            i = 0;
        }
        else {
            final WindowManager windowManager = (WindowManager)RhodesActivity.safeGetInstance().getSystemService(ScanUtils.decodeOffset("", (short)(SeedSupplier.getSeedInt() ^ 0x64ab), (short)(SeedSupplier.getSeedInt() ^ 0x1059)));
            final Configuration configuration = RhodesActivity.safeGetInstance().getResources().getConfiguration();
            final int rotation = windowManager.getDefaultDisplay().getRotation();
            // 2 when the device's natural orientation is landscape, 1 when it is portrait
            if (((rotation != 0 && rotation != 2) || configuration.orientation != 2)
                    && ((rotation != 1 && rotation != 3) || configuration.orientation != 1)) {
                // Android uses configuration orientation 1 for portrait, 2 for landscape, and
                // rotations 0 to 3 for quarter turns. With rotation 0 and orientation 1, both
                // clauses are true, giving 1. With rotation 1 and orientation 1, the second clause
                // is false, so the result stays 2.
                i = 1;
            }
        }
        return i;
    }
    
    /**
     * Logs, reports the shared autoRotate flag through the result, then logs the value it
     * reported.
     */
    @Override
    public void getAutoRotate(final IMethodResult booleanResultFromContext) {
        final String tag = getLogTag();
        final short key = (short)(XorShiftRandom.getSeedInt() ^ 0x125a);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
            count++;
        }
        Logger.D(tag, new String(codes, 0, count));
        boolean b = false;
        if (ScreenOrientationController.autoRotate) {
            b = true;
        }
        booleanResultFromContext.set(b);
        Logger.D(getLogTag(), ScannerHelpers.decodeAddDifference("", (short)(SeedFactory.getSeedInt() ^ 0xffff898e), (short)(SeedFactory.getSeedInt() ^ 0xffff8b3c)) + b);
    }
    
    /**
     * Static accessors that take the controller explicitly, giving other classes in the package
     * the callback and a way to reach the private updateOrientation.
     */
    public static IMethodResult getCallback(final ScreenOrientationController screenOrientationController) {
        return screenOrientationController.callback;
    }
    
    public static String getLogTag() {
        return ScreenOrientationController.logTag;
    }
    
    /**
     * Re-reads the display rotation through the instance's private updateOrientation, which may
     * report a new name to the callback.
     */
    public static void refreshOrientation(final ScreenOrientationController screenOrientationController) {
        screenOrientationController.updateOrientation();
    }
    
    /**
     * Writes the shared name and returns it, so a caller can assign and use it in one expression.
     */
    public static String setOrientationName(final String orientationName) {
        ScreenOrientationController.orientationName = orientationName;
        return orientationName;
    }
    
    @Override
    public void leftHanded(final IMethodResult booleanResultFromContext) {
        // Each of the four fixed-orientation entry points builds its own name string and passes it
        // to applyOrientation.
        this.applyOrientation(ScanUtils.decodeKeyed("", (short)(XorShiftRandom.getSeedInt() ^ 0x77ce), (short)(XorShiftRandom.getSeedInt() ^ 0x2c63)));
    }
    
    @Override
    public void normal(final IMethodResult booleanResultFromContext) {
        final short key = (short)(SeedSupplier.getSeedInt() ^ 0x4a14);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int value = codec.toValue(codePoint);
            final short[] keys = KeyTable.KEYS;
            codes[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count) + value);
            count++;
        }
        this.applyOrientation(new String(codes, 0, count));
    }
    
    @Override
    public void upsideDown(final IMethodResult booleanResultFromContext) {
        final short key = (short)(SeedSource.getSeedInt() ^ 0x1e75);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int value = codec.toValue(codePoint);
            final short[] keys = KeyTable.KEYS;
            codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ key + count));
            count++;
        }
        this.applyOrientation(new String(codes, 0, count));
    }
    
    @Override
    public void rightHanded(final IMethodResult booleanResultFromContext) {
        this.applyOrientation(Mixer.decodeStringTwoKeys("", (short)(SeedSupplier.getSeedInt() ^ 0x7295), (short)(SeedSupplier.getSeedInt() ^ 0x516c)));
    }
    
    /**
     * Stores the shared flag and returns its argument, in the same way as setOrientationName.
     */
    public static boolean setAutoRotateFlag(final boolean autoRotate) {
        ScreenOrientationController.autoRotate = autoRotate;
        return autoRotate;
    }
    
    /**
     * Logs the request and the requested value; when there is no activity it stops there and
     * changes nothing.
     */
    @Override
    public void setAutoRotate(final boolean b, final IMethodResult booleanResultFromContext) {
        final String startTag = getLogTag();
        final short startKey = (short)(SeedFactory.getSeedInt() ^ 0xffffb5fe);
        final short shiftKey = (short)(SeedFactory.getSeedInt() ^ 0xffffae31);
        final int[] startCodes = new int["".length()];
        final CodePointReader startReader = new CodePointReader("");
        int startCount = 0;
        while (startReader.hasNext()) {
            final int codePoint = startReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            startCodes[startCount] = codec.fromValue(codec.toValue(codePoint) - (startKey + startCount) + shiftKey);
            startCount++;
        }
        Logger.D(startTag, new String(startCodes, 0, startCount));
        final String valueTag = getLogTag();
        final StringBuilder valueBuilder = new StringBuilder();
        final short valueKey = (short)(SeedSupplier.getSeedInt() ^ 0x6743);
        final int[] valueCodes = new int["".length()];
        final CodePointReader valueReader = new CodePointReader("");
        int valueCount = 0;
        while (valueReader.hasNext()) {
            final int codePoint = valueReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            valueCodes[valueCount] = codec.fromValue(codec.toValue(codePoint) - (valueKey + valueKey + valueKey + valueCount));
            valueCount++;
        }
        Logger.D(valueTag, valueBuilder.append(new String(valueCodes, 0, valueCount)).append(b).toString());
        if (RhodesActivity.safeGetInstance() != null) {
            if (b) {
                // 10 is Android's full-sensor orientation request, which lets the sensor pick
                // among all four rotations. Auto-rotate mode on the activity, the shared flag and
                // autoRotationAPICalled are then set to match.
                RhodesActivity.safeGetInstance().setRequestedOrientation(10);
                RhodesActivity.safeGetInstance().setScreenAutoRotateMode(true);
                setAutoRotateFlag(true);
                RhodesActivity.autoRotationAPICalled = true;
                final short firstKey = (short)(SeedProvider.getSeedInt() ^ 0xffffe4df);
                final short secondKey = (short)(SeedProvider.getSeedInt() ^ 0xffffcb02);
                final int[] keyCodes = new int["".length()];
                final CodePointReader keyReader = new CodePointReader("");
                int keyCount = 0;
                while (keyReader.hasNext()) {
                    final int codePoint = keyReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    keyCodes[keyCount] = codec.fromValue(firstKey + keyCount + codec.toValue(codePoint) + secondKey);
                    keyCount++;
                }
                // Writes a configuration key and value, both built from fixed keys, into RhoConf.
                RhoConf.setString(new String(keyCodes, 0, keyCount), ApkIntegrityChecker.decodeMixed("", (short)(SeedFactory.getSeedInt() ^ 0xffffa5e6), (short)(SeedFactory.getSeedInt() ^ 0xffffddc5)));
            }
            else {
                // updateOrientation has to run first so that orientationName holds the current
                // rotation before applyOrientation locks to it; otherwise the lock would use
                // whatever name was stored last. It may also report to the callback.
                this.updateOrientation();
                this.applyOrientation(ScreenOrientationController.orientationName);
                // The flag is cleared after applyOrientation has already set autoRotationAPICalled
                // to false.
                setAutoRotateFlag(false);
                RhoConf.setString(ScannerHelpers.decodeIndexXor("", (short)(SeedSupplier.getSeedInt() ^ 0x3792), (short)(SeedSupplier.getSeedInt() ^ 0x4a03)), ScannerHelpers.decodeXorIndex("", (short)(SeedHolder.getSeedInt() ^ 0x313d)));
            }
            Logger.D(getLogTag(), CryptoUtil.decodeXorStringB("", (short)(SeedStore.getSeedInt() ^ 0x23dc)));
        }
    }
    
    /**
     * Logs and stores the callback, even when it is null, then starts or stops the listener to
     * match.
     */
    @Override
    public void setScreenOrientationEvent(final IMethodResult callback) {
        Logger.D(getLogTag(), ApkIntegrityChecker.decodeOffset("", (short)(SeedSupplier.getSeedInt() ^ 0x7497)) + callback);
        this.callback = callback;
        if (callback != null && callback.hasCallback()) {
            // In Android's constants, sensor type 1 is the accelerometer and rate 3 is the normal
            // delay.
            this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(1), 3);
        }
        else {
            // A null callback, or one without a handler, unregisters the listener.
            this.stopSensorListener();
        }
    }
    
    /**
     * Logs, then unregisters the listener from every sensor it was registered for.
     */
    public void stopSensorListener() {
        Logger.D(getLogTag(), ScanUtils.decodeShifted("", (short)(SeedProvider.getSeedInt() ^ 0xffffa5ef), (short)(SeedProvider.getSeedInt() ^ 0xffffa190)));
        this.sensorManager.unregisterListener(this.sensorListener);
    }
    
    /**
     * Maps the display rotation to a name and stores it in orientationName. It reports the name to
     * the callback only when it differs, ignoring case, from previousOrientation and verbose is
     * false.
     */
    private void updateOrientation() {
        try {
            final RhodesActivity activity = RhodesActivity.safeGetInstance();
            final String service = ApkIntegrityChecker.decodeCipher("", (short)(SeedSupplier.getSeedInt() ^ 0x34b1));
            // Rotations 0 to 3 each get their own name; any other value falls to the default
            // branch.
            switch (((WindowManager)activity.getSystemService(service)).getDefaultDisplay().getRotation()) {
                case 0: {
                    ScreenOrientationController.orientationName = ScannerHelpers.decodeIndexXor("", (short)(SeedStore.getSeedInt() ^ 0x4fa0), (short)(SeedStore.getSeedInt() ^ 0x15e3));
                    break;
                }
                case 1: {
                    final short key = (short)(SeedProvider.getSeedInt() ^ 0xffff9750);
                    final int[] codes = new int["".length()];
                    final CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        final int codePoint = reader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes[count] = codec.fromValue(codec.toValue(codePoint) - (key ^ count));
                        count++;
                    }
                    ScreenOrientationController.orientationName = new String(codes, 0, count);
                    break;
                }
                case 2: {
                    ScreenOrientationController.orientationName = ApkIntegrityChecker.decodeOffset("", (short)(SeedProvider.getSeedInt() ^ 0xffffa2c1));
                    break;
                }
                case 3: {
                    ScreenOrientationController.orientationName = ApkIntegrityChecker.decodeRotated("", (short)(SeedProvider.getSeedInt() ^ 0xffffc156));
                    break;
                }
                default: {
                    final short firstKey = (short)(SeedSupplier.getSeedInt() ^ 0x47c2);
                    final short secondKey = (short)(SeedSupplier.getSeedInt() ^ 0x6a4);
                    final int[] codes = new int["".length()];
                    final CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        final int codePoint = reader.next();
                        final CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes[count] = codec.fromValue(firstKey + count + codec.toValue(codePoint) + secondKey);
                        count++;
                    }
                    ScreenOrientationController.orientationName = new String(codes, 0, count);
                    break;
                }
            }
            // For example, two calls while the display stays at rotation 1 produce the same name,
            // so the second call returns here without logging or reporting.
            if (ScreenOrientationController.previousOrientation.compareToIgnoreCase(ScreenOrientationController.orientationName) == 0) {
                return;
            }
            // The name is recorded before the verbose check, so a change seen in verbose mode is
            // not reported later either.
            ScreenOrientationController.previousOrientation = ScreenOrientationController.orientationName;
            if (ScreenOrientationController.verbose) {
                Logger.I(getLogTag(), CryptoUtil.decodeXorStringA("", (short)(SeedSource.getSeedInt() ^ 0x3e2)));
                return;
            }
            final String tag = getLogTag();
            final StringBuilder builder = new StringBuilder();
            final short baseKey = (short)(SeedSource.getSeedInt() ^ 0x2aac);
            final short stepKey = (short)(SeedSource.getSeedInt() ^ 0x4e71);
            final int[] codes = new int["".length()];
            final CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                final int value = codec.toValue(codePoint);
                final short[] keys = KeyTable.KEYS;
                codes[count] = codec.fromValue((keys[count % keys.length] ^ baseKey + baseKey + count * stepKey) + value);
                count++;
            }
            // The debug line joins a prefix, the callback object, a separator and the new name.
            Logger.D(tag, builder.append(new String(codes, 0, count)).append(this.callback).append(CryptoUtil.decodeXorStringB("", (short)(SeedFactory.getSeedInt() ^ 0xfffff6c7))).append(ScreenOrientationController.orientationName).toString());
            // With no callback the name is still recorded in both static fields, but no report is
            // made.
            if (this.callback != null) {
                this.callback.set(ScreenOrientationController.orientationName);
            }
        }
        catch (NullPointerException ex) {
            // A NullPointerException, for example from a missing activity or window service, is
            // logged by its message and ends the update.
            Logger.E(getLogTag(), ex.getMessage());
        }
    }
    
    static {
        // Fills the four text constants, then sets the log tag to the class's simple name, the
        // previous name to an empty string, and verbose to false.
        offsetText = ApkIntegrityChecker.decodeOffset("", (short)(SeedProvider.getSeedInt() ^ 0xfffff628));
        final short tableKey = (short)(SeedProvider.getSeedInt() ^ 0xffffecdc);
        final int[] tableCodes = new int["".length()];
        final CodePointReader tableReader = new CodePointReader("");
        int tableCount = 0;
        while (tableReader.hasNext()) {
            final int codePoint = tableReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int value = codec.toValue(codePoint);
            final short[] keys = KeyTable.KEYS;
            tableCodes[tableCount] = codec.fromValue(value - (keys[tableCount % keys.length] ^ tableKey + tableCount));
            tableCount++;
        }
        tableText = new String(tableCodes, 0, tableCount);
        final short shiftedKey = (short)(SeedSupplier.getSeedInt() ^ 0x4d1d);
        final int[] shiftedCodes = new int["".length()];
        final CodePointReader shiftedReader = new CodePointReader("");
        int shiftedCount = 0;
        while (shiftedReader.hasNext()) {
            final int codePoint = shiftedReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            shiftedCodes[shiftedCount] = codec.fromValue(shiftedKey + shiftedCount + codec.toValue(codePoint));
            shiftedCount++;
        }
        shiftedText = new String(shiftedCodes, 0, shiftedCount);
        final short doubledKey = (short)(SeedFactory.getSeedInt() ^ 0xffff85db);
        final int[] doubledCodes = new int["".length()];
        final CodePointReader doubledReader = new CodePointReader("");
        int doubledCount = 0;
        while (doubledReader.hasNext()) {
            final int codePoint = doubledReader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            doubledCodes[doubledCount] = codec.fromValue(doubledKey + doubledKey + doubledCount + codec.toValue(codePoint));
            doubledCount++;
        }
        doubledText = new String(doubledCodes, 0, doubledCount);
        // getLogTag returns this field, and class setup completes before any constructor or
        // outside static call can log.
        ScreenOrientationController.logTag = ScreenOrientationController.class.getSimpleName();
        ScreenOrientationController.previousOrientation = "";
        ScreenOrientationController.verbose = false;
    }
}
