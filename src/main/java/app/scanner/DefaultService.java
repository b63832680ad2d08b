/*
 * Implements a Device that finds scanners and printers over the network, Bluetooth or a
 * permission-gated path, and keeps the found Session4 entries in items for lookup by name or key.
 * The constructor registers a USB broadcast receiver on the current RhodesActivity and sends any
 * setup failure to a shared error path. discover reads optional connection parameters, checks
 * network and Bluetooth state, then either reports an error through the ReadCallback or enqueues
 * one or more tasks on TaskQueue. Each such group of tasks shares a TimeoutListener that is told
 * how many tasks were queued with it. The static accessors let other classes read and write the
 * instance fields directly.
 */
package app.scanner;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Shared state is split between the items list of found entries and the listeners list of
 * ScanCallback2 objects; only listeners is guarded by a lock.
 */
public class DefaultService implements Device {
    /**
     * Assigned once in the static initializer from a string built one code point at a time.
     */
    public static final String label;
    /**
     * Starts at 1 in the static initializer and is advanced by nextId.
     */
    public static int idCounter;
    /**
     * Searched by getDeviceNames, findDeviceByName and findItemByKey without a lock.
     */
    public ArrayList<Session4> items = null;
    public String deviceAddress = null;
    public String deviceName = null;
    /**
     * Every read and write goes through a synchronized block on this list, and stopListeners
     * copies it before calling onStop.
     */
    public ArrayList<ScanCallback2> listeners = null;
    /**
     * Set in the constructor from a system service and stays null if setup fails before that step.
     */
    public UsbManager usbManager = null;
    /**
     * Created first in the constructor so that it exists by the time it is registered with the
     * intent filter at the end of setup.
     */
    public BroadcastReceiver receiver = null;
    /**
     * Built with request code 0 and flags 0 in the constructor; it stays null if an earlier setup
     * step throws.
     */
    public PendingIntent pendingIntent;

    static {
        // The seed is XORed with a constant and cast to short, so only the low 16 bits of the
        // result are used as the key.
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x48e8);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each code point is turned into a value by its CharMapper, shifted by three times the
            // key plus its position, and mapped back. Because of the position term, two equal
            // characters at different indexes get different shifts.
            codes[index] = mapper.fromValue(key + key + key + index + mapper.toValue(codePoint));
            index++;
        }
        // Only the first index entries are used, which is the number of code points the reader
        // actually returned.
        label = new String(codes, 0, index);
        idCounter = 1;
    }

    public static String getDeviceAddress(DefaultService service) {
        return service.deviceAddress;
    }

    public static UsbManager getUsbManager(DefaultService service) {
        return service.usbManager;
    }

    public static PendingIntent getPendingIntent(DefaultService service) {
        return service.pendingIntent;
    }

    public static int nextId() {
        // Post-increment returns the current value and then advances it, so the first call returns
        // 1 and the second returns 2.
        return idCounter++;
    }

    public static void registerListener(DefaultService service, ScanCallback2 listener) {
        service.addListener(listener);
    }

    /**
     * Returns the live items list itself rather than a copy, so a caller's changes show up in
     * later lookups.
     */
    public static ArrayList getItems(DefaultService service) {
        return service.items;
    }

    public static void unregisterListener(DefaultService service, ScanCallback2 listener) {
        service.removeListener(listener);
    }

    public static String getDeviceName(DefaultService service) {
        return service.deviceName;
    }

    /**
     * Returns the same address it stores, so a caller can assign and use the value in one
     * expression.
     */
    public static String setDeviceAddress(DefaultService service, String address) {
        service.deviceAddress = address;
        return address;
    }

    /**
     * Like setDeviceAddress, this returns the name it stores.
     */
    public static String setDeviceName(DefaultService service, String name) {
        service.deviceName = name;
        return name;
    }

    public static void writeLog(String text) {
        log(text);
    }

    public DefaultService() {
        // Logs first, then creates both lists before any USB work, so items and listeners are
        // non-null even when the rest of setup fails.
        log(ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.nextKey() ^ 7025)));
        items = new ArrayList<>();
        listeners = new ArrayList<>();

        // Any failure while setting up USB handling ends up in the shared error log below
        Exception error;
        // Each try block in this labeled block saves its exception and breaks out to the shared
        // error path after the block. The only successful exit is the return after
        // registerReceiver, so the error path runs only on failure and error is always assigned
        // there.
        setup: {
            RhodesActivity activity;
            try {
                // The receiver is handed this service so that it can reach the instance's fields
                // when a broadcast arrives.
                receiver = new UsbAttachReceiver(this);
                activity = RhodesActivity.safeGetInstance();
            } catch (Exception e) {
                error = e;
                break setup;
            }
            short serviceKey = (short) (XorShiftRandom.getSeedInt() ^ 0x1fb4);
            int[] serviceCodes = new int["".length()];
            CodePointReader serviceReader = new CodePointReader("");
            int serviceIndex = 0;
            while (serviceReader.hasNext()) {
                int codePoint = serviceReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The USB service name is built by shifting each code point by the key plus its
                // position.
                serviceCodes[serviceIndex] = mapper.fromValue(serviceKey + serviceIndex + mapper.toValue(codePoint));
                serviceIndex++;
            }
            String serviceName = new String(serviceCodes, 0, serviceIndex);
            RhodesActivity broadcastActivity;
            try {
                // Fails into the error path if getSystemService throws; usbManager and
                // pendingIntent then stay null.
                usbManager = (UsbManager) activity.getSystemService(serviceName);
                broadcastActivity = RhodesActivity.safeGetInstance();
            } catch (Exception e) {
                error = e;
                break setup;
            }
            String action = TextDecoder.decode("", (short) (RandomSource2.getSeedValue() ^ 0x6235));
            try {
                // A second safeGetInstance result is used as the context here, and the action
                // string comes from TextDecoder.
                pendingIntent = PendingIntent.getBroadcast(broadcastActivity, 0, new Intent(action), 0);
            } catch (Exception e) {
                error = e;
                break setup;
            }
            short filterKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4709);
            int[] filterCodes = new int["".length()];
            CodePointReader filterReader = new CodePointReader("");
            int filterIndex = 0;
            while (filterReader.hasNext()) {
                int codePoint = filterReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Unlike the other loops, this one subtracts the shift: the mapped value minus
                // twice the key and the position.
                filterCodes[filterIndex] = mapper.fromValue(mapper.toValue(codePoint) - (filterKey + filterKey + filterIndex));
                filterIndex++;
            }
            String filterAction = new String(filterCodes, 0, filterIndex);
            try {
                IntentFilter filter = new IntentFilter(filterAction);
                // Registration is the last step, so a receiver is registered only after usbManager
                // and pendingIntent were both obtained.
                RhodesActivity.safeGetInstance().registerReceiver(receiver, filter);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        // Prints the stack trace first, then writes a fixed message through log; the exception
        // text itself is not passed to log.
        error.printStackTrace();
        short errorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x4b4a);
        short errorOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x133d);
        int[] errorCodes = new int["".length()];
        CodePointReader errorReader = new CodePointReader("");
        int errorIndex = 0;
        while (errorReader.hasNext()) {
            int codePoint = errorReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The shift here removes both the per-position key and a second offset.
            errorCodes[errorIndex] = mapper.fromValue(mapper.toValue(codePoint) - (errorKey + errorIndex) - errorOffset);
            errorIndex++;
        }
        log(new String(errorCodes, 0, errorIndex));
    }

    // Logging helper
    public static void log(String text) {
        // The string built here is passed as the first argument to Utils.platformLog, with the
        // caller's text as the second.
        short key = (short) (SeedSource.getSeedInt() ^ 0x21c2);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + index));
            index++;
        }
        Utils.platformLog(new String(codes, 0, index), text);
    }

    // Add a Scan callback.
    private void addListener(ScanCallback2 listener) {
        // The lock makes an add safe against a concurrent remove or the copy in stopListeners.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    // Remove a Scan callback.
    private void removeListener(ScanCallback2 listener) {
        synchronized (listeners) {
            // remove drops only the first entry equal to the listener; if the same listener was
            // added twice, one copy stays.
            listeners.remove(listener);
        }
    }

    @Override
    public String getTitle() {
        // The title comes from ScanUtils.decodeKeyed with two keys taken from RandomSource2.
        return ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 12353), (short)
                (RandomSource2.getSeedValue() ^ 17864));
    }

    // Get device names
    @Override
    public List<Object> getDeviceNames() {
        // Builds a new list on each call, with names in items order; an empty items list gives an
        // empty result.
        List<Object> res = new LinkedList<Object>();
        for (Session4 i : items) {
            res.add(i.getName());
        }
        return res;
    }

    // Checks for Internet access
    private boolean isNetworkConnected() {
        // Uses the application context from RhodesActivity, not the activity instance the
        // constructor uses.
        Context cx = RhodesActivity.getContext();

        ConnectivityManager cm =
                (ConnectivityManager) cx.getSystemService(
                        ScannerHelpers.decodeAddDifference("", (short) (PcgRandom.getSalt() ^ 0x7cc2),
                                (short) (PcgRandom.getSalt() ^ 2083)));

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // True only when there is an active network and it reports connected; no active network
        // gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public boolean discover(Map<String, Object> connectionParams, ReadCallback callback) {
        // The key is XORed with a constant that has the high bits set before the short cast, which
        // keeps only the low 16 bits.
        short typeKey = (short) (EncryptionUtil.getKey() ^ 0xffffac77);
        int[] typeCodes = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeIndex = 0;
        while (typeReader.hasNext()) {
            int codePoint = typeReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.KEYS;
            // The default scan type is built using KeyTable.KEYS indexed modulo its length, so the
            // table repeats for strings longer than it.
            typeCodes[typeIndex] = mapper.fromValue((table[typeIndex % table.length] ^ typeKey + typeKey + typeIndex) + value);
            typeIndex++;
        }
        String scanType = new String(typeCodes, 0, typeIndex);
        String id = null;
        // Default id for the first scan type; an Integer parameter can replace it later in the
        // method.
        String scanID = TextDecoder.decodeTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x6c3e),
                (short) (ScrambledRandom.getSeedInt() ^ 0x155d));
        // The default search time is 30000, used when the parameters are null or hold no Integer
        // timeout.
        int interval = 30000;
        boolean bluetoothAvailable = false;
        boolean bluetoothOn = false;
        // Network state is read once at entry, so every branch below uses this same snapshot.
        boolean bInternetEnabled = isNetworkConnected();
        ReadCallback myCallback = callback;
        String printerType;

        // With null parameters every default above is kept and control goes straight to the
        // adapter checks.
        if (connectionParams != null) {
            Object obj = connectionParams.get(ScanUtils.decodeSplit("",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x21f3), (short) (ScrambledRandom.getSeedInt() ^ 0x4dbb)));
            // A value that is missing or not a String skips this check, and the search goes on.
            if (obj != null && obj instanceof String) {
                String connectionType = (String) obj;
                // Returns false only here, when the connection type is a String that matches
                // neither accepted value; every other outcome returns true.
                if (!connectionType.equals(ApkIntegrityChecker.decodeCipher("",
                        (short) (MersenneTwister.nextInt() ^ 0xffffdf34))) && !connectionType.equals(CryptoUtil.decodeXorStringC("",
                        (short) (ScrambledRandom.getSeedInt() ^ 0x6e9c), (short) (ScrambledRandom.getSeedInt() ^ 0x7e3c)))) {
                    // This connection type is not supported
                    return false;
                }
            }

            short paramKey = (short) (SeedSource.getSeedInt() ^ 0x35f4);
            short paramFactor = (short) (SeedSource.getSeedInt() ^ 0xec9);
            int[] paramCodes = new int["".length()];
            CodePointReader paramReader = new CodePointReader("");
            int paramIndex = 0;
            while (paramReader.hasNext()) {
                int codePoint = paramReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.KEYS;
                paramCodes[paramIndex] = mapper.fromValue((table[paramIndex % table.length] ^ paramKey + paramKey + paramIndex * paramFactor) + value);
                paramIndex++;
            }
            printerType = new String(paramCodes, 0, paramIndex);
            // A String value under this key replaces the default scan type; any other type is
            // ignored.
            obj = connectionParams.get(printerType);
            if (obj != null && obj instanceof String) {
                scanType = (String) obj;
            }

            // See if an address was specified
            obj = connectionParams.get(CryptoUtil.decodeXorStringB("", (short) (EncryptionUtil.getKey() ^ 0xffffb998)));
            // The address is looked up under a second key only when the first key has no entry at
            // all. A present but non-String value under the first key blocks the fallback and
            // leaves id null.
            if (obj == null) {
                short key = (short) (EncryptionUtil.getKey() ^ 0xffffae77);
                short factor = (short) (EncryptionUtil.getKey() ^ 0xffffce6a);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes[index] = mapper.fromValue((index * factor ^ key) + mapper.toValue(codePoint));
                    index++;
                }
                printerType = new String(codes, 0, index);
                obj = connectionParams.get(printerType);
            }
            if (obj != null && obj instanceof String) {
                id = (String) obj;
            }

            // Same fallback pattern for the id: a second key is tried only when the first is
            // absent.
            obj = connectionParams.get(ScannerHelpers.decodeKeyFlip("", (short) (XorKeyD.nextKey() ^ 0x1d91)));
            if (obj == null) {
                short key = (short) (XorKeyD.nextKey() ^ 0x4387);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes[index] = mapper.fromValue(key + key + key + index + mapper.toValue(codePoint));
                    index++;
                }
                printerType = new String(codes, 0, index);
                obj = connectionParams.get(printerType);
            }
            // Only an Integer is accepted; its decimal text replaces scanID, so 42 becomes "42".
            if (obj != null && obj instanceof Integer) {
                scanID = ((Integer) obj).toString();
            }

            // Set the time allotted for the search
            obj = connectionParams.get(ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffffb3da)));
            if (obj != null && obj instanceof Integer) {
                // A non-Integer value is ignored and the 30000 default stays.
                interval = (Integer) obj;

                // Zero or a negative value, such as -5, reports an error through the callback and
                // returns true, so no task is queued.
                if (interval <= 0) {
                    short key = (short) (XorKeyD.nextKey() ^ 0x217b);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        codes[index] = mapper.fromValue(key + index + mapper.toValue(codePoint));
                        index++;
                    }
                    myCallback.onError(new String(codes, 0, index));
                    return true;
                }
            }
        }

        // The start time is taken after parameter handling and before the adapter checks; each
        // TimeoutListener and task below receives this same value.
        long start = System.currentTimeMillis();

        // Check for Bluetooth support and whether the radio is turned on
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();

        // A null default adapter leaves both Bluetooth flags false; bluetoothOn can only be true
        // when an adapter exists.
        if (bta != null) {
            bluetoothAvailable = true;

            if (bta.isEnabled()) {
                bluetoothOn = true;
            }
        }

        short connectKey = (short) (XorShiftRandom.getSeedInt() ^ 0x31f0);
        int[] connectCodes = new int["".length()];
        CodePointReader connectReader = new CodePointReader("");
        int connectIndex = 0;
        while (connectReader.hasNext()) {
            int codePoint = connectReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            connectCodes[connectIndex] = mapper.fromValue(connectKey + connectKey + connectIndex + mapper.toValue(codePoint));
            connectIndex++;
        }
        printerType = new String(connectCodes, 0, connectIndex);

        // This branch needs both id and scanID. If the type matches but either is null, control
        // moves on to the later comparisons, which test scanType against other values.
        if (scanType.equals(printerType) && id != null && scanID != null) {
            // Needs Internet access
            if (!bInternetEnabled) {
                short key = (short) (MersenneTwister.nextInt() ^ 0xffffe03e);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + index));
                    index++;
                }
                // Errors are reported through the callback, and the method still returns true.
                myCallback.onError(new String(codes, 0, index));
            } else {
                // The final argument 1 matches the single task queued with this listener.
                TimeoutListener listener = new TimeoutListener(this, myCallback, start, interval, 1);
                TaskQueue.enqueue(new ScanLookupTask(this, id, scanID, listener));
            }
        } else if (scanType.equals(ScanUtils.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x1d9c),
                (short) (XorShiftRandom.getSeedInt() ^ 0x6255))) && id != null) {
            // Needs a Bluetooth adapter that is turned on
            if (!bluetoothAvailable) {
                // With no adapter this error is sent and the enabled check is not reached.
                myCallback.onError(ScannerHelpers.decodeShifted("", (short) (XorKeyD.nextKey() ^ 0x75fe)));
            } else if (!bluetoothOn) {
                short key = (short) (MersenneTwister.nextInt() ^ 0xffffb815);
                short offset = (short) (MersenneTwister.nextInt() ^ 0xffffd816);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes[index] = mapper.fromValue(key + index + mapper.toValue(codePoint) - offset);
                    index++;
                }
                myCallback.onError(new String(codes, 0, index));
            } else {
                TimeoutListener listener = new TimeoutListener(this, myCallback, start, interval, 1);
                // AddressFetchTask gets the id but not scanID, so this branch only checks id for
                // null.
                TaskQueue.enqueue(new AddressFetchTask(this, id, listener));
            }
        } else {
            short allKey = (short) (RandomSource2.getSeedValue() ^ 0x6323);
            short allFactor = (short) (RandomSource2.getSeedValue() ^ 0x69fb);
            int[] allCodes = new int["".length()];
            CodePointReader allReader = new CodePointReader("");
            int allIndex = 0;
            while (allReader.hasNext()) {
                int codePoint = allReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.KEYS;
                // The table value is XORed with position times factor plus key, then subtracted
                // from each code point.
                allCodes[allIndex] = mapper.fromValue(value - (table[allIndex % table.length] ^ allIndex * allFactor + allKey));
                allIndex++;
            }
            printerType = new String(allCodes, 0, allIndex);
            // Runs every search that the current state allows, plus a PermissionRequestTask that
            // is always queued.
            if (scanType.equals(printerType)) {
                // Run every search that is currently possible
                int taskCount = 0;
                if (bInternetEnabled) {
                    // taskCount counts the optional tasks only: 1 for the network search and 1
                    // more for Bluetooth.
                    taskCount = 0 + 1;
                } else {
                    log(TextDecoder.decodeTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0x7805),
                            (short) (SeedSource.getSeedInt() ^ 16519)));
                }
                if (bluetoothAvailable && bluetoothOn) {
                    taskCount++;
                } else {
                    // Each Bluetooth shortfall is only logged here, not sent to the callback, so
                    // this branch never calls onError.
                    if (!bluetoothAvailable) {
                        short key = (short) (SeedSource.getSeedInt() ^ 23303);
                        short offset = (short) (SeedSource.getSeedInt() ^ 0x7293);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            codes[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + index) + offset);
                            index++;
                        }
                        log(new String(codes, 0, index));
                    }
                    if (!bluetoothOn) {
                        short key = (short) (SeedSource.getSeedInt() ^ 0x5abc);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            codes[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + index));
                            index++;
                        }
                        log(new String(codes, 0, index));
                    }
                }
                // Adding 1 for the PermissionRequestTask makes the count equal the number of tasks
                // queued below. With network on and Bluetooth off, taskCount is 1, the listener
                // gets 2, and ScanTask and PermissionRequestTask are queued. With both off, the
                // listener gets 1 and only PermissionRequestTask is queued.
                TimeoutListener listener = new TimeoutListener(this, myCallback, start, interval, taskCount + 1);
                if ((!bluetoothAvailable || !bluetoothOn) && !bInternetEnabled) {
                    // Logs an extra line when neither the network nor Bluetooth search can run.
                    log(TextDecoder.decodeMasked("", (short) (RandomSource2.getSeedValue() ^ 0x1e8b)));
                }
                if (bInternetEnabled) {
                    // These enqueue conditions match the taskCount increments above exactly, so
                    // the count and the queued tasks cannot drift apart.
                    TaskQueue.enqueue(new ScanTask(this, interval, start, listener));
                }
                if (bluetoothAvailable && bluetoothOn) {
                    TaskQueue.enqueue(new CallbackTask(this, interval, start, listener));
                }
                TaskQueue.enqueue(new PermissionRequestTask(this, interval, start, listener));
            } else if (scanType.equals(CryptoUtil.decodeXorStringC("",
                    (short) (XorShiftRandom.getSeedInt() ^ 26288), (short) (XorShiftRandom.getSeedInt() ^ 117)))) {
                TimeoutListener listener = new TimeoutListener(this, myCallback, start, interval, 1);
                // This type queues only the permission task and checks neither network nor
                // Bluetooth.
                TaskQueue.enqueue(new PermissionRequestTask(this, interval, start, listener));
            } else if (scanType.equals(ApkIntegrityChecker.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 16517),
                    (short) (XorShiftRandom.getSeedInt() ^ 30382)))) {
                // A network-only search: with no connection it reports an error instead of
                // queueing ScanTask.
                if (!bInternetEnabled) {
                    myCallback.onError(CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x5724)));
                } else {
                    TimeoutListener listener = new TimeoutListener(this, myCallback, start, interval, 1);
                    TaskQueue.enqueue(new ScanTask(this, interval, start, listener));
                }
            } else {
                short bluetoothKey = (short) (RandomSource2.getSeedValue() ^ 0x63c0);
                short bluetoothFactor = (short) (RandomSource2.getSeedValue() ^ 0x14b7);
                int[] bluetoothCodes = new int["".length()];
                CodePointReader bluetoothReader = new CodePointReader("");
                int bluetoothIndex = 0;
                while (bluetoothReader.hasNext()) {
                    int codePoint = bluetoothReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // This type string is built from position times factor XORed with the key and
                    // added to each code point, with no table lookup.
                    bluetoothCodes[bluetoothIndex] = mapper.fromValue((bluetoothIndex * bluetoothFactor ^ bluetoothKey) + mapper.toValue(codePoint));
                    bluetoothIndex++;
                }
                printerType = new String(bluetoothCodes, 0, bluetoothIndex);
                if (scanType.equals(printerType)) {
                    // Same checks as the Bluetooth address branch, but this one needs no id and
                    // queues CallbackTask.
                    if (!bluetoothAvailable) {
                        short key = (short) (MersenneTwister.nextInt() ^ 0xffffd5e4);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            codes[index] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ index));
                            index++;
                        }
                        myCallback.onError(new String(codes, 0, index));
                    } else if (!bluetoothOn) {
                        short key = (short) (XorKeyD.nextKey() ^ 0x6cd9);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            codes[index] = mapper.fromValue(key + key + key + index + mapper.toValue(codePoint));
                            index++;
                        }
                        myCallback.onError(new String(codes, 0, index));
                    } else {
                        TimeoutListener listener = new TimeoutListener(this, myCallback, start, interval, 1);
                        TaskQueue.enqueue(new CallbackTask(this, interval, start, listener));
                    }
                } else {
                    // Unknown scan type
                    short key = (short) (MersenneTwister.nextInt() ^ 0xffffc8ae);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] table = KeyTable.KEYS;
                        // The unknown-type message is also sent through the callback, and the
                        // method still returns true.
                        codes[index] = mapper.fromValue(value - (table[index % table.length] ^ key + index));
                        index++;
                    }
                    myCallback.onError(new String(codes, 0, index));
                }
            }
        }

        // Reached by every path except the unsupported connection type and the timeout error,
        // which return earlier.
        return true;
    }

    // Stop any listeners that might be still running.
    @Override
    public void stopListeners() {
        Object[] lnrs;

        // Grab current listeners...
        synchronized (listeners) {
            // The copy is taken under the lock and onStop is called after the lock is released. A
            // listener can therefore add or remove listeners inside onStop without changing the
            // array being looped over.
            lnrs = listeners.toArray();
        }

        if (lnrs != null) {
            for (int i = 0; i < lnrs.length; i++) {
                ScanCallback2 listener = (ScanCallback2) lnrs[i];
                // Listeners removed after the copy was taken still get onStop on this call.
                listener.onStop();
            }
        }
    }

    // Find a device based on its name
    @Override
    public DeviceHandle findDeviceByName(String deviceName) {
        // Returns the first entry in items order whose name equals the argument. A null name or no
        // match returns null.
        DeviceHandle dev = null;
        if (deviceName != null) {
            Iterator<Session4> it = items.iterator();
            while (it.hasNext()) {
                Session4 cur = it.next();
                // Calling equals on the argument means an entry with a null name simply fails to
                // match.
                if (deviceName.equals(cur.getName())) {
                    dev = cur;
                    break;
                }
            }
        }
        return dev;
    }

    // Find a device based on its key
    public DeviceHandle findItemByKey(String key) {
        // Same first-match search as findDeviceByName, but it compares getKey; a null key or no
        // match returns null.
        DeviceHandle dev = null;
        if (key != null) {
            Iterator<Session4> it = items.iterator();
            while (it.hasNext()) {
                Session4 cur = it.next();
                if (key.equals(cur.getKey())) {
                    dev = cur;
                    break;
                }
            }
        }
        return dev;
    }
}
