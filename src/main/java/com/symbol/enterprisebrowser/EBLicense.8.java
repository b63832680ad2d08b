package com.symbol.enterprisebrowser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import java.util.Calendar;
import java.util.List;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.ConfigFlags;
import app.scanner.CryptoUtil;
import scanner.KeyTable;
import app.scanner.LicenseBinder;
import app.scanner.LicenseFlags;
import app.scanner.LicenseInfo;
import app.scanner.LicenseListener;
import app.scanner.LicenseReleaser;
import app.scanner.LicenseState;
import app.scanner.LicenseViewTask;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import scanner.SaltSource;
import app.scanner.SeedSource;
import scanner.StringDecoder;
import scanner.TextDecoder;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
	private static final int LICENSE_CHECK_INTERVAL = 14400000; // 4 hours
	private static final int TRIAL_GRACE_PERIOD = 300000; // 5 minutes

	public String _launchMode;
	public String _licenseInfo;
	public String _accountEmail;
	public String _companyName;
	public LicenseInfo _licenseInfo2;
	public long _blockingPeriod;
	public Handler _mainHandler;
	public Handler _backgroundHandler;
	public boolean _active;
	public List<LicenseListener> _listeners;
	public final int _notificationIcon;
	public static boolean _bindingReady;
	public TextView[] _labels;
	public View[] views;
	public int currentDelay;

	public static int getVersion() {
		return 3;
	}

	public static String getExtensionName() {
		short seed = (short) (SaltSource.getSalt() ^ 0x5e89);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharKind kind = CharKind.of(codePoint);
			chars[length] = kind.charAt(kind.indexOf(codePoint) - (seed + seed + length));
			length++;
		}
		return new String(chars, 0, length);
	}

	//This method hides the license view and calls notifyHidden().
	// It then schedules a handler to re-check the view after a delay.
	private void hideLicenseView(){
		try {
			Activity activity = RhodesActivity.safeGetInstance();
			String encodedViewName = "";
			short viewNameBase = (short) (SaltSource.getSalt() ^ 0x1241);
			short viewNameOffset = (short) (SaltSource.getSalt() ^ 0x28a6);
			int[] viewNameChars = new int[encodedViewName.length()];
			CharCursor viewNameCursor = new CharCursor(encodedViewName);
			int viewNameLength = 0;
			while (viewNameCursor.hasNext()) {
				int codePoint = viewNameCursor.next();
				CharKind kind = CharKind.of(codePoint);
				viewNameChars[viewNameLength] = kind.charAt(viewNameBase + viewNameLength + kind.indexOf(codePoint) - viewNameOffset);
				viewNameLength++;
			}
			String viewName = new String(viewNameChars, 0, viewNameLength);
			String resourceType = StringDecoder.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x257f),
					(short) (RandomSource2.getSeedValue() ^ 0x7d03));
			View view = activity.findViewById(RhoExtManager.getResourceId(viewName, resourceType));
			//Hide the view.
			
			view.setVisibility(View.GONE);
			//Call the onHidden callback
			notifyHidden();


			//Register a deferred job so we can check if the View needs to be refreshed
			Runnable command = new ConfigFlags(this);

			SharedPreferences licensePreferences = RhodesActivity.safeGetInstance().deviceEncryptedPref;
			short timestampKeySeed = (short) (XorShiftRandom.getSeedInt() ^ 0x5338);
			int[] timestampKeyChars = new int["".length()];
			CharCursor timestampKeyCursor = new CharCursor("");
			int timestampKeyLength = 0;
			while (timestampKeyCursor.hasNext()) {
				int codePoint = timestampKeyCursor.next();
				CharKind kind = CharKind.of(codePoint);
				int index = kind.indexOf(codePoint);
				short[] keys = KeyTable.keys;
				timestampKeyChars[timestampKeyLength] = kind.charAt((keys[timestampKeyLength % keys.length] ^ timestampKeySeed + timestampKeySeed + timestampKeyLength) + index);
				timestampKeyLength++;
			}
			String licenseTimestampPref = new String(timestampKeyChars, 0, timestampKeyLength);

			// If no timestamp is stored yet, save the current time and use the long delay.
			if (licensePreferences.getString(licenseTimestampPref, null)==null){
			
				SharedPreferences.Editor editor = RhodesActivity.safeGetInstance().deviceEncryptedPref.edit();
				String encodedSaveKey = "";
				short saveKeyBase = (short) (RandomSource2.getSeedValue() ^ 0x49f0);
				short saveKeyStep = (short) (RandomSource2.getSeedValue() ^ 0x75b6);
				int[] saveKeyChars = new int[encodedSaveKey.length()];
				CharCursor saveKeyCursor = new CharCursor(encodedSaveKey);
				int saveKeyLength = 0;
				while (saveKeyCursor.hasNext()) {
					int codePoint = saveKeyCursor.next();
					CharKind kind = CharKind.of(codePoint);
					saveKeyChars[saveKeyLength] = kind.charAt(kind.indexOf(codePoint) - (saveKeyLength * saveKeyStep ^ saveKeyBase));
					saveKeyLength++;
				}
				String saveKey = new String(saveKeyChars, 0, saveKeyLength);
				editor.putString(saveKey, Calendar.getInstance().getTime().toString()).commit();
				

				currentDelay = LICENSE_CHECK_INTERVAL;
				 
				System.out.println(StringDecoder.decodeXored("",
						(short) (SaltSource.getSalt() ^ 0xb19), (short) (SaltSource.getSalt() ^ 0x3a04)));

			}
			else{

				SharedPreferences storedPreferences = RhodesActivity.safeGetInstance().deviceEncryptedPref;
				short licenseKeySeed = (short) (PcgRandom.getSalt() ^ 0xa46);
				int[] licenseKeyChars = new int["".length()];
				CharCursor licenseKeyCursor = new CharCursor("");
				int licenseKeyLength = 0;
				while (licenseKeyCursor.hasNext()) {
					int codePoint = licenseKeyCursor.next();
					CharKind kind = CharKind.of(codePoint);
					licenseKeyChars[licenseKeyLength] = kind.charAt(kind.indexOf(codePoint) - (licenseKeySeed + licenseKeySeed + licenseKeySeed + licenseKeyLength));
					licenseKeyLength++;
				}
				String licenseKey = new String(licenseKeyChars, 0, licenseKeyLength);
				String licenseValue = storedPreferences.getString(licenseKey, null);
				 
				if (isOlderThan30Days(licenseValue)){			
					System.out.println(TextDecoder.decodePair("",
							(short) (SeedSource.getSeedInt() ^ 0x48f7), (short) (SeedSource.getSeedInt() ^ 0x734)));
					currentDelay = TRIAL_GRACE_PERIOD;

				}
				else{
					currentDelay = LICENSE_CHECK_INTERVAL;
					String encodedMessage = "";
					short messageBase = (short) (XorKeyD.getKey() ^ 0x58f5);
					short messageOffset = (short) (XorKeyD.getKey() ^ 0x2d3f);
					int[] messageChars = new int[encodedMessage.length()];
					CharCursor messageCursor = new CharCursor(encodedMessage);
					int messageLength = 0;
					while (messageCursor.hasNext()) {
						int codePoint = messageCursor.next();
						CharKind kind = CharKind.of(codePoint);
						messageChars[messageLength] = kind.charAt(messageBase + messageLength + kind.indexOf(codePoint) + messageOffset);
						messageLength++;
					}
					System.out.println(new String(messageChars, 0, messageLength));

				}
					
			}

			// Register the deferred job.
			_backgroundHandler.postDelayed(command, currentDelay);

		}
		catch(Exception e){

			short tagSeed = (short) (PcgRandom.getSalt() ^ 0x1b1e);
			short tagStep = (short) (PcgRandom.getSalt() ^ 0x2bab);
			int[] tagChars = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagLength = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				CharKind kind = CharKind.of(codePoint);
				int index = kind.indexOf(codePoint);
				short[] keys = KeyTable.keys;
				tagChars[tagLength] = kind.charAt((keys[tagLength % keys.length] ^ tagSeed + tagSeed + tagLength * tagStep) + index);
				tagLength++;
			}
			String tag = new String(tagChars, 0, tagLength);
			short messageSeed = (short) (SeedSource.getSeedInt() ^ 0x4092);
			int[] messageChars = new int["".length()];
			CharCursor messageCursor = new CharCursor("");
			int messageLength = 0;
			while (messageCursor.hasNext()) {
				int codePoint = messageCursor.next();
				CharKind kind = CharKind.of(codePoint);
				messageChars[messageLength] = kind.charAt((messageSeed ^ messageLength) + kind.indexOf(codePoint));
				messageLength++;
			}
			Logger.E(tag, new String(messageChars, 0, messageLength) + e);
		}
	}

	//This method runs the license view task on the UI thread.
	private void showOnUiThread() {
		Activity activity = RhodesActivity.safeGetInstance();
		activity.runOnUiThread(new LicenseViewTask(this, activity));
		
	}	

	// This method starts the binder in a thread by instantiating a LicenseBinder.
	private void startBinderThread() {
		Thread bindThread = new Thread(new LicenseBinder(this));
		bindThread.start();
	}	
	//This method contains a license releaser.  
	//It checks the license state and mode, and if they match it schedules a LicenseReleaser
	// to run after 24 hours.
	private void scheduleReleaser() {
		try{

			if (LicenseState.VALID == _licenseInfo2.state) {
	
				// Check if we need to release device binding.
				if (LicenseFlags.EVALUATION == _licenseInfo2.mode ||
						LicenseFlags.UPGRADE == _licenseInfo2.mode) {
	
					// Start the releaser.
					LicenseReleaser releaser = new LicenseReleaser(this); 
					_mainHandler.postDelayed(releaser, 86400000L); // 24 HOURS
	
					// Indicate the binding could be lost
					_bindingReady = true;
				}
			}
		}
		catch(Exception e){
			Logger.E(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x3679)), CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0x2a0)) + e);

		}
	}

	//This method notifies the extension manager that the license view is visible.
	private void notifyVisible() {
		short tagBase = (short) (XorKeyD.getKey() ^ 0x5ff5);
		short tagOffset = (short) (XorKeyD.getKey() ^ 0x631e);
		int[] tagChars = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			tagChars[tagLength] = kind.charAt(tagBase + tagLength + kind.indexOf(codePoint) + tagOffset);
			tagLength++;
		}
		Logger.D(new String(tagChars, 0, tagLength), ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x5c26), (short) (RandomSource2.getSeedValue() ^ 0x75e8)));
		RhoExtManager.getImplementationInstance().onEBLicenseVisible();
		String tag = CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffc764));
		short messageBase = (short) (XorShiftRandom.getSeedInt() ^ 0x1714);
		short messageStep = (short) (XorShiftRandom.getSeedInt() ^ 0x70f1);
		int[] messageChars = new int["".length()];
		CharCursor messageCursor = new CharCursor("");
		int messageLength = 0;
		while (messageCursor.hasNext()) {
			int codePoint = messageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			messageChars[messageLength] = kind.charAt((messageLength * messageStep ^ messageBase) + kind.indexOf(codePoint));
			messageLength++;
		}
		Logger.D(tag, new String(messageChars, 0, messageLength));
	}

	//This method notifies the extension manager that the license view is hidden.
	private void notifyHidden() {
		short tagSeed = (short) (SeedSource.getSeedInt() ^ 0x39b9);
		int[] tagChars = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			int index = kind.indexOf(codePoint);
			short[] keys = KeyTable.keys;
			tagChars[tagLength] = kind.charAt((keys[tagLength % keys.length] ^ tagSeed + tagSeed + tagLength) + index);
			tagLength++;
		}
		String tag = new String(tagChars, 0, tagLength);
		short messageBase = (short) (XorKeyD.getKey() ^ 0x1d1b);
		short messageStep = (short) (XorKeyD.getKey() ^ 0x3cc7);
		int[] messageChars = new int["".length()];
		CharCursor messageCursor = new CharCursor("");
		int messageLength = 0;
		while (messageCursor.hasNext()) {
			int codePoint = messageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			messageChars[messageLength] = kind.charAt(kind.indexOf(codePoint) - (messageLength * messageStep ^ messageBase));
			messageLength++;
		}
		Logger.D(tag, new String(messageChars, 0, messageLength));
		RhoExtManager.getImplementationInstance().onEBLicenseHidden();
		short secondTagBase = (short) (SeedSource.getSeedInt() ^ 0xbfe);
		short secondTagOffset = (short) (SeedSource.getSeedInt() ^ 0x4155);
		int[] secondTagChars = new int["".length()];
		CharCursor secondTagCursor = new CharCursor("");
		int secondTagLength = 0;
		while (secondTagCursor.hasNext()) {
			int codePoint = secondTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			secondTagChars[secondTagLength] = kind.charAt(kind.indexOf(codePoint) - (secondTagBase + secondTagLength) + secondTagOffset);
			secondTagLength++;
		}
		Logger.D(new String(secondTagChars, 0, secondTagLength), ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x73b1)));
	}

	//This method notifies the extension manager that the license view is destroyed.
	private void notifyDestroyed() {
		short tagBase = (short) (PcgRandom.getSalt() ^ 0x215d);
		short tagOffset = (short) (PcgRandom.getSalt() ^ 0x7ca6);
		int[] tagChars = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			tagChars[tagLength] = kind.charAt(kind.indexOf(codePoint) - (tagBase + tagLength) - tagOffset);
			tagLength++;
		}
		Logger.D(new String(tagChars, 0, tagLength), TextDecoder.decodeSingle("", (short) (PcgRandom.getSalt() ^ 0x4ca4)));
		RhoExtManager.getImplementationInstance().onEBLicenseDestroyed();
		short secondTagBase = (short) (PseudoRandom.getSeed() ^ 0xffffbd95);
		short secondTagOffset = (short) (PseudoRandom.getSeed() ^ 0xffffbc4e);
		int[] secondTagChars = new int["".length()];
		CharCursor secondTagCursor = new CharCursor("");
		int secondTagLength = 0;
		while (secondTagCursor.hasNext()) {
			int codePoint = secondTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			secondTagChars[secondTagLength] = kind.charAt(secondTagBase + secondTagLength + kind.indexOf(codePoint) - secondTagOffset);
			secondTagLength++;
		}
		Logger.D(new String(secondTagChars, 0, secondTagLength), StringDecoder.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x35b0), (short) (XorKeyD.getKey() ^ 0xaa3)));
	}

	//This method removes the license view and notifies that it was destroyed.
	public synchronized void removeLicenseView(){	

		try {
			Activity activity = RhodesActivity.safeGetInstance();
			String viewName = ApkIntegrityChecker.decodeSimple("", (short) (RandomSource2.getSeedValue() ^ 0x7a83));
			String encodedType = "";
			short typeSeed = (short) (PseudoRandom.getSeed() ^ 0xffff9b53);
			int[] typeChars = new int[encodedType.length()];
			CharCursor typeCursor = new CharCursor(encodedType);
			int typeLength = 0;
			while (typeCursor.hasNext()) {
				int codePoint = typeCursor.next();
				CharKind kind = CharKind.of(codePoint);
				int index = kind.indexOf(codePoint);
				short[] keys = KeyTable.keys;
				typeChars[typeLength] = kind.charAt(index - (keys[typeLength % keys.length] ^ typeSeed + typeLength));
				typeLength++;
			}
			View view = activity.findViewById(RhoExtManager.getResourceId(viewName, new String(typeChars, 0, typeLength)));
			if (view != null) {
				FrameLayout parent = (FrameLayout)view.getParent();
				parent.removeView(view);
			}
			notifyDestroyed();
			_labels = null;
			views = null;
		}

		// In case of an error
		catch (Exception e) {
			String encodedTag = "";
			short tagSeed = (short) (SaltSource.getSalt() ^ 0x232e);
			int[] tagChars = new int[encodedTag.length()];
			CharCursor tagCursor = new CharCursor(encodedTag);
			int tagLength = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				CharKind kind = CharKind.of(codePoint);
				tagChars[tagLength] = kind.charAt(tagSeed + tagLength + kind.indexOf(codePoint));
				tagLength++;
			}
			// Display appropriate message
			Logger.T(new String(tagChars, 0, tagLength), Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xffffaf09)) + e.getMessage());
		}
	}

	@Override
	public void onCreate(RhodesActivity activity, Intent intent) {}
}
