/*
 * Forwards Rhodes activity lifecycle callbacks, key events, dialog creation, activity results and
 * configuration changes to one shared ElementsCore. It also records the current activity and sets
 * GalmeZa.isFromIntent when a launching or new intent qualifies. onCreateApplication stores the
 * instance, subscribes this listener to lifecycle and key events, and registers a GalmeZa
 * extension. onCreate builds the core, so later callbacks assume elementsCore is already non-null.
 * A proxy BroadcastReceiver is registered from onCreate and onStart, guarded by the receiver
 * field, and removed in onDestroy. Log texts, bundle keys, actions and names are built at run time
 * by per-character loops keyed with values from seed helpers.
 */
package com.galmeza;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velmelia.rhoelements.ElementsCore;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.session.ConfigData;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import support.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.ProxyBroadcastReceiver;
import app.scanner.PseudoRandom;
import support.RandomSource;
import support.Randomizer;
import app.scanner.RhoConfig;
import app.scanner.ScannerHelpers;
import app.scanner.SeedSource;
import support.StringMixer;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

/**
 * All state that other code reads through the static getters lives in static fields, so it is
 * shared by every instance. The last instance passed through onCreateApplication is the one
 * getInstance returns.
 */
public class RhoElementsProxy extends AbstractRhoListener {
	/**
	 * Null until onCreate runs. getElementsCore and getCore both return this same field.
	 */
	public static ElementsCore 		elementsCore = null;
	public static Activity 			currentActivity = null;
	public static RhoElementsProxy 	instance = null;
	/**
	 * Computed once, at class initialisation, from whatever PseudoRandom.getSeed returns at that
	 * moment.
	 */
	public static final String 		CONSTANT_TEXT = Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0x3b7a));
	public static int 				status = 0;
	public static final String 		logTag = RhoElementsProxy.class.getSimpleName();
	/**
	 * Non-null means registerReceiver has registered it and onDestroy has not yet unregistered it.
	 */
	public BroadcastReceiver		receiver = null;

	public static ElementsCore getElementsCore()
	{
		return elementsCore;
	}

	public static String getLogTag()
	{
		return logTag;
	}
	
	@Override
	public void onCreate(RhodesActivity a, Intent intent) {
		Logger.D(logTag, ApkIntegrityChecker.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 0x6642), (short) (XorShiftRandom.getSeedInt() ^ 0x35b6)));
		elementsCore = new ElementsCore();
		Bundle b = new Bundle();
		String bundleKey = CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xfffff12d));
		// Decode the bundle value character by character
		short valueKeyA = (short) (SeedSource.getSeedInt() ^ 0x5042);
		short valueKeyB = (short) (SeedSource.getSeedInt() ^ 0x2ec3);
		// The array is sized to the source length, and each loop pass writes exactly one code.
		// valueCount records how many were written, and the String constructor uses only that
		// many.
		int[] valueCodes = new int["".length()];
		CharCursor valueCursor = new CharCursor("");
		int valueCount = 0;
		while (valueCursor.hasNext()) {
			int ch = valueCursor.next();
			CharKind kind = CharKind.of(ch);
			// In Java, * binds tighter than ^, so each code is shifted by (index*keyB ^ keyA) and
			// the offset changes per position. With keyA=5, keyB=3 and index 2, 6^5 gives 3, so
			// the code rises by 3. CharKind converts the character to a code and back.
			valueCodes[valueCount] = kind.fromCode((valueCount * valueKeyB ^ valueKeyA) + kind.toCode(ch));
			valueCount++;
		}
		b.putString(bundleKey, new String(valueCodes, 0, valueCount));
		
		IRhoExtManager extManager = RhoExtManager.getInstance();
		// This must precede every other elementsCore call. The core receives the extension
		// manager's top view and the bundle built above.
		elementsCore.onCreate(a, extManager.getTopView(), b);
		
		short intentKey = (short) (PcgRandom.getSalt() ^ 0x75a6);
		int[] intentCodes = new int["".length()];
		CharCursor intentCursor = new CharCursor("");
		int intentCount = 0;
		while (intentCursor.hasNext()) {
			int ch = intentCursor.next();
			CharKind kind = CharKind.of(ch);
			// Each code is lowered by (key ^ index). With key 6 at index 3, 6^3 is 5, so 5 is
			// subtracted.
			intentCodes[intentCount] = kind.fromCode(kind.toCode(ch) - (intentKey ^ intentCount));
			intentCount++;
		}
		// String concatenation calls the intent's toString. A null intent appends the text "null"
		// instead of failing.
		Logger.D(logTag, new String(intentCodes, 0, intentCount) + intent);
		// compareTo returning 0 means the action equals the computed string. A match here sets the
		// flag with no further checks.
		if ( intent != null 
				&& intent.getAction() != null 
				&& intent.getAction().compareTo(ApkIntegrityChecker.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffff89cb))) == 0 ) 
	    {
	    	GalmeZa.isFromIntent = true;	
	    } 
		
		else if ( intent != null 
				&& intent.getAction() != null 
				&& intent.getAction().compareTo(ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffd2c1))) == 0 ) 
	    {
			short firstExtraKey = (short) (PseudoRandom.getSeed() ^ 0x1d2);
			int[] firstExtraCodes = new int["".length()];
			CharCursor firstExtraCursor = new CharCursor("");
			int firstExtraCount = 0;
			while (firstExtraCursor.hasNext()) {
				int ch = firstExtraCursor.next();
				CharKind kind = CharKind.of(ch);
				// The offset is the key plus the character's index.
				firstExtraCodes[firstExtraCount] = kind.fromCode(firstExtraKey + firstExtraCount + kind.toCode(ch));
				firstExtraCount++;
			}
			// The second extra is read only after the first extra is known to exist.
			if (intent.getStringExtra(new String(firstExtraCodes, 0, firstExtraCount)) != null ) {
				short secondExtraKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4db4);
				int[] secondExtraCodes = new int["".length()];
				CharCursor secondExtraCursor = new CharCursor("");
				int secondExtraCount = 0;
				while (secondExtraCursor.hasNext()) {
					int ch = secondExtraCursor.next();
					CharKind kind = CharKind.of(ch);
					// The offset is twice the key plus the index.
					secondExtraCodes[secondExtraCount] = kind.fromCode(secondExtraKey + secondExtraKey + secondExtraCount + kind.toCode(ch));
					secondExtraCount++;
				}
				// The flag is set only when the second extra has a non-zero length.
				if (intent.getStringExtra(new String(secondExtraCodes, 0, secondExtraCount)).length()>0)
			    	GalmeZa.isFromIntent = true;	
			}
	
	    } 
		// registerReceiver registers on currentActivity, so this assignment must come before that
		// call.
		currentActivity = a;
		
		//Register Proxy receiver
		registerReceiver();
	}

	@Override
	public void onStart(RhodesActivity a) {
		// Printed with System.out rather than Logger.
		System.out.println(logTag + CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x59ec)));
		//Configure webkit
		elementsCore.configureWebKit();
		elementsCore.onStart(a);
		
		//Register the Proxy receiver again
		registerReceiver();
		
		// Reads the ConfigData of the current session from RhodesActivity's session array. It
		// copies that config into the RhoConfig singleton, which is then handed to the extension
		// manager under a computed name.
		ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
		RhoConfig config = RhoConfig.getInstance();
		config.setConfig(configDataObj.getConfigObj());
		
		IRhoExtManager extManager = RhoExtManager.getInstance();
		short configKeyA = (short) (XorShiftRandom.getSeedInt() ^ 0x745e);
		short configKeyB = (short) (XorShiftRandom.getSeedInt() ^ 0x2c0d);
		int[] configCodes = new int["".length()];
		CharCursor configCursor = new CharCursor("");
		int configCount = 0;
		while (configCursor.hasNext()) {
			int ch = configCursor.next();
			CharKind kind = CharKind.of(ch);
			configCodes[configCount] = kind.fromCode((configCount * configKeyB ^ configKeyA) + kind.toCode(ch));
			configCount++;
		}
		extManager.setConfig(new String(configCodes, 0, configCount), config);
	}

	@Override
	public void onResume(RhodesActivity a) {
		elementsCore.onResume(a);
	}

	@Override
	public void onPause(RhodesActivity a) {
		Logger.D(logTag, ApkIntegrityChecker.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 0x4df8), (short) (XorShiftRandom.getSeedInt() ^ 0x1072)));
		elementsCore.onPause(a);
	}

	@Override
	public void onStop(RhodesActivity a) {
		short stopKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4ecf);
		int[] stopCodes = new int["".length()];
		CharCursor stopCursor = new CharCursor("");
		int stopCount = 0;
		while (stopCursor.hasNext()) {
			int ch = stopCursor.next();
			CharKind kind = CharKind.of(ch);
			// Uses the same subtract key-XOR-index scheme as the intent log prefix in onCreate.
			stopCodes[stopCount] = kind.fromCode(kind.toCode(ch) - (stopKey ^ stopCount));
			stopCount++;
		}
		Logger.D(logTag, new String(stopCodes, 0, stopCount));
		elementsCore.onStop(a);
	}

	@Override
	public void onDestroy(RhodesActivity a) {
		// The two keys come from two separate XorKeyD.nextKey calls, and the order of these calls
		// decides which key is which.
		short destroyKeyA = (short) (XorKeyD.nextKey() ^ 0x48e0);
		short destroyKeyB = (short) (XorKeyD.nextKey() ^ 0x727a);
		int[] destroyCodes = new int["".length()];
		CharCursor destroyCursor = new CharCursor("");
		int destroyCount = 0;
		while (destroyCursor.hasNext()) {
			int ch = destroyCursor.next();
			CharKind kind = CharKind.of(ch);
			int code = kind.toCode(ch);
			short[] keys = KeyTable.KEYS;
			// + binds tighter than ^, so the offset is table[index % length] ^ (index*keyB +
			// keyA). The table index wraps: with 4 entries, index 5 uses entry 1.
			destroyCodes[destroyCount] = kind.fromCode(code - (keys[destroyCount % keys.length] ^ destroyCount * destroyKeyB + destroyKeyA));
			destroyCount++;
		}
		Logger.D(logTag, new String(destroyCodes, 0, destroyCount));
		
		// Every teardown step sits in one try. An exception from unregisterReceiver skips the
		// core's onDestroy and unRegisterCustomReceiver and is only logged.
		try{
			if(receiver != null)
			{
				a.unregisterReceiver(receiver);
				// Clearing the field lets a later registerReceiver call register a fresh receiver.
				receiver = null;
			}
			
			elementsCore.onDestroy(a);
			elementsCore.unRegisterCustomReceiver();
			
		}catch (Exception e) {
			short errorKey = (short) (PcgRandom.getSalt() ^ 0x614c);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.next();
				CharKind kind = CharKind.of(ch);
				int code = kind.toCode(ch);
				short[] keys = KeyTable.KEYS;
				// The code is raised by table[index % length] ^ (2*key + index).
				errorCodes[errorCount] = kind.fromCode((keys[errorCount % keys.length] ^ errorKey + errorKey + errorCount) + code);
				errorCount++;
			}
			Logger.D(logTag, new String(errorCodes, 0, errorCount) + e);
		}
	}

	@Override
	public void onNewIntent(RhodesActivity activity, Intent intent) {
		short logKeyA = (short) (RandomSource.getSeed() ^ 0xffff9ef0);
		short logKeyB = (short) (RandomSource.getSeed() ^ 0xffff9f8e);
		int[] logCodes = new int["".length()];
		CharCursor logCursor = new CharCursor("");
		int logCount = 0;
		while (logCursor.hasNext()) {
			int ch = logCursor.next();
			CharKind kind = CharKind.of(ch);
			logCodes[logCount] = kind.fromCode(kind.toCode(ch) - (logCount * logKeyB ^ logKeyA));
			logCount++;
		}
		Logger.T(logTag, new String(logCodes, 0, logCount));
		// Set for every new intent before any action check.
		GalmeZa.isFromIntent = true;

    	// getAction may return null. String.equals(null) is false, so a null action passes both
    	// negated checks below.
    	String action = intent.getAction();
    	// The intent reaches the core only if the action matches none of three computed strings
    	// and onStartNewConfig returns true.
    	if(	!StringMixer.decodeXorSkip("", (short) (PcgRandom.getSalt() ^ 0xb21), (short) (PcgRandom.getSalt() ^ 0x48c6)).equals(action) &&
    		!ApkIntegrityChecker.decodeSkip("", (short) (RandomSource.getSeed() ^ 0xffffb11b)).equals(action))
    	{
			short contractKeyA = (short) (XorShiftRandom.getSeedInt() ^ 0x766);
			short contractKeyB = (short) (XorShiftRandom.getSeedInt() ^ 0x4be0);
			int[] contractCodes = new int["".length()];
			CharCursor contractCursor = new CharCursor("");
			int contractCount = 0;
			while (contractCursor.hasNext()) {
				int ch = contractCursor.next();
				CharKind kind = CharKind.of(ch);
				// Adds both keys and the index to each code.
				contractCodes[contractCount] = kind.fromCode(contractKeyA + contractCount + kind.toCode(ch) + contractKeyB);
				contractCount++;
			}
    		String contract = new String(contractCodes, 0, contractCount);
        	if(!contract.equals(action))
        	{
				if (RhoExtManager.getInstance().onStartNewConfig()) {
					elementsCore.onNewIntent(intent,true);
				}			
			}
		}
	}

	@Override
	public void onActivityResult(RhodesActivity activity, int requestCode, int resultCode, Intent intent) {
		Logger.D(logTag, StringMixer.decodeXorSkip("", (short) (SeedSource.getSeedInt() ^ 0x3ee3), (short) (SeedSource.getSeedInt() ^ 0x4ca8)));
		
		// Only the video request code is handled here, and its result is written only on
		// RESULT_OK. Every other request goes to the Generic singleton whatever its resultCode.
		if (requestCode == elementsCore.RESULT_VIDEO_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				elementsCore.writeVideoCapture(intent.getData());
			}
		} else {
			Generic.getInstance().onActivityResult(requestCode, resultCode);
		}
		
		short resultKey = (short) (PcgRandom.getSalt() ^ 0x7530);
		int[] resultCodes = new int["".length()];
		CharCursor resultCursor = new CharCursor("");
		int resultCount = 0;
		while (resultCursor.hasNext()) {
			int ch = resultCursor.next();
			CharKind kind = CharKind.of(ch);
			// Subtracts three times the key plus the index.
			resultCodes[resultCount] = kind.fromCode(kind.toCode(ch) - (resultKey + resultKey + resultKey + resultCount));
			resultCount++;
		}
		Logger.D(logTag, new String(resultCodes, 0, resultCount));
	}

	@Override
	public Dialog onCreateDialog(RhodesActivity activity, int id) {
		Logger.D(logTag, ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0x9a4)));
		Logger.D(logTag, ScannerHelpers.decodeFixedB("", (short) (Randomizer.nextSeed() ^ 0x49d3), (short) (Randomizer.nextSeed() ^ 0x288a)) + id);
		// The dialog comes entirely from the core; the id is logged just before.
		return elementsCore.onCreateDialog(id);
	}

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		short logKey = (short) (MersenneTwister.nextInt() ^ 0xffff8fbe);
		int[] logCodes = new int["".length()];
		CharCursor logCursor = new CharCursor("");
		int logCount = 0;
		while (logCursor.hasNext()) {
			int ch = logCursor.next();
			CharKind kind = CharKind.of(ch);
			// Subtracts twice the key plus the index.
			logCodes[logCount] = kind.fromCode(kind.toCode(ch) - (logKey + logKey + logCount));
			logCount++;
		}
		Logger.T(logTag, new String(logCodes, 0, logCount));
		// getInstance returns null until this runs.
		instance = this;
		manager.addRhoListener(this);

		// Start getting key events manually, without waiting for calls
		// to our onKey()
		manager.startKeyEventUpdates(this, true);

		short extensionKeyA = (short) (Randomizer.nextSeed() ^ 0x58c9);
		short extensionKeyB = (short) (Randomizer.nextSeed() ^ 0x70b);
		int[] extensionCodes = new int["".length()];
		CharCursor extensionCursor = new CharCursor("");
		int extensionCount = 0;
		while (extensionCursor.hasNext()) {
			int ch = extensionCursor.next();
			CharKind kind = CharKind.of(ch);
			// Subtracts (keyA + index) and then keyB from each code.
			extensionCodes[extensionCount] = kind.fromCode(kind.toCode(ch) - (extensionKeyA + extensionCount) - extensionKeyB);
			extensionCount++;
		}
		// Registers a new GalmeZa object under a name computed by the loop above.
		manager.registerExtension(new String(extensionCodes, 0, extensionCount), new GalmeZa());
	}

	@Override
	public void onConfigurationChanged(RhodesActivity a, Configuration newConfig) {
		Logger.T(logTag, CryptoUtil.decodeWithTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffff8da6), (short) (MersenneTwister.nextInt() ^ 0xffff9fda)));
		elementsCore.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		// The core's boolean is passed back to the extension manager unchanged.
		return elementsCore.onKeyDispatchFromActivity(keyCode, event);
	}

	public static ElementsCore getCore()
	{
		return elementsCore;
	}

	public static Activity getCurrentActivity(){
		return currentActivity;
	}
	
	public static RhoElementsProxy getInstance(){
		return instance;
	}
	
	/**
	 * Registers the proxy BroadcastReceiver if it is not registered yet.
	 */
	private void registerReceiver()
	{
		Logger.D(logTag, StringMixer.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x4487), (short) (SeedSource.getSeedInt() ^ 0x3a83)));
		// This null check makes the repeated calls from onCreate and onStart register at most one
		// receiver at a time.
		if (receiver == null)
		{
			short logKey = (short) (PseudoRandom.getSeed() ^ 0x3a46);
			int[] logCodes = new int["".length()];
			CharCursor logCursor = new CharCursor("");
			int logCount = 0;
			while (logCursor.hasNext()) {
				int ch = logCursor.next();
				CharKind kind = CharKind.of(ch);
				logCodes[logCount] = kind.fromCode(kind.toCode(ch) - (logKey + logCount));
				logCount++;
			}
			Logger.D(logTag, new String(logCodes, 0, logCount));
			receiver = new ProxyBroadcastReceiver(this);
			short actionKeyA = (short) (PcgRandom.getSalt() ^ 0x4826);
			short actionKeyB = (short) (PcgRandom.getSalt() ^ 0x38c2);
			int[] actionCodes = new int["".length()];
			CharCursor actionCursor = new CharCursor("");
			int actionCount = 0;
			while (actionCursor.hasNext()) {
				int ch = actionCursor.next();
				CharKind kind = CharKind.of(ch);
				// Each code becomes keyA + index + code - keyB.
				actionCodes[actionCount] = kind.fromCode(actionKeyA + actionCount + kind.toCode(ch) - actionKeyB);
				actionCount++;
			}
			String action = new String(actionCodes, 0, actionCount);
			// The filter matches the action computed here plus one more added by StringMixer.
			IntentFilter filter = new IntentFilter(action);
			
			filter.addAction(StringMixer.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x4ecd), (short) (SeedSource.getSeedInt() ^ 0x24f9)));
			// Relies on currentActivity, set in onCreate. If it is still null, the
			// registerReceiver call below fails.
			Activity activity = currentActivity;
			BroadcastReceiver proxyReceiver = receiver;
			// Decode the permission required from senders
			short permissionKey = (short) (RandomSource.getSeed() ^ 0xffffc678);
			int[] permissionCodes = new int["".length()];
			CharCursor permissionCursor = new CharCursor("");
			int permissionCount = 0;
			while (permissionCursor.hasNext()) {
				int ch = permissionCursor.next();
				CharKind kind = CharKind.of(ch);
				int code = kind.toCode(ch);
				short[] keys = KeyTable.KEYS;
				// Uses the same table-indexed offset as the error log in onDestroy: table[index %
				// length] ^ (2*key + index), added to the code.
				permissionCodes[permissionCount] = kind.fromCode((keys[permissionCount % keys.length] ^ permissionKey + permissionKey + permissionCount) + code);
				permissionCount++;
			}
			// In the four-argument form, only senders holding the given permission are delivered.
			// A null scheduler Handler runs onReceive on the main thread.
			activity.registerReceiver(proxyReceiver, filter, new String(permissionCodes, 0, permissionCount), null);
			
			Logger.D(logTag, Mixer.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0x2da2), (short) (SeedSource.getSeedInt() ^ 0x2681)));
		}	
	}
}
