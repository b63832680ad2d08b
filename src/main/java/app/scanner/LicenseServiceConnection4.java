/*
 * Runs the license checks when the bound license service connects. It logs, then tests whether the
 * lowercased device model contains a marker string. On a match it calls handleMatchingModel.
 * Otherwise it calls buildResult with three strings and sends license data. It then revalidates,
 * applies the configured license, sets the back-key flag, and may blank the web view for a pending
 * home navigation. It restores default settings when the SIP-disable or debug flag is set, and
 * finally unbinds the secondary connection. An exception at any step skips the rest and logs a
 * single warning.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.session.ConfigData;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseServiceConnection4 implements ServiceConnection
{
	/**
	 * Every step of the connect callback acts on this license object.
	 */
	public final EBLicense license;

	public LicenseServiceConnection4(final EBLicense license) {
		super();
		this.license = license;
	}

	@Override
	public void onServiceConnected(ComponentName className, final IBinder binder) {
		// Tag and message strings are built at run time: each code point is read, decoded through
		// CharCodec, shifted by a seed-derived amount plus its index, then re-encoded.
		final short tagSeed = (short) (KeySeedA.getSeedInt() ^ 0x7752);
		final int[] tagChars = new int["".length()];
		final CodePointReader tagReader = new CodePointReader("");
		int tagLength = 0;
		while (tagReader.hasNext()) {
			final int codePoint = tagReader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// At index 2 the shift is 3 * tagSeed + 2.
			tagChars[tagLength] = codec.encode(tagSeed + tagSeed + tagSeed + tagLength + codec.decode(codePoint));
			tagLength++;
		}
		final String tag = new String(tagChars, 0, tagLength);
		final short msgSeed = (short) (KeySourceB.getKey() ^ 0xFFFFE4B1);
		final int[] msgChars = new int["".length()];
		final CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			final int codePoint = msgReader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			final int value = codec.decode(codePoint);
			final short[] table = MaskTable.values;
			// Precedence makes this value - (table[i % length] ^ (msgSeed + i)), because + is
			// applied before ^.
			msgChars[msgLength] = codec.encode(value - (table[msgLength % table.length] ^ msgSeed + msgLength));
			msgLength++;
		}
		final String msg = new String(msgChars, 0, msgLength);
		// any failure in the steps below ends in one warning carrying the exception text
		Exception failure;
		// The only normal exit is the return after unbinding; every break sets failure first, so
		// failure is always assigned when the warning code below is reached.
		handling: {
			final String deviceModel;
			try {
				Logger.T(tag, msg);
				// Only the model is lowercased, so the containment test ignores case on the model
				// side alone.
				deviceModel = Build.MODEL.toLowerCase();
			} catch (Exception e) {
				failure = e;
				break handling;
			}
			final short markerSeed = (short) (SeedKeyC.getSeedValue() ^ 0x6674);
			final int[] markerChars = new int["".length()];
			final CodePointReader markerReader = new CodePointReader("");
			int markerLength = 0;
			while (markerReader.hasNext()) {
				final int codePoint = markerReader.next();
				final CharCodec codec = CharCodec.of(codePoint);
				markerChars[markerLength] = codec.encode(markerSeed + markerLength + codec.decode(codePoint));
				markerLength++;
			}
			final String modelMarker = new String(markerChars, 0, markerLength);
			final boolean modelMatches;
			try {
				modelMatches = deviceModel.contains(modelMarker);
			} catch (Exception e) {
				failure = e;
				break handling;
			}
			// The two branches are exclusive: a matching model calls only handleMatchingModel, and
			// any other model calls buildResult and sendLicenseData.
			if (modelMatches) {
				final short tag2Seed = (short) (KeySeedB.getKey() ^ 0x1428);
				final int[] tag2Chars = new int["".length()];
				final CodePointReader tag2Reader = new CodePointReader("");
				int tag2Length = 0;
				while (tag2Reader.hasNext()) {
					final int codePoint = tag2Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					tag2Chars[tag2Length] = codec.encode(tag2Seed + tag2Seed + tag2Length + codec.decode(codePoint));
					tag2Length++;
				}
				final String tag2 = new String(tag2Chars, 0, tag2Length);
				final short msg2Seed = (short) (KeyC.getSalt() ^ 0x3C7D);
				final int[] msg2Chars = new int["".length()];
				final CodePointReader msg2Reader = new CodePointReader("");
				int msg2Length = 0;
				while (msg2Reader.hasNext()) {
					final int codePoint = msg2Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					msg2Chars[msg2Length] = codec.encode(codec.decode(codePoint) - (msg2Seed + msg2Seed + msg2Length));
					msg2Length++;
				}
				final String msg2 = new String(msg2Chars, 0, msg2Length);
				try {
					Logger.D(tag2, msg2);
					this.license.handleMatchingModel();
				}
				catch (Exception e) {
					failure = e;
					break handling;
				}
			}
			else {
				final short tag2Seed = (short) (BundleKeyProvider.getSeed() ^ 0xFFFFDFD3);
				final short tag2Step = (short) (BundleKeyProvider.getSeed() ^ 0xFFFF8CC1);
				final int[] tag2Chars = new int["".length()];
				final CodePointReader tag2Reader = new CodePointReader("");
				int tag2Length = 0;
				while (tag2Reader.hasNext()) {
					final int codePoint = tag2Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Here the shift is (i * tag2Step) ^ tag2Seed, since * is applied before ^.
					tag2Chars[tag2Length] = codec.encode(codec.decode(codePoint) - (tag2Length * tag2Step ^ tag2Seed));
					tag2Length++;
				}
				final String tag2 = new String(tag2Chars, 0, tag2Length);
				final short msg2Seed = (short) (BundleKeyProvider.getSeed() ^ 0xFFFFED09);
				final short msg2Offset = (short) (BundleKeyProvider.getSeed() ^ 0xFFFF970A);
				final int[] msg2Chars = new int["".length()];
				final CodePointReader msg2Reader = new CodePointReader("");
				int msg2Length = 0;
				while (msg2Reader.hasNext()) {
					final int codePoint = msg2Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					msg2Chars[msg2Length] = codec.encode(codec.decode(codePoint) - (msg2Seed + msg2Length) + msg2Offset);
					msg2Length++;
				}
				final String msg2 = new String(msg2Chars, 0, msg2Length);
				final EBLicense current;
				try {
					Logger.D(tag2, msg2);
					current = this.license;
				}
				catch (Exception e) {
					failure = e;
					break handling;
				}
				final short testSeed = (short) (KeySeedB.getKey() ^ 0x5947);
				final int[] testChars = new int["".length()];
				final CodePointReader testReader = new CodePointReader("");
				int testLength = 0;
				while (testReader.hasNext()) {
					final int codePoint = testReader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					testChars[testLength] = codec.encode(codec.decode(codePoint) - (testSeed + testSeed + testSeed + testLength));
					testLength++;
				}
				final String testText = new String(testChars, 0, testLength);
				final String s = StringDecoderD2.decode("", (short) (KeyC.getSalt() ^ 0x134B), (short) (KeyC.getSalt() ^ 0x1C3B));
				final String extraText = StringDecoderJ.decode("", (short) (KeySourceB.getKey() ^ 0xFFFFB4FF), (short) (KeySourceB.getKey() ^ 0xFFFFFAD5));
				try {
					// buildResult runs before sendLicenseData. A failure in buildResult skips the
					// send and everything after it.
					current.buildResult(testText, s, extraText);
					this.license.sendLicenseData();
				}
				catch (Exception e) {
					failure = e;
					break handling;
				}
			}
			// Breaking out of homeCheck skips only the home-page step; the restore-defaults check
			// and the unbind still run.
			homeCheck: {
				final ConfigData db;
				final String licenseKey;
				try {
					// On the non-matching branch this can be the second sendLicenseData call in
					// the same callback.
					if (true == this.license.validateLicense2()) {
						this.license.sendLicenseData();
					}
					this.license.applyConfigLicenseOnError();
					EBLicense.backKeyFlag = true;
					// The current session's config is fetched even when no home navigation is
					// pending; a missing session entry throws and goes to the warning.
					db = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
					if (!EBLicense.homeNavigationPending) {
						break homeCheck;
					}
					licenseKey = EBLicense.getLicenseKey();
				}
				catch (Exception e) {
					failure = e;
					break handling;
				}
				final String homeKey = StringDecoderD.decode("", (short) (KeyProviderB.getSeedInt() ^ 0x79D9), (short) (KeyProviderB.getSeedInt() ^ 0x5F09));
				try {
					// Both the case-insensitive key match and the session's navigate-to-home
					// setting must hold; a null licenseKey throws here and is logged as the
					// warning.
					if (licenseKey.equalsIgnoreCase(homeKey) && db.getNavigateToHomePageVal()) {
						// Loading is stopped before the empty page is loaded, so a pending
						// navigation cannot replace the blank page.
						RhodesActivity.safeGetInstance().getMainView().getWebView(-1).forceStopLoading();
						RhodesActivity.safeGetInstance().getMainView().getWebView(-1).loadEmptyUrl();
					}
				}
				catch (Exception e) {
					failure = e;
					break handling;
				}
			}
			final boolean restoreDefaults;
			try {
				final boolean disableFlag = DisableSIPHandler.disableFlag;
				// Either flag alone triggers the log-and-restore step.
				restoreDefaults = disableFlag || EBLicense.debugEnabled;
			}
			catch (Exception e) {
				failure = e;
				break handling;
			}
			if (restoreDefaults) {
				final short tag3Seed = (short) (KeyC.getSalt() ^ 0x4B21);
				final int[] tag3Chars = new int["".length()];
				final CodePointReader tag3Reader = new CodePointReader("");
				int tag3Length = 0;
				while (tag3Reader.hasNext()) {
					final int codePoint = tag3Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					tag3Chars[tag3Length] = codec.encode(codec.decode(codePoint) - (tag3Seed + tag3Length));
					tag3Length++;
				}
				final String tag3 = new String(tag3Chars, 0, tag3Length);
				final short msg3Seed = (short) (KeySourceB.getKey() ^ 0xFFFFAE2A);
				final short msg3Offset = (short) (KeySourceB.getKey() ^ 0xFFFF9B82);
				final int[] msg3Chars = new int["".length()];
				final CodePointReader msg3Reader = new CodePointReader("");
				int msg3Length = 0;
				while (msg3Reader.hasNext()) {
					final int codePoint = msg3Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					msg3Chars[msg3Length] = codec.encode(msg3Seed + msg3Length + codec.decode(codePoint) - msg3Offset);
					msg3Length++;
				}
				final String msg3 = new String(msg3Chars, 0, msg3Length);
				try {
					Logger.I(tag3, msg3);
				}
				catch (Exception e) {
					failure = e;
					break handling;
				}
				final short tag4Seed = (short) (BundleKeyProvider.getSeed() ^ 0xFFFFDD7B);
				final short tag4Step = (short) (BundleKeyProvider.getSeed() ^ 0xFFFFEDE4);
				final int[] tag4Chars = new int["".length()];
				final CodePointReader tag4Reader = new CodePointReader("");
				int tag4Length = 0;
				while (tag4Reader.hasNext()) {
					final int codePoint = tag4Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] table = MaskTable.values;
					// Subtracts table[i % length] ^ (i * tag4Step + tag4Seed); the multiply and
					// add run before the XOR.
					tag4Chars[tag4Length] = codec.encode(value - (table[tag4Length % table.length] ^ tag4Length * tag4Step + tag4Seed));
					tag4Length++;
				}
				final String tag4 = new String(tag4Chars, 0, tag4Length);
				final short msg4Seed = (short) (FieldKeyProvider.getSeedInt() ^ 0x7060);
				final int[] msg4Chars = new int["".length()];
				final CodePointReader msg4Reader = new CodePointReader("");
				int msg4Length = 0;
				while (msg4Reader.hasNext()) {
					final int codePoint = msg4Reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] table = MaskTable.values;
					msg4Chars[msg4Length] = codec.encode((table[msg4Length % table.length] ^ msg4Seed + msg4Seed + msg4Length) + value);
					msg4Length++;
				}
				final String msg4 = new String(msg4Chars, 0, msg4Length);
				try {
					Logger.I(tag4, msg4);
					this.license.restoreDefaultSettings();
				}
				catch (Exception e) {
					failure = e;
					break handling;
				}
			}
			try {
				// The secondary connection is looked up twice, and unbindService runs only when it
				// is non-null.
				if (EBLicense.getSecondaryConnection(this.license) != null) {
					RhodesActivity.getInstance().unbindService(EBLicense.getSecondaryConnection(this.license));
				}
				return;
			}
			catch (Exception e) {
				failure = e;
			}
		}
		final short failureTagSeed = (short) (KeyC.getSalt() ^ 0x1301);
		final int[] failureTagChars = new int["".length()];
		final CodePointReader failureTagReader = new CodePointReader("");
		int failureTagLength = 0;
		while (failureTagReader.hasNext()) {
			final int codePoint = failureTagReader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// The shift is tag seed XOR index, so index 0 adds the seed itself.
			failureTagChars[failureTagLength] = codec.encode((failureTagSeed ^ failureTagLength) + codec.decode(codePoint));
			failureTagLength++;
		}
		final String failureTag = new String(failureTagChars, 0, failureTagLength);
		final short prefixSeed = (short) (FieldKeyProvider.getSeedInt() ^ 0x75DD);
		final short prefixStep = (short) (FieldKeyProvider.getSeedInt() ^ 0x3E32);
		final int[] prefixChars = new int["".length()];
		final CodePointReader prefixReader = new CodePointReader("");
		int prefixLength = 0;
		while (prefixReader.hasNext()) {
			final int codePoint = prefixReader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			prefixChars[prefixLength] = codec.encode((prefixLength * prefixStep ^ prefixSeed) + codec.decode(codePoint));
			prefixLength++;
		}
		// The warning text is the built prefix followed by the exception's toString.
		Logger.W(failureTag, new String(prefixChars, 0, prefixLength) + failure.toString());
	}

	/**
	 * Disconnection does nothing; no state is reset and no rebind is attempted.
	 */
	@Override
	public void onServiceDisconnected(final ComponentName componentName) {
	}
}
