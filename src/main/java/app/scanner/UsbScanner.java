/*
 * Scans the USB devices attached to an Android host and turns each matching device into a
 * connected driver object that it adds to a caller-supplied set. It asks the user for permission
 * when a matching device is not yet permitted. Context, tag, UsbManager and DeviceManager live in
 * static fields, so every instance shares them. The constructor sets the context and tag, and
 * setDeviceManager must run before a scan reaches a matching, permitted device. The two collect
 * methods follow the same path (fetch UsbManager, list devices, filter by vendor and product id,
 * check permission, skip known devices, connect, log a total) and differ only in the product id
 * and driver type.
 */
package app.scanner;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Set;

public class UsbScanner {

	/**
	 * Static and overwritten by every constructor call, so all instances use the most recently
	 * supplied context, including for registerReceiver.
	 */
	public static Context context;
	/**
	 * Written only by setDeviceManager. Both collect methods call hasUsbDevice on it for a
	 * matching, permitted device, which throws NullPointerException if it was never set.
	 */
	public static DeviceManager deviceManager;
	/**
	 * Assigned in the constructor, so getTag returns null until one instance has been built.
	 */
	public static String tag;

	/**
	 * Null until the first scan, then replaced at the start of every scan with the current system
	 * service.
	 */
	public static UsbManager usbManager;
	/**
	 * One receiver per instance, built around this scanner. It is registered with the shared
	 * context each time a permission request is sent.
	 */
	public final BroadcastReceiver permissionReceiver = new UsbPermissionReceiver2(this);

	public UsbScanner(Context context){
		tag = UsbScanner.class.getSimpleName();
		UsbScanner.context = context;
	}

	public static DeviceManager getDeviceManager() {
		return deviceManager;
	}

	public static String getTag() {
		return tag;
	}

	public static UsbManager getUsbManager() {
		return usbManager;
	}

	/**
	 * Fetches UsbManager, walks its device list and handles only devices with vendor id 0x5E0 and
	 * product id 0x1701. A permitted device that the DeviceManager does not already hold becomes a
	 * UsbProtocolDriver and is added to devices if it connects. Any other matching device either
	 * triggers a permission request or is only logged.
	 */
	public void collectDevices(Set<UsbProtocolDriver> devices) {
		// messages without a decoder call are decoded here code point by code point
		short startSeed = (short) (ScrambledRandom.getSeedInt() ^ 0xa65);
		// The array holds one int per char of the source, and a string never has more code points
		// than chars, so the writes below stay in bounds.
		int[] startChars = new int["".length()];
		CodePointReader startReader = new CodePointReader("");
		int startLength = 0;
		while (startReader.hasNext()) {
			int codePoint = startReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			startChars[startLength] = codec.fromValue(codec.toValue(codePoint) - (startSeed + startSeed + startSeed + startLength));
			startLength++;
		}
		// Only the first startLength entries are filled, so only that prefix becomes the message.
		LogHelper.log(LogLevel.DEBUG, getTag(), new String(startChars, 0, startLength));
		// The service name is produced at runtime, and the result goes into the static field that
		// getUsbManager returns for the rest of the scan.
		usbManager = (UsbManager) context.getSystemService(CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xfffff21d), (short) (PseudoRandom.getSeed() ^ 0xffffde47)));
		// If the service is unavailable, the method returns without logging a total and leaves
		// devices unchanged.
		if(getUsbManager()!=null){
			// The map is keyed by device name, and only its values are iterated below.
			HashMap<String, UsbDevice> usbDevices = getUsbManager().getDeviceList();
			short countSeed = (short) (MersenneTwister.nextInt() ^ 0xffffa72e);
			short countStep = (short) (MersenneTwister.nextInt() ^ 0xffffa32c);
			int[] countChars = new int["".length()];
			CodePointReader countReader = new CodePointReader("");
			int countLength = 0;
			while (countReader.hasNext()) {
				int codePoint = countReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				short[] keys = KeyTable.keys;
				// Since + binds tighter than ^, the key is XORed with 2·seed + index·step, and the
				// result is then added to the value.
				countChars[countLength] = codec.fromValue((keys[countLength % keys.length] ^ countSeed + countSeed + countLength * countStep) + value);
				countLength++;
			}
			LogHelper.log(LogLevel.DEBUG, getTag(), new String(countChars, 0, countLength) + usbDevices.size() + CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffffc88f)));

			for (UsbDevice usbDevice : usbDevices.values()) {
				// Logs the name, vendor id and product id of every attached device, including
				// those filtered out next.
				LogHelper.log(LogLevel.DEBUG, getTag(), ScannerHelpers.decodeKeyPair("", (short) (SeedSource.getSeedInt() ^ 0x330a), (short) (SeedSource.getSeedInt() ^ 0x4a9c)) + usbDevice.getDeviceName() + ScannerHelpers.decodeXorIndex("", (short) (RandomSource2.getSeedValue() ^ 0x7700)) + usbDevice.getVendorId() + ApkIntegrityChecker.decodeSingle("", (short) (MersenneTwister.nextInt() ^ 0xffff96e2)) + usbDevice.getProductId());
				// Only this exact vendor/product pair goes further; every other device is just
				// logged.
				if (usbDevice.getVendorId() == 0x5E0 && usbDevice.getProductId() == 0x1701) {
					short matchSeed = (short) (MersenneTwister.nextInt() ^ 0xffff93fb);
					int[] matchChars = new int["".length()];
					CodePointReader matchReader = new CodePointReader("");
					int matchLength = 0;
					while (matchReader.hasNext()) {
						int codePoint = matchReader.next();
						CharCodec codec = CharCodec.forCodePoint(codePoint);
						int value = codec.toValue(codePoint);
						short[] keys = KeyTable.keys;
						matchChars[matchLength] = codec.fromValue(value - (keys[matchLength % keys.length] ^ matchSeed + matchLength));
						matchLength++;
					}
					LogHelper.log(LogLevel.DEBUG, getTag(), new String(matchChars, 0, matchLength));
					// Permitted devices can be opened now, while unpermitted ones fall through to
					// the request branch.
					if (getUsbManager().hasPermission(usbDevice)) {
						short permittedSeed = (short) (MersenneTwister.nextInt() ^ 0xffffaf10);
						int[] permittedChars = new int["".length()];
						CodePointReader permittedReader = new CodePointReader("");
						int permittedLength = 0;
						while (permittedReader.hasNext()) {
							int codePoint = permittedReader.next();
							CharCodec codec = CharCodec.forCodePoint(codePoint);
							permittedChars[permittedLength] = codec.fromValue(permittedSeed + permittedLength + codec.toValue(codePoint));
							permittedLength++;
						}
						LogHelper.log(LogLevel.DEBUG, getTag(), new String(permittedChars, 0, permittedLength));
						// A device the DeviceManager already holds is skipped, so repeated scans
						// do not connect the same device twice.
						if (!getDeviceManager().hasUsbDevice(usbDevice)) {
							short freshSeed = (short) (MersenneTwister.nextInt() ^ 0xffffc8f4);
							int[] freshChars = new int["".length()];
							CodePointReader freshReader = new CodePointReader("");
							int freshLength = 0;
							while (freshReader.hasNext()) {
								int codePoint = freshReader.next();
								CharCodec codec = CharCodec.forCodePoint(codePoint);
								freshChars[freshLength] = codec.fromValue(codec.toValue(codePoint) - (freshSeed + freshSeed + freshLength));
								freshLength++;
							}
							LogHelper.log(LogLevel.DEBUG, getTag(), new String(freshChars, 0, freshLength));

							// The device name goes to setLabel2, the product id to setIndex and
							// the vendor id to setPort.
							UsbProtocolDriver dev = new UsbProtocolDriver(context);
							dev.setLabel2(usbDevice.getDeviceName());
							dev.setIndex(usbDevice.getProductId());
							dev.setPort(usbDevice.getVendorId());
							// getProductName exists from API 21 on, so older releases fall back to
							// the device name as the description.
							if (Build.VERSION.SDK_INT >= 21) {
								dev.setDescription(usbDevice.getProductName());
							} else {
								dev.setDescription(usbDevice.getDeviceName());
							}
							// Drivers from this method are marked HOST, unlike the DEVICE parent
							// used in collectMatchingDevices.
							dev.setParent(DeviceType.HOST);
							dev.setUsbManager(getUsbManager());
							dev.setDevice(usbDevice);

							// The driver joins the caller's set only when connect returns true; a
							// failure is just logged with its description.
							if (dev.connect(getDeviceManager())) {
								devices.add(dev);
								// The prefix is built before the suffix loop, so the logged line
								// reads prefix, description, then suffix.
								String addedPrefix = ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x1f7b), (short) (SeedSource.getSeedInt() ^ 0x733)) + dev.getDescription();
								short addedSeed = (short) (MersenneTwister.nextInt() ^ 0xffffa6ab);
								int[] addedChars = new int["".length()];
								CodePointReader addedReader = new CodePointReader("");
								int addedLength = 0;
								while (addedReader.hasNext()) {
									int codePoint = addedReader.next();
									CharCodec codec = CharCodec.forCodePoint(codePoint);
									addedChars[addedLength] = codec.fromValue(codec.toValue(codePoint) - (addedSeed + addedLength));
									addedLength++;
								}
								LogHelper.log(LogLevel.DEBUG, getTag(), addedPrefix + new String(addedChars, 0, addedLength));
							} else {
								LogHelper.log(LogLevel.DEBUG, getTag(), ScannerHelpers.decodeAddDifference("", (short) (SaltSource.getSalt() ^ 0x2b0b), (short) (SaltSource.getSalt() ^ 0x568b)) + dev.getDescription() + ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x4e00), (short) (SeedSource.getSeedInt() ^ 0x5827)));
							}
						} else {
							// An already-known device only produces a log line.
							short knownSeed = (short) (SeedSource.getSeedInt() ^ 0x76b5);
							int[] knownChars = new int["".length()];
							CodePointReader knownReader = new CodePointReader("");
							int knownLength = 0;
							while (knownReader.hasNext()) {
								int codePoint = knownReader.next();
								CharCodec codec = CharCodec.forCodePoint(codePoint);
								knownChars[knownLength] = codec.fromValue(knownSeed + knownSeed + knownLength + codec.toValue(codePoint));
								knownLength++;
							}
							LogHelper.log(LogLevel.DEBUG, getTag(), new String(knownChars, 0, knownLength));
						}
					} else {
						// Without permission the device is not added in this call. It can be added
						// only by a later scan, once hasPermission returns true.
						short requestSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x5448);
						int[] requestChars = new int["".length()];
						CodePointReader requestReader = new CodePointReader("");
						int requestLength = 0;
						while (requestReader.hasNext()) {
							int codePoint = requestReader.next();
							CharCodec codec = CharCodec.forCodePoint(codePoint);
							int value = codec.toValue(codePoint);
							short[] keys = KeyTable.keys;
							// Here the key is XORed with 2·seed + index before the value is added.
							requestChars[requestLength] = codec.fromValue((keys[requestLength % keys.length] ^ requestSeed + requestSeed + requestLength) + value);
							requestLength++;
						}
						LogHelper.log(LogLevel.DEBUG, getTag(), new String(requestChars, 0, requestLength));
						short actionSeed = (short) (PseudoRandom.getSeed() ^ 0xfffff998);
						short actionStep = (short) (PseudoRandom.getSeed() ^ 0xfffff1c7);
						int[] actionChars = new int["".length()];
						CodePointReader actionReader = new CodePointReader("");
						int actionLength = 0;
						while (actionReader.hasNext()) {
							int codePoint = actionReader.next();
							CharCodec codec = CharCodec.forCodePoint(codePoint);
							// Since * binds tighter than ^, each value drops by (index·step) XOR
							// seed.
							actionChars[actionLength] = codec.fromValue(codec.toValue(codePoint) - (actionLength * actionStep ^ actionSeed));
							actionLength++;
						}
						String INTENT_ACTION_GRANT_USB = new String(actionChars, 0, actionLength);
						// Request code 0 and flags 0. The Intent action and the filter action
						// below are built separately, and the receiver fires only if the two
						// strings match.
						PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(INTENT_ACTION_GRANT_USB), 0);
						IntentFilter permissionFilter = new IntentFilter(ScanUtils.decodeIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x3747), (short) (XorShiftRandom.getSeedInt() ^ 0x3929)));
						// The same receiver object is registered on every permission request in
						// this scan.
						context.registerReceiver(permissionReceiver, permissionFilter);
						getUsbManager().requestPermission(usbDevice, permissionIntent);
					}
				}
			}
			// devices.size() also counts entries the caller put in the set before this call, not
			// just the ones added here.
			String totalPrefix = ApkIntegrityChecker.decodeSeeded("", (short) (ScrambledRandom.getSeedInt() ^ 0x72b6)) + devices.size();
			short totalSeed = (short) (SeedSource.getSeedInt() ^ 0x1e5d);
			short totalOffset = (short) (SeedSource.getSeedInt() ^ 0x4327);
			int[] totalChars = new int["".length()];
			CodePointReader totalReader = new CodePointReader("");
			int totalLength = 0;
			while (totalReader.hasNext()) {
				int codePoint = totalReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Each value rises by seed + offset + index, so with seed 2 and offset 3, index 4
				// adds 9.
				totalChars[totalLength] = codec.fromValue(totalSeed + totalLength + codec.toValue(codePoint) + totalOffset);
				totalLength++;
			}
			LogHelper.log(LogLevel.DEBUG, getTag(), totalPrefix + new String(totalChars, 0, totalLength));
		}
	}

	/**
	 * Writes the static field, so the manager applies to every instance and to scans already in
	 * progress.
	 */
	public void setDeviceManager(DeviceManager deviceManager) {
		UsbScanner.deviceManager = deviceManager;
	}

	/**
	 * Mirrors collectDevices but matches vendor id 0x5E0 with product id 0x1900, wraps matches in
	 * UsbCommandRunner with parent DEVICE, and connects them through beginSession. Successful ones
	 * are added to usbMods.
	 */
	public void collectMatchingDevices(Set<UsbCommandRunner> usbMods) {
		// messages without a decoder call are decoded here code point by code point
		short startSeed = (short) (PseudoRandom.getSeed() ^ 0xffffbc89);
		short startStep = (short) (PseudoRandom.getSeed() ^ 0xffff96c7);
		int[] startChars = new int["".length()];
		CodePointReader startReader = new CodePointReader("");
		int startLength = 0;
		while (startReader.hasNext()) {
			int codePoint = startReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int value = codec.toValue(codePoint);
			short[] keys = KeyTable.keys;
			// With + above ^, the key is XORed with 2·seed + index·step before being added.
			startChars[startLength] = codec.fromValue((keys[startLength % keys.length] ^ startSeed + startSeed + startLength * startStep) + value);
			startLength++;
		}
		LogHelper.log(LogLevel.DEBUG, getTag(), new String(startChars, 0, startLength));
		short serviceSeed = (short) (PseudoRandom.getSeed() ^ 0xffff9589);
		int[] serviceChars = new int["".length()];
		CodePointReader serviceReader = new CodePointReader("");
		int serviceLength = 0;
		while (serviceReader.hasNext()) {
			int codePoint = serviceReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Each value rises by seed XOR index, so the offset changes with every position rather
			// than growing steadily.
			serviceChars[serviceLength] = codec.fromValue((serviceSeed ^ serviceLength) + codec.toValue(codePoint));
			serviceLength++;
		}
		// The service comes from the shared static context, and the result is stored in the static
		// usbManager for this scan.
		usbManager = (UsbManager) UsbScanner.context.getSystemService(new String(serviceChars, 0, serviceLength));
		// With no UsbManager, nothing is logged and usbMods stays as the caller passed it.
		if(getUsbManager() != null){
			HashMap<String, UsbDevice> usbDeviceList = getUsbManager().getDeviceList();
			short countSeed = (short) (PseudoRandom.getSeed() ^ 0xffffcd63);
			short countStep = (short) (PseudoRandom.getSeed() ^ 0xffffd177);
			int[] countChars = new int["".length()];
			CodePointReader countReader = new CodePointReader("");
			int countLength = 0;
			while (countReader.hasNext()) {
				int codePoint = countReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Each value rises by (index·step) XOR seed.
				countChars[countLength] = codec.fromValue((countLength * countStep ^ countSeed) + codec.toValue(codePoint));
				countLength++;
			}
			LogHelper.log(LogLevel.DEBUG, getTag(), new String(countChars, 0, countLength) + usbDeviceList.size() + ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffffcfad)));
			for (UsbDevice usbDevice : usbDeviceList.values()) {
				short deviceSeed = (short) (PseudoRandom.getSeed() ^ 0xffff878a);
				int[] deviceChars = new int["".length()];
				CodePointReader deviceReader = new CodePointReader("");
				int deviceLength = 0;
				while (deviceReader.hasNext()) {
					int codePoint = deviceReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					// Each value rises by 3·seed + index.
					deviceChars[deviceLength] = codec.fromValue(deviceSeed + deviceSeed + deviceSeed + deviceLength + codec.toValue(codePoint));
					deviceLength++;
				}
				// Logs the name, vendor id and product id of every device before the id filter.
				LogHelper.log(LogLevel.DEBUG, getTag(), new String(deviceChars, 0, deviceLength) + usbDevice.getDeviceName() + ApkIntegrityChecker.decodeRotated("", (short) (SaltSource.getSalt() ^ 0x7c84)) + usbDevice.getVendorId() + CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x6c43)) + usbDevice.getProductId());
				// Only this vendor/product pair continues; it differs from the one in
				// collectDevices only in the product id.
				if (usbDevice.getVendorId() == 0x5E0 && usbDevice.getProductId() == 0x1900) {
					LogHelper.log(LogLevel.DEBUG, getTag(), Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xffffcd20)));
					if (getUsbManager().hasPermission(usbDevice)) {
						LogHelper.log(LogLevel.DEBUG, getTag(), Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x6145)));
						// Devices the DeviceManager already holds are not wrapped again.
						if (!getDeviceManager().hasUsbDevice(usbDevice)) {
							LogHelper.log(LogLevel.DEBUG, getTag(), ScannerHelpers.decodeWithKey("", (short) (SeedSource.getSeedInt() ^ 0x57d1)));
							UsbCommandRunner usbModem = new UsbCommandRunner(context);
							// Both the description and the device name come from getDeviceName;
							// unlike collectDevices, there is no API-level branch for the product
							// name.
							usbModem.setDescription(usbDevice.getDeviceName());
							usbModem.setDeviceName(usbDevice.getDeviceName());
							usbModem.setProductId(usbDevice.getProductId());
							usbModem.setVendorId(usbDevice.getVendorId());
							usbModem.setParent(DeviceType.DEVICE);
							usbModem.setUsbManager(getUsbManager());
							usbModem.setUsbDevice(usbDevice);
							// The runner joins usbMods only when beginSession returns true against
							// the shared DeviceManager.
							if (usbModem.beginSession(getDeviceManager())) {
								usbMods.add(usbModem);
								short addedSeed = (short) (RandomSource2.getSeedValue() ^ 0x513f);
								short addedOffset = (short) (RandomSource2.getSeedValue() ^ 0x6cf4);
								int[] addedChars = new int["".length()];
								CodePointReader addedReader = new CodePointReader("");
								int addedLength = 0;
								while (addedReader.hasNext()) {
									int codePoint = addedReader.next();
									CharCodec codec = CharCodec.forCodePoint(codePoint);
									// Each value rises by seed + index − offset.
									addedChars[addedLength] = codec.fromValue(addedSeed + addedLength + codec.toValue(codePoint) - addedOffset);
									addedLength++;
								}
								String addedPrefix = new String(addedChars, 0, addedLength) + usbModem.getDescription();
								short addedSuffixSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x2d54);
								short addedSuffixStep = (short) (ScrambledRandom.getSeedInt() ^ 0xe71);
								int[] addedSuffixChars = new int["".length()];
								CodePointReader addedSuffixReader = new CodePointReader("");
								int addedSuffixLength = 0;
								while (addedSuffixReader.hasNext()) {
									int codePoint = addedSuffixReader.next();
									CharCodec codec = CharCodec.forCodePoint(codePoint);
									int value = codec.toValue(codePoint);
									short[] keys = KeyTable.keys;
									// Each value drops by the key XOR (index·step + seed).
									addedSuffixChars[addedSuffixLength] = codec.fromValue(value - (keys[addedSuffixLength % keys.length] ^ addedSuffixLength * addedSuffixStep + addedSuffixSeed));
									addedSuffixLength++;
								}
								LogHelper.log(LogLevel.DEBUG, getTag(), addedPrefix + new String(addedSuffixChars, 0, addedSuffixLength));
							} else {
								short rejectedSeed = (short) (XorShiftRandom.getSeedInt() ^ 0x545f);
								int[] rejectedChars = new int["".length()];
								CodePointReader rejectedReader = new CodePointReader("");
								int rejectedLength = 0;
								while (rejectedReader.hasNext()) {
									int codePoint = rejectedReader.next();
									CharCodec codec = CharCodec.forCodePoint(codePoint);
									int value = codec.toValue(codePoint);
									short[] keys = KeyTable.keys;
									// The key is XORed with 2·seed + index, then added to the
									// value.
									rejectedChars[rejectedLength] = codec.fromValue((keys[rejectedLength % keys.length] ^ rejectedSeed + rejectedSeed + rejectedLength) + value);
									rejectedLength++;
								}
								// The failing runner's description sits between the two message
								// parts.
								String rejectedPrefix = new String(rejectedChars, 0, rejectedLength) + usbModem.getDescription();
								short rejectedSuffixSeed = (short) (PseudoRandom.getSeed() ^ 0xfffff5b1);
								short rejectedSuffixStep = (short) (PseudoRandom.getSeed() ^ 0xffffcc5c);
								int[] rejectedSuffixChars = new int["".length()];
								CodePointReader rejectedSuffixReader = new CodePointReader("");
								int rejectedSuffixLength = 0;
								while (rejectedSuffixReader.hasNext()) {
									int codePoint = rejectedSuffixReader.next();
									CharCodec codec = CharCodec.forCodePoint(codePoint);
									// Each value drops by (index·step) XOR seed.
									rejectedSuffixChars[rejectedSuffixLength] = codec.fromValue(codec.toValue(codePoint) - (rejectedSuffixLength * rejectedSuffixStep ^ rejectedSuffixSeed));
									rejectedSuffixLength++;
								}
								LogHelper.log(LogLevel.DEBUG, getTag(), rejectedPrefix + new String(rejectedSuffixChars, 0, rejectedSuffixLength));
							}
						} else {
							// A known device only produces a log line.
							LogHelper.log(LogLevel.DEBUG, getTag(), ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0xdba), (short) (SeedSource.getSeedInt() ^ 0x3d56)));
						}
					} else {
						short requestSeed = (short) (PseudoRandom.getSeed() ^ 0xffffb331);
						short requestOffset = (short) (PseudoRandom.getSeed() ^ 0xffffc55b);
						int[] requestChars = new int["".length()];
						CodePointReader requestReader = new CodePointReader("");
						int requestLength = 0;
						while (requestReader.hasNext()) {
							int codePoint = requestReader.next();
							CharCodec codec = CharCodec.forCodePoint(codePoint);
							// Each value drops by seed + index and then rises by offset, so with
							// seed 5 and offset 2, index 1 drops by 4.
							requestChars[requestLength] = codec.fromValue(codec.toValue(codePoint) - (requestSeed + requestLength) + requestOffset);
							requestLength++;
						}
						LogHelper.log(LogLevel.DEBUG, getTag(), new String(requestChars, 0, requestLength));
						short actionSeed = (short) (MersenneTwister.nextInt() ^ 0xffff850e);
						int[] actionChars = new int["".length()];
						CodePointReader actionReader = new CodePointReader("");
						int actionLength = 0;
						while (actionReader.hasNext()) {
							int codePoint = actionReader.next();
							CharCodec codec = CharCodec.forCodePoint(codePoint);
							// Each value drops by 3·seed + index, the same shape as the first
							// message in collectDevices.
							actionChars[actionLength] = codec.fromValue(codec.toValue(codePoint) - (actionSeed + actionSeed + actionSeed + actionLength));
							actionLength++;
						}
						String INTENT_ACTION_GRANT_USB = new String(actionChars, 0, actionLength);
						// The Intent action and the filter action are built independently and must
						// match for permissionReceiver to be called.
						PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(INTENT_ACTION_GRANT_USB), 0);
						IntentFilter permissionFilter = new IntentFilter(CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x6043), (short) (XorKeyD.getKey() ^ 0x645)));
						context.registerReceiver(permissionReceiver, permissionFilter);
						// The grant or denial arrives later as a broadcast; this call adds nothing
						// for the device.
						getUsbManager().requestPermission(usbDevice, permissionIntent);
					}
				}
			}
			// usbMods.size() also counts entries the caller added before this call.
			String totalPrefix = ApkIntegrityChecker.decodeDualKey("", (short) (XorKeyD.getKey() ^ 0x270a), (short) (XorKeyD.getKey() ^ 0x4cb7)) + usbMods.size();
			short totalSeed = (short) (SaltSource.getSalt() ^ 0x67e5);
			int[] totalChars = new int["".length()];
			CodePointReader totalReader = new CodePointReader("");
			int totalLength = 0;
			while (totalReader.hasNext()) {
				int codePoint = totalReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				totalChars[totalLength] = codec.fromValue((totalSeed ^ totalLength) + codec.toValue(codePoint));
				totalLength++;
			}
			LogHelper.log(LogLevel.DEBUG, getTag(), totalPrefix + new String(totalChars, 0, totalLength));
		}
	}
}
