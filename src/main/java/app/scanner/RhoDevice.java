/*
 * RhoDevice carries out device operations for the Rhodes runtime on Android. Calibrate, suspend,
 * powerOff and idle do nothing; wake takes a timed wake lock; reboot, getHostName and
 * getDeviceUUID bind to services. Text values are rebuilt at run time from literals. Each
 * character is shifted by keys made from a seed getter XORed with a constant, either in codec
 * helpers or in inline loops over CodePointReader and CharShifter. Static state (names and two
 * connection objects) is filled once per class load. The constructor fills per-instance names and
 * two ScannerServiceConnection objects tied to this instance. buildConfigXml reads deviceModel,
 * serialNumber and buildTag, so it relies on the constructor having set them.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.velmelia.device.DeviceFactory;
import com.velmelia.device.IDeviceSingleton;
import com.rhomobile.rhodes.EBWakeLock;
import com.rhomobile.rhodes.IRhodesMxProxyInterface;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.proxyframework.IMxAddonServiceManager;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

public class RhoDevice implements IDeviceSingleton, IRhodesMxProxyInterface {

    public static final String FRAMEWORK_ID;
    public static final String MXMF_PACKAGE;
    /**
     * servicePackage and serviceAction are static and not final, set once in the static block and
     * read through getServicePackage and getServiceAction.
     */
    public static String servicePackage;
    public static String serviceAction;
    /**
     * Both connections are static, so every instance shares them: bindAddonService always binds
     * with proxyConnection and bindFrameworkService with frameworkConnection, whichever instance
     * calls.
     */
    public static ServiceConnection proxyConnection;
    public static ServiceConnection frameworkConnection;

    /**
     * Stays null until setFrameworkService is called, so readers through getFrameworkService must
     * allow for null.
     */
    public IMxFrameworkService frameworkService = null;
    public final String moduleTag = TextCodec.decodeWithKey("", (short) (PcgRandom.getSalt() ^ 0x782a));
    public String addonPackage;
    public String addonClass;
    /**
     * Null after construction; filled only through setZebraApi.
     */
    public IZebraPrivAPI zebraApi;
    /**
     * reportText and pendingText start as empty strings rather than null, so string operations on
     * them need no null check after construction.
     */
    public String reportText;
    public String pendingText;
    public String deviceModel;
    public String serialNumber;
    public String firmwareVersion;
    public String buildTag;
    /**
     * Empty until buildConfigXml runs; each call replaces it completely.
     */
    public String configXml;
    /**
     * reboot binds addonServiceConnection below API level 30 and wakeConnection at 30 or above;
     * each is a separate ScannerServiceConnection holding this instance.
     */
    public ServiceConnection addonServiceConnection;
    public ServiceConnection wakeConnection;

    // Strings are stored encoded and decoded at run time
    static {
        FRAMEWORK_ID = StringCodec.decodeOffset("", (short) (XorKeyD.getKeySeed() ^ 0x122c));
        MXMF_PACKAGE = StringCodec.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x401c));
        // Each code point c at position i becomes fromOffset(key + i + toOffset(c)), so the shift
        // grows by one per position: with key 3, the code point at index 2 is moved by 5. The
        // array is sized by the literal's char length, which is never less than its code point
        // count, and only the first index entries go into the String.
        short key = (short) (RandomSource2.getSeedValue() ^ 0x6294);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[index] = shifter.fromOffset(key + index + shifter.toOffset(codePoint));
            index++;
        }
        servicePackage = new String(codes, 0, index);
        serviceAction = TextCodec.decodeStringSum("", (short) (RandomSource2.getSeedValue() ^ 0x2ea7));
        // Created once when the class loads, not per instance.
        proxyConnection = new AddonServiceConnection2();
        frameworkConnection = new AddonServiceConnection();
    }

    /**
     * Static setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static IMxFrameworkService setFrameworkService(RhoDevice device, IMxFrameworkService frameworkService) {
        device.frameworkService = frameworkService;
        return frameworkService;
    }

    public static IMxFrameworkService getFrameworkService(RhoDevice device) {
        return device.frameworkService;
    }

    public static String getReportText(RhoDevice device) {
        return device.reportText;
    }

    public static ServiceConnection getFrameworkConnection() {
        return frameworkConnection;
    }

    public static ServiceConnection getProxyConnection() {
        return proxyConnection;
    }

    public static String setReportText(RhoDevice device, String reportText) {
        device.reportText = reportText;
        return reportText;
    }

    public static String getServicePackage() {
        return servicePackage;
    }

    public static IZebraPrivAPI getZebraApi(RhoDevice device) {
        return device.zebraApi;
    }

    public static IZebraPrivAPI setZebraApi(RhoDevice device, IZebraPrivAPI zebraApi) {
        device.zebraApi = zebraApi;
        return zebraApi;
    }

    public static String getServiceAction() {
        return serviceAction;
    }

    public static String getConfigXml(RhoDevice device) {
        return device.configXml;
    }

    /**
     * Create a new instance
     *
     * @param factory
     *            parent DeviceFactory
     */
    public RhoDevice(DeviceFactory factory) {
        // Both values come from the same seed getter XORed with different constants; the loop
        // subtracts key + index + step from each offset, so the shift rises by one per character.
        short packageKey = (short) (MixedRandom.getSeedInt() ^ 0x50b4);
        short packageStep = (short) (MixedRandom.getSeedInt() ^ 0x7c2e);
        int[] packageCodes = new int["".length()];
        CodePointReader packageReader = new CodePointReader("");
        int packageIndex = 0;
        while (packageReader.hasNext()) {
            int codePoint = packageReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            packageCodes[packageIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (packageKey + packageIndex) - packageStep);
            packageIndex++;
        }
        addonPackage = new String(packageCodes, 0, packageIndex);
        // Used together with addonPackage by reboot's branch for API levels below 30, through
        // Intent.setClassName.
        addonClass = CharCodec.decodeSubtract("", (short) (XorKeyD.getKeySeed() ^ 0x20a2));
        zebraApi = null;
        reportText = "";
        pendingText = "";
        deviceModel = CharCodec.decodeAddDifference("", (short) (MixedRandom.getSeedInt() ^ 0x5829), (short) (MixedRandom.getSeedInt() ^ 0x1569));
        // For index i the loop subtracts keys[i % keys.length] ^ (i * serialStep + serialKey); in
        // Java + binds tighter than ^, so the XOR applies to the whole sum. The modulo cycles
        // through KeyTable.KEYS: with a table of 4 entries, index 5 uses entry 1.
        short serialKey = (short) (RandomSource2.getSeedValue() ^ 0x1366);
        short serialStep = (short) (RandomSource2.getSeedValue() ^ 0x7fd0);
        int[] serialCodes = new int["".length()];
        CodePointReader serialReader = new CodePointReader("");
        int serialIndex = 0;
        while (serialReader.hasNext()) {
            int codePoint = serialReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            serialCodes[serialIndex] = shifter.fromOffset(offset - (keys[serialIndex % keys.length] ^ serialIndex * serialStep + serialKey));
            serialIndex++;
        }
        serialNumber = new String(serialCodes, 0, serialIndex);
        // Casting to short keeps only the low 16 bits of the XOR result, so the high ones in the
        // constant don't reach the key.
        short versionKey = (short) (PseudoRandom.getSeed() ^ 0xffff890e);
        int[] versionCodes = new int["".length()];
        CodePointReader versionReader = new CodePointReader("");
        int versionIndex = 0;
        while (versionReader.hasNext()) {
            int codePoint = versionReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            // Parsed as keys[i % n] ^ (versionKey + versionKey + versionIndex), then added to the
            // offset, so this loop adds its shift where the serial loop subtracts.
            versionCodes[versionIndex] = shifter.fromOffset((keys[versionIndex % keys.length] ^ versionKey + versionKey + versionIndex) + offset);
            versionIndex++;
        }
        firmwareVersion = new String(versionCodes, 0, versionIndex);
        // The amount subtracted is (tagIndex * tagStep) ^ tagKey, because * binds tighter than ^.
        // The literal here is one character, so only index 0 is used and the amount is tagKey
        // alone.
        short tagKey = (short) (PcgRandom.getSalt() ^ 0x3a1a);
        short tagStep = (short) (PcgRandom.getSalt() ^ 0x3bc9);
        int[] tagCodes = new int["\t".length()];
        CodePointReader tagReader = new CodePointReader("\t");
        int tagIndex = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            tagCodes[tagIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (tagIndex * tagStep ^ tagKey));
            tagIndex++;
        }
        buildTag = new String(tagCodes, 0, tagIndex);
        configXml = "";
        // Two distinct objects, so the two reboot branches never share one binding.
        addonServiceConnection = new ScannerServiceConnection(this);
        wakeConnection = new ScannerServiceConnection(this);
    }

    /**
     * calibrate, suspend, powerOff and idle have empty bodies: they neither act nor report
     * anything to result.
     */
    @Override
    public void calibrate(IMethodResult result) {

    }

    @Override
    public void suspend(IMethodResult result) {

    }

    @Override
    public void powerOff(IMethodResult result) {

    }

    @Override
    public void idle(IMethodResult result) {

    }

    /**
     * Returns nothing; it prints a decoded message and then starts binding through
     * bindFrameworkService.
     */
    @Override
    public void getHostName() {

        System.out.println(StringCodec.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffea1d)));

        bindFrameworkService();
    }

    /**
     * Prints a decoded message, then binds through bindAddonService and proxyConnection; no
     * identifier is produced or returned.
     */
    @Override
    public void getDeviceUUID() {
        short key = (short) (XorKeyD.getKeySeed() ^ 0x3cf2);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Subtracts key ^ index from each offset, so the shift changes per position by XOR
            // rather than by addition.
            codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key ^ index));
            index++;
        }
        System.out.println(new String(codes, 0, index));

        bindAddonService();
    }

    @Override
    public void wake(IMethodResult result) {

        final Context context = RhodesActivity.safeGetInstance();

        short serviceKey = (short) (PcgRandom.getSalt() ^ 0x30e);
        short serviceStep = (short) (PcgRandom.getSalt() ^ 0x7a6d);
        int[] serviceCodes = new int["".length()];
        CodePointReader serviceReader = new CodePointReader("");
        int serviceIndex = 0;
        while (serviceReader.hasNext()) {
            int codePoint = serviceReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            serviceCodes[serviceIndex] = shifter.fromOffset(serviceKey + serviceIndex + shifter.toOffset(codePoint) + serviceStep);
            serviceIndex++;
        }
        // The decoded text is the service name given to getSystemService, and the result is cast
        // to PowerManager.
        final PowerManager powerManager = (PowerManager) context.getSystemService(new String(serviceCodes, 0, serviceIndex));

        short lockKey = (short) (XorShiftRandom.getSeedInt() ^ 0x1dbf);
        short lockStep = (short) (XorShiftRandom.getSeedInt() ^ 0x6299);
        int[] lockCodes = new int["".length()];
        CodePointReader lockReader = new CodePointReader("");
        int lockIndex = 0;
        while (lockReader.hasNext()) {
            int codePoint = lockReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            lockCodes[lockIndex] = shifter.fromOffset((keys[lockIndex % keys.length] ^ lockKey + lockKey + lockIndex * lockStep) + offset);
            lockIndex++;
        }
        // FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is
        // acquired, not only keeping it on; the tag comes from the loop above.
        final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                new String(lockCodes, 0, lockIndex));

        short logKey = (short) (XorKeyD.getKeySeed() ^ 0x5b35);
        int[] logCodes = new int["".length()];
        CodePointReader logReader = new CodePointReader("");
        int logIndex = 0;
        while (logReader.hasNext()) {
            int codePoint = logReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            logCodes[logIndex] = shifter.fromOffset((logKey ^ logIndex) + shifter.toOffset(codePoint));
            logIndex++;
        }
        Log.d(new String(logCodes, 0, logIndex),
                CharCodec.decodeStringTwoKeys("", (short) (XorKeyD.getKeySeed() ^ 0x1d97), (short) (XorKeyD.getKeySeed() ^ 0x6730)));

        // The timed acquire releases the lock by itself after 5000 ms, so no matching release call
        // exists; result is never signalled.
        wakeLock.acquire(5000);
    }

    /**
     * Binds a service rather than restarting anything. On API level 30 or above it targets a
     * component built from two decoded names using wakeConnection; below that it uses addonPackage
     * and addonClass with addonServiceConnection. BIND_AUTO_CREATE starts the service if it is not
     * running.
     */
    @Override
    public void reboot(String param, IMethodResult result) {

        if (Build.VERSION.SDK_INT >= 30) {
            final Intent intent = new Intent();

            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x4f27);
            short step = (short) (XorShiftRandom.getSeedInt() ^ 0x6fed);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + index) + step);
                index++;
            }
            final ComponentName componentName = new ComponentName(new String(codes, 0, index),
                    StringCodec.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x66c3)));
            intent.setComponent(componentName);
            RhodesActivity.getInstance().bindService(intent, wakeConnection, Context.BIND_AUTO_CREATE);
        } else {
            final Intent intent = new Intent();

            intent.setClassName(addonPackage, addonClass);
            RhodesActivity.getInstance().bindService(intent, addonServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Delegates to the EBWakeLock singleton; releasePartialWakeLock below releases through the
     * same instance.
     */
    @Override
    public void acquirePartialWakeLock(IMethodResult result) {
        EBWakeLock.getInstance().wakeLockAcquire(true);
    }

    @Override
    public void releasePartialWakeLock(IMethodResult result) {
        EBWakeLock.getInstance().wakeLockRelease();
    }

    /**
     * Picks one of two decoded values by the visible flag and passes it, under a decoded setting
     * name, to RhoExtManager's setConfigOnExternalChangeRequest. It then logs a decoded prefix
     * followed by the value.
     */
    @Override
    public void navigationBarVisibility(boolean visible, IMethodResult result) {
        String value;

        if (visible) {
            value = StringCodec.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0x1586));
        } else {
            value = SymbolCodec.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x2c0e), (short) (PcgRandom.getSalt() ^ 0x7fee));
        }
        RhoExtManager.getImplementationInstance().setConfigOnExternalChangeRequest(KeyCodec.decodeXorString("", (short) (RandomSource2.getSeedValue() ^ 0x741e)), value);
        String tag = TextCodec.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x5b2));
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x539);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Subtracts 2 * key + index, so with key 4 the code point at index 1 moves down by 9.
            codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + index));
            index++;
        }
        Log.d(tag, new String(codes, 0, index) + value);
    }

    // Build configuration XML doc
    public void buildConfigXml() {
        // Each of deviceModel, serialNumber and buildTag is wrapped in double-quote characters
        // between decoded fragments; the fields must already hold their values, which the
        // constructor sets.
        String header = CharCodec.decodeSubtract("", (short) (XorKeyD.getKeySeed() ^ 0x32f2)) + deviceModel + '"';
        short key = (short) (PcgRandom.getSalt() ^ 0x54d5);
        short step = (short) (PcgRandom.getSalt() ^ 0x6df4);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Adds key + index − step to each offset.
            codes[index] = shifter.fromOffset(key + index + shifter.toOffset(codePoint) - step);
            index++;
        }
        configXml = header + new String(codes, 0, index) + '"' + serialNumber + '"'
                + SymbolCodec.decodeKeyed("", (short) (XorKeyD.getKeySeed() ^ 0x2a77), (short) (XorKeyD.getKeySeed() ^ 0x52cd))
                + '"' + buildTag + '"' + TextCodec.decodeStringTable("", (short) (MixedRandom.getSeedInt() ^ 0x2828))
                + TextCodec.decodeStringPair("", (short) (PcgRandom.getSalt() ^ 0x2603), (short) (PcgRandom.getSalt() ^ 0x3fcf));
    }

    /**
     * Each call starts a fresh thread running UnbindServiceTask with this instance, and no
     * reference is kept, so repeated calls can run at the same time.
     */
    public void startWorkerThread() {
        new Thread(new UnbindServiceTask(this)).start();
    }

    /**
     * Prints a decoded start message, then binds with proxyConnection. Any exception from the bind
     * is caught and only a decoded message is printed, so callers are never told of failure.
     */
    public void bindAddonService() {
        short key = (short) (XorKeyD.getKeySeed() ^ 0x2773);
        short step = (short) (XorKeyD.getKeySeed() ^ 0x4dd4);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + index) + step);
            index++;
        }
        String startMessage = new String(codes, 0, index);

        try {
            System.out.println(startMessage);

            // The action is IMxAddonServiceManager's class name and the package is that class's
            // package, which makes the intent explicit; Android 5.0 and later reject implicit
            // intents in bindService.
            final Intent intent = new Intent(IMxAddonServiceManager.class.getName());
            intent.setPackage(IMxAddonServiceManager.class.getPackage().getName());

            final boolean bindResult = RhodesActivity.getInstance().bindService(intent, proxyConnection, Context.BIND_AUTO_CREATE);
            // bindResult is false when the system cannot find or reach the service; it is only
            // printed, never returned.
            System.out.println(StringCodec.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x504e)) + bindResult);
        } catch (Exception exc) {
            short failureKey = (short) (XorKeyD.getKeySeed() ^ 0x6de7);
            short failureStep = (short) (XorKeyD.getKeySeed() ^ 0x760d);
            int[] failureCodes = new int["".length()];
            CodePointReader failureReader = new CodePointReader("");
            int failureIndex = 0;
            while (failureReader.hasNext()) {
                int codePoint = failureReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                failureCodes[failureIndex] = shifter.fromOffset(failureKey + failureIndex + shifter.toOffset(codePoint) + failureStep);
                failureIndex++;
            }
            System.out.println(new String(failureCodes, 0, failureIndex));
        }
    }

    /**
     * Works like bindAddonService with the same intent, differing only in binding with
     * frameworkConnection and in its messages.
     */
    public void bindFrameworkService() {
        short key = (short) (PseudoRandom.getSeed() ^ 0xfffff97b);
        short step = (short) (PseudoRandom.getSeed() ^ 0xffffb530);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            // Parsed as keys[i % n] ^ (key + key + index * step), then added to the offset.
            codes[index] = shifter.fromOffset((keys[index % keys.length] ^ key + key + index * step) + offset);
            index++;
        }
        String startMessage = new String(codes, 0, index);

        try {
            System.out.println(startMessage);

            final Intent intent = new Intent(IMxAddonServiceManager.class.getName());
            intent.setPackage(IMxAddonServiceManager.class.getPackage().getName());

            final boolean bindResult = RhodesActivity.getInstance().bindService(intent, frameworkConnection, Context.BIND_AUTO_CREATE);
            short resultKey = (short) (XorKeyD.getKeySeed() ^ 0x91f);
            int[] resultCodes = new int["".length()];
            CodePointReader resultReader = new CodePointReader("");
            int resultIndex = 0;
            while (resultReader.hasNext()) {
                int codePoint = resultReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                resultCodes[resultIndex] = shifter.fromOffset((resultKey ^ resultIndex) + shifter.toOffset(codePoint));
                resultIndex++;
            }
            System.out.println(new String(resultCodes, 0, resultIndex) + bindResult);
        } catch (Exception exc) {

            // Only this decoded message is printed; the exception itself is dropped.
            System.out.println(CharCodec.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffaed6), (short) (PseudoRandom.getSeed() ^ 0xffffc41b)));
        }
    }
}
