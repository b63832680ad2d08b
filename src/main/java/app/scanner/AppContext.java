/*
 * Keeps one shared scanning context for RFID readers: static fields hold the Android context, the
 * scan mode, the listener list and a lock, so every instance sees the same state. The two-argument
 * constructor stores context and mode and registers three receivers. Broadcasts then arrive in
 * onReceive, which turns the action into an event number and calls a notify method that builds an
 * RfidReader2 for each registered listener. getReaders separately assembles bonded Bluetooth,
 * service and registered readers according to scanMode, and stop unregisters the receivers and
 * clears the listeners and context.
 */
package app.scanner;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.logging.Level;

/**
 * Registered with LocalBroadcastManager in registerReceivers, so this object only sees broadcasts
 * sent through that manager inside the same process.
 */
public class AppContext extends BroadcastReceiver {
	public static final String TAG = AppContext.class.getSimpleName();
	
	/**
	 * Static, so the last constructor given a context replaces it for every instance; after stop
	 * sets it to null, collectServiceReaders and collectRegisteredReaders throw instead of
	 * scanning in the modes they serve.
	 */
	public static Context appContext;
	/**
	 * Selects the sources: BONDED and ALL enable bonded Bluetooth devices and bond notifications,
	 * SERVICE and ALL the reader service, REGISTERED and ALL the registered device list.
	 */
	public static ScanMode scanMode;

	public static boolean scanning;
	/**
	 * Shared by all instances and iterated by every notify method; each notification builds a
	 * separate RfidReader2 for each listener rather than one shared object.
	 */
	public static ArrayList<RfidReaderListener> listeners = new ArrayList<RfidReaderListener>();

	/**
	 * Registered on the context itself with the device filter in registerReceivers, and
	 * unregistered in stop.
	 */
	public final BroadcastReceiver deviceReceiver = new DeviceReceiver(this);
	/**
	 * Created in registerReceivers, so it stays null for an instance made with the no-argument
	 * constructor.
	 */
	public CommandReceiver classicReceiver;
	public static String pendingName;
	public static volatile boolean responseReceived;
	public static String currentState;
	
	/**
	 * Held by collectServiceReaders, collectRegisteredReaders and stop, so stop cannot clear
	 * appContext while either collect method is running.
	 */
	public static final Object lock = new Object();
	public static final AppLogger logger = ReaderInfo.LOGGER;
	
	/**
	 * Leaves the shared context and receivers untouched; it only gives scanMode a default of
	 * BONDED when no earlier instance has set it.
	 */
	public AppContext() {
		if (scanMode == null)
			scanMode = ScanMode.BONDED;
	}

	/**
	 * Overwrites the shared context and mode for all instances, then registers the receivers;
	 * registerReceivers calls methods on the context directly, so it must be non-null here.
	 */
	public AppContext(Context context, ScanMode mode) {
		appContext = context;
		scanMode = mode;
		this.registerReceivers();
	}

	/**
	 * Registers three receivers: this instance with a four-action filter on LocalBroadcastManager,
	 * classicReceiver with one action and one category on the context, and deviceReceiver with two
	 * actions on the context. stop unregisters the same three, so a receiver added here must also
	 * be removed there.
	 */
	private void registerReceivers() {
		// Each key is a seed XORed with a constant and cut to 16 bits by the short cast. The loop
		// maps every code point to its CipherTable offset, adds three times the key plus the
		// character position, and maps the sum back to a code point.
		short actionKey = (short) (KeyC.getSalt() ^ 0x464e);
		int[] actionCodes = new int["".length()];
		CipherReader actionCipher = new CipherReader("");
		int actionLength = 0;
		while (actionCipher.hasNext()) {
			int codePoint = actionCipher.nextCodePoint();
			CipherTable table = CipherTable.forCodePoint(codePoint);
			actionCodes[actionLength] = table.fromOffset(actionKey + actionKey + actionKey + actionLength
					+ table.toOffset(codePoint));
			actionLength++;
		}
		// The first action comes from the constructor and three more are added to the same filter,
		// so onReceive can be reached by any of these four actions.
		IntentFilter intentFilter = new IntentFilter(
				new String(actionCodes, 0, actionLength));
		intentFilter.addAction(StringDecoderJ.decodeShifted("",
				(short) (FieldKeyProvider.getSeedInt() ^ 0x2edc)));
		intentFilter.addAction(StringDecoderD2.decodeShifted("",
				(short) (KeySeedB.getSeedInt() ^ 0x1304)));
		intentFilter.addAction(StringDecoderB2.decodeRotated("",
				(short) (KeyC.getSalt() ^ 0x49a)));

		// Local registration: only broadcasts sent through LocalBroadcastManager within this
		// application reach onReceive through this filter.
		LocalBroadcastManager.getInstance(appContext).registerReceiver(this,
				intentFilter);

		classicReceiver = new CommandReceiver(this);

		IntentFilter commandFilter = new IntentFilter();
		commandFilter.addAction(StringDecoderB2.decodeShifted("",
				(short) (KeyC.getSalt() ^ 0x29f1)));
		commandFilter.addCategory(StringDecoderD.decodePaired("",
				(short) (KeySeedA.getSeedInt() ^ 0x2895),
				(short) (KeySeedA.getSeedInt() ^ 0x8b1)));
		// Unlike the local registration above, this one is made on the context, so broadcasts sent
		// through the context that match this action and category filter reach classicReceiver.
		appContext.registerReceiver(classicReceiver, commandFilter);
		
		IntentFilter deviceFilter = new IntentFilter();
		deviceFilter.addAction(StringDecoderB.decodeShifted("",
				(short) (KeySourceB.getSeedInt() ^ 0xffff9cbb)));
		deviceFilter.addAction(StringDecoderB.decodeWithKeys("",
				(short) (KeySeedA.getSeedInt() ^ 0x16e0),
				(short) (KeySeedA.getSeedInt() ^ 0x5c42)));
		
		appContext.registerReceiver(this.deviceReceiver, deviceFilter);
	}

	/**
	 * A listener already present by equals is not added again, so registering the same listener
	 * twice still yields one notification per event.
	 */
	public static void addListener(RfidReaderListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);

	}

	/**
	 * ArrayList.remove drops the first equal entry; a listener that was never added leaves the
	 * list unchanged.
	 */
	public static void removeListener(RfidReaderListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Collects the readers of bonded Bluetooth devices, of the reader
	 * service and of registered devices.
	 */
	public ArrayList<RfidReader2> getReaders() {
		// The three lists are filled separately and concatenated at the end, so the result is
		// ordered as bonded, then service, then registered readers.
		ArrayList<RfidReader2> readers = new ArrayList<RfidReader2>();
		ArrayList<RfidReader2> bondedReaders = new ArrayList<RfidReader2>();
		ArrayList<RfidReader2> serviceReaders = new ArrayList<RfidReader2>();
		ArrayList<RfidReader2> connectedReaders = new ArrayList<RfidReader2>();

		// Called outside any try, because unlike the other two sources it declares no
		// ReaderException2.
		collectBondedReaders(bondedReaders);

		// A ReaderException2 from the service source is only logged at INFO, so a failing source
		// still lets the other readers be returned.
		try {
			collectServiceReaders(serviceReaders);
		} catch (ReaderException2 e) {
			short key = (short) (KeyProviderB.getSeedInt() ^ 0x701b);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(key + length + table.toOffset(codePoint));
				length++;
			}
			logger.logLeveled(Level.INFO, new String(codes, 0, length));
		}

		// Same handling as the service source: the failure is logged and the registered list stays
		// empty.
		try {
			collectRegisteredReaders(connectedReaders);
		} catch (ReaderException2 e) {
			logger.logLeveled(Level.INFO, StringDecoderB2.decodeRotated("",
					(short) (KeyC.getSalt() ^ 0x49ce)));
		}

		readers.addAll(bondedReaders);
		readers.addAll(serviceReaders);
		readers.addAll(connectedReaders);
		return readers;
	}

	/**
	 * Adds at most one reader, only in SERVICE or ALL mode, and only when a service object or the
	 * package lookup succeeds and RfidDeviceClient.getDevices reports at least one entry.
	 */
	@SuppressLint("WrongConstant")
	private void collectServiceReaders(ArrayList<RfidReader2> serviceReaders)
			throws ReaderException2 {
		if (scanMode != ScanMode.SERVICE && scanMode != ScanMode.ALL)
			return;

		// Holding lock keeps stop from clearing appContext between the null check below and its
		// later uses.
		synchronized (lock) {

			String packageName = StringDecoderB2.decodeShifted("",
					(short) (KeySeedA.getSeedInt() ^ 0x6801));
			short classKey = (short) (FieldKeyProvider.getSeedInt() ^ 0x687);
			short classKey2 = (short) (FieldKeyProvider.getSeedInt() ^ 0x3411);
			int[] classCodes = new int["".length()];
			CipherReader classCipher = new CipherReader("");
			int classLength = 0;
			while (classCipher.hasNext()) {
				int codePoint = classCipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				classCodes[classLength] = table.fromOffset(table.toOffset(codePoint)
						- (classKey + classLength) - classKey2);
				classLength++;
			}
			// Used only for the getServiceInfo check below, which runs when no service object
			// could be obtained.
			ComponentName componentName = new ComponentName(packageName,
					new String(classCodes, 0, classLength));
			
			if (appContext != null) {
				try {
					Object service;

					// Above Android 9 (API 28) the service comes from RfidDeviceClient.create; on
					// older versions it is fetched with getSystemService under a decoded name.
					int version = Build.VERSION.SDK_INT;
					if (version > Build.VERSION_CODES.P) {
						try {
							service = RfidDeviceClient.create();
						} catch (IllegalStateException e) {
							short key = (short) (KeySeedB.getSeedInt() ^ 0x457e);
							short key2 = (short) (KeySeedB.getSeedInt() ^ 0x80b);
							int[] codes = new int["".length()];
							CipherReader cipher = new CipherReader("");
							int length = 0;
							while (cipher.hasNext()) {
								int codePoint = cipher.nextCodePoint();
								CipherTable table = CipherTable.forCodePoint(codePoint);
								codes[length] = table.fromOffset(table.toOffset(codePoint)
										- (key + length) + key2);
								length++;
							}
							logger.logLeveled(Level.INFO, new String(codes, 0, length));
							service = null;
						}
					} else {
						final String serviceName = StringDecoderJ.decodeCipher("",
								(short) (KeyProviderB.getSeedInt() ^ 0x2541));
						service = appContext.getSystemService(serviceName);
					}
					// throws NameNotFoundException when the reader service is not installed
					if (service == null)
						appContext.getPackageManager().getServiceInfo(
								componentName, PackageManager.MATCH_DEFAULT_ONLY);

					// Name, address, model and type are rebuilt on every call and passed into
					// ReaderInfo and RfidReader2; the name may be replaced below by the first
					// device entry.
					short nameKey = (short) (KeySourceB.getSeedInt() ^ 0xffffb08d);
					int[] nameCodes = new int["".length()];
					CipherReader nameCipher = new CipherReader("");
					int nameLength = 0;
					while (nameCipher.hasNext()) {
						int codePoint = nameCipher.nextCodePoint();
						CipherTable table = CipherTable.forCodePoint(codePoint);
						nameCodes[nameLength] = table.fromOffset(table.toOffset(codePoint)
								- (nameKey + nameLength));
						nameLength++;
					}
					String name = new String(nameCodes, 0, nameLength);

					String mac = StringDecoderB.decodeWithKeys("",
							(short) (KeySeedB.getSeedInt() ^ 0x2fb4),
							(short) (KeySeedB.getSeedInt() ^ 0x5eb9));

					String model = StringDecoderD.decodeWithKeys("",
							(short) (BundleKeyProvider.getSeed() ^ 0xffff804d),
							(short) (BundleKeyProvider.getSeed() ^ 0xffffd490));
					short typeKey = (short) (FieldKeyProvider.getSeedInt() ^ 0x3990);
					int[] typeCodes = new int["".length()];
					CipherReader typeCipher = new CipherReader("");
					int typeLength = 0;
					while (typeCipher.hasNext()) {
						int codePoint = typeCipher.nextCodePoint();
						CipherTable table = CipherTable.forCodePoint(codePoint);
						int offset = table.toOffset(codePoint);
						short[] keys = KeyTable.KEYS;
						// The index typeLength % keys.length cycles through the table: with four
						// keys, position 5 would reuse keys[1]. Since + binds tighter than ^, each
						// step adds keys[i] ^ (2 * typeKey + i) to the offset.
						typeCodes[typeLength] = table.fromOffset((keys[typeLength % keys.length]
								^ typeKey + typeKey + typeLength) + offset);
						typeLength++;
					}

					ReaderInfo info = new ReaderInfo(name, 0, 0, model,
							new String(typeCodes, 0, typeLength));
					RfidReader2 reader = new RfidReader2(name, mac, info);

					// Only the first device entry is used; a null or empty list adds nothing, yet
					// the method still returns normally without throwing.
					ArrayList<String> devices = RfidDeviceClient.getDevices();

					if (devices != null && devices.size() != 0) {
						String device = devices.get(0);

						// The first device entry replaces both the reader name and its info label,
						// and the description is set to a decoded constant.
						reader.setName(device);
						reader.getInfo().setLabel(device);
						reader.setDescription(StringDecoderB2.decodeWithKeys("",
								(short) (KeyC.getSalt() ^ 0x5499),
								(short) (KeyC.getSalt() ^ 0x2b6)));

						// The address is replaced by the value of info.extra only when extra is
						// non-null.
						if (reader.getInfo().extra != null)
							reader.setAddress(reader.getInfo().extra.value);

						serviceReaders.add(reader);
					}
					// Returning here skips the exception below, which is reached only after a
					// NameNotFoundException.
					return;

				} catch (PackageManager.NameNotFoundException e) {
					// the reader service is not installed
				}

				// Reached only when no service object existed and the package lookup threw
				// NameNotFoundException; the caller, getReaders, logs the resulting
				// ReaderException2.
				if (scanMode == ScanMode.ALL || scanMode == ScanMode.SERVICE) {
					throw new ReaderException2(
							StringDecoderD2.decodeWithKeys("",
									(short) (KeySeedB.getSeedInt() ^ 0x549),
									(short) (KeySeedB.getSeedInt() ^ 0x7f88)),
							StringDecoderJ.decodeWithKeys("",
									(short) (KeySourceB.getSeedInt() ^ 0xfffff3bf),
									(short) (KeySourceB.getSeedInt() ^ 0xffffd5e1)));
				}
			} else if (scanMode == ScanMode.ALL || scanMode == ScanMode.SERVICE) {
				// Without a context nothing can be looked up, so a ReaderException2 is thrown with
				// a decoded message and detail.
				short messageKey = (short) (FieldKeyProvider.getSeedInt() ^ 0x60e7);
				int[] messageCodes = new int["".length()];
				CipherReader messageCipher = new CipherReader("");
				int messageLength = 0;
				while (messageCipher.hasNext()) {
					int codePoint = messageCipher.nextCodePoint();
					CipherTable table = CipherTable.forCodePoint(codePoint);
					messageCodes[messageLength] = table.fromOffset((messageKey ^ messageLength)
							+ table.toOffset(codePoint));
					messageLength++;
				}
				String message = new String(messageCodes, 0, messageLength);
				short detailKey = (short) (KeyC.getSalt() ^ 0x5fb9);
				short detailKey2 = (short) (KeyC.getSalt() ^ 0x1ce7);
				int[] detailCodes = new int["".length()];
				CipherReader detailCipher = new CipherReader("");
				int detailLength = 0;
				while (detailCipher.hasNext()) {
					int codePoint = detailCipher.nextCodePoint();
					CipherTable table = CipherTable.forCodePoint(codePoint);
					// Multiplication binds before ^, so position 0 adds detailKey alone and
					// position 1 adds detailKey2 ^ detailKey.
					detailCodes[detailLength] = table.fromOffset((detailLength * detailKey2 ^ detailKey)
							+ table.toOffset(codePoint));
					detailLength++;
				}
				throw new ReaderException2(message,
						new String(detailCodes, 0, detailLength));
			}
		}
	}

	/**
	 * Builds at most one reader from the first RfidDeviceClient device entry, in REGISTERED or ALL
	 * mode, reading the entry as a name and an optional address joined by a decoded delimiter.
	 */
	private void collectRegisteredReaders(
			ArrayList<RfidReader2> connectedReaders) throws ReaderException2 {
		if (scanMode != ScanMode.REGISTERED && scanMode != ScanMode.ALL)
			return;

		synchronized (lock) {
			// A missing context is an error here rather than an empty result; getReaders logs it
			// and drops it.
			if (appContext == null) {
				throw new ReaderException2(
						StringDecoderB2.decodeMasked("",
								(short) (KeyProviderB.getSeedInt() ^ 0x558f)),
						StringDecoderB2.decodeWithKeys("",
								(short) (KeyProviderB.getSeedInt() ^ 0x707c),
								(short) (KeyProviderB.getSeedInt() ^ 0x5d55)));
			}

			// The returned instance is discarded; only the call itself takes effect here.
			BroadcastHub.getInstanceFor(appContext);

			String name = StringDecoderD2.decodeShifted("",
					(short) (KeySeedB.getSeedInt() ^ 0x1554));
			String mac = StringDecoderB2.decodeRotated("",
					(short) (FieldKeyProvider.getSeedInt() ^ 0x2ad1));

			String model = StringDecoderB2.decodeShifted("",
					(short) (KeySeedB.getSeedInt() ^ 0xbc8));
			short typeKey = (short) (FieldKeyProvider.getSeedInt() ^ 0x2480);
			short typeKey2 = (short) (FieldKeyProvider.getSeedInt() ^ 0x5be);
			int[] typeCodes = new int["".length()];
			CipherReader typeCipher = new CipherReader("");
			int typeLength = 0;
			while (typeCipher.hasNext()) {
				int codePoint = typeCipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				typeCodes[typeLength] = table.fromOffset(table.toOffset(codePoint)
						- (typeKey + typeLength) - typeKey2);
				typeLength++;
			}

			ReaderInfo info = new ReaderInfo(name, 0, 0, model,
					new String(typeCodes, 0, typeLength));

			RfidReader2 reader = new RfidReader2(name, mac, info);

			ArrayList<String> devices = RfidDeviceClient.getDevices();

			// A null or empty device list adds no reader; the freshly built info is reset instead,
			// and any exception from that is printed rather than thrown.
			if (devices != null && devices.size() != 0) {
				String deviceMac = devices.get(0);

				// An entry equal to this decoded marker value is skipped, so no reader is added
				// for it.
				if (!deviceMac.equals(StringDecoderB.decodeShifted("",
						(short) (KeyProviderB.getSeedInt() ^ 0x4512)))) {
					// String.split reads the delimiter as a regular expression. An entry without
					// it yields one token, which becomes both name and label while the address
					// stays as built; two or more tokens also set the address from the second.
					String[] tokens = deviceMac
							.split(StringDecoderB.decodeWithKeys("",
									(short) (KeyC.getSalt() ^ 0x2fd3),
									(short) (KeyC.getSalt() ^ 0x2c65)));

					reader.setName(tokens[0]);
					reader.getInfo().setLabel(tokens[0]);

					if (tokens.length > 1)
						reader.setAddress(tokens[1]);

					short descriptionKey = (short) (KeyC.getSalt() ^ 0x763e);
					short descriptionKey2 = (short) (KeyC.getSalt() ^ 0x4bf);
					int[] descriptionCodes = new int["".length()];
					CipherReader descriptionCipher = new CipherReader("");
					int descriptionLength = 0;
					while (descriptionCipher.hasNext()) {
						int codePoint = descriptionCipher.nextCodePoint();
						CipherTable table = CipherTable.forCodePoint(codePoint);
						int offset = table.toOffset(codePoint);
						short[] keys = KeyTable.KEYS;
						// Each step subtracts keys[i] ^ (i * descriptionKey2 + descriptionKey)
						// from the offset, because * and + both bind before ^.
						descriptionCodes[descriptionLength] = table.fromOffset(offset
								- (keys[descriptionLength % keys.length]
										^ descriptionLength * descriptionKey2 + descriptionKey));
						descriptionLength++;
					}
					reader.setDescription(new String(descriptionCodes, 0, descriptionLength));

					connectedReaders.add(reader);
				}
			} else {
				try {
					reader.getInfo().reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Needs the default Bluetooth adapter to be enabled; while it is off the list stays empty.
	 * Each paired device whose name passes isReaderDevice becomes one reader named after the
	 * device, with its hardware address as the address.
	 */
	private void collectBondedReaders(ArrayList<RfidReader2> bondedReaders) {
		if (scanMode != ScanMode.BONDED && scanMode != ScanMode.ALL)
			return;

		if(BluetoothAdapter.getDefaultAdapter().isEnabled()) {
			
			// getBondedDevices lists paired devices only; devices that are merely discovered are
			// not included.
			for (BluetoothDevice device : BluetoothAdapter
					.getDefaultAdapter().getBondedDevices()) {
				
				if (isReaderDevice(device)) {

					short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x6ef1);
					int[] codes = new int["".length()];
					CipherReader cipher = new CipherReader("");
					int length = 0;
					while (cipher.hasNext()) {
						int codePoint = cipher.nextCodePoint();
						CipherTable table = CipherTable.forCodePoint(codePoint);
						codes[length] = table.fromOffset((key ^ length) + table.toOffset(codePoint));
						length++;
					}
					// The log line is a decoded prefix followed by the device name.
					logger.logLeveled(Level.INFO,
							new String(codes, 0, length) + device.getName());

					// load reader
					ReaderInfo info = new ReaderInfo(device.getName(), 0, 0,
							StringDecoderB.decodePaired("",
									(short) (KeyProviderA.getSeedInt() ^ 0x4fae),
									(short) (KeyProviderA.getSeedInt() ^ 0x35f8)),
							StringDecoderB.decodeMasked("",
									(short) (BundleKeyProvider.getSeed() ^ 0xffffaf35)));

					RfidReader2 reader = new RfidReader2(device.getName(),
							device.getAddress(), info);

					reader.getInfo().setLabel(device.getName());

					reader.setDescription(StringDecoderJ.decodeMasked("",
							(short) (BundleKeyProvider.getSeed() ^ 0xffff8181)));
					reader.setAddress(device.getAddress());

					bondedReaders.add(reader);
				}
			}
		}
	}

	/**
	 * Clears listeners and client state, unregisters the three receivers and drops the shared
	 * context, all under lock. A second call finds appContext null, so it only clears the lists
	 * again.
	 */
	public void stop() {
		synchronized (lock) {
			listeners.clear();
			RfidDeviceClient.clearAll();
			try {
				if (appContext != null) {
					LocalBroadcastManager.getInstance(appContext)
							.unregisterReceiver(this);
					appContext.unregisterReceiver(classicReceiver);
					appContext.unregisterReceiver(deviceReceiver);
				}
			} catch (IllegalArgumentException e) {
				logger.logLeveled(
						Level.INFO,
						StringDecoderJ.decodeShifted("",
								(short) (KeySourceB.getSeedInt() ^ 0xfffff595)));
			}
			appContext = null;
		}
	}

	/**
	 * These static entry points forward to the private notify methods of the given instance; a
	 * null context throws NullPointerException.
	 */
	public static void dispatchAppeared(AppContext context, String name) {
		context.notifyAppeared(name);
	}
	
	public static void dispatchDisappeared(AppContext context, String name) {
		context.notifyDisappeared(name);
	}

	public static void dispatchDeviceAppeared(AppContext context,
			BluetoothDevice device) {
		context.notifyDeviceAppeared(device);
	}
	
	public static void dispatchDeviceDisappeared(AppContext context,
			BluetoothDevice device) {
		context.notifyDeviceDisappeared(device);
	}

	/**
	 * Runs for a newly bonded device in BONDED or ALL mode and ignores devices failing
	 * isReaderDevice. Each listener gets its own RfidReader2 with the device name, hardware
	 * address and a fresh ReaderInfo.
	 */
	private void notifyDeviceAppeared(BluetoothDevice device) {
		if (scanMode != ScanMode.BONDED && scanMode != ScanMode.ALL)
			return;

		if (!isReaderDevice(device))
			return;

		for (RfidReaderListener listener : listeners) {
			logger.logLeveled(Level.INFO, StringDecoderD.decodeWithKeys("",
					(short) (KeySeedB.getSeedInt() ^ 0x7913),
					(short) (KeySeedB.getSeedInt() ^ 0x563))
					+ device.getName());

			String name = device.getName();
			String address = device.getAddress();
			String model = StringDecoderB2.decodeMasked("",
					(short) (KeySeedA.getSeedInt() ^ 0x331c));
			short key = (short) (KeySeedB.getSeedInt() ^ 0x367e);
			short key2 = (short) (KeySeedB.getSeedInt() ^ 0x5ec7);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(table.toOffset(codePoint)
						- (length * key2 ^ key));
				length++;
			}

			ReaderInfo info = new ReaderInfo(device.getName(), 0, 0,
					model, new String(codes, 0, length));

			RfidReader2 reader2 = new RfidReader2(name, address, info);

			reader2.getInfo().setLabel(device.getName());

			listener.RFIDReaderAppeared(reader2);
		}		
	}
	
	/**
	 * Counterpart of notifyDeviceAppeared: listeners receive a reader with the device name and
	 * address but null info, so they must not expect info on disappearance.
	 */
	private void notifyDeviceDisappeared(BluetoothDevice device) {
		if (scanMode != ScanMode.BONDED && scanMode != ScanMode.ALL)
			return;

		if (!isReaderDevice(device))
			return;

		for (RfidReaderListener listener : listeners) {
			short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffd658);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				int offset = table.toOffset(codePoint);
				short[] keys = KeyTable.KEYS;
				// Each step subtracts keys[i] ^ (key + i) from the offset; the addition is done
				// first.
				codes[length] = table.fromOffset(offset
						- (keys[length % keys.length] ^ key + length));
				length++;
			}
			logger.logLeveled(Level.INFO, new String(codes, 0, length)
					+ device.getName());
			listener.RFIDReaderDisappeared(new RfidReader2(device.getName(),
					device.getAddress(), null));
		}		
	}
	
	/**
	 * Runs in every scan mode, unlike the Bluetooth variants, and uses the text itself as name and
	 * label, with a decoded constant as the second constructor argument.
	 */
	private void notifyAppeared(String text) {
		for (RfidReaderListener listener : listeners) {
			short key = (short) (KeySeedA.getSeedInt() ^ 0x2ba4);
			short key2 = (short) (KeySeedA.getSeedInt() ^ 0x4832);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(table.toOffset(codePoint)
						- (key + length) + key2);
				length++;
			}
			logger.logLeveled(Level.INFO, new String(codes, 0, length) + text);

			String model = StringDecoderJ.decodeCipher("",
					(short) (BundleKeyProvider.getSeed() ^ 0xffff9d14));
			short typeKey = (short) (KeySeedA.getSeedInt() ^ 0x1716);
			short typeKey2 = (short) (KeySeedA.getSeedInt() ^ 0x61c7);
			int[] typeCodes = new int["".length()];
			CipherReader typeCipher = new CipherReader("");
			int typeLength = 0;
			while (typeCipher.hasNext()) {
				int codePoint = typeCipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				typeCodes[typeLength] = table.fromOffset(typeKey + typeLength
						+ table.toOffset(codePoint) + typeKey2);
				typeLength++;
			}

			ReaderInfo rfidReadInfo = new ReaderInfo(text, 0, 0, model,
					new String(typeCodes, 0, typeLength));

			RfidReader2 rfidReader = new RfidReader2(text,
					StringDecoderJ.decodeWithKeys("",
							(short) (KeyC.getSalt() ^ 0x4793),
							(short) (KeyC.getSalt() ^ 0x588d)),
					rfidReadInfo);

			rfidReader.getInfo().setLabel(text);

			listener.RFIDReaderAppeared(rfidReader);
		}
	}
	
	/**
	 * Handles event 4: text matching a decoded value is skipped, and otherwise each listener gets
	 * a reader whose name and optional address come from splitting the text.
	 */
	private void notifyAppearedParsed(String text) {
		
		logger.logLeveled(Level.INFO,
				StringDecoderJ.decodeCipher("",
						(short) (BundleKeyProvider.getSeed() ^ 0xffffd234))
						+ text);
		
		String serialInput = StringDecoderD2.decodeWithKeys("",
				(short) (KeyProviderA.getSeedInt() ^ 0x7b9e), (short) (KeyProviderA.getSeedInt() ^ 0x1cdd));

		String serial = StringDecoderJ.internString(text);
		
		// True only when both internString calls return the same object; the content of the
		// strings is not compared with equals.
		boolean isCorrectSerial = (serial == StringDecoderJ.internString(serialInput));

		if (isCorrectSerial)
			return;
		
		for (RfidReaderListener listener : listeners) {
			logger.logLeveled(Level.INFO, StringDecoderJ.decodeWithKeys("",
							(short) (KeySeedB.getSeedInt() ^ 0x4255),
							(short) (KeySeedB.getSeedInt() ^ 0x4115)) + serial);			
	
			ReaderInfo info = new ReaderInfo(serial, 0, 0,
					StringDecoderD2.decodeMasked("", (short) (KeyProviderA.getSeedInt() ^ 0x3670)),
					StringDecoderB.decodePaired("",
							(short) (KeySeedA.getSeedInt() ^ 0x34e7),
							(short) (KeySeedA.getSeedInt() ^ 0x4619)));			

			short addressKey = (short) (KeySourceB.getSeedInt() ^ 0xffffd63b);
			int[] addressCodes = new int["".length()];
			CipherReader addressCipher = new CipherReader("");
			int addressLength = 0;
			while (addressCipher.hasNext()) {
				int codePoint = addressCipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				addressCodes[addressLength] = table.fromOffset(table.toOffset(codePoint)
						- (addressKey ^ addressLength));
				addressLength++;
			}

			RfidReader2 reader2 = new RfidReader2(serial,
					new String(addressCodes, 0, addressLength), info);

			short delimiterKey = (short) (KeyProviderA.getSeedInt() ^ 0xcc4);
			int[] delimiterCodes = new int["".length()];
			CipherReader delimiterCipher = new CipherReader("");
			int delimiterLength = 0;
			while (delimiterCipher.hasNext()) {
				int codePoint = delimiterCipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				delimiterCodes[delimiterLength] = table.fromOffset(delimiterKey + delimiterKey
						+ delimiterKey + delimiterLength + table.toOffset(codePoint));
				delimiterLength++;
			}
			String delimiter = new String(delimiterCodes, 0, delimiterLength);

			// split reads the delimiter as a regular expression; text without it yields a single
			// token, so only the name is set and the address stays as built.
			String[] tokens = serial.split(delimiter);
			reader2.setName(tokens[0]);
			
			if (tokens.length > 1)
				reader2.setAddress(tokens[1]);			

			listener.RFIDReaderAppeared(reader2);
		}
	}

	/**
	 * Handles event 5: for each listener it calls RfidDeviceClient.clearAll, then sends a reader
	 * with null info whose name and optional address come from splitting the text.
	 */
	private void notifyDisappearedParsed(String text) {
		
		for (RfidReaderListener listener : listeners) {
			
			logger.logLeveled(
					Level.INFO, StringDecoderB.decodeMasked("",
							(short) (FieldKeyProvider.getSeedInt() ^ 0x5a8b)) + text);			
			
			// Runs once for each listener, and not at all when there are no listeners.
			RfidDeviceClient.clearAll();
			
			RfidReader2 disappearedReader = new RfidReader2(text,
					StringDecoderJ.decodeMasked("",
							(short) (KeySeedA.getSeedInt() ^ 0x2ebe)), null);

			short delimiterKey = (short) (FieldKeyProvider.getSeedInt() ^ 0x5c6);
			int[] delimiterCodes = new int["".length()];
			CipherReader delimiterCipher = new CipherReader("");
			int delimiterLength = 0;
			while (delimiterCipher.hasNext()) {
				int codePoint = delimiterCipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				int offset = table.toOffset(codePoint);
				short[] keys = KeyTable.KEYS;
				delimiterCodes[delimiterLength] = table.fromOffset(offset
						- (keys[delimiterLength % keys.length] ^ delimiterKey + delimiterLength));
				delimiterLength++;
			}

			String[] tokens = text.split(new String(delimiterCodes, 0, delimiterLength));
			disappearedReader.setName(tokens[0]);
			
			if (tokens.length > 1)
				disappearedReader.setAddress(tokens[1]);
			
			listener.RFIDReaderDisappeared(disappearedReader);
		}		
	}

	/**
	 * Handles event 3: each listener receives a reader named by the raw text, with a decoded
	 * constant as the second constructor argument and null info.
	 */
	private void notifyDisappeared(String text) {
		for (RfidReaderListener listener : listeners) {
			short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffff52);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(key + length + table.toOffset(codePoint));
				length++;
			}
			logger.logLeveled(Level.INFO, new String(codes, 0, length) + text);

			RfidReader2 disappearedReader = new RfidReader2(text,
					StringDecoderB2.decodeRotated("", (short) (KeyProviderB.getSeedInt() ^ 0x79a2)), null);
			
			listener.RFIDReaderDisappeared(disappearedReader);
		}
	}

	/**
	 * Matches by name prefix only: a null device or a device without a name is never a reader, and
	 * startsWith makes the match case-sensitive.
	 */
	private boolean isReaderDevice(BluetoothDevice device) {
		if (device == null || device.getName() == null)
			return false;

		String name = device.getName();
		short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x1fe8);
		short key2 = (short) (FieldKeyProvider.getSeedInt() ^ 0x54d6);
		int[] codes = new int["".length()];
		CipherReader cipher = new CipherReader("");
		int length = 0;
		while (cipher.hasNext()) {
			int codePoint = cipher.nextCodePoint();
			CipherTable table = CipherTable.forCodePoint(codePoint);
			codes[length] = table.fromOffset(table.toOffset(codePoint)
					- (key + length) + key2);
			length++;
		}

		if (name.startsWith(new String(codes, 0, length))) {
			return true;
		}

		return false;
	}
	
	/**
	 * Turns the action into an event number in two steps: the hash code picks a case and equals
	 * against the decoded constant confirms it, so another action sharing that hash still gets -1.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		int event;
		
		switch (action.hashCode()) {
		case -1530327060: {
			short key = (short) (KeySourceB.getSeedInt() ^ 0xffffc1e4);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				int offset = table.toOffset(codePoint);
				short[] keys = KeyTable.KEYS;
				codes[length] = table.fromOffset((keys[length % keys.length]
						^ key + key + length) + offset);
				length++;
			}
			// A confirmed action here yields event 0, which has no handler in the second switch.
			event = action.equals(new String(codes, 0, length)) ? 0 : -1;
			break;
		}
		case -733902135: {
			short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x3a0);
			short key2 = (short) (FieldKeyProvider.getSeedInt() ^ 0x7244);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				int offset = table.toOffset(codePoint);
				short[] keys = KeyTable.KEYS;
				codes[length] = table.fromOffset(offset
						- (keys[length % keys.length] ^ length * key2 + key));
				length++;
			}
			// Event 2 is handled by notifyAppeared.
			event = action.equals(new String(codes, 0, length)) ? 2 : -1;
			break;
		}
		case 197949733:
			event = action.equals(StringDecoderB.decodeWithKeys("",
					(short) (FieldKeyProvider.getSeedInt() ^ 0x40e9),
					(short) (FieldKeyProvider.getSeedInt() ^ 0x271c))) ? 5 : -1;
			// Event 5 is handled by notifyDisappearedParsed.
			break;
		case 538738084: {
			short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x7401);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(table.toOffset(codePoint) - (key + length));
				length++;
			}
			// Event 4 is handled by notifyAppearedParsed.
			event = action.equals(new String(codes, 0, length)) ? 4 : -1;
			break;
		}
		case 1008394114: {
			short key = (short) (KeySourceB.getSeedInt() ^ 0xffffc7bc);
			short key2 = (short) (KeySourceB.getSeedInt() ^ 0xffffc5f7);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(table.toOffset(codePoint)
						- (key + length) - key2);
				length++;
			}
			// Event 3 is handled by notifyDisappeared.
			event = action.equals(new String(codes, 0, length)) ? 3 : -1;
			break;
		}
		case 2116862345: {
			short key = (short) (KeySourceB.getSeedInt() ^ 0xffff8e23);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(table.toOffset(codePoint)
						- (key + key + length));
				length++;
			}
			// Event 1 selects the bond-state branch below.
			event = action.equals(new String(codes, 0, length)) ? 1 : -1;
			break;
		}
		default:
			event = -1;
			break;
		}
		
		// Events 2 to 5 read the same text extra; only events 1 to 5 have handlers, so 0 and -1 do
		// nothing.
		switch (event) {
		case 1: {
			BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(
					StringDecoderB2.decodeWithKeys("",
							(short) (KeySourceB.getSeedInt() ^ 0xfffff5c0),
							(short) (KeySourceB.getSeedInt() ^ 0xffff86f4)));
			
			short key = (short) (KeySeedA.getSeedInt() ^ 0x3a24);
			short key2 = (short) (KeySeedA.getSeedInt() ^ 0x3d37);
			int[] codes = new int["".length()];
			CipherReader cipher = new CipherReader("");
			int length = 0;
			while (cipher.hasNext()) {
				int codePoint = cipher.nextCodePoint();
				CipherTable table = CipherTable.forCodePoint(codePoint);
				codes[length] = table.fromOffset(table.toOffset(codePoint)
						- (key + length) + key2);
				length++;
			}
			// The state defaults to -1 when the extra is missing. BOND_BONDED (12) reports the
			// device as appeared, BOND_NONE (10) as disappeared, while BOND_BONDING (11) or -1
			// reports nothing.
			int state = intent.getIntExtra(new String(codes, 0, length), -1);

			// A broadcast that carries no device is ignored, whatever its state.
			if (device != null) {
				if (state == BluetoothDevice.BOND_BONDED) {
					notifyDeviceAppeared(device);
					break;
				}
				if (state == BluetoothDevice.BOND_NONE) {
					notifyDeviceDisappeared(device);
				}
			}
			break;
		}
		case 2:
			notifyAppeared(intent.getStringExtra(ExtraKeys.currentText));
			break;
		case 3:
			notifyDisappeared(intent.getStringExtra(ExtraKeys.currentText));
			break;
		case 4:
			notifyAppearedParsed(intent.getStringExtra(ExtraKeys.currentText));
			break;
		case 5:
			notifyDisappearedParsed(intent.getStringExtra(ExtraKeys.currentText));
			break;
		default:
			break;
		}
	}

	// Hidden-string helper in its plainest form: returns the text it is given.
	public static String getR(String text, short key, short step) {
		return text;
	}
}
