/*
 * Drives one notification device through the EMDK notification API: its LED colour and timing, its
 * beep pattern and its vibration pattern. The constructor takes the shared NotificationManager and
 * device list from the factory singleton and picks the device whose 1-based position matches id.
 * It then registers a LifecycleExtension so that activity callbacks end in setDeviceEnabled.
 * startDevice, reached through enable, enables the device and creates the Notification object that
 * applyNotification, the LED setters and the LED and vibration getters read or fill.
 * applyNotification with a map writes into notification with no null check, so startDevice must
 * have run first. Almost every method builds its log tags and messages at run time by shifting
 * each code point of a source text with keys taken from seed values.
 */
package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.velmelia.remotenotification.RemotenotificationFactory;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.emdk.notification.DeviceInfo;
import com.symbol.emdk.notification.Notification;
import com.symbol.emdk.notification.NotificationDevice;
import com.symbol.emdk.notification.NotificationManager;
import java.util.List;
import java.util.Map;
import java.security.InvalidParameterException;
import com.rhomobile.rhodes.RhodesActivity;

/**
 * Implements the Remote Notification extension with control over LED,
 * vibration, and beep patterns.
 */
public class EmdkNotification extends RemotenotificationBase implements IRemotenotification {

	/**
	 * Set once, when the class loads, by the static initializer below. In the shown code it is
	 * read only by setDeviceEnabled, which uses it as the tag when enable() or disable() throws.
	 * Because it is final, nothing after class loading can change it.
	 */
	public static final String logTag;
	
	/**
	 * Copied in the constructor from the factory singleton, so this class reads the manager but
	 * never creates it. If the singleton holds none, the constructor only reports the problem,
	 * notificationDevice is never assigned, and every device-dependent call below takes its
	 * no-device branch.
	 */
	public NotificationManager notificationManager = null;
	/**
	 * Assigned only in the constructor, from the factory's device list at position id minus one.
	 * It stays null if the manager is missing, if id does not parse, or if the position is outside
	 * the list. startDevice, the getters and setDeviceEnabled all test it for null before use.
	 */
	public NotificationDevice notificationDevice = null;
	/**
	 * Created by startDevice, replaced by a fresh instance in stopDevice, and then filled in by
	 * applyNotification, setLedcolor and setLedrepeatCount. The LED and vibration getters read
	 * from it. It is null until startDevice succeeds, and the getters and setters check for that
	 * and report it instead of reading or writing.
	 */
	public Notification notification = null;

	static {
		// The seed value is XORed with a constant here and truncated to a short further down, so
		// only its low 16 bits affect the resulting tag.
		int seed = SeedSource.getSeedInt() ^ 0xa8c56012;
		// Computes logTag once from the given text and two 16-bit keys. The cast to short keeps
		// only the low 16 bits of each XOR result, sign included, so an int such as 0x12345
		// becomes 0x2345 before it is passed on.
		logTag = StringCodec.decodeTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ (0x7a72e3d8 ^ 0x7a72ceb6)),
				(short) (ScrambledRandom.getSeedInt() ^ seed));
	}
	
	/**
	 * Binds this instance to one device. id is the device's 1-based position in the factory's
	 * device list, so id "2" selects list element 1. Any failure during the lookup is caught and
	 * reported, which leaves notificationDevice null. The lifecycle extension is registered
	 * afterwards whether or not the lookup succeeded, so activity callbacks still arrive and are
	 * absorbed by the null check in setDeviceEnabled.
	 */
	public EmdkNotification(String id) {
		// Java requires the superclass constructor to run before any other statement, so id
		// reaches RemotenotificationBase before it is parsed here.
		super(id);

		// Both arguments are strings computed at the call from a source text and keys taken from
		// seed values. Nothing else in the constructor depends on them.
		Logger.T(ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x7b74), (short) (XorKeyD.getKey() ^ 0x4cfc)),
				ApkIntegrityChecker.decodeCipher("", (short) (CipherSeed.getSeed() ^ 0xffff9a0f)));
		// Every step from reading the manager to resolving the device sits in this one try block.
		// A failure at any step, such as a non-numeric id or a position outside the list, skips
		// the remaining steps and goes straight to the single catch below.
		try {
			// Reads the manager that the factory singleton already holds. No new manager is
			// requested here, so the state of the singleton at construction time decides whether a
			// device can be found.
			notificationManager = RemotenotificationFactory.getRemotenotificationSingletonInstance().notificationManager;
			
			// Without a manager no device can be resolved. This branch only builds and passes on a
			// report, so notificationDevice keeps its initial null and the method carries on to
			// register the lifecycle extension.
			if(notificationManager == null) {
				// Two 16-bit values come from the same seed with different constants. The loop
				// below adds both of them, plus the position, to the value of every code point.
				short errorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x2f56);
				short errorOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x1e09);
				// The output array has one slot for each char of the source text. The cursor walks
				// code points, and a text never holds more code points than chars, so
				// errorTagLength can never run past the end of the array.
				int[] errorTagCodes = new int["".length()];
				CharCursor errorTagCursor = new CharCursor("");
				int errorTagLength = 0;
				// Each code point is classified, mapped to a number, shifted and mapped back by
				// the same kind, as value + key + index + offset. For example, with key 5 and
				// offset 2, a value of 40 at index 2 becomes 40 + 5 + 2 + 2 = 49.
				while (errorTagCursor.hasNext()) {
					int cp = errorTagCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					errorTagCodes[errorTagLength] = kind.encode(errorKey + errorTagLength + kind.decode(cp) + errorOffset);
					errorTagLength++;
				}
				// Only the first errorTagLength slots are turned into the string. This matters
				// when the source holds surrogate pairs, because then fewer code points are read
				// than the array has slots.
				String errorTag = new String(errorTagCodes, 0, errorTagLength);

				// Same two-value scheme as above, except that the second value is multiplied by
				// the position instead of being added once.
				short messageKey = (short) (XorKeyD.getKey() ^ 0x6126);
				short messageStep = (short) (XorKeyD.getKey() ^ 0x720f);
				int[] errorMessageCodes = new int["".length()];
				CharCursor errorMessageCursor = new CharCursor("");
				int errorMessageLength = 0;
				while (errorMessageCursor.hasNext()) {
					int cp = errorMessageCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					// The key table is reused cyclically. index % length picks the entry, so
					// position 7 in a table of 5 entries uses entry 2.
					short[] other = KeyTable.keys;
					short tableKey = other[errorMessageLength % other.length];
					// For each position the shift is tableKey XOR (2*messageKey +
					// index*messageStep), and the result is added to the value. Because the
					// position enters both the table choice and the XOR term, the same input code
					// point can give different outputs at different positions.
					errorMessageCodes[errorMessageLength] = kind.encode((tableKey ^ (messageKey + messageKey + errorMessageLength * messageStep)) + code);
					errorMessageLength++;
				}
				String errorMessage = new String(errorMessageCodes, 0, errorMessageLength);
				// Both strings go to Logger.E. Nothing is thrown, so the constructor still goes on
				// to register the lifecycle extension.
				Logger.E(errorTag, errorMessage);
			} else {
				// The tag comes from a routine that takes the text and one seed-derived key. The
				// message is built inline below.
				String tag = StringCodec.decodeSingleKey("", (short) (MersenneTwister.nextInt() ^ 0xffffb922));
				short managerKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3034);
				short managerOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x4180);
				int[] managerCodes = new int["".length()];
				CharCursor managerCursor = new CharCursor("");
				int managerLength = 0;
				while (managerCursor.hasNext()) {
					int cp = managerCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					// Here the shift is subtracted rather than added, as value - (key + index) -
					// offset. For example, with key 4, offset 1 and index 3, a value of 30 becomes
					// 30 - 7 - 1 = 22.
					managerCodes[managerLength] = kind.encode(kind.decode(cp) - (managerKey + managerLength) - managerOffset);
					managerLength++;
				}
				Logger.T(tag, new String(managerCodes, 0, managerLength));

				// The raw id string is appended to the message before it is parsed. A malformed id
				// therefore still appears in the output, ahead of the NumberFormatException that
				// Integer.parseInt then throws into the catch below.
				String indexTag = ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x6207));
				Logger.T(indexTag, ScannerHelpers.decodeWithKeys("", (short) (PcgRandom.getSeed() ^ 0x781b),
						(short) (PcgRandom.getSeed() ^ 0x6664)) + id);
				// the id is the 1-based number of the notification device
				int deviceIndex = Integer.parseInt(id);

				// The key and step feed a table-based shift. The product index*parsedStep is added
				// to parsedKey before the XOR with the table entry.
				short parsedKey = (short) (XorKeyD.getKey() ^ 0x718);
				short parsedStep = (short) (XorKeyD.getKey() ^ 0xb38);
				int[] parsedTagCodes = new int["".length()];
				CharCursor parsedTagCursor = new CharCursor("");
				int parsedTagLength = 0;
				while (parsedTagCursor.hasNext()) {
					int cp = parsedTagCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					short[] other = KeyTable.keys;
					short tableKey = other[parsedTagLength % other.length];
					// Subtracts tableKey XOR (index*parsedStep + parsedKey). Multiplication and
					// addition bind tighter than XOR in Java, so with step 2, key 1 and index 3
					// the inner term is 7, and only then is it XORed with the table entry.
					parsedTagCodes[parsedTagLength] = kind.encode(code - (tableKey ^ (parsedTagLength * parsedStep + parsedKey)));
					parsedTagLength++;
				}
				String parsedTag = new String(parsedTagCodes, 0, parsedTagLength);

				// A single key is used twice in the shift below, so the position-independent part
				// of the term is 2*prefixKey.
				short prefixKey = (short) (ScrambledRandom.getSeedInt() ^ 0x51a9);
				int[] parsedPrefixCodes = new int["".length()];
				CharCursor parsedPrefixCursor = new CharCursor("");
				int parsedPrefixLength = 0;
				while (parsedPrefixCursor.hasNext()) {
					int cp = parsedPrefixCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					short[] other = KeyTable.keys;
					short tableKey = other[parsedPrefixLength % other.length];
					// Adds tableKey XOR (2*prefixKey + index) to each value. The parentheses
					// around the sum make the XOR apply to the whole sum.
					parsedPrefixCodes[parsedPrefixLength] = kind.encode((tableKey ^ (prefixKey + prefixKey + parsedPrefixLength)) + code);
					parsedPrefixLength++;
				}
				String parsedPrefix = new String(parsedPrefixCodes, 0, parsedPrefixLength);
				// Appends the parsed integer, not the raw id, so a sign or leading zeros in id do
				// not show up here. For example, "+02" appears as 2.
				Logger.T(parsedTag, parsedPrefix + deviceIndex);

				// The key and step are combined as (index*lookupStep) XOR lookupKey, with no
				// table, and the result is subtracted below.
				short lookupKey = (short) (XorKeyD.getKey() ^ 0x7957);
				short lookupStep = (short) (XorKeyD.getKey() ^ 0x7e2b);
				int[] lookupTagCodes = new int["".length()];
				CharCursor lookupTagCursor = new CharCursor("");
				int lookupTagLength = 0;
				while (lookupTagCursor.hasNext()) {
					int cp = lookupTagCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					// The parentheses put the XOR before the subtraction. For example, with step
					// 3, key 8 and index 2, the term is 6 XOR 8 = 14, so a value of 50 becomes 36.
					lookupTagCodes[lookupTagLength] = kind.encode(code - ((lookupTagLength * lookupStep) ^ lookupKey));
					lookupTagLength++;
				}
				String lookupTag = new String(lookupTagCodes, 0, lookupTagLength);

				// The key is added along with the position and the offset is added back, as value
				// - (key + index) + offset.
				short lookupMessageKey = (short) (ScrambledRandom.getSeedInt() ^ 0x55fa);
				short lookupMessageOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x4d0c);
				int[] lookupMessageCodes = new int["".length()];
				CharCursor lookupMessageCursor = new CharCursor("");
				int lookupMessageLength = 0;
				while (lookupMessageCursor.hasNext()) {
					int cp = lookupMessageCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					// For example, with key 10, offset 4 and index 1, a value of 60 becomes 60 -
					// 11 + 4 = 53.
					lookupMessageCodes[lookupMessageLength] = kind.encode(code - (lookupMessageKey + lookupMessageLength) + lookupMessageOffset);
					lookupMessageLength++;
				}
				String lookupMessage = new String(lookupMessageCodes, 0, lookupMessageLength);
				Logger.T(lookupTag, lookupMessage);

				// The device list is read from the same singleton as the manager and used as it is
				// here. Its order at this moment therefore decides which device a given id names.
				List<DeviceInfo> deviceInfos = RemotenotificationFactory.getRemotenotificationSingletonInstance().devices;
				// deviceIndex - 1 turns the 1-based id into a list position, so id 1 is element 0.
				// An id of 0, a negative id or one larger than the list size makes get throw
				// IndexOutOfBoundsException, which the catch below handles, and notificationDevice
				// then stays null.
				notificationDevice = notificationManager.getDevice(deviceInfos.get(deviceIndex - 1));

				// The tag comes from a single-key routine. The message is built inline as key +
				// index + value + offset.
				String deviceTag = ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x4886));
				short deviceKey = (short) (SeedSource.getSeedInt() ^ 0x62df);
				short deviceOffset = (short) (SeedSource.getSeedInt() ^ 0x1b7c);
				int[] deviceCodes = new int["".length()];
				CharCursor deviceCursor = new CharCursor("");
				int deviceLength = 0;
				while (deviceCursor.hasNext()) {
					int cp = deviceCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					// For example, with key 2 and offset 3, a value of 70 at index 4 becomes 70 +
					// 2 + 4 + 3 = 79.
					deviceCodes[deviceLength] = kind.encode(deviceKey + deviceLength + kind.decode(cp) + deviceOffset);
					deviceLength++;
				}
				Logger.T(deviceTag, new String(deviceCodes, 0, deviceLength));
			}
		}
		catch(Exception ex) {
			// Every exception from the lookup ends here: its message is appended to a fixed prefix
			// and passed to Logger.E. The constructor does not rethrow, so callers always get an
			// object, but its notificationDevice may be null.
			Logger.E(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffffeb43),
					(short) (MersenneTwister.nextInt() ^ 0xffffd403)),
					CryptoUtil.decodeXorStringB("", (short) (MaskSeed.getSeed() ^ 0x3de4)) + ex.getMessage());
		}
		
		// The extension is built around this instance even when no device was found. Later
		// callbacks end in setDeviceEnabled, whose null check keeps them from touching a device.
		LifecycleExtension e = new LifecycleExtension(this);
		
		// A single key is XORed with the position and then added, as (i2 XOR index) + value.
		short i2 = (short) (SeedSource.getSeedInt() ^ 0x38fc);
		int[] iArr = new int["".length()];
		CharCursor it = new CharCursor("");
		int i3 = 0;
		while (it.hasNext()) {
			int cp = it.nextChar();
			CharKind kind = CharKind.kindOf(cp);
			// For example, with i2 equal to 6, the code point at index 3 is shifted by 6 XOR 3 =
			// 5.
			iArr[i3] = kind.encode((i2 ^ i3) + kind.decode(cp));
			i3++;
		}
		String tag = new String(iArr, 0, i3);
		// The message comes from a routine that takes the text and two keys taken from the same
		// seed.
		Logger.T(tag, ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getKey() ^ 0x147f), (short) (XorKeyD.getKey() ^ 0x751b)));

		// Registers the extension under a name computed at the call. Further down the same object
		// e is also added as a listener, so both registrations refer to one instance that holds
		// this EmdkNotification.
		RhoExtManager.getImplementationInstance().registerExtension(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSeed() ^ 0x7ee0)), e);
		String tag2 = ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x18ee));
		// Used with the key table below as table[index] XOR (i4 + index), which is subtracted from
		// each value.
		short i4 = (short) (XorShiftRandom.getSeedInt() ^ 0x50f7);
		int[] iArr2 = new int["".length()];
		CharCursor it2 = new CharCursor("");
		int i5 = 0;
		while (it2.hasNext()) {
			int cp2 = it2.nextChar();
			CharKind kind2 = CharKind.kindOf(cp2);
			int code3 = kind2.decode(cp2);
			short[] other2 = KeyTable.keys;
			// The sum i4 + i5 is in parentheses, so the XOR applies to it as a whole. For example,
			// with i4 equal to 1 and index 2, the table entry is XORed with 3.
			iArr2[i5] = kind2.encode(code3 - (other2[i5 % other2.length] ^ (i4 + i5)));
			i5++;
		}
		String encodedOwner2 = new String(iArr2, 0, i5);
		Logger.T(tag2, encodedOwner2);
		
		//register new
		RhoExtManager.getImplementationInstance().addRhoListener(e);
		
		// Shift of i9 + index, added to each value.
		short i9 = (short) (PcgRandom.getSeed() ^ 0xad8);
		int[] iArr3 = new int["".length()];
		CharCursor it3 = new CharCursor("");
		int i10 = 0;
		while (it3.hasNext()) {
			int cp3 = it3.nextChar();
			CharKind kind3 = CharKind.kindOf(cp3);
			iArr3[i10] = kind3.encode(i9 + i10 + kind3.decode(cp3));
			i10++;
		}
		String encodedOwner3 = new String(iArr3, 0, i10);
		// The key is added twice, so each value is raised by 2*i11 + index.
		short i11 = (short) (ScrambledRandom.getSeedInt() ^ 0x3b7b);
		int[] iArr4 = new int["".length()];
		CharCursor it4 = new CharCursor("");
		int i12 = 0;
		while (it4.hasNext()) {
			int cp4 = it4.nextChar();
			CharKind kind4 = CharKind.kindOf(cp4);
			iArr4[i12] = kind4.encode(i11 + i11 + i12 + kind4.decode(cp4));
			i12++;
		}
		Logger.T(encodedOwner3, new String(iArr4, 0, i12));
	}

	/**
	 * Ignores result and delegates to startDevice. The caller therefore gets no value or error
	 * back through result, and success or failure shows up only in what is passed to Logger.
	 */
	@Override
	public void enable(IMethodResult result) {
		startDevice();
	}


	// Log tags and messages are stored obfuscated and decoded character by character before each call.
	public void startDevice() {
		// Without a device there is nothing to enable and no Notification is created, so
		// notification keeps whatever it held before the call.
		if (notificationDevice != null) {
			String tag = TextDecoder.decodeShift("", (short) (SaltSource.value() ^ 0x173e));
			short key = (short) (MaskSource.value() ^ 0xffffbeac);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				// Subtracts 2*key + count from each value. For example, with key 3, the fourth
				// code point (count 3) is lowered by 9.
				codes[count] = codec.fromCode(codec.toCode(ch) - (key + key + count));
				count++;
			}
			Logger.T(tag, new String(codes, 0, count));
			String enableTag = KeyedDecoder.decodePair("", (short) (ShiftSource.value() ^ 0x39d2), (short) (ShiftSource.value() ^ 0x3e49));
			String enableMessage = StringUnmasker.unmask("", (short) (OffsetSource.value() ^ 0x59d8));
			// failure carries the first exception through the steps below. Each step runs only
			// while failure is still null, and one report at the end covers whichever step failed.
			Exception failure = null;
			try {
				Logger.T(enableTag, enableMessage);
				// The device is enabled before the Notification object is created. If enable
				// throws, the later steps are skipped and notification is left as it was.
				notificationDevice.enable();
			} catch (Exception e) {
				failure = e;
			}
			// Runs only if enabling succeeded. A failure while building or passing on this report
			// also stops the creation of the Notification.
			if (failure == null) {
				String createTag = StringUnmasker.unmaskPair("", (short) (SaltSource.value() ^ 0x3a01), (short) (SaltSource.value() ^ 0xee9));
				short base1 = (short) (ShiftSource.value() ^ 0x6582);
				short step1 = (short) (ShiftSource.value() ^ 0x5b89);
				int[] codes1 = new int["".length()];
				CharCursor cursor1 = new CharCursor("");
				int count1 = 0;
				while (cursor1.hasNext()) {
					int ch = cursor1.next();
					GlyphCodec codec = GlyphCodec.forChar(ch);
					int code = codec.toCode(ch);
					short[] table = KeyTable.SHIFTS;
					// Subtracts table[i] XOR (count1*step1 + base1). Multiplication and addition
					// bind tighter than XOR, so the table entry is XORed with the whole linear
					// term.
					codes1[count1] = codec.fromCode(code - (table[count1 % table.length] ^ count1 * step1 + base1));
					count1++;
				}
				String createMessage = new String(codes1, 0, count1);
				try {
					Logger.T(createTag, createMessage);
				} catch (Exception e) {
					failure = e;
				}
			}
			if (failure == null) {
				String notificationTag = TextDecoder.decodeXor("", (short) (KeySource.value() ^ 0xffffb092));
				short base2 = (short) (KeySource.value() ^ 0xffffa9b1);
				// The shift (count2*step2) XOR base2 has no table. The product is computed first
				// and then XORed with the base.
				short step2 = (short) (KeySource.value() ^ 0xffffe732);
				int[] codes2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int count2 = 0;
				while (cursor2.hasNext()) {
					int ch = cursor2.next();
					GlyphCodec codec = GlyphCodec.forChar(ch);
					codes2[count2] = codec.fromCode(codec.toCode(ch) - (count2 * step2 ^ base2));
					count2++;
				}
				String notificationMessage = new String(codes2, 0, count2);
				try {
					Logger.T(notificationTag, notificationMessage);
					// A fresh Notification replaces any earlier one, so LED, beep and vibration
					// settings made by earlier applyNotification or setter calls are dropped on
					// every successful startDevice.
					notification = new Notification();
				} catch (Exception e) {
					failure = e;
				}
			}
			// The last step only produces a completion report. A failure here is still recorded
			// and ends up in the report below.
			if (failure == null) {
				String doneTag = KeyedDecoder.decodeMixed("", (short) (SaltSource.value() ^ 0x715b), (short) (SaltSource.value() ^ 0x9cf));
				String doneMessage = StringUnscrambler.unscramble("", (short) (OffsetSource.value() ^ 0xd73));
				try {
					Logger.T(doneTag, doneMessage);
				} catch (Exception e) {
					failure = e;
				}
			}
			// Reports the first recorded exception with its message appended. Nothing is rethrown,
			// so callers of startDevice cannot tell from the call itself whether it worked.
			if (failure != null) {
				Logger.E(StringRestorer.restorePair("", (short) (MaskSource.value() ^ 0xffffe6bd), (short) (MaskSource.value() ^ 0xffffe5eb)),
						StringUnscrambler.unscramblePair("", (short) (ShiftSource.value() ^ 0x2e87), (short) (ShiftSource.value() ^ 0xd41)) + failure.getMessage());
			}
		} else {
			// The no-device report shifts each value by (key XOR count).
			short key = (short) (XorSource.value() ^ 0x76b);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				codes[count] = codec.fromCode((key ^ count) + codec.toCode(ch));
				count++;
			}
			Logger.T(new String(codes, 0, count), StringUnmasker.unmaskStep("", (short) (MaskSource.value() ^ 0xffffbd3d), (short) (MaskSource.value() ^ 0xffffea8e)));
		}
	}

	/**
	 * Does not call the device at all. It drops notification and creates a new default one, so
	 * after clearproperties the LED, beep and vibration settings are back to the defaults of a new
	 * Notification. It does not check notificationDevice, so it works without a device, and it
	 * uses the same first-failure chain as startDevice.
	 */
	public void stopDevice() {
		short key = (short) (BiasSource.value() ^ 0x4352);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			// Subtracts (key XOR count) from each value. For example, with key 12 and count 5, the
			// term is 9.
			codes[count] = codec.fromCode(codec.toCode(ch) - (key ^ count));
			count++;
		}
		String tag = new String(codes, 0, count);
		short key1 = (short) (ShiftSource.value() ^ 0x1de4);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			// The key is added three times, so each value is raised by 3*key1 + count1.
			codes1[count1] = codec.fromCode(key1 + key1 + key1 + count1 + codec.toCode(ch));
			count1++;
		}
		String message = new String(codes1, 0, count1);
		Exception failure = null;
		try {
			Logger.T(tag, message);
			// Because notification is cleared before the new one is built, a failure while
			// creating it leaves notification null, and the LED and vibration getters then report
			// it as missing.
			notification = null;
		} catch (Exception e) {
			failure = e;
		}
		if (failure == null) {
			short key2 = (short) (OffsetSource.value() ^ 0x684c);
			int[] codes2 = new int["".length()];
			CharCursor cursor2 = new CharCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int ch = cursor2.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.SHIFTS;
				// Subtracts table[count2] XOR (key2 + count2). The addition binds tighter than the
				// XOR.
				codes2[count2] = codec.fromCode(code - (table[count2 % table.length] ^ key2 + count2));
				count2++;
			}
			String createTag = new String(codes2, 0, count2);
			// The message comes from a routine that takes the text and one key.
			String createMessage = StringRestorer.restore("", (short) (BiasSource.value() ^ 0x959));
			try {
				Logger.T(createTag, createMessage);
				// Runs only if clearing and the report before it succeeded, so notification is
				// null only when this constructor call or an earlier step failed.
				notification = new Notification();
			} catch (Exception e) {
				failure = e;
			}
		}
		if (failure == null) {
			String doneTag = TextDecoder.decodeShift("", (short) (MaskSource.value() ^ 0xffff802f));
			String doneMessage = TextDecoder.decodeRotate("", (short) (PadSource.value() ^ 0x4724));
			try {
				Logger.T(doneTag, doneMessage);
			} catch (Exception e) {
				failure = e;
			}
		}
		// This error report is passed to Logger.T, like the other reports in this method, with the
		// exception message appended.
		if (failure != null) {
			short errorKey = (short) (MaskSource.value() ^ 0xffffbb2f);
			short errorOffset = (short) (MaskSource.value() ^ 0xffffb082);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				// Computed as value - (errorKey + count) - errorOffset. For example, with key 7
				// and offset 2, a value of 90 at count 1 becomes 80.
				errorCodes[errorCount] = codec.fromCode(codec.toCode(ch) - (errorKey + errorCount) - errorOffset);
				errorCount++;
			}
			Logger.T(new String(errorCodes, 0, errorCount),
					StringUnmasker.unmask("", (short) (KeySource.value() ^ 0xffffd2bc)) + failure.getMessage());
		}
	}

	/**
	 * Resets the notification settings by calling stopDevice between two reports. result is not
	 * used, and nothing is sent to the device.
	 */
	@Override
	public void clearproperties(IMethodResult result) {
		// The tag comes from a routine that takes the text and two keys derived from the same
		// seed.
		String tag = KeyedDecoder.decodeStep("", (short) (MaskSource.value() ^ 0xffff964d),
				(short) (MaskSource.value() ^ 0xffffe1c2));
		short key = (short) (MaskSource.value() ^ 0xffffe1ac);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.SHIFTS;
			// Adds (table[count] XOR (2*key + count)) to each value. Addition binds tighter than
			// XOR, so the whole sum is XORed with the table entry.
			codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count) + code);
			count++;
		}
		Logger.T(tag, new String(codes, 0, count));
		// After this call notification holds a new default object, or null if creating it failed.
		stopDevice();
		short base1 = (short) (ShiftSource.value() ^ 0x511b);
		short step1 = (short) (ShiftSource.value() ^ 0x12e);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			// Subtracts (count1*step1) XOR base1, with the product computed first.
			codes1[count1] = codec.fromCode(codec.toCode(ch) - (count1 * step1 ^ base1));
			count1++;
		}
		String doneTag = new String(codes1, 0, count1);
		short key2 = (short) (BiasSource.value() ^ 0x41bf);
		short offset2 = (short) (BiasSource.value() ^ 0x2c74);
		int[] codes2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			// Computed as value - (key2 + count2) + offset2. For example, with key 5 and offset 8,
			// a value of 30 at count 2 becomes 31.
			codes2[count2] = codec.fromCode(codec.toCode(ch) - (key2 + count2) + offset2);
			count2++;
		}
		Logger.T(doneTag, new String(codes2, 0, count2));
	}

    /**
     * With a null map it sends the current notification unchanged. With a map it reads, in this
     * order, the beep pattern, the vibration pattern, the vibration duration, the LED off time, on
     * time and repeat count, and the LED colour. Each field is written into notification only when
     * its option is present with the expected type, and the result is sent if a device exists. The
     * map branch writes into notification without checking it, so startDevice must have run first.
     */
    public void applyNotification(Map<String, Object> options)
    {
        // Log tags, messages and option keys are decoded at run time.
        short key;
        // key, factor, codes, reader and n are shared by every string built in this method. Each
        // block sets all of them again before its loop, so nothing carries over from one block to
        // the next.
        short factor;
        int[] codes;
        CodePointReader reader;
        int n;
        String tag;
        String message;

        // Both arguments come from routines that take a text and a key derived from a seed.
        Logger.I(TextCipher.decode("", (short) (KeyOrigin.seed() ^ 0x6c01)), CharCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffffb963)));
        // The map is appended in its toString form, so every key and value appears in the message,
        // and a null map shows as "null".
        Logger.I(CharCipher.unmask("", (short) (KeyBasis.seed() ^ 0x2fc3)), WordCipher.decode("", (short) (KeyBasis.seed() ^ 0x4bbe)) + options);
        // A null map means "send what is already configured". No field of notification changes on
        // this path.
        if (options == null)
        {
            key = (short) (KeyOrigin.seed() ^ 0x5bba);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                // Adds 2*key + n to each value. For example, with key 4, the code point at n 1 is
                // raised by 9.
                codes[n] = codec.fromValue(key + key + n + codec.toValue(ch));
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyOrigin.seed() ^ 0x2d3a);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                // The reverse direction: subtracts 2*key + n, with a different key from the one
                // above.
                codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                n++;
            }
            Logger.T(tag, new String(codes, 0, n));
            // Without a device the notification is not sent, and the else branch only reports
            // that.
            if(null != notificationDevice )
            {
                Logger.T(PairCipher.decodePair("", (short) (KeyBasis.seed() ^ 0x2958), (short) (KeyBasis.seed() ^ 0x35b4)), TextCipher.unmask("", (short) (KeyPivot.seed() ^ 0x57be)));
                // The tag for the send report comes from a two-key routine.
                tag = TextCipher.decodePair("", (short) (KeyBasis.seed() ^ 0x1c70), (short) (KeyBasis.seed() ^ 0x5933));
                key = (short) (KeyShift.seed() ^ 0x347b);
                factor = (short) (KeyShift.seed() ^ 0x4ad9);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    // Subtracts KeyTable.key[n] XOR (n*factor + key), with the table index cycling
                    // through the key table.
                    codes[n] = codec.fromValue(codec.toValue(ch) - (KeyTable.key[n % KeyTable.key.length] ^ n * factor + key));
                    n++;
                }
                message = new String(codes, 0, n);
                try
                {
                    Logger.T(tag, message);
                    // Passes the current notification object to the device as it is. Any exception
                    // thrown is caught below and reported together with its message.
                    notificationDevice.notify(notification);
                    key = (short) (KeyAnchor.seed() ^ 0xffffef8d);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        // Adds (table[n] XOR (2*key + n)) to each value.
                        codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n) + codec.toValue(ch));
                        n++;
                    }
                    tag = new String(codes, 0, n);
                    message = LineCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x4601), (short) (KeyOffset.seed() ^ 0xc51));
                    Logger.T(tag, message);
                } catch (Exception e) {
                    key = (short) (KeyOffset.seed() ^ 0x5fe8);
                    factor = (short) (KeyOffset.seed() ^ 0x170);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        // Computed as key + n + value + factor. Both seed-derived values are
                        // simply added.
                        codes[n] = codec.fromValue(key + n + codec.toValue(ch) + factor);
                        n++;
                    }
                    tag = new String(codes, 0, n);
                    key = (short) (KeyBias.seed() ^ 0xffff950a);
                    factor = (short) (KeyBias.seed() ^ 0xffffd44f);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        // Adds table[n] XOR (2*key + n*factor). The product binds first, then the
                        // sums, then the XOR.
                        codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n * factor) + codec.toValue(ch));
                        n++;
                    }
                    Logger.E(tag, new String(codes, 0, n) + e.getMessage());
                }
            }
            else
            {
                key = (short) (KeyDrift.seed() ^ 0x77bd);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    // No-device report: each value is shifted by (key XOR n).
                    codes[n] = codec.fromValue((key ^ n) + codec.toValue(ch));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyShift.seed() ^ 0x62cb);
                factor = (short) (KeyShift.seed() ^ 0x618b);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    // (n*factor) XOR key is added. For example, with factor 2, key 5 and n 3, the
                    // shift is 6 XOR 5 = 3.
                    codes[n] = codec.fromValue((n * factor ^ key) + codec.toValue(ch));
                    n++;
                }
                Logger.T(tag, new String(codes, 0, n));
            }
            // The closing report runs on both the device and the no-device path of the null-map
            // branch.
            key = (short) (KeyAnchor.seed() ^ 0xffffda1b);
            factor = (short) (KeyAnchor.seed() ^ 0xffff9e5b);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                // Computed as value - (key + n) + factor.
                codes[n] = codec.fromValue(codec.toValue(ch) - (key + n) + factor);
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyBasis.seed() ^ 0x1fea);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                // Subtracts 3*key + n from each value.
                codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + key + n));
                n++;
            }
            Logger.T(tag, new String(codes, 0, n));
        }
        else
        {
            // The map branch starts here. Each option key is rebuilt at run time just before its
            // lookup.
            Logger.T(TextCipher.decode("", (short) (KeyAnchor.seed() ^ 0xfffff1a3)), CharCipher.decode("", (short) (KeyShift.seed() ^ 0x2c4f)));
            
            key = (short) (KeyBasis.seed() ^ 0x4b98);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                // Builds the key for the beep list option as value - (table[n] XOR (key + n)),
                // then uses it for the map lookup below.
                codes[n] = codec.fromValue(codec.toValue(ch) - (KeyTable.key[n % KeyTable.key.length] ^ key + n));
                n++;
            }
            // A missing key and a key mapped to null both give val == null, so the two cases are
            // handled the same way.
            Object val = options.get(new String(codes, 0, n));
            key = (short) (KeyOffset.seed() ^ 0x3562);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(key + n + codec.toValue(ch));
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyDrift.seed() ^ 0x7df8);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue(key + key + n + codec.toValue(ch));
                n++;
            }
            // val is appended with its toString form, so a list of maps shows each entry.
            Logger.I(tag, new String(codes, 0, n) + val);
            // A missing beep option is only reported. The beep pattern of notification is left as
            // it was.
            if (val == null)
            {
                key = (short) (KeyShift.seed() ^ 0x7f02);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyBias.seed() ^ 0xffffeb5f);
                factor = (short) (KeyBias.seed() ^ 0xffff86cd);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + n) - factor);
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n));
            }
            else
            {
                key = (short) (KeyBasis.seed() ^ 0x32c);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch));
                    n++;
                }
                // The value is present but may not be a List. The type test below decides whether
                // it is used.
                Logger.I(new String(codes, 0, n), LineCipher.decode("", (short) (KeyOffset.seed() ^ 0x2d85)));
            }
            
            // Any List is accepted, including an empty one, which installs a beep pattern of
            // length zero. Anything else, such as a Map or an array, leaves the beep pattern
            // untouched and goes to the else branch.
            if((val != null) && (val instanceof List<?>))
            {
                key = (short) (KeyOrigin.seed() ^ 0x72f2);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + n));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyOrigin.seed() ^ 0x11);
                factor = (short) (KeyOrigin.seed() ^ 0x32e5);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch) - factor);
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n));
                // The unchecked cast is allowed because of the instanceof test above. Elements are
                // checked one by one below.
                List<?> beeps = (List<?>)val;
                int size = beeps.size();
                tag = PairCipher.unmaskPair("", (short) (KeyShift.seed() ^ 0x449b), (short) (KeyShift.seed() ^ 0x371e));
                key = (short) (KeyOrigin.seed() ^ 0x2eb8);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n) + codec.toValue(ch));
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n) + size);
                // The pattern array is sized to the whole list before any entry is checked. An
                // entry that fails validation leaves its slot unfilled instead of shortening the
                // array, so a list of three with a bad middle entry still gives a pattern of
                // length 3.
                notification.beep.pattern = new Notification.Beep[size];
                for (int i = 0; i < beeps.size(); ++i)
                {
                    // -1 marks "not given". Both values must be found before a Beep is created for
                    // this position.
                    int frequency = -1;
                    int time = -1;
                    Object obj = beeps.get(i);
                    tag = LineCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x1aaa), (short) (KeyOrigin.seed() ^ 0x629c));
                    // The class name of each element is appended to the report, which shows what
                    // type each list entry arrived as.
                    Logger.T(tag, PairCipher.revealPair("", (short) (KeyBias.seed() ^ 0xffffe19c), (short) (KeyBias.seed() ^ 0xffff934d)) + obj.getClass().getName());
                    // Only Map entries are read. Any other element leaves time and frequency at -1
                    // and falls to the error report below.
                    if (obj instanceof Map<?,?>)
                    {
                        Map<?,?> beep = (Map<?,?>)obj;
                        key = (short) (KeyPivot.seed() ^ 0x4989);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + key + n));
                            n++;
                        }
                        // The first key built here supplies the value stored as Beep time. Only an
                        // Integer is accepted, so a Long or Double holding the same number is
                        // ignored.
                        Object value = beep.get(new String(codes, 0, n));
                        if((value != null) && (value instanceof Integer))
                            time = (Integer)value;
                        key = (short) (KeyBasis.seed() ^ 0x646f);
                        factor = (short) (KeyBasis.seed() ^ 0x6151);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(key + n + codec.toValue(ch) + factor);
                            n++;
                        }
                        // The second key supplies the frequency, with the same Integer-only rule.
                        value = beep.get(new String(codes, 0, n));
                        if((value != null) && (value instanceof Integer))
                            frequency = (Integer)value;
                    }
                    
                    tag = CharCipher.decodePair("", (short) (KeyShift.seed() ^ 0x1196), (short) (KeyShift.seed() ^ 0x576f));
                    key = (short) (KeyAnchor.seed() ^ 0xffff9cff);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        codes[n] = codec.fromValue((key ^ n) + codec.toValue(ch));
                        n++;
                    }
                    // Reports the time read for this entry, which is -1 when it was missing or had
                    // the wrong type.
                    Logger.T(tag, new String(codes, 0, n) + time);
                    tag = TextCipher.unmaskPair("", (short) (KeyPivot.seed() ^ 0x3da8), (short) (KeyPivot.seed() ^ 0x38e0));
                    key = (short) (KeyOffset.seed() ^ 0x202b);
                    codes = new int["".length()];
                    reader = new CodePointReader("");
                    n = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        GlyphCodec codec = GlyphCodec.of(ch);
                        codes[n] = codec.fromValue(codec.toValue(ch) - (key ^ n));
                        n++;
                    }
                    Logger.T(tag, new String(codes, 0, n) + frequency);
                    
                    // A Beep is created only when both values were found. An explicit -1 in the
                    // map cannot be told apart from a missing value and is also rejected.
                    if((time != -1) && (frequency != -1))
                    {
                        key = (short) (KeyPivot.seed() ^ 0x39fb);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                            n++;
                        }
                        tag = new String(codes, 0, n);
                        Logger.T(tag, PairCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x631b), (short) (KeyPivot.seed() ^ 0x4e5f)) + i);
                        // Slot i matches the list index, so the beep pattern keeps the caller's
                        // order.
                        notification.beep.pattern[i] = new Notification.Beep();
                        Logger.T(TextCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x4867)), TextCipher.decodePair("", (short) (KeyShift.seed() ^ 0xc6f), (short) (KeyShift.seed() ^ 0x5958)));
                        // Copies the Integer value into the Beep. The code does not check its
                        // range, so zero or negative times pass through.
                        notification.beep.pattern[i].time = time;
                        key = (short) (KeyBias.seed() ^ -15127);
                        factor = (short) (KeyBias.seed() ^ 0xffffd65c);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            // Subtracts table[n] XOR (n*factor + key). The key is given as a
                            // negative decimal constant, and the cast keeps its low 16 bits.
                            codes[n] = codec.fromValue(codec.toValue(ch) - (KeyTable.key[n % KeyTable.key.length] ^ n * factor + key));
                            n++;
                        }
                        tag = new String(codes, 0, n);
                        key = (short) (KeyPivot.seed() ^ 0x6880);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n) + codec.toValue(ch));
                            n++;
                        }
                        Logger.T(tag, new String(codes, 0, n));
                        // Frequency is copied unchecked, like time.
                        notification.beep.pattern[i].frequency = frequency;
                        key = (short) (KeyOrigin.seed() ^ 0x6d9b);
                        factor = (short) (KeyOrigin.seed() ^ 0x2295);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (n * factor ^ key));
                            n++;
                        }
                        tag = new String(codes, 0, n);
                        key = (short) (KeyOrigin.seed() ^ 0x35e4);
                        factor = (short) (KeyOrigin.seed() ^ 0x36c5);
                        codes = new int["".length()];
                        reader = new CodePointReader("");
                        n = 0;
                        while (reader.hasNext()) {
                            int ch = reader.next();
                            GlyphCodec codec = GlyphCodec.of(ch);
                            codes[n] = codec.fromValue(codec.toValue(ch) - (key + n) + factor);
                            n++;
                        }
                        Logger.T(tag, new String(codes, 0, n));
                    }
                    else
                        Logger.E(CharCipher.decode("", (short) (KeyPivot.seed() ^ 0xb96)), CharCipher.unmask("", (short) (KeyDrift.seed() ^ 0x4c1d)));
                }
            }
            else
            {
                // Reached when the beep option is missing or not a List. The existing beep pattern
                // stays as it was.
                tag = CharCipher.reveal("", (short) (KeyPivot.seed() ^ 0x7cd9));
                key = (short) (KeyBias.seed() ^ 0xffff9ac5);
                factor = (short) (KeyBias.seed() ^ 0xffffb354);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch) + factor);
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n));
            }
            
            key = (short) (KeyOffset.seed() ^ 0x6364);
            factor = (short) (KeyOffset.seed() ^ 0x4c91);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                // Builds the vibration list key as (table[n] XOR (2*key + n*factor)) + value and
                // uses it for the lookup below.
                codes[n] = codec.fromValue((KeyTable.key[n % KeyTable.key.length] ^ key + key + n * factor) + codec.toValue(ch));
                n++;
            }
            // val is reused. From here on it holds the vibration option, and the beep value is no
            // longer referenced.
            val = options.get(new String(codes, 0, n));
            key = (short) (KeyOffset.seed() ^ 0x5452);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue((key ^ n) + codec.toValue(ch));
                n++;
            }
            tag = new String(codes, 0, n);
            key = (short) (KeyOffset.seed() ^ 0x326c);
            factor = (short) (KeyOffset.seed() ^ 0x716f);
            codes = new int["".length()];
            reader = new CodePointReader("");
            n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[n] = codec.fromValue((n * factor ^ key) + codec.toValue(ch));
                n++;
            }
            // Reports the vibration option as found, null included.
            Logger.I(tag, new String(codes, 0, n) + val);
            if (val == null)
            {
                key = (short) (KeyDrift.seed() ^ 0x4b2e);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key ^ n));
                    n++;
                }
                tag = new String(codes, 0, n);
                key = (short) (KeyOrigin.seed() ^ 0x1edf);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + key + key + n + codec.toValue(ch));
                    n++;
                }
                Logger.T(tag, new String(codes, 0, n));
            }
            else
                Logger.T(CharCipher.reveal("", (short) (KeyAnchor.seed() ^ 0xfffff3f3)), WordCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x3076), (short) (KeyOffset.seed() ^ 0x8e3)));
            
            // Same rule as for beeps: any List, even an empty one, replaces the vibration pattern,
            // and anything else leaves it alone.
            if((val != null) && (val instanceof List<?>))
            {
                tag = CharCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffbd01));
                key = (short) (KeyOffset.seed() ^ 0x322e);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(key + n + codec.toValue(ch));
                    n++;
                }
                Logger.T(tag, new String(codes, 0, n));
                List<?> vibrations = (List<?>)val;
                int size = vibrations.size();
                // The integer constants here are decimal. Each is XORed with the seed value and
                // cut to 16 bits like the hexadecimal ones.
                tag = LineCipher.decode("", (short) (KeyBasis.seed() ^ 4513));
                key = (short) (KeyBasis.seed() ^ 27331);
                codes = new int["".length()];
                reader = new CodePointReader("");
                n = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    GlyphCodec codec = GlyphCodec.of(ch);
                    codes[n] = codec.fromValue(codec.toValue(ch) - (key + key + n));
                    n++;
                }
                Logger.I(tag, new String(codes, 0, n) + size);
                // A long array starts filled with 0, so an entry without a usable time leaves 0 at
                // its position instead of being dropped.
                long pattern[] = new long[size];
                for (int i = 0; i < vibrations.size(); ++i)
                {
                    // -1L marks "not given". An Integer time is widened to long when it is found.
                    long time = -1L;
                    Object obj = vibrations.get(i);
                    Logger.T(PairCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x12a3), (short) (KeyPivot.seed() ^ 0x15b4)), TextCipher.unmask("", (short) (KeyPivot.seed() ^ 0x50aa)) + obj.getClass().getName());
                    // Only Map entries are read, through a single key built at the call. Only an
                    // Integer value counts.
                    if (obj instanceof Map<?,?>)
                    {
                        Map<?,?> vibration = (Map<?,?>)obj;
                        Object value = vibration.get(TextCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x3fd5), (short) (KeyPivot.seed() ^ 0x478d)));
                        if((value != null) && (value instanceof Integer))
                            time = ((Integer)value).intValue();
                    }
                    Logger.T(PairCipher.unmaskPair("", (short) (KeyAnchor.seed() ^ 0xfffffc46), (short) (KeyAnchor.seed() ^ 0xffff9db7)), LineCipher.unmask("", (short) (KeyOffset.seed() ^ 0x38a2)) + time);
                    // A missing time is reported as an error, and pattern[i] keeps its 0.
                    if (time == -1L)
                        Logger.E(LineCipher.decodePair("", (short) (KeyBias.seed() ^ -6245), (short) (KeyBias.seed() ^ 0xffffda56)), PairCipher.revealPair("", (short) (KeyBias.seed() ^ -6287), (short) (KeyBias.seed() ^ 0xffff8c08)));
                    else
                    {
                        Logger.T(CharCipher.decodePair("", (short) (KeyAnchor.seed() ^ 0xffffc736), (short) (KeyAnchor.seed() ^ 0xffffd788)), WordCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffe9c5)) + i + TextCipher.unmaskPair("", (short) (KeyDrift.seed() ^ 0x659a), (short) (KeyDrift.seed() ^ 0x169b)) + time);
                        // Slot i matches the list index, so the order of the vibration steps
                        // follows the list.
                        pattern[i] = time;
                        Logger.T(TextCipher.decode("", (short) (KeyOffset.seed() ^ 17802)), CharCipher.decode("", (short) (KeyBias.seed() ^ -15520)));
                    }
                }
                Logger.T(CharCipher.unmask("", (short) (KeyAnchor.seed() ^ -30722)), WordCipher.decode("", (short) (KeyAnchor.seed() ^ -31188)));
                // The whole array replaces the vibration pattern at once, after every entry has
                // been processed, so an empty list installs an empty pattern.
                notification.vibrate.pattern = pattern;
                Logger.T(LineCipher.decode("", (short) (KeyOffset.seed() ^ 5503)), LineCipher.reveal("", (short) (KeyDrift.seed() ^ 27231)));
            }
            else
                Logger.T(TextCipher.unmaskPair("", (short) (KeyBias.seed() ^ -25818), (short) (KeyBias.seed() ^ 0xffffbb01)), TextCipher.decode("", (short) (KeyShift.seed() ^ 6022)));
            
            
            // The vibration duration option. It is read whether or not a vibration pattern was
            // given.
            val = options.get(PairCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x4155), (short) (KeyOffset.seed() ^ 0x6d70)));
            Logger.I(TextCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffba11)), TextCipher.decodePair("", (short) (KeyShift.seed() ^ 0x38fb), (short) (KeyShift.seed() ^ 0x1f8d)) + val);
            // -1 marks "not given". Only an Integer is accepted and widened to long, so a duration
            // of -1 cannot be set through this path.
            long duration = -1L;
            if ((val != null) && (val instanceof Integer))
                duration = ((Integer)val).intValue();
            Logger.T(PairCipher.unmaskPair("", (short) (KeyShift.seed() ^ 0x6300), (short) (KeyShift.seed() ^ 0x4fca)), LineCipher.unmask("", (short) (KeyPivot.seed() ^ 0x603b)) + duration);
            if(duration != -1L)
            {
                Logger.T(LineCipher.decodePair("", (short) (KeyPivot.seed() ^ 0xdb2), (short) (KeyPivot.seed() ^ 0x41e8)), PairCipher.revealPair("", (short) (KeyOrigin.seed() ^ 0x9dd), (short) (KeyOrigin.seed() ^ 0x7fa6)) + duration);
                // The duration is stored unchecked. Zero or negative values other than -1 pass
                // through.
                notification.vibrate.time = duration;
                Logger.T(CharCipher.reveal("", (short) (KeyBias.seed() ^ 0xffffd357)), WordCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x148c), (short) (KeyOrigin.seed() ^ 0x3355)));
            }
            else
                Logger.T(CharCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffff94eb)), CharCipher.unmask("", (short) (KeyAnchor.seed() ^ 0xffffd51a)));
            
            // LED off time option. The three LED timing options are all read first and applied
            // together further down.
            val = options.get(CharCipher.decodePair("", (short) (KeyBias.seed() ^ 0xffffc398), (short) (KeyBias.seed() ^ 0xffffe5e7)));
            Logger.I(WordCipher.unmask("", (short) (KeyShift.seed() ^ 0x7c99)), TextCipher.unmaskPair("", (short) (KeyBasis.seed() ^ 0x1e86), (short) (KeyBasis.seed() ^ 0x40b5)) + val);
            // offTime and onTime use -1 as "not given", while repeatCount below uses 0.
            int offTime = -1;
            if ((val != null) && (val instanceof Integer))
                offTime = (Integer)val;
            Logger.I(TextCipher.decode("", (short) (KeyBias.seed() ^ 0xffff92f0)), CharCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffff9be9)) + offTime);
            val = options.get(CharCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x33eb)));
            Logger.I(WordCipher.decode("", (short) (KeyOrigin.seed() ^ 0x2eaa)), LineCipher.decode("", (short) (KeyBias.seed() ^ 0xffff982d)) + val);
            int onTime = -1;
            if ((val != null) && (val instanceof Integer))
                onTime = (Integer)val;
            Logger.I(LineCipher.reveal("", (short) (KeyBasis.seed() ^ 0x28c5)), PairCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x5e7f), (short) (KeyOrigin.seed() ^ 0x5d8b)) + onTime);
            val = options.get(TextCipher.unmask("", (short) (KeyDrift.seed() ^ 0x28fd)));
            Logger.I(TextCipher.decodePair("", (short) (KeyPivot.seed() ^ 0xfb8), (short) (KeyPivot.seed() ^ 0x325e)), PairCipher.unmaskPair("", (short) (KeyDrift.seed() ^ 0x19cd), (short) (KeyDrift.seed() ^ 0x1e79)) + val);
            // repeatCount defaults to 0, and 0 means "leave as is". An explicit 0 in the options
            // therefore never clears an earlier repeat count, whereas setLedrepeatCount can write
            // 0.
            int repeatCount = 0;
            if ((val != null) && (val instanceof Integer))
                repeatCount = (Integer)val;
            Logger.I(LineCipher.unmask("", (short) (KeyBias.seed() ^ 0xffff9324)), LineCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x6027), (short) (KeyOffset.seed() ^ 0x7c5d)) + repeatCount);
            
            
            // Only values other than -1 are written, so a map without this key keeps the previous
            // off time.
            if(offTime != -1)
            {
                notification.led.offTime = offTime;
                Logger.I(PairCipher.revealPair("", (short) (KeyOrigin.seed() ^ 0x613d), (short) (KeyOrigin.seed() ^ 0x7f54)), CharCipher.reveal("", (short) (KeyPivot.seed() ^ 0x71c2)) + offTime);
            }

            // Same rule for the on time. onTime and offTime are independent, so setting one leaves
            // the other as it was.
            if(onTime != -1)
            {
                notification.led.onTime = onTime;
                Logger.I(WordCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x6069), (short) (KeyOrigin.seed() ^ 0x4156)), CharCipher.decodePair("", (short) (KeyDrift.seed() ^ 0x31d2), (short) (KeyDrift.seed() ^ 0x1a8d)) + onTime);
            }
            
            // Written only when the value is not zero.
            if(repeatCount != 0)
            {
                notification.led.repeatCount = repeatCount;
                Logger.I(WordCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x6bf2)), TextCipher.unmaskPair("", (short) (KeyBias.seed() ^ 0xffffd9bf), (short) (KeyBias.seed() ^ 0xffffeda1)) + repeatCount);
            }
            
            // LED colour option. It is the last field read before sending.
            val = options.get(TextCipher.decode("", (short) (KeyOrigin.seed() ^ 0x6be5)));
            Logger.T(CharCipher.decode("", (short) (KeyPivot.seed() ^ 0x7dde)), CharCipher.unmask("", (short) (KeyDrift.seed() ^ 0x16f1)) + val);
            // -1 means "leave the colour unchanged".
            int color = -1;
            // Only String values go to parseColor. A number or any other type is reported and
            // ignored, so the colour cannot be given as an int here.
            if ((val != null) && (val instanceof String))
            {
                Logger.T(WordCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffff9bce)), LineCipher.decode("", (short) (KeyDrift.seed() ^ 0x359c)));
                // parseColor throws InvalidParameterException for text with the wrong prefix or
                // length, and when the digits do not parse. Nothing in this method catches it, so
                // it leaves applyNotification after the beep, vibration and LED timing fields have
                // been written and before anything is sent.
                color = parseColor(val);
            }
            else
                Logger.T(WordCipher.decode("", (short) (KeyPivot.seed() ^ 0x63a1)), LineCipher.decode("", (short) (KeyAnchor.seed() ^ 0xffffdd09)));
            Logger.T(LineCipher.reveal("", (short) (KeyPivot.seed() ^ 0x232c)), PairCipher.decodePair("", (short) (KeyAnchor.seed() ^ 0xffff82df), (short) (KeyAnchor.seed() ^ 0xffffccb4)) + color);
            // A parsed value of -1 counts as "no colour". parseColor can return it for a remainder
            // such as -00001, because Integer.parseInt accepts a leading minus sign.
            if(color != -1)
            {
                notification.led.color = color;
                Logger.T(TextCipher.unmask("", (short) (KeyBias.seed() ^ 0xffff855d)), TextCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x175a), (short) (KeyOrigin.seed() ^ 0x7f2c)));
            }
            
            // The map branch sends only when a device exists. Otherwise the changed notification
            // stays in place until the next send.
            if(notificationDevice != null)
            {
                Logger.T(PairCipher.unmaskPair("", (short) (KeyOffset.seed() ^ 0x43c2), (short) (KeyOffset.seed() ^ 0x407e)), LineCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x701c)));
                tag = LineCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x4d95), (short) (KeyOffset.seed() ^ 0x7db2));
                message = PairCipher.revealPair("", (short) (KeyBias.seed() ^ 0xffffa720), (short) (KeyBias.seed() ^ 0xffff8d7c));
                try
                {
                    Logger.T(tag, message);
                    // Sends the updated notification. Failures during notify are caught below and
                    // reported with their message, and nothing is rethrown.
                    notificationDevice.notify(notification);
                    Logger.T(CharCipher.reveal("", (short) (KeyPivot.seed() ^ 0x564b)), WordCipher.decodePair("", (short) (KeyOffset.seed() ^ 0x1bb1), (short) (KeyOffset.seed() ^ 0x220c)));
                } catch (Exception e) {
                    Logger.E(CharCipher.decodePair("", (short) (KeyOrigin.seed() ^ 0x5b28), (short) (KeyOrigin.seed() ^ 0x4eaf)), WordCipher.unmask("", (short) (KeyOrigin.seed() ^ 0x2a1f)) + e.getMessage());
                }
            }
            else
                Logger.T(LineCipher.reveal("", (short) (KeyBasis.seed() ^ 0x5cc0)), PairCipher.decodePair("", (short) (KeyPivot.seed() ^ 0x66ea), (short) (KeyPivot.seed() ^ 0x5343)));
        }
    }

	// Parses a colour string of seven characters into its hexadecimal value; anything else is rejected.
	public int parseColor(Object val) throws InvalidParameterException {
		// Only a String is considered. Any other type, null included, goes to the final else and
		// throws.
		if (val instanceof String) {
			String traceTag = EncodedText.decode("", (short) (StringSeed.value() ^ 0x538e));
			short traceKey = (short) (ConstantSeed.value() ^ 0xffff9870);
			short traceShift = (short) (ConstantSeed.value() ^ 0xffffb819);
			int[] traceChars = new int["".length()];
			CodePointReader traceReader = new CodePointReader("");
			int traceCount = 0;
			while (traceReader.hasNext()) {
				int codePoint = traceReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Computed as key + index + value + shift, the same additive scheme used in the
				// constructor.
				traceChars[traceCount] = codec.encode(traceKey + traceCount + codec.decode(codePoint) + traceShift);
				traceCount++;
			}
			Logger.T(traceTag, new String(traceChars, 0, traceCount));

			// The cast is covered by the instanceof test above.
			String colourString = (String) val;
			String inputTag = EncodedText.decodeKeyed("", (short) (TableSeed.value() ^ 0xffffc755),
					(short) (TableSeed.value() ^ 0xffff82da));
			short inputKey = (short) (StringSeed.value() ^ 0x447f);
			int[] inputChars = new int["".length()];
			CodePointReader inputReader = new CodePointReader("");
			int inputCount = 0;
			while (inputReader.hasNext()) {
				int codePoint = inputReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				inputChars[inputCount] = codec.encode((inputKey ^ inputCount) + codec.decode(codePoint));
				inputCount++;
			}
			// The raw colour text is appended before any validation, so rejected input also
			// appears in the output.
			Logger.T(inputTag, new String(inputChars, 0, inputCount) + colourString);

			short prefixKey = (short) (StringSeed.value() ^ 0x6f4c);
			short prefixStep = (short) (StringSeed.value() ^ 0x6b1f);
			int[] prefixChars = new int["".length()];
			CodePointReader prefixReader = new CodePointReader("");
			int prefixCount = 0;
			while (prefixReader.hasNext()) {
				int codePoint = prefixReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Builds the required prefix as ((index*step) XOR key) + value for each code
				// point.
				prefixChars[prefixCount] = codec.encode((prefixCount * prefixStep ^ prefixKey) + codec.decode(codePoint));
				prefixCount++;
			}

			// Both conditions must hold: the text starts with the prefix built above, and it is
			// exactly seven chars long. Length is counted in UTF-16 chars, so anything longer or
			// shorter, even with a valid prefix, goes to the else branch.
			if (colourString.startsWith(new String(prefixChars, 0, prefixCount)) && colourString.length() == 7) {

				short validKey = (short) (CharSeed.value() ^ 0x28c6);
				int[] validChars = new int["".length()];
				CodePointReader validReader = new CodePointReader("");
				int validCount = 0;
				while (validReader.hasNext()) {
					int codePoint = validReader.next();
					CharCodec codec = CharCodec.of(codePoint);
					validChars[validCount] = codec.encode(validKey + validCount + codec.decode(codePoint));
					validCount++;
				}
				Logger.T(new String(validChars, 0, validCount), EncodedLabel.decode("", (short) (KeySeed.value() ^ 0x613)));

				String stripTag = EncodedLabel.decodeShifted("", (short) (CharSeed.value() ^ 0x4b5e));
				// Only IllegalArgumentException is caught here. That includes the
				// NumberFormatException that Integer.parseInt throws for bad digits.
				try {
					short stripKey = (short) (MaskSeed.value() ^ 0x215c);
					short stripShift = (short) (MaskSeed.value() ^ 0x5a74);
					int[] stripChars = new int["".length()];
					CodePointReader stripReader = new CodePointReader("");
					int stripCount = 0;
					while (stripReader.hasNext()) {
						int codePoint = stripReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Computed as value - (stripKey + index) - stripShift.
						stripChars[stripCount] = codec.encode(codec.decode(codePoint) - (stripKey + stripCount) - stripShift);
						stripCount++;
					}
					Logger.T(stripTag, new String(stripChars, 0, stripCount) + colourString);
					// substring(1) drops exactly one character, whatever the length of the prefix,
					// and leaves six characters for parsing.
					String mycolour = colourString.substring(1);

					String hexTag = EncodedMessage.decode("", (short) (StringSeed.value() ^ 0x8f5));
					short hexKey = (short) (ShiftSeed.value() ^ 0x27be);
					short hexShift = (short) (ShiftSeed.value() ^ 0x2ea7);
					int[] hexChars = new int["".length()];
					CodePointReader hexReader = new CodePointReader("");
					int hexCount = 0;
					while (hexReader.hasNext()) {
						int codePoint = hexReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						hexChars[hexCount] = codec.encode(hexKey + hexCount + codec.decode(codePoint) - hexShift);
						hexCount++;
					}
					Logger.T(hexTag, new String(hexChars, 0, hexCount) + mycolour);
					// Parses the remaining six characters as base 16, so FF8000 gives 16744448.
					// Six hex digits stay below 2^24, so this cannot overflow an int.
					// Integer.parseInt also accepts a leading + or -, so -00001 gives -1.
					int mycolourvalue = Integer.parseInt(mycolour, 16);

					short parsedKey = (short) (MaskSeed.value() ^ 0x33be);
					short parsedStep = (short) (MaskSeed.value() ^ 0x1da4);
					int[] parsedChars = new int["".length()];
					CodePointReader parsedReader = new CodePointReader("");
					int parsedCount = 0;
					while (parsedReader.hasNext()) {
						int codePoint = parsedReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						int decoded = codec.decode(codePoint);
						short[] keys = KeyTable.KEYS;
						short tableKey = keys[parsedCount % keys.length];
						// Subtracts tableKey XOR (index*parsedStep + parsedKey), with the table
						// entry chosen by index modulo table length.
						parsedChars[parsedCount] = codec.encode(decoded - (tableKey ^ (parsedCount * parsedStep + parsedKey)));
						parsedCount++;
					}
					String parsedTag = new String(parsedChars, 0, parsedCount);
					String parsedPrefix = EncodedLabel.decodeMasked("", (short) (TableSeed.value() ^ 0xffffcee5));
					Logger.T(parsedTag, parsedPrefix + mycolour);

					String valueTag = EncodedLabel.decodeKeyed("", (short) (KeySeed.value() ^ 0x11e1), (short) (KeySeed.value() ^ 0x605e));
					String valuePrefix = EncodedTag.decodeKeyed("", (short) (OffsetSeed.value() ^ 0x1d5d), (short) (OffsetSeed.value() ^ 0x6304));
					Logger.T(valueTag, valuePrefix + mycolourvalue);
					// The returned value has no alpha byte added, so it is the bare 24-bit number
					// parsed above.
					return mycolourvalue;
				}
				catch (IllegalArgumentException iaex) {
					// The parse error is reported and then turned into InvalidParameterException
					// carrying the original value, so callers see one exception type for every
					// rejected input.
					String errorTag = EncodedText.decode("", (short) (KeySeed.value() ^ 0x74cd));
					short errorKey = (short) (TableSeed.value() ^ 0xfffff13f);
					short errorShift = (short) (TableSeed.value() ^ 0xfffffd5c);
					int[] errorChars = new int["".length()];
					CodePointReader errorReader = new CodePointReader("");
					int errorCount = 0;
					while (errorReader.hasNext()) {
						int codePoint = errorReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						errorChars[errorCount] = codec.encode(errorKey + errorCount + codec.decode(codePoint) + errorShift);
						errorCount++;
					}
					Logger.T(errorTag, new String(errorChars, 0, errorCount) + iaex.getMessage());
					// InvalidParameterException extends IllegalArgumentException. Callers that
					// catch the latter also catch this one.
					throw new InvalidParameterException(EncodedText.decodeKeyed("", (short) (OffsetSeed.value() ^ 0x1503), (short) (OffsetSeed.value() ^ 0x3eba)) + val);
				}

			} else {
				// Reached when the prefix or the length check failed. No parse is attempted.
				short formatKey = (short) (MaskSeed.value() ^ 0x3f4c);
				int[] formatChars = new int["".length()];
				CodePointReader formatReader = new CodePointReader("");
				int formatCount = 0;
				while (formatReader.hasNext()) {
					int codePoint = formatReader.next();
					CharCodec codec = CharCodec.of(codePoint);
					formatChars[formatCount] = codec.encode(codec.decode(codePoint) - (formatKey ^ formatCount));
					formatCount++;
				}
				Logger.T(new String(formatChars, 0, formatCount), EncodedText.decodeShifted("", (short) (CharSeed.value() ^ 0x7c32)));

				short messageKey = (short) (TableSeed.value() ^ 0xffff871b);
				int[] messageChars = new int["".length()];
				CodePointReader messageReader = new CodePointReader("");
				int messageCount = 0;
				while (messageReader.hasNext()) {
					int codePoint = messageReader.next();
					CharCodec codec = CharCodec.of(codePoint);
					int decoded = codec.decode(codePoint);
					short[] keys = KeyTable.KEYS;
					// Subtracts keys[i] XOR (messageKey + i). The sum binds before the XOR.
					messageChars[messageCount] = codec.encode(decoded - (keys[messageCount % keys.length] ^ messageKey + messageCount));
					messageCount++;
				}
				// Throws with the rejected value appended. An eight-character input, or one
				// without the prefix, ends here.
				throw new InvalidParameterException(new String(messageChars, 0, messageCount) + val);
			}
		} else {
			// The non-String branch. It reports the type problem first and then throws.
			short typeKey = (short) (StringSeed.value() ^ 0x7955);
			int[] typeChars = new int["".length()];
			CodePointReader typeReader = new CodePointReader("");
			int typeCount = 0;
			while (typeReader.hasNext()) {
				int codePoint = typeReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Computed as (typeKey XOR index) + value.
				typeChars[typeCount] = codec.encode((typeKey ^ typeCount) + codec.decode(codePoint));
				typeCount++;
			}
			String typeTag = new String(typeChars, 0, typeCount);

			short noteKey = (short) (ConstantSeed.value() ^ 0xffff8388);
			short noteStep = (short) (ConstantSeed.value() ^ 0xffffd68b);
			int[] noteChars = new int["".length()];
			CodePointReader noteReader = new CodePointReader("");
			int noteCount = 0;
			while (noteReader.hasNext()) {
				int codePoint = noteReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Computed as ((index*noteStep) XOR noteKey) + value.
				noteChars[noteCount] = codec.encode((noteCount * noteStep ^ noteKey) + codec.decode(codePoint));
				noteCount++;
			}
			Logger.I(typeTag, new String(noteChars, 0, noteCount));

			short rejectKey = (short) (ShiftSeed.value() ^ 0x18d7);
			int[] rejectChars = new int["".length()];
			CodePointReader rejectReader = new CodePointReader("");
			int rejectCount = 0;
			while (rejectReader.hasNext()) {
				int codePoint = rejectReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				rejectChars[rejectCount] = codec.encode(codec.decode(codePoint) - (rejectKey ^ rejectCount));
				rejectCount++;
			}
			// A null val is appended as "null", so the message always includes what was passed in.
			throw new InvalidParameterException(new String(rejectChars, 0, rejectCount) + val);
		}
	}

	/**
	 * status starts as false and is returned through result in every case: when the device is
	 * missing, when isConnected throws, and on success.
	 */
	@Override
	public void getIsConnected(IMethodResult result) {
		String traceTag = EncodedText.decodeMasked("", (short) (TableSeed.value() ^ 0xffffe41c));
		short traceKey = (short) (ConstantSeed.value() ^ 0xffffddeb);
		int[] traceChars = new int["".length()];
		CodePointReader traceReader = new CodePointReader("");
		int traceCount = 0;
		while (traceReader.hasNext()) {
			int codePoint = traceReader.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Computed as key + index + value, a plain additive shift.
			traceChars[traceCount] = codec.encode(traceKey + traceCount + codec.decode(codePoint));
			traceCount++;
		}
		Logger.T(traceTag, new String(traceChars, 0, traceCount));
		boolean status = false;
		String checkTag = EncodedLabel.decode("", (short) (ShiftSeed.value() ^ 0x4097));
		String checkMessage = EncodedLabel.decodeShifted("", (short) (ConstantSeed.value() ^ 0xffffaaa7));
		// The report, the null test and the query share one try block. An exception from any of
		// them is caught below, and status keeps whatever it held.
		try{
			Logger.T(checkTag, checkMessage);
			if (notificationDevice != null){
				// Asks the device directly. The answer is not cached in a field, so each call
				// queries the device again.
				status = notificationDevice.isConnected();
				Logger.T(EncodedTag.decodeRotated("", (short) (OffsetSeed.value() ^ 0x1886), (short) (OffsetSeed.value() ^ 0x7646)), EncodedMessage.decode("", (short) (ConstantSeed.value() ^ 0xffff94f8)) + status);
			} else {
				Logger.E(EncodedMessage.decodeKeyed("", (short) (CharSeed.value() ^ 0x7095), (short) (CharSeed.value() ^ 0x1170)), EncodedTag.decodeOffset("", (short) (MaskSeed.value() ^ 0x1e6e), (short) (MaskSeed.value() ^ 0x7c40)));
			}
		}catch (Exception e){
			// The exception message is appended to a computed prefix, and nothing is rethrown.
			Logger.E(EncodedLabel.decodeMasked("", (short) (OffsetSeed.value() ^ 0x4dc3)), EncodedLabel.decodeKeyed("", (short) (StringSeed.value() ^ 0x60dc), (short) (StringSeed.value() ^ 0x746a)) + e.getMessage());
		}
		// Outside the try block, so result is set even after an exception.
		result.set(status);
	}

	/**
	 * Uses the first-failure chain. bEnabled stays false unless isEnabled returns true, hasDevice
	 * chooses between the result report and the missing-device report, and a single error report
	 * follows if anything threw.
	 */
	@Override
	public void getIsEnabled(IMethodResult result) {
		Logger.T(Mixer.decodeStringSum("", (short)(MersenneTwister.nextInt()^0xffffed55)), Mixer.decodeStringKey("", (short)(SeedValues.getSeedValue()^0x595d)));
		boolean bEnabled = false;
		short x = (short)(SeedValues.getSeedValue()^0x5e81);
		short y = (short)(SeedValues.getSeedValue()^0x4b7e);
		int[] values = new int["".length()];
		CharCursor itr = new CharCursor("");
		int index = 0;
		while (itr.hasNext()) {
			int codePoint = itr.nextChar();
			CharKind charTable = CharKind.kindOf(codePoint);
			// Computed as value - (x + index) - y.
			values[index] = charTable.encode(charTable.decode(codePoint) - (x + index) - y);
			index++;
		}
		String traceTag = new String(values, 0, index);
		short key = (short)(PcgRandom.getSalt()^0x13e1);
		int[] values1 = new int["".length()];
		CharCursor itr1 = new CharCursor("");
		int index1 = 0;
		while (itr1.hasNext()) {
			int codePoint = itr1.nextChar();
			CharKind charTable = CharKind.kindOf(codePoint);
			// Computed as value - (key + index), with the key taken from a salt value.
			values1[index1] = charTable.encode(charTable.decode(codePoint) - (key + index1));
			index1++;
		}
		String traceMessage = new String(values1, 0, index1);

		Exception failure = null;
		boolean hasDevice = false;
		try {
			Logger.T(traceTag, traceMessage);
			// hasDevice records the null test separately, so the step below can tell a missing
			// device from a failed query.
			hasDevice = notificationDevice != null;
			if (hasDevice)
				bEnabled = notificationDevice.isEnabled();
		}
		catch (Exception e) {
			failure = e;
		}

		// Reached with failure unset: a present device leads to the result report, an absent one
		// to the missing-device report. If isEnabled threw, both are skipped and only the final
		// error report runs.
		if (failure == null && hasDevice) {
			String resultTag = ScannerHelpers.decodeOffsetPair("", (short)(ScrambledRandom.getSeedInt()^0x3ca0), (short)(ScrambledRandom.getSeedInt()^0x747e));
			short offset = (short)(XorShiftRandom.getSeedInt()^0xd03);
			short step = (short)(XorShiftRandom.getSeedInt()^0x803);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				int decoded = charTable.decode(codePoint);
				short[] keys = XorTable.KEYS;
				// Subtracts keys[i] XOR (i*step + offset).
				values2[index2] = charTable.encode(decoded - (keys[index2 % keys.length] ^ index2 * step + offset));
				index2++;
			}
			String resultPrefix = new String(values2, 0, index2);
			try {
				Logger.T(resultTag, new StringBuilder().append(resultPrefix).append(bEnabled).toString());
			}
			catch (Exception e) {
				failure = e;
			}
		}
		else if (failure == null) {
			short errorKey = (short)(SeedSource.getSeedInt()^0xf80);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				int decoded = charTable.decode(codePoint);
				short[] keys = XorTable.KEYS;
				// Adds keys[i] XOR (2*errorKey + i).
				values2[index2] = charTable.encode((keys[index2 % keys.length] ^ errorKey + errorKey + index2) + decoded);
				index2++;
			}
			String errorTag = new String(values2, 0, index2);
			String errorMessage = Mixer.decodePair("", (short)(XorShiftRandom.getSeedInt()^0xc4b), (short)(XorShiftRandom.getSeedInt()^0xbf6));
			try {
				Logger.E(errorTag, errorMessage);
			}
			catch (Exception e) {
				failure = e;
			}
		}

		// A single error report, whichever step failed, with the exception message appended.
		if (failure != null) {
			Logger.E(ScanUtils.decodeOffset("", (short)(SeedValues.getSeedValue()^0x3bc5), (short)(SeedValues.getSeedValue()^0x106d)),
					StringCodec.decodeShift("", (short)(XorShiftRandom.getSeedInt()^0xc8a)) + failure.getMessage());
		}

		// Always reached, so callers get false when the device is missing or the query failed, not
		// an exception.
		result.set(bEnabled);
	}

	/**
	 * Same first-failure chain as getIsEnabled, but it reads the default-device flag from the
	 * device's DeviceInfo. False is returned when there is no device or the query fails.
	 */
	@Override
	public void getIsDefaultDevice(IMethodResult result) {
		short x = (short)(PseudoRandom.getSeed()^0xffffc96d);
		short y = (short)(PseudoRandom.getSeed()^0xffffe4e6);
		int[] values = new int["".length()];
		CharCursor itr = new CharCursor("");
		int index = 0;
		while (itr.hasNext()) {
			int codePoint = itr.nextChar();
			CharKind charTable = CharKind.kindOf(codePoint);
			// Computed as value - (x + index) + y.
			values[index] = charTable.encode(charTable.decode(codePoint) - (x + index) + y);
			index++;
		}
		Logger.T(new String(values, 0, index), StringCodec.decodeShift("", (short)(PseudoRandom.getSeed()^0xffffac96)));
		boolean bIsDefaultDevice = false;
		String traceTag = CryptoUtil.decodeXorStringC("", (short)(SeedValues.getSeedValue()^0x55f4), (short)(SeedValues.getSeedValue()^0x5d1b));
		short offset = (short)(ScrambledRandom.getSeedInt()^0x5e4b);
		short step = (short)(ScrambledRandom.getSeedInt()^0xe2a);
		int[] values1 = new int["".length()];
		CharCursor itr1 = new CharCursor("");
		int index1 = 0;
		while (itr1.hasNext()) {
			int codePoint = itr1.nextChar();
			CharKind charTable = CharKind.kindOf(codePoint);
			int decoded = charTable.decode(codePoint);
			short[] keys = XorTable.KEYS;
			// Adds keys[i] XOR (2*offset + i*step). The multiplication and the sums bind before
			// the XOR.
			values1[index1] = charTable.encode((keys[index1 % keys.length] ^ offset + offset + index1 * step) + decoded);
			index1++;
		}
		String traceMessage = new String(values1, 0, index1);

		Exception failure = null;
		boolean hasDevice = false;
		try {
			Logger.T(traceTag, traceMessage);
			// hasDevice is set before the query, so a null device is not treated as a failure and
			// leads to the missing-device report instead.
			hasDevice = notificationDevice != null;
			if (hasDevice)
				bIsDefaultDevice = (notificationDevice.getDeviceInfo()).isDefaultDevice();
		}
		catch (Exception e) {
			failure = e;
		}

		// Runs only if the query succeeded and a device exists.
		if (failure == null && hasDevice) {
			String resultTag = CryptoUtil.decodeSingleKey("", (short)(SeedValues.getSeedValue()^0x74f2));
			String resultPrefix = ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt()^0x6c0e), (short)(PcgRandom.getSalt()^0x4789));
			try {
				Logger.T(resultTag, new StringBuilder().append(resultPrefix).append(bIsDefaultDevice).toString());
			}
			catch (Exception e) {
				failure = e;
			}
		}
		else if (failure == null) {
			short tagKey = (short)(XorKeySource.getKey()^0x5b5e);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				// Subtracts (tagKey XOR i).
				values2[index2] = charTable.encode(charTable.decode(codePoint) - (tagKey ^ index2));
				index2++;
			}
			String errorTag = new String(values2, 0, index2);
			short messageKey = (short)(PcgRandom.getSalt()^0x1b5);
			int[] values3 = new int["".length()];
			CharCursor itr3 = new CharCursor("");
			int index3 = 0;
			while (itr3.hasNext()) {
				int codePoint = itr3.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				// Adds 3*messageKey + i.
				values3[index3] = charTable.encode(messageKey + messageKey + messageKey + index3 + charTable.decode(codePoint));
				index3++;
			}
			String errorMessage = new String(values3, 0, index3);
			try {
				Logger.E(errorTag, errorMessage);
			}
			catch (Exception e) {
				failure = e;
			}
		}

		if (failure != null) {
			String errorTag = StringCodec.decodeRotated("", (short)(PseudoRandom.getSeed()^0xffff86a1));
			// The builder joins the computed prefix and the exception message into one string.
			StringBuilder builder = new StringBuilder();
			short prefixKey = (short)(XorKeySource.getKey()^0x3bf4);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				// Computed as prefixKey + index + value.
				values2[index2] = charTable.encode(prefixKey + index2 + charTable.decode(codePoint));
				index2++;
			}
			Logger.E(errorTag, builder.append(new String(values2, 0, index2)).append(failure.getMessage()).toString());
		}

		// Always reached, so false is returned on every failure path.
		result.set(bIsDefaultDevice);
	}

	/**
	 * Same first-failure chain, reading the LED-support flag from DeviceInfo. False is returned
	 * when there is no device or the query fails.
	 */
	@Override
	public void getIsLEDSupported(IMethodResult result) {
		String entryTag = CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt()^0x5625), (short)(ScrambledRandom.getSeedInt()^0x2f58));
		short offset = (short)(SeedSource.getSeedInt()^0x6986);
		short step = (short)(SeedSource.getSeedInt()^0x7d02);
		int[] values = new int["".length()];
		CharCursor itr = new CharCursor("");
		int index = 0;
		while (itr.hasNext()) {
			int codePoint = itr.nextChar();
			CharKind charTable = CharKind.kindOf(codePoint);
			int decoded = charTable.decode(codePoint);
			short[] keys = XorTable.KEYS;
			// Adds keys[i] XOR (2*offset + i*step) to each value.
			values[index] = charTable.encode((keys[index % keys.length] ^ offset + offset + index * step) + decoded);
			index++;
		}
		Logger.T(entryTag, new String(values, 0, index));

		boolean bIsLedSupported = false;
		String traceTag = CryptoUtil.decodeSingleKey("", (short)(SeedSource.getSeedInt()^0x4573));
		short key = (short)(PcgRandom.getSalt()^0x3be4);
		short keyStep = (short)(PcgRandom.getSalt()^0x1907);
		int[] values1 = new int["".length()];
		CharCursor itr1 = new CharCursor("");
		int index1 = 0;
		while (itr1.hasNext()) {
			int codePoint = itr1.nextChar();
			CharKind charTable = CharKind.kindOf(codePoint);
			// Adds (i*keyStep) XOR key.
			values1[index1] = charTable.encode((index1 * keyStep ^ key) + charTable.decode(codePoint));
			index1++;
		}
		String traceMessage = new String(values1, 0, index1);

		Exception failure = null;
		boolean hasDevice = false;
		try {
			Logger.T(traceTag, traceMessage);
			// The null test is kept in hasDevice for the branch choice below.
			hasDevice = notificationDevice != null;
			if (hasDevice)
				bIsLedSupported = (notificationDevice.getDeviceInfo()).isLEDSupported();
		}
		catch (Exception e) {
			failure = e;
		}

		// The result report runs only when the query succeeded and a device exists.
		if (failure == null && hasDevice) {
			String resultTag = ScannerHelpers.decodeSingle("", (short)(SeedValues.getSeedValue()^0x35f3));
			short prefixKey = (short)(SeedSource.getSeedInt()^0xcb9);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				// Adds 3*prefixKey + i.
				values2[index2] = charTable.encode(prefixKey + prefixKey + prefixKey + index2 + charTable.decode(codePoint));
				index2++;
			}
			String resultPrefix = new String(values2, 0, index2);
			try {
				Logger.T(resultTag, new StringBuilder().append(resultPrefix).append(bIsLedSupported).toString());
			}
			catch (Exception e) {
				failure = e;
			}
		}
		else if (failure == null) {
			short tagKey = (short)(ScrambledRandom.getSeedInt()^0x446c);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				int decoded = charTable.decode(codePoint);
				short[] keys = XorTable.KEYS;
				// Subtracts keys[i] XOR (tagKey + i).
				values2[index2] = charTable.encode(decoded - (keys[index2 % keys.length] ^ tagKey + index2));
				index2++;
			}
			String errorTag = new String(values2, 0, index2);
			String errorMessage = CryptoUtil.decodeXor("", (short)(XorKeySource.getKey()^0x57b8));
			try {
				Logger.E(errorTag, errorMessage);
			}
			catch (Exception e) {
				failure = e;
			}
		}

		if (failure != null) {
			short tagKey = (short)(MersenneTwister.nextInt()^0xffff8482);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				// Adds 2*tagKey + i.
				values2[index2] = charTable.encode(tagKey + tagKey + index2 + charTable.decode(codePoint));
				index2++;
			}
			Logger.E(new String(values2, 0, index2),
					Mixer.decodeStringKey("", (short)(ScrambledRandom.getSeedInt()^0x7f8a)) + failure.getMessage());
		}

		// Always reached, returning false on every failure path.
		result.set(bIsLedSupported);
	}

    /**
     * Unlike the three getters above, it uses a single try block. The result report and the
     * missing-device report both sit inside it, so an exception from the query or from either
     * report ends in the catch, and result is still set afterwards.
     */
    @Override
    public void getIsBeepSupported(IMethodResult result) {
        Logger.T(TagDecoder.decodeShifted("", (short) (SaltSource.getKey() ^ 0x5546)),
                TagDecoder.decodePaired("", (short) (SeedSource.getKey() ^ 0x2416),
                        (short) (SeedSource.getKey() ^ 0x1c87)));
        // Stays false unless the device reports beep support.
        boolean isBeepSupported = false;
        // Log texts are decoded code point by code point at runtime.
        short tagKey = (short) (MaskSource.getKey() ^ 0x4887);
        short tagOffset = (short) (MaskSource.getKey() ^ 0x363b);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Computed as value - (tagKey + i) + tagOffset.
            tagChars[tagLength] = mapper.fromValue(mapper.toValue(codePoint) - (tagKey + tagLength) + tagOffset);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (TwistSource.getKey() ^ 0xffffc8d5);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Subtracts 3*messageKey + i.
            messageChars[messageLength] = mapper.fromValue(mapper.toValue(codePoint) - (messageKey + messageKey + messageKey + messageLength));
            messageLength++;
        }
        String message = new String(messageChars, 0, messageLength);
        try {
            Logger.T(tag, message);
            if (null != notificationDevice) {
                // Read fresh from DeviceInfo on every call. No field stores it.
                isBeepSupported = notificationDevice.getDeviceInfo().isBeepSupported();
                short resultKey = (short) (ShiftSource.getKey() ^ 0x516d);
                short resultOffset = (short) (ShiftSource.getKey() ^ 0x534b);
                int[] resultChars = new int["".length()];
                CodePointReader resultReader = new CodePointReader("");
                int resultLength = 0;
                while (resultReader.hasNext()) {
                    int codePoint = resultReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Computed as resultKey + i + value + resultOffset.
                    resultChars[resultLength] = mapper.fromValue(resultKey + resultLength + mapper.toValue(codePoint) + resultOffset);
                    resultLength++;
                }
                String resultTag = new String(resultChars, 0, resultLength);
                String resultPrefix = MessageDecoder.decodePaired("",
                        (short) (NoiseSource.getKey() ^ 0xffffbc09), (short) (NoiseSource.getKey() ^ 0xffff889b));
                Logger.T(resultTag, resultPrefix + isBeepSupported);
            } else {
                short errorTagKey = (short) (ShiftSource.getKey() ^ 0x2e67);
                int[] errorTagChars = new int["".length()];
                CodePointReader errorTagReader = new CodePointReader("");
                int errorTagLength = 0;
                while (errorTagReader.hasNext()) {
                    int codePoint = errorTagReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Adds (errorTagKey XOR i).
                    errorTagChars[errorTagLength] = mapper.fromValue((errorTagKey ^ errorTagLength) + mapper.toValue(codePoint));
                    errorTagLength++;
                }
                String errorTag = new String(errorTagChars, 0, errorTagLength);
                short errorKey = (short) (SeedSource.getKey() ^ 0x3d2b);
                short errorStep = (short) (SeedSource.getKey() ^ 0x6a6e);
                int[] errorChars = new int["".length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Adds (i*errorStep) XOR errorKey.
                    errorChars[errorLength] = mapper.fromValue((errorLength * errorStep ^ errorKey) + mapper.toValue(codePoint));
                    errorLength++;
                }
                String errorMessage = new String(errorChars, 0, errorLength);
                Logger.E(errorTag, errorMessage);
            }
        } catch (Exception e) {
            // A failure is reported with its message appended, and isBeepSupported keeps its value
            // from before the failure.
            Logger.E(LabelDecoder.decodeShifted("", (short) (PadSource.getKey() ^ 0x261a)),
                    MessageDecoder.decodeShifted("", (short) (TwistSource.getKey() ^ 0xffffdfdf)) + e.getMessage());
        }
        // Outside the try block, so a value is always returned.
        result.set(isBeepSupported);
    }

    /**
     * Same single-try shape as getIsBeepSupported, reading the vibration-support flag from
     * DeviceInfo.
     */
    @Override
    public void getIsVibrateSupported(IMethodResult result) {
        String entryTag = TextDecoder.unmask("", (short) (PadSource.getKey() ^ 0x78ba),
                (short) (PadSource.getKey() ^ 0x1cc6));
        short entryKey = (short) (MaskSource.getKey() ^ 0x1a65);
        int[] entryChars = new int["".length()];
        CodePointReader entryReader = new CodePointReader("");
        int entryLength = 0;
        while (entryReader.hasNext()) {
            int codePoint = entryReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Subtracts entryKey + i.
            entryChars[entryLength] = mapper.fromValue(mapper.toValue(codePoint) - (entryKey + entryLength));
            entryLength++;
        }
        Logger.T(entryTag, new String(entryChars, 0, entryLength));
        boolean isVibrateSupported = false;
        short tagKey = (short) (ShiftSource.getKey() ^ 0x27e2);
        short tagOffset = (short) (ShiftSource.getKey() ^ 0x7681);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Computed as tagKey + i + value - tagOffset.
            tagChars[tagLength] = mapper.fromValue(tagKey + tagLength + mapper.toValue(codePoint) - tagOffset);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (PadSource.getKey() ^ 0x2e3);
        short messageStep = (short) (PadSource.getKey() ^ 0x182);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.VALUES;
            // Subtracts table[i] XOR (i*messageStep + messageKey).
            messageChars[messageLength] = mapper.fromValue(value - (table[messageLength % table.length] ^ messageLength * messageStep + messageKey));
            messageLength++;
        }
        String message = new String(messageChars, 0, messageLength);
        try {
            Logger.T(tag, message);
            if (null != notificationDevice) {
                // Read fresh from DeviceInfo on every call.
                isVibrateSupported = notificationDevice.getDeviceInfo().isVibrateSupported();
                short resultTagKey = (short) (PadSource.getKey() ^ 0x3cd1);
                int[] resultTagChars = new int["".length()];
                CodePointReader resultTagReader = new CodePointReader("");
                int resultTagLength = 0;
                while (resultTagReader.hasNext()) {
                    int codePoint = resultTagReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] table = KeyTable.VALUES;
                    // Adds table[i] XOR (2*resultTagKey + i).
                    resultTagChars[resultTagLength] = mapper.fromValue((table[resultTagLength % table.length] ^ resultTagKey + resultTagKey + resultTagLength) + value);
                    resultTagLength++;
                }
                String resultTag = new String(resultTagChars, 0, resultTagLength);
                short resultKey = (short) (TwistSource.getKey() ^ 0xffffc5b1);
                short resultStep = (short) (TwistSource.getKey() ^ 0xffffeac9);
                int[] resultChars = new int["".length()];
                CodePointReader resultReader = new CodePointReader("");
                int resultLength = 0;
                while (resultReader.hasNext()) {
                    int codePoint = resultReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Subtracts (i*resultStep) XOR resultKey.
                    resultChars[resultLength] = mapper.fromValue(mapper.toValue(codePoint) - (resultLength * resultStep ^ resultKey));
                    resultLength++;
                }
                String resultPrefix = new String(resultChars, 0, resultLength);
                Logger.T(resultTag, resultPrefix + isVibrateSupported);
            } else {
                String errorTag = TextDecoder.unscramble("",
                        (short) (PadSource.getKey() ^ 0x7e07), (short) (PadSource.getKey() ^ 0x3e14));
                short errorKey = (short) (SpinSource.getKey() ^ 0x58a0);
                int[] errorChars = new int["".length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Subtracts 3*errorKey + i.
                    errorChars[errorLength] = mapper.fromValue(mapper.toValue(codePoint) - (errorKey + errorKey + errorKey + errorLength));
                    errorLength++;
                }
                String errorMessage = new String(errorChars, 0, errorLength);
                Logger.E(errorTag, errorMessage);
            }
        } catch (Exception e) {
            // The tag and the prefix come from two-key routines, and the exception message is
            // appended.
            Logger.E(NoteDecoder.decodePaired("", (short) (TwistSource.getKey() ^ 0xffff97ca), (short) (TwistSource.getKey() ^ 0xfffff26c)),
                    MessageDecoder.decodePaired("",
                            (short) (SpinSource.getKey() ^ 0x5a2c), (short) (SpinSource.getKey() ^ 0x50a2)) + e.getMessage());
        }
        // Always reached. False is returned unless the device reported vibration support.
        result.set(isVibrateSupported);
    }

    /**
     * modelNumber starts as a computed default text and is replaced by the DeviceInfo model number
     * when a device exists. It is returned in every case, so without a device the caller gets the
     * default text.
     */
    @Override
    public void getModelNumber(IMethodResult result) {
        short entryTagKey = (short) (MaskSource.getKey() ^ 0x285b);
        int[] entryTagChars = new int["".length()];
        CodePointReader entryTagReader = new CodePointReader("");
        int entryTagLength = 0;
        while (entryTagReader.hasNext()) {
            int codePoint = entryTagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Adds entryTagKey + i.
            entryTagChars[entryTagLength] = mapper.fromValue(entryTagKey + entryTagLength + mapper.toValue(codePoint));
            entryTagLength++;
        }
        String entryTag = new String(entryTagChars, 0, entryTagLength);
        short entryKey = (short) (NoiseSource.getKey() ^ 0xffffaef6);
        int[] entryChars = new int["".length()];
        CodePointReader entryReader = new CodePointReader("");
        int entryLength = 0;
        while (entryReader.hasNext()) {
            int codePoint = entryReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Adds 2*entryKey + i.
            entryChars[entryLength] = mapper.fromValue(entryKey + entryKey + entryLength + mapper.toValue(codePoint));
            entryLength++;
        }
        Logger.T(entryTag, new String(entryChars, 0, entryLength));
        short defaultKey = (short) (SaltSource.getKey() ^ 0x492f);
        int[] defaultChars = new int["".length()];
        CodePointReader defaultReader = new CodePointReader("");
        int defaultLength = 0;
        while (defaultReader.hasNext()) {
            int codePoint = defaultReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The default model text is built by subtracting 2*defaultKey + i. It is what the
            // caller receives when no device is present or the query fails.
            defaultChars[defaultLength] = mapper.fromValue(mapper.toValue(codePoint) - (defaultKey + defaultKey + defaultLength));
            defaultLength++;
        }
        String modelNumber = new String(defaultChars, 0, defaultLength);
        short tagKey = (short) (TwistSource.getKey() ^ 0xfffff153);
        short tagOffset = (short) (TwistSource.getKey() ^ 0xffffbca1);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Computed as value - (tagKey + i) - tagOffset.
            tagChars[tagLength] = mapper.fromValue(mapper.toValue(codePoint) - (tagKey + tagLength) - tagOffset);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (SpinSource.getKey() ^ 0x15d6);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Subtracts messageKey + i.
            messageChars[messageLength] = mapper.fromValue(mapper.toValue(codePoint) - (messageKey + messageLength));
            messageLength++;
        }
        String message = new String(messageChars, 0, messageLength);
        try {
            Logger.T(tag, message);
            if (null != notificationDevice) {
                // Overwrites the default only after the call returns, so an exception leaves the
                // default in place.
                modelNumber = notificationDevice.getDeviceInfo().getModelNumber();
                short resultKey = (short) (NoiseSource.getKey() ^ 0xfffff3d2);
                short resultOffset = (short) (NoiseSource.getKey() ^ 0xffff83b4);
                int[] resultChars = new int["".length()];
                CodePointReader resultReader = new CodePointReader("");
                int resultLength = 0;
                while (resultReader.hasNext()) {
                    int codePoint = resultReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Computed as resultKey + i + value - resultOffset.
                    resultChars[resultLength] = mapper.fromValue(resultKey + resultLength + mapper.toValue(codePoint) - resultOffset);
                    resultLength++;
                }
                String resultTag = new String(resultChars, 0, resultLength);
                String resultPrefix = TextDecoder.unshuffle("",
                        (short) (SaltSource.getKey() ^ 0x5fba), (short) (SaltSource.getKey() ^ 0x139b));
                Logger.T(resultTag, resultPrefix + modelNumber);
            } else {
                short errorTagKey = (short) (NoiseSource.getKey() ^ 0xfffff2f7);
                int[] errorTagChars = new int["".length()];
                CodePointReader errorTagReader = new CodePointReader("");
                int errorTagLength = 0;
                while (errorTagReader.hasNext()) {
                    int codePoint = errorTagReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] table = KeyTable.VALUES;
                    // Adds table[i] XOR (2*errorTagKey + i).
                    errorTagChars[errorTagLength] = mapper.fromValue((table[errorTagLength % table.length] ^ errorTagKey + errorTagKey + errorTagLength) + value);
                    errorTagLength++;
                }
                String errorTag = new String(errorTagChars, 0, errorTagLength);
                short errorKey = (short) (SaltSource.getKey() ^ 0x765c);
                short errorStep = (short) (SaltSource.getKey() ^ 0x532b);
                int[] errorChars = new int["".length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Subtracts (i*errorStep) XOR errorKey.
                    errorChars[errorLength] = mapper.fromValue(mapper.toValue(codePoint) - (errorLength * errorStep ^ errorKey));
                    errorLength++;
                }
                String errorMessage = new String(errorChars, 0, errorLength);
                Logger.E(errorTag, errorMessage);
            }
        } catch (Exception e) {
            short failTagKey = (short) (TwistSource.getKey() ^ 0xffffc327);
            short failTagOffset = (short) (TwistSource.getKey() ^ 0xfffff91e);
            int[] failTagChars = new int["".length()];
            CodePointReader failTagReader = new CodePointReader("");
            int failTagLength = 0;
            while (failTagReader.hasNext()) {
                int codePoint = failTagReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Computed as value - (failTagKey + i) + failTagOffset.
                failTagChars[failTagLength] = mapper.fromValue(mapper.toValue(codePoint) - (failTagKey + failTagLength) + failTagOffset);
                failTagLength++;
            }
            String failTag = new String(failTagChars, 0, failTagLength);
            StringBuilder builder = new StringBuilder();
            short failKey = (short) (MaskSource.getKey() ^ 0x5c70);
            int[] failChars = new int["".length()];
            CodePointReader failReader = new CodePointReader("");
            int failLength = 0;
            while (failReader.hasNext()) {
                int codePoint = failReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Subtracts 3*failKey + i.
                failChars[failLength] = mapper.fromValue(mapper.toValue(codePoint) - (failKey + failKey + failKey + failLength));
                failLength++;
            }
            Logger.E(failTag, builder.append(new String(failChars, 0, failLength)).append(e.getMessage()).toString());
        }
        // Returns the device's model number, or the default text when there is no device or the
        // query fails.
        result.set(modelNumber);
    }



	/**
	 * Returns the LED colour stored in the current notification as decimal text. String.valueOf
	 * turns 16744448 into "16744448", not the prefixed hex form that parseColor accepts, so text
	 * read here is not in the form setLedcolor expects.
	 */
	@Override
	public void getLedcolor(IMethodResult result) {
		// Log texts are stored encoded and decoded one code point at a time
		String tag = StringDecoder.decode("", (short)(KeySeed.value() ^ 0x5d31));
		short msgKey = (short)(KeyMask.value() ^ 0x4613);
		short msgStep = (short)(KeyMask.value() ^ 0x118);
		int[] msgChars = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Adds (i*msgStep) XOR msgKey.
			msgChars[msgLength] = codec.fromValue((msgLength * msgStep ^ msgKey) + codec.toValue(codePoint));
			msgLength++;
		}
		Logger.T(tag, new String(msgChars, 0, msgLength));
		// currentColor starts as a computed default. It is returned unchanged when notification is
		// null or reading it fails.
		String currentColor = StringCipher.decode("", (short)(KeySalt.value() ^ 0xffff90b6));
		short lookupKey = (short)(KeyShift.value() ^ 0x7363);
		int[] lookupChars = new int["".length()];
		CodePointReader lookupReader = new CodePointReader("");
		int lookupLength = 0;
		while (lookupReader.hasNext()) {
			int codePoint = lookupReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Adds 3*lookupKey + i.
			lookupChars[lookupLength] = codec.fromValue(lookupKey + lookupKey + lookupKey + lookupLength + codec.toValue(codePoint));
			lookupLength++;
		}
		String lookupTag = new String(lookupChars, 0, lookupLength);
		String lookupMessage = TextDecoder.decode("", (short)(KeyOffset.value() ^ 0x6363));
		try {
			Logger.T(lookupTag, lookupMessage);
			// Reads the stored object, not the device, so the value reflects what was last set
			// locally, whether or not it was sent.
			if (notification != null) {
				currentColor = String.valueOf(notification.led.color);

				Logger.T(StringDecoder.unmask("", (short)(KeyMask.value() ^ 0x58cb)), TextCipher.decode("", (short)(KeyPad.value() ^ 0x2fd6)) + currentColor);
			} else {
				short missingKey = (short)(KeyOffset.value() ^ 0x1dd6);
				int[] missingChars = new int["".length()];
				CodePointReader missingReader = new CodePointReader("");
				int missingLength = 0;
				while (missingReader.hasNext()) {
					int codePoint = missingReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					// Subtracts 2*missingKey + i.
					missingChars[missingLength] = codec.fromValue(codec.toValue(codePoint) - (missingKey + missingKey + missingLength));
					missingLength++;
				}
				Logger.E(new String(missingChars, 0, missingLength),
						 PairKeyDecoder.decode("", (short)(KeyOffset.value() ^ 0x3332), (short)(KeyOffset.value() ^ 0x21d0)));
			}
		} catch (Exception e) {
			String errorTag = StringCipher.unmask("", (short)(KeyMask.value() ^ 0x253c));
			short errorBase = (short)(KeyMask.value() ^ 0x1fba);
			short errorOffset = (short)(KeyMask.value() ^ 0x9d3);
			int[] errorChars = new int["".length()];
			CodePointReader errorReader = new CodePointReader("");
			int errorLength = 0;
			while (errorReader.hasNext()) {
				int codePoint = errorReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Computed as errorBase + i + value - errorOffset.
				errorChars[errorLength] = codec.fromValue(errorBase + errorLength + codec.toValue(codePoint) - errorOffset);
				errorLength++;
			}
			Logger.E(errorTag, new String(errorChars, 0, errorLength) + e.getMessage());
		}

		// Always reached, returning the colour text or the default.
		result.set(currentColor);
	}

	/**
	 * Parses value with parseColor and writes it into the LED colour of notification. Neither an
	 * invalid colour nor a missing notification reaches the caller: the InvalidParameterException
	 * is caught by the general catch and reported, and result is never set.
	 */
	@Override
	public void setLedcolor(String value, IMethodResult result) {
		// The raw value is appended before parsing, so rejected text also appears in the output.
		Logger.T(TextDecoder.unmask("", (short)(KeyShift.value() ^ 0x64a4)), TextDecoder.decode("", (short)(KeyMask.value() ^ 0xe5f)) + value);
		// Log texts are stored encoded and decoded one code point at a time
		short parseKey = (short)(KeyShift.value() ^ 0x7adf);
		int[] parseChars = new int["".length()];
		CodePointReader parseReader = new CodePointReader("");
		int parseLength = 0;
		while (parseReader.hasNext()) {
			int codePoint = parseReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Adds parseKey + i.
			parseChars[parseLength] = codec.fromValue(parseKey + parseLength + codec.toValue(codePoint));
			parseLength++;
		}
		String parseTag = new String(parseChars, 0, parseLength);
		String parseMessage = TextCipher.decode("", (short)(KeyShift.value() ^ 0x745f));
		try {
			Logger.T(parseTag, parseMessage);
			// Parsing happens before the null check on notification, so a bad colour is reported
			// even when there is nothing to apply it to.
			int colorI = parseColor(value);
			short parsedKey = (short)(KeySalt.value() ^ 0xffffca38);
			int[] parsedChars = new int["".length()];
			CodePointReader parsedReader = new CodePointReader("");
			int parsedLength = 0;
			while (parsedReader.hasNext()) {
				int codePoint = parsedReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Subtracts 2*parsedKey + i.
				parsedChars[parsedLength] = codec.fromValue(codec.toValue(codePoint) - (parsedKey + parsedKey + parsedLength));
				parsedLength++;
			}
			Logger.T(new String(parsedChars, 0, parsedLength), PairKeyDecoder.decode("", (short)(KeyOffset.value() ^ 0x3958), (short)(KeyOffset.value() ^ 0x5d77)) + colorI);
			// Without a notification the parsed colour is discarded and only an error report is
			// made.
			if (notification != null) {
				Logger.T(StringCipher.unmask("", (short)(KeySalt.value() ^ 0xffffada2)), StringCipher.decodePair("", (short)(KeySalt.value() ^ 0xffffa537), (short)(KeySalt.value() ^ 0xfffffe01)) + colorI);
				// Only the stored object changes. Nothing here sends it to the device; that
				// happens in applyNotification.
				notification.led.color = colorI;

				short setBase = (short)(KeyOffset.value() ^ 0x6f52);
				short setStep = (short)(KeyOffset.value() ^ 0x23f3);
				int[] setTagChars = new int["".length()];
				CodePointReader setTagReader = new CodePointReader("");
				int setTagLength = 0;
				while (setTagReader.hasNext()) {
					int codePoint = setTagReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int codeValue = codec.toValue(codePoint);
					short[] keys = KeyTable.VALUES;
					// Subtracts keys[i] XOR (i*setStep + setBase).
					setTagChars[setTagLength] = codec.fromValue(codeValue - (keys[setTagLength % keys.length] ^ setTagLength * setStep + setBase));
					setTagLength++;
				}
				String setTag = new String(setTagChars, 0, setTagLength);
				short setKey = (short)(KeySalt.value() ^ 0xffffe7af);
				int[] setMsgChars = new int["".length()];
				CodePointReader setMsgReader = new CodePointReader("");
				int setMsgLength = 0;
				while (setMsgReader.hasNext()) {
					int codePoint = setMsgReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int codeValue = codec.toValue(codePoint);
					short[] keys = KeyTable.VALUES;
					// Adds keys[i] XOR (2*setKey + i).
					setMsgChars[setMsgLength] = codec.fromValue((keys[setMsgLength % keys.length] ^ setKey + setKey + setMsgLength) + codeValue);
					setMsgLength++;
				}
				Logger.T(setTag,
						 new String(setMsgChars, 0, setMsgLength) + colorI);

			} else {
				short missingKey = (short)(KeySalt.value() ^ 0xffffc727);
				short missingStep = (short)(KeySalt.value() ^ 0xffffaff9);
				int[] missingChars = new int["".length()];
				CodePointReader missingReader = new CodePointReader("");
				int missingLength = 0;
				while (missingReader.hasNext()) {
					int codePoint = missingReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					// Subtracts (i*missingStep) XOR missingKey.
					missingChars[missingLength] = codec.fromValue(codec.toValue(codePoint) - (missingLength * missingStep ^ missingKey));
					missingLength++;
				}
				Logger.E(new String(missingChars, 0, missingLength),
						 PairKeyDecoder.unmask("", (short)(KeyNonce.value() ^ 0xffffacfc), (short)(KeyNonce.value() ^ 0xffffa14a)));
			}
		} catch (Exception e) {
			// Catches everything thrown inside the try block, including InvalidParameterException
			// from parseColor.
			short errorKey = (short)(KeySeed.value() ^ 0x28da);
			int[] errorTagChars = new int["".length()];
			CodePointReader errorTagReader = new CodePointReader("");
			int errorTagLength = 0;
			while (errorTagReader.hasNext()) {
				int codePoint = errorTagReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Subtracts 3*errorKey + i.
				errorTagChars[errorTagLength] = codec.fromValue(codec.toValue(codePoint) - (errorKey + errorKey + errorKey + errorTagLength));
				errorTagLength++;
			}
			String errorTag = new String(errorTagChars, 0, errorTagLength);
			short errorBase = (short)(KeyNonce.value() ^ 0xffffc7df);
			short errorOffset = (short)(KeyNonce.value() ^ 0xffffd5f4);
			int[] errorMsgChars = new int["".length()];
			CodePointReader errorMsgReader = new CodePointReader("");
			int errorMsgLength = 0;
			while (errorMsgReader.hasNext()) {
				int codePoint = errorMsgReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Computed as errorBase + i + value + errorOffset.
				errorMsgChars[errorMsgLength] = codec.fromValue(errorBase + errorMsgLength + codec.toValue(codePoint) + errorOffset);
				errorMsgLength++;
			}
			Logger.E(errorTag, new String(errorMsgChars, 0, errorMsgLength) + e.getMessage());
		}
	}

	/**
	 * Returns the stored LED on time, or -1 when there is no notification or reading it fails.
	 */
	@Override
	public void getLedonTime(IMethodResult result) {
		// Log texts are stored encoded and decoded one code point at a time
		String tag = TextDecoder.unmask("", (short)(KeyNonce.value() ^ 0xffff8442));
		short msgKey = (short)(KeyShift.value() ^ 0x48f7);
		int[] msgChars = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int codeValue = codec.toValue(codePoint);
			short[] keys = KeyTable.VALUES;
			// Subtracts keys[i] XOR (msgKey + i).
			msgChars[msgLength] = codec.fromValue(codeValue - (keys[msgLength % keys.length] ^ msgKey + msgLength));
			msgLength++;
		}
		Logger.T(tag, new String(msgChars, 0, msgLength));
		// -1 is what callers receive on every failure path, so it matches the "not given" marker
		// used by applyNotification.
		int onTime = -1;
		short lookupKey = (short)(KeySalt.value() ^ 0xffff9879);
		int[] lookupChars = new int["".length()];
		CodePointReader lookupReader = new CodePointReader("");
		int lookupLength = 0;
		while (lookupReader.hasNext()) {
			int codePoint = lookupReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Adds lookupKey + i.
			lookupChars[lookupLength] = codec.fromValue(lookupKey + lookupLength + codec.toValue(codePoint));
			lookupLength++;
		}
		String lookupTag = new String(lookupChars, 0, lookupLength);
		String lookupMessage = TextCipher.decode("", (short)(KeyOffset.value() ^ 0x7f3c));
		try {
			Logger.T(lookupTag, lookupMessage);
			if (notification != null) {
				// Read from the local object, not from the device.
				onTime = notification.led.onTime;

				short foundKey = (short)(KeySeed.value() ^ 0x4e09);
				int[] foundTagChars = new int["".length()];
				CodePointReader foundTagReader = new CodePointReader("");
				int foundTagLength = 0;
				while (foundTagReader.hasNext()) {
					int codePoint = foundTagReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					// Subtracts 2*foundKey + i.
					foundTagChars[foundTagLength] = codec.fromValue(codec.toValue(codePoint) - (foundKey + foundKey + foundTagLength));
					foundTagLength++;
				}
				String foundTag = new String(foundTagChars, 0, foundTagLength);
				short foundBase = (short)(KeyTweak.value() ^ 0x2619);
				short foundOffset = (short)(KeyTweak.value() ^ 0x54c1);
				int[] foundMsgChars = new int["".length()];
				CodePointReader foundMsgReader = new CodePointReader("");
				int foundMsgLength = 0;
				while (foundMsgReader.hasNext()) {
					int codePoint = foundMsgReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					// Computed as value - (foundBase + i) - foundOffset.
					foundMsgChars[foundMsgLength] = codec.fromValue(codec.toValue(codePoint) - (foundBase + foundMsgLength) - foundOffset);
					foundMsgLength++;
				}
				Logger.T(foundTag, new String(foundMsgChars, 0, foundMsgLength) + onTime);
			} else {
				short missingKey = (short)(KeyMask.value() ^ 0x258f);
				int[] missingTagChars = new int["".length()];
				CodePointReader missingTagReader = new CodePointReader("");
				int missingTagLength = 0;
				while (missingTagReader.hasNext()) {
					int codePoint = missingTagReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					// Subtracts missingKey + i.
					missingTagChars[missingTagLength] = codec.fromValue(codec.toValue(codePoint) - (missingKey + missingTagLength));
					missingTagLength++;
				}
				String missingTag = new String(missingTagChars, 0, missingTagLength);
				short missingBase = (short)(KeyNonce.value() ^ 0xffffb86b);
				short missingOffset = (short)(KeyNonce.value() ^ 0xffff9e7c);
				int[] missingMsgChars = new int["".length()];
				CodePointReader missingMsgReader = new CodePointReader("");
				int missingMsgLength = 0;
				while (missingMsgReader.hasNext()) {
					int codePoint = missingMsgReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					// Computed as missingBase + i + value - missingOffset.
					missingMsgChars[missingMsgLength] = codec.fromValue(missingBase + missingMsgLength + codec.toValue(codePoint) - missingOffset);
					missingMsgLength++;
				}
				Logger.E(missingTag,
						 new String(missingMsgChars, 0, missingMsgLength));
			}
		} catch (Exception e) {
			short errorBase = (short)(KeyPad.value() ^ 0x1cae);
			short errorStep = (short)(KeyPad.value() ^ 0x2f9b);
			int[] errorTagChars = new int["".length()];
			CodePointReader errorTagReader = new CodePointReader("");
			int errorTagLength = 0;
			while (errorTagReader.hasNext()) {
				int codePoint = errorTagReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int codeValue = codec.toValue(codePoint);
				short[] keys = KeyTable.VALUES;
				// Subtracts keys[i] XOR (i*errorStep + errorBase).
				errorTagChars[errorTagLength] = codec.fromValue(codeValue - (keys[errorTagLength % keys.length] ^ errorTagLength * errorStep + errorBase));
				errorTagLength++;
			}
			Logger.E(new String(errorTagChars, 0, errorTagLength), TextCipher.unmask("", (short)(KeyShift.value() ^ 0x1319)) + e.getMessage());
		}
		// Always reached, with -1 on failure.
		result.set(onTime);
	}
	
	@Override
	public void getLedrepeatCount( IMethodResult result ) {
		// log texts are stored encoded and decoded in place
		short entryKey = (short) (XorShiftRandom.getSeedInt() ^ 0x1d2e);
		// The key and step are combined as (i*entryStep) XOR entryKey, which is subtracted below.
		short entryStep = (short) (XorShiftRandom.getSeedInt() ^ 0x5b5b);
		int[] entryChars = new int["".length()];
		CharCursor entryCursor = new CharCursor("");
		int entryLength = 0;
		while (entryCursor.hasNext()) {
			int ch = entryCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			entryChars[entryLength] = codec.fromCode(codec.toCode(ch) - (entryLength * entryStep ^ entryKey));
			entryLength++;
		}
		// -1 is returned when there is no notification or reading it fails. This is different from
		// applyNotification, where 0 is the "not given" marker for the repeat count.
		int repCount=-1;
        Logger.T(new String(entryChars, 0, entryLength), MessageDecoder.decode("", (short)(ScrambledRandom.getSeedInt() ^ 0x6274), (short)(ScrambledRandom.getSeedInt() ^ 0x6bfd)));
        // The tag and message come from routines that each take the text and keys derived from a
        // seed.
        String readTag = ApkIntegrityChecker.decodeCipher("", (short)(MersenneTwister.nextInt() ^ 0xffffefd9));
        String readMsg = CryptoUtil.decodeXorStringC("", (short)(MersenneTwister.nextInt() ^ 0xffffb5ed), (short)(MersenneTwister.nextInt() ^ 0xffffc744));
        try{
        	Logger.T(readTag, readMsg);
        	if (null!=notification){
        		// Read from the local object, not from the device.
        		repCount = notification.led.repeatCount;
        		short tagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6b06);
        		short tagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x4a29);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			int code = codec.toCode(ch);
        			short[] table = XorTable.VALUES;
        			// Adds table[i] XOR (2*tagKey + i*tagStep).
        			tagChars[tagLength] = codec.fromCode((table[tagLength % table.length] ^ tagKey + tagKey + tagLength * tagStep) + code);
        			tagLength++;
        		}
        		Logger.T(new String(tagChars, 0, tagLength), CryptoUtil.decodeXorStringB("", (short)(ScrambledRandom.getSeedInt() ^ 0x7385))+repCount);
        	}else{
        		short tagKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff8843);
        		short tagStep = (short) (BundleKeyProvider.getSeed() ^ 0xffffe99e);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			// Adds (i*tagStep) XOR tagKey.
        			tagChars[tagLength] = codec.fromCode((tagLength * tagStep ^ tagKey) + codec.toCode(ch));
        			tagLength++;
        		}
        		Logger.E(new String(tagChars, 0, tagLength), ScannerHelpers.decodeXorIndex("", (short)(BundleKeyProvider.getSeed() ^ 0xffffbe46)));
        	}
        }catch(Exception ex){
        	short tagKey = (short) (PcgRandom.getSalt() ^ 0x1dd0);
        	int[] tagChars = new int["".length()];
        	CharCursor tagCursor = new CharCursor("");
        	int tagLength = 0;
        	while (tagCursor.hasNext()) {
        		int ch = tagCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		// Adds 3*tagKey + i.
        		tagChars[tagLength] = codec.fromCode(tagKey + tagKey + tagKey + tagLength + codec.toCode(ch));
        		tagLength++;
        	}
        	short msgKey = (short) (ScrambledRandom.getSeedInt() ^ 0xd16);
        	int[] msgChars = new int["".length()];
        	CharCursor msgCursor = new CharCursor("");
        	int msgLength = 0;
        	while (msgCursor.hasNext()) {
        		int ch = msgCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		int code = codec.toCode(ch);
        		short[] table = XorTable.VALUES;
        		// Subtracts table[i] XOR (msgKey + i).
        		msgChars[msgLength] = codec.fromCode(code - (table[msgLength % table.length] ^ msgKey + msgLength));
        		msgLength++;
        	}
        	Logger.E(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+ex.getMessage());
        }

		// Always reached, with -1 on failure.
		result.set( repCount );
	}

	/**
	 * Writes repeatCount without checks, including 0 and negative values, unlike
	 * applyNotification, which skips 0. It reports when there is no notification, and result is
	 * never set.
	 */
	@Override
	public void setLedrepeatCount( int repeatCount, IMethodResult result ) {
		// log texts are stored encoded and decoded in place
		short entryKey = (short) (RandomSource2.getSeedValue() ^ 0x6088);
		short entryStep = (short) (RandomSource2.getSeedValue() ^ 0x74ff);
		int[] entryChars = new int["".length()];
		CharCursor entryCursor = new CharCursor("");
		int entryLength = 0;
		while (entryCursor.hasNext()) {
			int ch = entryCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Adds (i*entryStep) XOR entryKey.
			entryChars[entryLength] = codec.fromCode((entryLength * entryStep ^ entryKey) + codec.toCode(ch));
			entryLength++;
		}
        // The requested count is appended before any check.
        Logger.T(new String(entryChars, 0, entryLength), ScannerHelpers.decodeXorIndex("", (short)(SeedSource.getSeedInt() ^ 0x193a))+repeatCount);

        try{
        	// Without a notification the value is discarded and an error report is made instead.
        	if (null!=notification){
        		Logger.T(ApkIntegrityChecker.decodeOffset("", (short)(ScrambledRandom.getSeedInt() ^ 0x3ce0)), ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 0x6625))+repeatCount);
        		// Only the local object changes. The next applyNotification send carries it to the
        		// device.
        		notification.led.repeatCount=repeatCount;
        		short tagKey = (short) (RandomSource2.getSeedValue() ^ 0x22fc);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			// Adds tagKey + i.
        			tagChars[tagLength] = codec.fromCode(tagKey + tagLength + codec.toCode(ch));
        			tagLength++;
        		}
        		short msgKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff886b);
        		int[] msgChars = new int["".length()];
        		CharCursor msgCursor = new CharCursor("");
        		int msgLength = 0;
        		while (msgCursor.hasNext()) {
        			int ch = msgCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			// Adds 2*msgKey + i.
        			msgChars[msgLength] = codec.fromCode(msgKey + msgKey + msgLength + codec.toCode(ch));
        			msgLength++;
        		}
        		Logger.T(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+repeatCount);
        	}else{
        		String tag = TextDecoder.decode("", (short)(KeySource.getKey() ^ 0x5fb6));
        		short msgKey = (short) (SeedSource.getSeedInt() ^ 0x72a4);
        		short msgStep = (short) (SeedSource.getSeedInt() ^ 0x35ee);
        		int[] msgChars = new int["".length()];
        		CharCursor msgCursor = new CharCursor("");
        		int msgLength = 0;
        		while (msgCursor.hasNext()) {
        			int ch = msgCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			// Computed as value - (msgKey + i) - msgStep.
        			msgChars[msgLength] = codec.fromCode(codec.toCode(ch) - (msgKey + msgLength) - msgStep);
        			msgLength++;
        		}
        		Logger.E(tag, new String(msgChars, 0, msgLength));
        	}
        }catch(Exception ex){
        	short tagKey = (short) (KeySource.getKey() ^ 0x50dd);
        	int[] tagChars = new int["".length()];
        	CharCursor tagCursor = new CharCursor("");
        	int tagLength = 0;
        	while (tagCursor.hasNext()) {
        		int ch = tagCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		// Subtracts tagKey + i.
        		tagChars[tagLength] = codec.fromCode(codec.toCode(ch) - (tagKey + tagLength));
        		tagLength++;
        	}
        	// The exception message is appended, and nothing is rethrown.
        	Logger.E(new String(tagChars, 0, tagLength), ScannerHelpers.decodeXorPair("", (short)(BundleKeyProvider.getSeed() ^ 0xfffffac4), (short)(BundleKeyProvider.getSeed() ^ 0xffffd325))+ex.getMessage());
        }
	}
		
	/**
	 * Returns the vibration duration stored in the current notification as a long, or -1 when
	 * there is no notification or reading it fails.
	 */
	@Override
	public void getVibrationDuration( IMethodResult result ) {
		// log texts are stored encoded and decoded in place
		String entryTag = CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x63bd), (short)(PcgRandom.getSalt() ^ 0x2dd5));
		short entryKey = (short) (RandomSource2.getSeedValue() ^ 0x5042);
		short entryStep = (short) (RandomSource2.getSeedValue() ^ 0x5b22);
		int[] entryChars = new int["".length()];
		CharCursor entryCursor = new CharCursor("");
		int entryLength = 0;
		while (entryCursor.hasNext()) {
			int ch = entryCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			int code = codec.toCode(ch);
			short[] table = XorTable.VALUES;
			// Adds table[i] XOR (2*entryKey + i*entryStep).
			entryChars[entryLength] = codec.fromCode((table[entryLength % table.length] ^ entryKey + entryKey + entryLength * entryStep) + code);
			entryLength++;
		}
		Logger.T(entryTag, new String(entryChars, 0, entryLength));
		// -1 matches the marker that applyNotification uses for a missing duration.
		long durT = -1;
		short readTagKey = (short) (RandomSource2.getSeedValue() ^ 0x64f3);
		int[] readTagChars = new int["".length()];
		CharCursor readTagCursor = new CharCursor("");
		int readTagLength = 0;
		while (readTagCursor.hasNext()) {
			int ch = readTagCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Adds (readTagKey XOR i).
			readTagChars[readTagLength] = codec.fromCode((readTagKey ^ readTagLength) + codec.toCode(ch));
			readTagLength++;
		}
		String readTag = new String(readTagChars, 0, readTagLength);
		short readMsgKey = (short) (SeedSource.getSeedInt() ^ 0x1869);
		short readMsgStep = (short) (SeedSource.getSeedInt() ^ 0x7aa7);
		int[] readMsgChars = new int["".length()];
		CharCursor readMsgCursor = new CharCursor("");
		int readMsgLength = 0;
		while (readMsgCursor.hasNext()) {
			int ch = readMsgCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Adds (i*readMsgStep) XOR readMsgKey.
			readMsgChars[readMsgLength] = codec.fromCode((readMsgLength * readMsgStep ^ readMsgKey) + codec.toCode(ch));
			readMsgLength++;
		}
		String readMsg = new String(readMsgChars, 0, readMsgLength);
        try{
        	Logger.T(readTag, readMsg);
        	if (null!=notification){
        		// Read from the local object, not from the device.
        		durT = notification.vibrate.time;
        		short tagKey = (short) (BundleKeyProvider.getSeed() ^ 0xfffffd72);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			// Subtracts (tagKey XOR i).
        			tagChars[tagLength] = codec.fromCode(codec.toCode(ch) - (tagKey ^ tagLength));
        			tagLength++;
        		}
        		short msgKey = (short) (ScrambledRandom.getSeedInt() ^ 0x31ad);
        		int[] msgChars = new int["".length()];
        		CharCursor msgCursor = new CharCursor("");
        		int msgLength = 0;
        		while (msgCursor.hasNext()) {
        			int ch = msgCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			// Adds 3*msgKey + i.
        			msgChars[msgLength] = codec.fromCode(msgKey + msgKey + msgKey + msgLength + codec.toCode(ch));
        			msgLength++;
        		}
        		Logger.T(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+durT);
        	}else{
        		// No-notification report. durT stays -1.
        		Logger.E(ApkIntegrityChecker.decodeRotated("", (short)(SeedSource.getSeedInt() ^ 0x4e60)), CryptoUtil.decodeXorStringA("", (short)(MersenneTwister.nextInt() ^ 0xffffafc6)));
        	}
        }catch(Exception ex){
        	short tagKey = (short) (ScrambledRandom.getSeedInt() ^ 0xd7f);
        	int[] tagChars = new int["".length()];
        	CharCursor tagCursor = new CharCursor("");
        	int tagLength = 0;
        	while (tagCursor.hasNext()) {
        		int ch = tagCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		// Adds 2*tagKey + i.
        		tagChars[tagLength] = codec.fromCode(tagKey + tagKey + tagLength + codec.toCode(ch));
        		tagLength++;
        	}
        	short msgKey = (short) (BundleKeyProvider.getSeed() ^ 0xffffc06f);
        	int[] msgChars = new int["".length()];
        	CharCursor msgCursor = new CharCursor("");
        	int msgLength = 0;
        	while (msgCursor.hasNext()) {
        		int ch = msgCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		// Subtracts 2*msgKey + i.
        		msgChars[msgLength] = codec.fromCode(codec.toCode(ch) - (msgKey + msgKey + msgLength));
        		msgLength++;
        	}
        	Logger.E(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+ex.getMessage());
        }

		// Always reached, with -1 on failure.
		result.set( durT );
	}

	// Lifecycle calls from LifecycleExtension: the device is enabled while the activity runs and disabled while it does not.
	public void onActivityCreate(RhodesActivity activity) {
		// Creation and resume both enable the device, and pause and stop both disable it, so a
		// pause followed by a resume turns it off and on again.
		setDeviceEnabled(true);
	}

	public void onActivityResume(RhodesActivity activity) {
		// Enables again on resume, which undoes the disable done on pause.
		setDeviceEnabled(true);
	}

	public void onActivityPause(RhodesActivity activity) {
		// Disables on pause. notification keeps its settings, so they still apply after the next
		// resume.
		setDeviceEnabled(false);
	}

	public void onActivityStop() {
		// Takes no activity argument, unlike the other three callbacks, and disables just as pause
		// does.
		setDeviceEnabled(false);
	}

	public void setDeviceEnabled(boolean enabled) {
		// Returns at once when the constructor did not resolve a device, so lifecycle events
		// before or without a device do nothing.
		if (notificationDevice == null) {
			return;
		}
		try {
			// enabled chooses between the two device calls. Calling enable on a device that is
			// already enabled is left to the library.
			if (enabled) {
				notificationDevice.enable();
			} else {
				notificationDevice.disable();
			}
		} catch (Exception e) {
			// Reports under logTag with e.toString(), which gives the exception's class name and
			// message. Nothing is rethrown, so the activity callback always completes.
			Logger.E(logTag, e.toString());
		}
	}
}
