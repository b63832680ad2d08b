/*
 * Lists the notification devices that the EMDK NotificationManager reports as supported, through
 * the Rhodes Remotenotification singleton interface, and releases the EMDK notification feature
 * when the activity is destroyed. enumerate and getInitialDefaultID both go through listDevices.
 * listDevices registers this object as a Rhodes listener, gets an EMDKManager from EmdkHandler
 * with a short retry, then gets the NotificationManager, and returns one-based index strings as
 * device IDs. The fields emdkProvider, emdkManager and notificationManager are filled in that
 * order, and each step depends on the one before. onDestroy calls releaseEmdk, which drops the
 * notification manager and releases the feature.
 */
package app.scanner;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velmelia.remotenotification.IRemotenotificationSingleton;
import com.velmelia.remotenotification.RemotenotificationFactory;
import com.velmelia.remotenotification.RemotenotificationSingletonBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesService;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.notification.DeviceInfo;
import com.symbol.emdk.notification.NotificationManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Acts both as the Remotenotification singleton that answers device queries and as the
 * IRhoListener whose onDestroy triggers cleanup, so one instance owns the whole EMDK lifecycle.
 */
public class RemoteNotificationDevices extends RemotenotificationSingletonBase
		implements IRemotenotificationSingleton, IRhoListener {
	/**
	 * Assigned once in the static initializer, which is why it can be final without an initializer
	 * here.
	 */
	public static final String LOG_TAG;
	/**
	 * Upper bound on getEmdkManager attempts in initEmdk; with a 100 ms pause after each failed
	 * try, a missing manager costs at most about 300 ms.
	 */
	public final int retryLimit = 3;

	/**
	 * Built only on the first initEmdk call; once it is non-null, later calls skip the retry loop
	 * and leave emdkManager as it is.
	 */
	public EmdkHandler emdkProvider = null;
	public EMDKManager emdkManager = null;
	public NotificationManager notificationManager = null;
	/**
	 * Overwritten on every listDevices call; it stays null when no NotificationManager could be
	 * obtained.
	 */
	public List<DeviceInfo> devices = null;

	// Log strings are kept encoded and decoded at runtime
	static {
		// The seed and key are XOR combinations of a SeedKey or SeedMask value with fixed
		// constants; the (short) casts keep only the low 16 bits.
		int seed = SeedKey.value() ^ (0x6234f0e9 ^ 0x31467547);
		short key = (short) (SeedMask.value() ^ seed);
		short step = (short) (SeedMask.value() ^ (0x74e04a20 ^ 0x5b2699ba ^ 0x2fc6beff));
		// The code array is sized by the source string's char count, which is never less than its
		// code-point count, so count cannot run past the array.
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// In Java, * binds tighter than ^, so the shift is (count * step) ^ key; for example
			// count 2, step 3 and key 5 give 6 ^ 5 = 3. The shift therefore changes with each
			// position.
			codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (count * step ^ key));
			count++;
		}
		LOG_TAG = new String(codes, 0, count);
	}

	/**
	 * Only passes the factory to the base class and writes a trace line; EMDK setup waits until
	 * devices are first listed.
	 */
	public RemoteNotificationDevices(RemotenotificationFactory factory) {
		super(factory);
		String tag = StringCodec.decode("", (short) (SeedSalt.value() ^ 0x164c), (short) (SeedSalt.value() ^ 0x281b));
		short key = (short) (SeedMask.value() ^ 0x41dc);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// The shift is 3 * key + count, growing by one per code point, so the same key gives a
			// different offset at each position.
			codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + key + count));
			count++;
		}
		Logger.T(tag, new String(codes, 0, count));
	}

	/**
	 * Returns device IDs as the strings "1", "2", … in the order getSupportedDevicesInfo reports
	 * the devices; two devices give ["1", "2"]. On a null or empty device list it logs an error
	 * and returns an empty list.
	 */
	public List<Object> listDevices() {
		List<Object> available = new LinkedList<Object>();
		int[] codes;
		CodePointReader reader;
		int count;
		short key;
		short step;
		String tag;

		tag = StringCipher.decodePair("", (short) (SeedShift.value() ^ 0x67d5), (short) (SeedShift.value() ^ 0x897));
		key = (short) (SeedOffset.value() ^ 0x7ac0);
		step = (short) (SeedOffset.value() ^ 0x602a);
		codes = new int["".length()];
		reader = new CodePointReader("");
		count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int code = mapper.toCode(codePoint);
			short[] table = KeyTable.entries;
			// Because + binds tighter than ^, the table entry is XORed with (2 * key + count *
			// step), and the result is then added to the code; the entry index count %
			// table.length wraps, so a table of 4 entries uses entry 1 again at position 5.
			codes[count] = mapper.fromCode((table[count % table.length] ^ key + key + count * step) + code);
			count++;
		}
		Logger.T(tag, new String(codes, 0, count));

		// Registering here, before the EMDK setup, is what later routes activity destruction to
		// onDestroy and so to releaseEmdk.
		RhoExtManager.getImplementationInstance().addRhoListener(this);

		key = (short) (SeedKey.value() ^ 0xfffff2c4);
		codes = new int["".length()];
		reader = new CodePointReader("");
		count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			codes[count] = mapper.fromCode((key ^ count) + mapper.toCode(codePoint));
			count++;
		}
		tag = new String(codes, 0, count);
		key = (short) (SeedPad.value() ^ 0xffffdd24);
		step = (short) (SeedPad.value() ^ 0xffff9a0a);
		codes = new int["".length()];
		reader = new CodePointReader("");
		count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			codes[count] = mapper.fromCode((count * step ^ key) + mapper.toCode(codePoint));
			count++;
		}
		Logger.T(tag, new String(codes, 0, count));
		
		// The order matters: initNotificationManager needs the emdkManager that initEmdk sets, and
		// getSupportedDevicesInfo needs the notificationManager.
		initEmdk();
		initNotificationManager();
		devices = notificationManager != null ? notificationManager.getSupportedDevicesInfo() : null;
		if (devices != null && devices.size() != 0)
		{
			// Starts at 1, so IDs are one-based and the first device's ID is "1".
			int index = 1;
			for (DeviceInfo item: devices)
			{
				Logger.T(StringMask.decode("", (short) (SeedPad.value() ^ 0xffffff26)),
						StringShift.decode("", (short) (SeedShift.value() ^ 0x3c6e)));

				key = (short) (SeedSalt.value() ^ 0x221a);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					int code = mapper.toCode(codePoint);
					short[] table = KeyTable.entries;
					// The table entry is XORed with key + count before the subtraction, because +
					// is evaluated ahead of ^.
					codes[count] = mapper.fromCode(code - (table[count % table.length] ^ key + count));
					count++;
				}
				Logger.T(new String(codes, 0, count),
						StringCipher.decode("", (short) (SeedPad.value() ^ 0xffffaf51)) + index);

				// Taken before index is incremented, so the ID logged and added matches the
				// device's one-based position.
				String id = Integer.toString(index);
				key = (short) (SeedBias.value() ^ 0x4a7b);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode(key + key + count + mapper.toCode(codePoint));
					count++;
				}
				tag = new String(codes, 0, count);
				key = (short) (SeedOffset.value() ^ 0x6edb);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + count));
					count++;
				}
				Logger.T(tag, new String(codes, 0, count) + id);

				available.add(id);
				index++;

				key = (short) (SeedBias.value() ^ 0x3487);
				step = (short) (SeedBias.value() ^ 0x26a1);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count) - step);
					count++;
				}
				tag = new String(codes, 0, count);
				key = (short) (SeedKey.value() ^ 0xffff8d76);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count));
					count++;
				}
				// Each device is logged with its friendly name, but only the index string is
				// returned, so callers see no device details.
				Logger.T(tag, new String(codes, 0, count) + item.getFriendlyName());
			}
		}
		else
		{
			tag = StringMask.decodePair("", (short) (SeedPad.value() ^ 0xffffd601), (short) (SeedPad.value() ^ 0xffff916f));
			key = (short) (SeedSalt.value() ^ 0x4b27);
			step = (short) (SeedSalt.value() ^ 0x1be9);
			codes = new int["".length()];
			reader = new CodePointReader("");
			count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				int code = mapper.toCode(codePoint);
				short[] table = KeyTable.entries;
				// Here the XOR operand is count * step + key, again because + and * bind tighter
				// than ^.
				codes[count] = mapper.fromCode(code - (table[count % table.length] ^ count * step + key));
				count++;
			}
			Logger.E(tag, new String(codes, 0, count));
		}

		return available;
	}

	/**
	 * Uses the first listed ID, "1". When no device is found, get(0) on the empty LinkedList
	 * throws IndexOutOfBoundsException, so at least one supported device is needed.
	 */
	@Override
	public String getInitialDefaultID() {
		return (String) listDevices().get(0);
	}

	/**
	 * Hands the full ID list to the Rhodes result; each call repeats the whole listDevices pass,
	 * including listener registration and logging.
	 */
	@Override
	public void enumerate(IMethodResult result) {
		List<Object> devices = listDevices();
		result.set(devices);
	}

	/**
	 * Does nothing if a provider already exists. Otherwise it builds one and polls getEmdkManager
	 * up to retryLimit times, stopping at the first non-null manager.
	 */
	public void initEmdk()
	{
		if (emdkProvider == null)
		{
			emdkProvider = new EmdkHandler();
			if (emdkProvider != null)
			{
				// retryCount runs 1 to retryLimit inclusive, giving exactly three attempts with
				// the current limit.
				for(int retryCount = 1; retryCount <= retryLimit; ++retryCount)
				{
					emdkManager = emdkProvider.getEmdkManager();
					if (emdkManager != null)
						break;
					else
					{
						try {
							// An interrupt during the pause is only printed, and the loop goes on
							// to the next attempt.
							Thread.currentThread().sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}
				}
			}
		}
	}

	/**
	 * Obtains the NotificationManager only once and only when an EMDKManager exists; otherwise
	 * notificationManager stays null and listDevices reports no devices.
	 */
	public void initNotificationManager()
	{
		if (emdkManager != null && notificationManager == null)
			notificationManager = (NotificationManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.NOTIFICATION);
	}

	/**
	 * Clears notificationManager and releases the NOTIFICATION feature. emdkManager keeps its
	 * reference, so a later initNotificationManager call would ask the same manager again. Any
	 * exception in the try block is logged with its message and not rethrown.
	 */
	public void releaseEmdk()
	{
		int[] codes;
		CodePointReader reader;
		int count;
		short key;
		short step;
		String tag;

		key = (short) (SeedTweak.value() ^ 0x32c7);
		step = (short) (SeedTweak.value() ^ 0x1368);
		codes = new int["".length()];
		reader = new CodePointReader("");
		count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			codes[count] = mapper.fromCode(key + count + mapper.toCode(codePoint) + step);
			count++;
		}
		tag = new String(codes, 0, count);
		key = (short) (SeedKey.value() ^ 0xfffff866);
		step = (short) (SeedKey.value() ^ 0xffffe473);
		codes = new int["".length()];
		reader = new CodePointReader("");
		count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int code = mapper.toCode(codePoint);
			short[] table = KeyTable.entries;
			// The same formula as the first tag in listDevices: the table entry is XORed with (2 *
			// key + count * step) and then added to the code.
			codes[count] = mapper.fromCode((table[count % table.length] ^ key + key + count * step) + code);
			count++;
		}
		Logger.T(tag, new String(codes, 0, count));

		try {
			if (notificationManager != null)
			{
				key = (short) (SeedTweak.value() ^ 0x21b9);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode((key ^ count) + mapper.toCode(codePoint));
					count++;
				}
				tag = new String(codes, 0, count);
				key = (short) (SeedSalt.value() ^ 0xd2a);
				step = (short) (SeedSalt.value() ^ 0x7734);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode((count * step ^ key) + mapper.toCode(codePoint));
					count++;
				}
				Logger.T(tag, new String(codes, 0, count));
				// Only the reference is dropped here; the feature itself is released through
				// emdkManager below.
				notificationManager = null;
			}

			if (emdkManager != null)
			{
				key = (short) (SeedKey.value() ^ 0xffffc25b);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ count));
					count++;
				}
				tag = new String(codes, 0, count);
				key = (short) (SeedShift.value() ^ 0x1ba1);
				codes = new int["".length()];
				reader = new CodePointReader("");
				count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[count] = mapper.fromCode(key + key + key + count + mapper.toCode(codePoint));
					count++;
				}
				Logger.T(tag, new String(codes, 0, count));
				// Releases just the NOTIFICATION feature rather than the whole EMDKManager.
				emdkManager.release(EMDKManager.FEATURE_TYPE.NOTIFICATION);
				Logger.T(StringShift.unscramble("", (short) (SeedKey.value() ^ 0xffffdef0)),
						StringCipher.decode("", (short) (SeedMask.value() ^ 0x6f77)));
			}
		} catch (Exception e) {
			// Reached when an exception escapes the release steps; the exception's message is
			// appended to the logged text.
			key = (short) (SeedKey.value() ^ 0xffffa625);
			codes = new int["".length()];
			reader = new CodePointReader("");
			count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				codes[count] = mapper.fromCode(key + key + count + mapper.toCode(codePoint));
				count++;
			}
			tag = new String(codes, 0, count);
			key = (short) (SeedTweak.value() ^ 0x4e8b);
			codes = new int["".length()];
			reader = new CodePointReader("");
			count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + count));
				count++;
			}
			Logger.T(tag, new String(codes, 0, count) + e.getMessage());
		}
	}

	// IRhoListener
	@Override
	public void onCreate(RhodesActivity act, Intent intent) {
	}

	@Override
	public void onStart(RhodesActivity act) {
	}

	@Override
	public void onResume(RhodesActivity act) {
	}

	@Override
	public void onPause(RhodesActivity act) {
	}

	@Override
	public void onStop(RhodesActivity act) {
	}

	/**
	 * The only lifecycle hook with work to do: it frees the EMDK notification resources when the
	 * Rhodes activity is destroyed, with a trace line before and after.
	 */
	@Override
	public void onDestroy(RhodesActivity act) {
		String tag = StringScramble.decode("", (short) (SeedTweak.value() ^ 0x1d6d));
		short key = (short) (SeedOffset.value() ^ 0x550f);
		short step = (short) (SeedOffset.value() ^ 0x266d);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (count * step ^ key));
			count++;
		}
		Logger.T(tag, new String(codes, 0, count));
		// Runs between the two trace lines, so the second line appears only after releaseEmdk has
		// returned, which it does even on a caught exception.
		releaseEmdk();
		key = (short) (SeedShift.value() ^ 0x338b);
		step = (short) (SeedShift.value() ^ 0x66b7);
		codes = new int["".length()];
		reader = new CodePointReader("");
		count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count) + step);
			count++;
		}
		Logger.T(new String(codes, 0, count),
				StringShift.unmask("", (short) (SeedTweak.value() ^ 0x398)));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onNewIntent(RhodesActivity act, Intent intent) {
	}

	@Override
	public void onNewIntent(RhodesService service, Intent intent) {
	}

	@Override
	public void onActivityResult(RhodesActivity act, int requestCode, int resultCode, Intent intent) {
	}

	/**
	 * Returns false, so this listener never reports a key event as handled.
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Returns null, so this listener supplies no dialog for any id.
	 */
	@Override
	public Dialog onCreateDialog(RhodesActivity act, int id) {
		return null;
	}

	@Override
	public void onConfigurationChanged(RhodesActivity act, Configuration rhoConfig) {
	}

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
	}

	@Override
	public void onEBLicenseDestroyed() {
	}

	@Override
	public void onEBLicenseHidden() {
	}

	@Override
	public void onEBLicenseVisible() {
	}
}
