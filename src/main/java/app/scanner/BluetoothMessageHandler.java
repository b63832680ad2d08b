/*
 * Turns Bluetooth connection events into actions on a BleScanner host. Each event arrives as a
 * Message whose what code selects the action and whose obj carries an Intent. Codes 0 to 6 each
 * start by logging a debug line built from rebuilt strings. The handler then updates the host's
 * connectedDevice, its GATT and the shared device manager: code 0 connects, code 1 creates the
 * device and starts service discovery, code 3 handles discovered services, codes 4 and 5 wire up
 * characteristics and report readiness when an extra matches, and code 2 tears everything down.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class BluetoothMessageHandler extends Handler {

    /**
     * Scanner whose connectedDevice field, GATT and characteristics every case reads or writes;
     * being final, all messages act on the same scanner.
     */
    public final BleScanner host;

    public BluetoothMessageHandler(BleScanner scanner) {
        this.host = scanner;
    }

    @Override
    public void handleMessage(Message message) {
        // The cast is unconditional and cases 0, 1, 4 and 5 call methods on the Intent, so senders
        // of those codes must attach one; cases 2, 3 and 6 never touch it.
        Intent intent = (Intent) message.obj;
        switch (message.what) {
            // Logs a message, then asks the host to connect to the device stored as a parcelable
            // extra.
            case 0: {
                LogLevel level = LogLevel.DEBUG;
                String tag = ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x3654));
                // Each key is a seed source's value XORed with a fixed constant and truncated to
                // 16 bits; every key and offset in this method is derived the same way.
                short key = (short) (MersenneTwister.nextInt() ^ 0xffffd8fc);
                // decode the log message
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                // Each code point is turned into a value by its codec, shifted, and turned back.
                // Because + binds tighter than ^, the amount subtracted is keys[index %
                // keys.length] XORed with (key + index). With a table of length 8, index 9 uses
                // keys[1].
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // The array is sized by the source's char count. A code point spans at least
                    // one char, so index stays in range, and new String reads only the first index
                    // slots.
                    codePoints[index] = codec.fromValue(value - (keys[index % keys.length] ^ key + index));
                    index++;
                }
                LogHelper.log(level, tag, new String(codePoints, 0, index));
                // A missing extra yields null, and then no connection is attempted.
                BluetoothDevice btDevice = (BluetoothDevice) intent.getParcelableExtra(ScanUtils.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0x276b)));
                if (btDevice != null) {
                    this.host.connectDevice(btDevice);
                }
                return;
            }
            // Clears the pending state, then builds a device object and starts service discovery
            // only when none exists yet and the host holds a GATT.
            case 1: {
                LogHelper.log(LogLevel.DEBUG, ScanUtils.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffd18b)), ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x2e1a), (short) (ScrambledRandom.getSeedInt() ^ 0x5cae)));
                // This runs before the checks, so pending is cleared even when no device gets
                // created.
                BleScanner.setPending(null);
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 0x463c)));
                BleScanner scanner = this.host;
                // The connectedDevice == null test stops a repeated message from replacing the
                // device object or rediscovering services. A null GATT makes this case a no-op
                // apart from clearing pending.
                if (scanner.connectedDevice == null && BleScanner.getGatt(scanner) != null) {
                    this.host.connectedDevice = BleScanner.getDeviceManager().createDevice(device);
                    BleScanner.getGatt(this.host).discoverServices();
                }
                return;
            }
            // Teardown order is: clear pending, notify the device manager, close the GATT if
            // present, then drop connectedDevice. Resetting it to null lets a later case 1 create
            // a fresh device.
            case 2: {
                LogLevel level = LogLevel.DEBUG;
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x3fa7);
                short offset = (short) (XorShiftRandom.getSeedInt() ^ 0x61dc);
                // decode the log tag
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The value grows by key + offset + index. At index 2 it is shifted by key +
                    // offset + 2.
                    codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint) + offset);
                    index++;
                }
                String tag = new String(codePoints, 0, index);
                short messageKey = (short) (SeedSource.getSeedInt() ^ 0x67b6);
                short step = (short) (SeedSource.getSeedInt() ^ 0x67);
                // decode the log message
                int[] messagePoints = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int messageIndex = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Precedence makes this keys[i] XOR (2·messageKey + i·step), plus the code
                    // point's value. At index 3 the table entry keys[3] is XORed with 2·messageKey
                    // + 3·step.
                    messagePoints[messageIndex] = codec.fromValue((keys[messageIndex % keys.length] ^ messageKey + messageKey + messageIndex * step) + value);
                    messageIndex++;
                }
                LogHelper.log(level, tag, new String(messagePoints, 0, messageIndex));
                BleScanner.setPending(null);
                // The manager hears of the disconnect before the GATT is closed and before
                // connectedDevice is cleared.
                BleScanner.getDeviceManager().onDisconnected();
                if (BleScanner.getGatt(this.host) != null) {
                    // The GATT is fetched again rather than cached, and close is skipped when it
                    // is already null.
                    BleScanner.getGatt(this.host).close();
                }
                this.host.connectedDevice = null;
                return;
            }
            // Logs, lets the host process the discovered services, then starts a
            // ServiceSetupThread that holds this handler. The thread starts only after
            // handleServicesDiscovered returns.
            case 3: {
                LogLevel level = LogLevel.DEBUG;
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0xd4f);
                short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x6775);
                // decode the log tag
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts key + index and then adds offset. At index 1 the net shift is
                    // offset − key − 1.
                    codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) + offset);
                    index++;
                }
                LogHelper.log(level, new String(codePoints, 0, index), ApkIntegrityChecker.decodeMasked("", (short) (RandomSource2.getSeedValue() ^ 0x7d7f)));
                BleScanner.handleServicesDiscovered(this.host);
                new ServiceSetupThread(this).start();
                return;
            }
            // Rebuilds an extra key and reads that string extra, then logs it. The value is
            // compared case-insensitively with another rebuilt string. On a match with an existing
            // device, the notify and write characteristics and the GATT are attached, and the
            // manager is told the device is ready.
            case 4: {
                LogLevel logLevel = LogLevel.DEBUG;
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x76bb);
                // decode the log tag
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The shift is 2·key + index. Index 0 adds twice the key.
                    codePoints[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
                    index++;
                }
                LogHelper.log(logLevel, new String(codePoints, 0, index), Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xfffffdc8)));
                short nameKey = (short) (MersenneTwister.nextInt() ^ 0xffffb31b);
                short nameOffset = (short) (MersenneTwister.nextInt() ^ 0xffffac0f);
                // decode the extra's key
                int[] namePoints = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts (nameKey + index) and then nameOffset from each value.
                    namePoints[nameIndex] = codec.fromValue(codec.toValue(codePoint) - (nameKey + nameIndex) - nameOffset);
                    nameIndex++;
                }
                // A missing extra gives null here, and string concatenation then logs it as
                // "null".
                String componentName = intent.getStringExtra(new String(namePoints, 0, nameIndex));
                LogLevel logLevel2 = LogLevel.DEBUG;
                String logMessage = ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0x3dbc)) + componentName;
                short tagKey = (short) (PcgRandom.getSalt() ^ 0x11f4);
                short tagOffset = (short) (PcgRandom.getSalt() ^ 0x2f7b);
                // decode the second log tag
                int[] tagPoints = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagIndex = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    tagPoints[tagIndex] = codec.fromValue(tagKey + tagIndex + codec.toValue(codePoint) - tagOffset);
                    tagIndex++;
                }
                LogHelper.log(logLevel2, new String(tagPoints, 0, tagIndex), logMessage);
                short expectedKey = (short) (SaltSource.getSalt() ^ 0x55b1);
                short expectedStep = (short) (SaltSource.getSalt() ^ 0x3eec);
                // decode the value the extra is compared with
                int[] expectedPoints = new int["".length()];
                CodePointReader expectedReader = new CodePointReader("");
                int expectedIndex = 0;
                while (expectedReader.hasNext()) {
                    int codePoint = expectedReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Precedence gives keys[i] XOR (i·expectedStep + expectedKey), and that amount
                    // is subtracted from the value.
                    expectedPoints[expectedIndex] = codec.fromValue(value - (keys[expectedIndex % keys.length] ^ expectedIndex * expectedStep + expectedKey));
                    expectedIndex++;
                }
                // equalsIgnoreCase returns false for null, so a missing extra never matches. The
                // connectedDevice check skips the wiring when case 1 has not built a device.
                if (new String(expectedPoints, 0, expectedIndex).equalsIgnoreCase(componentName) && this.host.connectedDevice != null) {
                    LogHelper.log(LogLevel.DEBUG, Mixer.decodeStringIndexed("", (short) (PcgRandom.getSalt() ^ 0x18eb)), Mixer.decodeStringPair("", (short) (ScrambledRandom.getSeedInt() ^ 0x7081), (short) (ScrambledRandom.getSeedInt() ^ 0x380c)));
                    BleScanner scanner = this.host;
                    // Characteristics and GATT are set before onDeviceReady, so the manager
                    // receives a fully wired device.
                    scanner.connectedDevice.setNotifyCharacteristic(BleScanner.getNotifyCharacteristic(scanner));
                    this.host.connectedDevice.setGatt(BleScanner.getGatt(this.host));
                    this.host.connectedDevice.setWriteCharacteristic(BleScanner.getWriteCharacteristic(this.host));
                    BleScanner.getDeviceManager().onDeviceReady(this.host.connectedDevice);
                }
                return;
            }
            // Follows the same readiness path as case 4, keyed on a different string extra. The
            // comparison is checked before the device's presence.
            case 5: {
                LogLevel level = LogLevel.DEBUG;
                short key = (short) (SaltSource.getSalt() ^ 0x4fd8);
                // decode the log tag
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The shift is key XOR index rather than a sum. Index 1 flips the key's lowest
                    // bit.
                    codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
                    index++;
                }
                String tag = new String(codePoints, 0, index);
                short messageKey = (short) (XorShiftRandom.getSeedInt() ^ 0x896);
                // decode the log message
                int[] messagePoints = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int messageIndex = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The value grows by 3·messageKey + index.
                    messagePoints[messageIndex] = codec.fromValue(messageKey + messageKey + messageKey + messageIndex + codec.toValue(codePoint));
                    messageIndex++;
                }
                LogHelper.log(level, tag, new String(messagePoints, 0, messageIndex));
                String capability = intent.getStringExtra(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x5b85)));
                short expectedKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4216);
                // decode the value the extra is compared with
                int[] expectedPoints = new int["".length()];
                CodePointReader expectedReader = new CodePointReader("");
                int expectedIndex = 0;
                while (expectedReader.hasNext()) {
                    int codePoint = expectedReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    expectedPoints[expectedIndex] = codec.fromValue(expectedKey + expectedIndex + codec.toValue(codePoint));
                    expectedIndex++;
                }
                // If the extra is absent, capability is null and the comparison is false.
                if (new String(expectedPoints, 0, expectedIndex).equalsIgnoreCase(capability)) {
                    BleDevice device = this.host.connectedDevice;
                    if (device != null) {
                        device.setNotifyCharacteristic(BleScanner.getNotifyCharacteristic(this.host));
                        this.host.connectedDevice.setGatt(BleScanner.getGatt(this.host));
                        this.host.connectedDevice.setWriteCharacteristic(BleScanner.getWriteCharacteristic(this.host));
                        BleScanner.getDeviceManager().onDeviceReady(this.host.connectedDevice);
                    }
                }
                return;
            }
            // Only logs. No host state changes.
            case 6: {
                LogLevel level = LogLevel.DEBUG;
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x18b0);
                // decode the log tag
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds (key XOR index) to each value.
                    codePoints[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                    index++;
                }
                LogHelper.log(level, new String(codePoints, 0, index), ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffffb843), (short) (PseudoRandom.getSeed() ^ 0xffffa177)));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Static accessor with the same result as reading the public host field.
     */
    public static BleScanner getHost(BluetoothMessageHandler bluetoothMessageHandler) {
        return bluetoothMessageHandler.host;
    }

}
