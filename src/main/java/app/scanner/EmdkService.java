/*
 * Connects to an EMDK extension that it finds through the Rhodes extension manager, and keeps the
 * EMDKManager that the extension hands to onOpened. The constructor looks the extension up by name
 * and registers for manager events only when the lookup succeeds. onOpened stores the manager,
 * getManager returns it, and onClosed releases and clears it. shutdown unregisters from the
 * extension and then runs onClosed, so it is the call that ends use of the service. Each method
 * also writes debug log lines whose tag and text are built at run time from keys and per-position
 * offsets.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.IRhoExtension;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.emdk.EMDKManager;

public class EmdkService implements EmdkListener {

	/**
	 * The log tag is assigned once, in the static block below.
	 */
	public static final String TAG;
	/**
	 * Set only when the lookup in the constructor finds the extension, and cleared by shutdown
	 * after unregistering.
	 */
	public EmdkExtension extension = null;
	/**
	 * Null until onOpened runs and null again after onClosed, so callers of getManager must handle
	 * null.
	 */
	public EMDKManager manager;

	static {
		// The prefix and suffix offsets come from seed values mixed with constants. Each output
		// code point is prefix + index + its own value + suffix.
		int seed = XorShiftRandom.getSeedInt() ^ (0x2b0edabb ^ 0x83cbf7bf);
		short prefix = (short) (RandomSource2.getSeedValue() ^ (0x7db3c59f ^ 0x7be8173a ^ 0x65be38e));
		short suffix = (short) (RandomSource2.getSeedValue() ^ seed);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int i = 0;
		while (iterator.hasMore()) {
			int codePoint = iterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			codePoints[i] = mapper.fromValue(prefix + i + mapper.toValue(codePoint) + suffix);
			i++;
		}
		// The string is built from the first i entries, the number of code points the loop
		// produced.
		TAG = new String(codePoints, 0, i);
	}
	
	public EmdkService() {
		Logger.D(ApkIntegrityChecker.decodeXorBytes(
			"",
			(short) (SeedSource.getSeedInt() ^ 0x15dd),
			(short) (SeedSource.getSeedInt() ^ 0x4fa5)),
			CryptoUtil.decodeXorStringB(
				"",
				(short) (PseudoRandom.getSeed() ^ 0xffffeb24))
		);
		// The extension is looked up by a name computed at run time. A null result leaves the
		// service unregistered and takes the else branch.
		IRhoExtension rhoExtension = RhoExtManager.getImplementationInstance()
				.getExtByName(
					ScannerHelpers.decodeIndexXor(
						"",
						(short) (ScrambledRandom.getSeedInt() ^ 0x7b33),
						(short) (ScrambledRandom.getSeedInt() ^ 0x211f)));
		if (rhoExtension != null) {
			short tagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6fc3);
			int[] tagCodePoints = new int["".length()];
			CodePointIterator tagIterator = new CodePointIterator("");
			int i = 0;
			while (tagIterator.hasMore()) {
				int codePoint = tagIterator.nextCodePoint();
				CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
				// Each code point is shifted down by the key XORed with its index, so the same
				// character at different positions gives different output.
				tagCodePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (tagKey ^ i));
				i++;
			}
			String tag = new String(tagCodePoints, 0, i);
			short messageKey = (short) (XorKeyD.getKey() ^ 0x780f);
			int[] messageCodePoints = new int["".length()];
			CodePointIterator messageIterator = new CodePointIterator("");
			int j = 0;
			while (messageIterator.hasMore()) {
				int codePoint = messageIterator.nextCodePoint();
				CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
				messageCodePoints[j] = mapper.fromValue(messageKey + messageKey + messageKey + j + mapper.toValue(codePoint));
				j++;
			}
			Logger.D(tag, new String(messageCodePoints, 0, j));
			// The cast requires the extension registered under that name to be an EmdkExtension;
			// otherwise construction ends with a ClassCastException.
			this.extension = (EmdkExtension) rhoExtension;
			// The field is set before registering, so that shutdown can later unregister this same
			// instance.
			extension.registerForEmdkManagerEvents(this);
		} else {
			short tagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x1ddd);
			int[] tagCodePoints = new int["".length()];
			CodePointIterator tagIterator = new CodePointIterator("");
			int i = 0;
			while (tagIterator.hasMore()) {
				int codePoint = tagIterator.nextCodePoint();
				CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
				tagCodePoints[i] = mapper.fromValue(tagKey + tagKey + i + mapper.toValue(codePoint));
				i++;
			}
			Logger.D(new String(tagCodePoints, 0, i),
				Mixer.decodeStringKey(
					"",
					(short) (XorKeyD.getKey() ^ 0x7447)));
		}
		// This last log line is written on both branches, whether or not the extension was found.
		String tag = ApkIntegrityChecker.decodeRotated(
			"",
			(short) (MersenneTwister.nextInt() ^ 0xfffffa5d));
		short messageKey = (short) (MersenneTwister.nextInt() ^ 0xffffdbaa);
		int[] messageCodePoints = new int["".length()];
		CodePointIterator messageIterator = new CodePointIterator("");
		int i = 0;
		while (messageIterator.hasMore()) {
			int codePoint = messageIterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			messageCodePoints[i] = mapper.fromValue(messageKey + i + mapper.toValue(codePoint));
			i++;
		}
		Logger.D(tag, new String(messageCodePoints, 0, i));
	}

	@Override
	public void onOpened(EMDKManager manager) {
		Logger.D(ScanUtils.decodeOffset(
			"",
			(short) (PseudoRandom.getSeed() ^ 0xfffff6ed),
			(short) (PseudoRandom.getSeed() ^ 0xffffa82d)),
			ApkIntegrityChecker.decodeCipher(
				"",
				(short) (MersenneTwister.nextInt() ^ 0xfffffd30)));
		// Replaces any manager stored earlier.
		this.manager = manager;
	}

	@Override
	public void onClosed() {
		short tagKey = (short) (SeedSource.getSeedInt() ^ 0x1aa6);
		int[] tagCodePoints = new int["".length()];
		CodePointIterator tagIterator = new CodePointIterator("");
		int i = 0;
		while (tagIterator.hasMore()) {
			int codePoint = tagIterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			int value = mapper.toValue(codePoint);
			short[] keys = KeyTable.keys;
			// Because ^ binds looser than +, the table entry is XORed with tagKey + tagKey + i
			// before the code point value is added. The table index wraps: with four keys,
			// position 5 uses keys[1].
			tagCodePoints[i] = mapper.fromValue((keys[i % keys.length] ^ tagKey + tagKey + i) + value);
			i++;
		}
		Logger.D(
			new String(tagCodePoints, 0, i),
			Mixer.decodeStringTwoKeys(
				"",
				(short) (ScrambledRandom.getSeedInt() ^ 0x4f5),
				(short) (ScrambledRandom.getSeedInt() ^ 0x64e2)));
		// The manager is released only when one is held, but the field is cleared either way, so a
		// second call only logs.
		if (this.manager != null)
			manager.release();
		manager = null;
	}

	public EMDKManager getManager() {
		Logger.D(ScannerHelpers.decodeAddDifference(
			"",
			(short) (XorKeyD.getKey() ^ 0x5b28),
			(short) (XorKeyD.getKey() ^ 0x5d51)),
			ScanUtils.decodeKeyed(
				"",
				(short) (ScrambledRandom.getSeedInt() ^ 0x1cef),
				(short) (ScrambledRandom.getSeedInt() ^ 0x2f78))
		);
		// May return null before onOpened or after onClosed.
		return this.manager;
	}

	public void shutdown() {
		String tag = ScanUtils.decodeShifted(
			"",
			(short) (ScrambledRandom.getSeedInt() ^ 0x1cb2),
			(short) (ScrambledRandom.getSeedInt() ^ 0x7a16));
		short messageKey = (short) (MersenneTwister.nextInt() ^ 0xffff8c80);
		int[] messageCodePoints = new int["".length()];
		CodePointIterator messageIterator = new CodePointIterator("");
		int i = 0;
		while (messageIterator.hasMore()) {
			int codePoint = messageIterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			messageCodePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (messageKey + i));
			i++;
		}
		Logger.D(tag, new String(messageCodePoints, 0, i));
		// Unregistering and nulling the field means a second shutdown skips this block. onClosed
		// then releases any manager still held.
		if (extension != null) {
			extension.unregisterForEmdkManagerEvents(this);
			extension = null;
		}
		this.onClosed();
	}
}
