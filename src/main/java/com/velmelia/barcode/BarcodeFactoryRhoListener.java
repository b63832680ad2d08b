package com.velmelia.barcode;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.session.ConfigData;

import app.scanner.BarcodeScanReceiver;
import scanner.BarcodeExtension;
import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.BatteryMonitor;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;

// Strings used here are decoded character by character at runtime.
public class BarcodeFactoryRhoListener extends AbstractRhoListener {
	
	public static BatteryMonitor barcodeImpl;
	public static final String logTag;
	public static int configuredValue = 0, minMajorVersion = 0, minMinorVersion = 0;
	public boolean firstRun = true;
	public BarcodeExtension extension = new BarcodeExtension();
	public BroadcastReceiver receiver = null;

	static {
		short key = (short) (PseudoRandom.seed() ^ 0xffff895a);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharKind kind = CharKind.of(codePoint);
			codes[length] = kind.charOf(kind.codeOf(codePoint) - (key + key + key + length));
			length++;
		}
		logTag = new String(codes, 0, length);
	}

	public static int getConfiguredValue() {
		return configuredValue;
	}
	
	public BarcodeFactoryRhoListener() {
		receiver = new BarcodeScanReceiver(this);
	}
	
	@Override
	public void onResume(RhodesActivity activity) {
		
		short tagKey = (short) (SeedSource.seed() ^ 0x1d99);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			tagCodes[tagLength] = kind.charOf(tagKey + tagLength + kind.codeOf(codePoint));
			tagLength++;
		}
		String tag = new String(tagCodes, 0, tagLength);
		short messageKey = (short) (PcgRandom.seed() ^ 0x7603);
		int[] messageCodes = new int["".length()];
		CharCursor messageCursor = new CharCursor("");
		int messageLength = 0;
		while (messageCursor.hasNext()) {
			int codePoint = messageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			messageCodes[messageLength] = kind.charOf(messageKey + messageKey + messageLength + kind.codeOf(codePoint));
			messageLength++;
		}
		Logger.I(tag, new String(messageCodes, 0, messageLength) + RhodesActivity.currentSessionId);
		ConfigData configData = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
		registerReceiver();
		if (configData != null) {
			short configKeySeed = (short) (SeedSource.seed() ^ 0x1e23);
			int[] configKeyCodes = new int["".length()];
			CharCursor configKeyCursor = new CharCursor("");
			int configKeyLength = 0;
			while (configKeyCursor.hasNext()) {
				int codePoint = configKeyCursor.next();
				CharKind kind = CharKind.of(codePoint);
				configKeyCodes[configKeyLength] = kind.charOf(kind.codeOf(codePoint) - (configKeySeed + configKeySeed + configKeyLength));
				configKeyLength++;
			}
			String configKey = new String(configKeyCodes, 0, configKeyLength);
			try {
				String configVal = configData.getStringConfigValue(configKey);
				if (configVal != null) {
					configuredValue = Integer.parseInt(configVal);
					String valueTag = ScanUtils.decodeShifted("", (short) (ScrambledRandom.seed() ^ 0x26bf), (short) (ScrambledRandom.seed() ^ 0x18f0));
					short valueKey = (short) (SeedSource.seed() ^ 0x4133);
					int[] valueCodes = new int["".length()];
					CharCursor valueCursor = new CharCursor("");
					int valueLength = 0;
					while (valueCursor.hasNext()) {
						int codePoint = valueCursor.next();
						CharKind kind = CharKind.of(codePoint);
						valueCodes[valueLength] = kind.charOf(kind.codeOf(codePoint) - (valueKey + valueLength));
						valueLength++;
					}
					Logger.D(valueTag, new String(valueCodes, 0, valueLength) + configuredValue);
				}
			} catch (Exception e) {
				Logger.W(CryptoUtil.decodeXor("", (short) (ScrambledRandom.seed() ^ 0x3854)), ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.seed() ^ 0x579b), (short) (XorKeyD.seed() ^ 0x3444)) + e.getMessage());
				configuredValue = 0;
			}
		}

		if (firstRun) {

			short firstRunTagKey = (short) (PcgRandom.seed() ^ 0x4c94);
			short firstRunTagOffset = (short) (PcgRandom.seed() ^ 0x79db);
			int[] firstRunTagCodes = new int["".length()];
			CharCursor firstRunTagCursor = new CharCursor("");
			int firstRunTagLength = 0;
			while (firstRunTagCursor.hasNext()) {
				int codePoint = firstRunTagCursor.next();
				CharKind kind = CharKind.of(codePoint);
				firstRunTagCodes[firstRunTagLength] = kind.charOf(firstRunTagKey + firstRunTagLength + kind.codeOf(codePoint) - firstRunTagOffset);
				firstRunTagLength++;
			}
			String firstRunTag = new String(firstRunTagCodes, 0, firstRunTagLength);
			short firstRunMessageOffset = (short) (RandomSource2.seed() ^ 0x7241);
			short firstRunMessageStep = (short) (RandomSource2.seed() ^ 0x528e);
			int[] firstRunMessageCodes = new int["".length()];
			CharCursor firstRunMessageCursor = new CharCursor("");
			int firstRunMessageLength = 0;
			while (firstRunMessageCursor.hasNext()) {
				int codePoint = firstRunMessageCursor.next();
				CharKind kind = CharKind.of(codePoint);
				int code = kind.codeOf(codePoint);
				short[] table = KeyTable.KEYS;
				firstRunMessageCodes[firstRunMessageLength] = kind.charOf(code - (table[firstRunMessageLength % table.length] ^ firstRunMessageLength * firstRunMessageStep + firstRunMessageOffset));
				firstRunMessageLength++;
			}
			Logger.I(firstRunTag, new String(firstRunMessageCodes, 0, firstRunMessageLength) + configuredValue);

			sendBroadcastIntent();

			minMajorVersion = 6;
			minMinorVersion = 5;

			if (configuredValue == 0) {
				short implTagKey = (short) (SeedSource.seed() ^ 0x5e84);
				int[] implTagCodes = new int["".length()];
				CharCursor implTagCursor = new CharCursor("");
				int implTagLength = 0;
				while (implTagCursor.hasNext()) {
					int codePoint = implTagCursor.next();
					CharKind kind = CharKind.of(codePoint);
					int code = kind.codeOf(codePoint);
					short[] table = KeyTable.KEYS;
					implTagCodes[implTagLength] = kind.charOf((table[implTagLength % table.length] ^ implTagKey + implTagKey + implTagLength) + code);
					implTagLength++;
				}
				String implTag = new String(implTagCodes, 0, implTagLength);
				short implMessageKey = (short) (XorKeyD.seed() ^ 0x2f65);
				short implMessageStep = (short) (XorKeyD.seed() ^ 0x4559);
				int[] implMessageCodes = new int["".length()];
				CharCursor implMessageCursor = new CharCursor("");
				int implMessageLength = 0;
				while (implMessageCursor.hasNext()) {
					int codePoint = implMessageCursor.next();
					CharKind kind = CharKind.of(codePoint);
					implMessageCodes[implMessageLength] = kind.charOf(kind.codeOf(codePoint) - (implMessageLength * implMessageStep ^ implMessageKey));
					implMessageLength++;
				}
				Logger.D(implTag, new String(implMessageCodes, 0, implMessageLength));
				barcodeImpl = new BatteryMonitor(false);
				BarcodeFactorySingleton.setInstance(barcodeImpl);
				Logger.I(ScanUtils.decodeYOffset("", (short) (XorKeyD.seed() ^ 0xc67), (short) (XorKeyD.seed() ^ 0x6667)), ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.seed() ^ 0x469f)));
			} else {
				short implTagKey = (short) (XorKeyD.seed() ^ 0x5911);
				int[] implTagCodes = new int["".length()];
				CharCursor implTagCursor = new CharCursor("");
				int implTagLength = 0;
				while (implTagCursor.hasNext()) {
					int codePoint = implTagCursor.next();
					CharKind kind = CharKind.of(codePoint);
					implTagCodes[implTagLength] = kind.charOf(kind.codeOf(codePoint) - (implTagKey ^ implTagLength));
					implTagLength++;
				}
				String implTag = new String(implTagCodes, 0, implTagLength);
				short implMessageKey = (short) (XorKeyD.seed() ^ 0x3649);
				int[] implMessageCodes = new int["".length()];
				CharCursor implMessageCursor = new CharCursor("");
				int implMessageLength = 0;
				while (implMessageCursor.hasNext()) {
					int codePoint = implMessageCursor.next();
					CharKind kind = CharKind.of(codePoint);
					implMessageCodes[implMessageLength] = kind.charOf(implMessageKey + implMessageKey + implMessageKey + implMessageLength + kind.codeOf(codePoint));
					implMessageLength++;
				}
				Logger.D(implTag, new String(implMessageCodes, 0, implMessageLength));
				barcodeImpl = new BatteryMonitor(true);
				BarcodeFactorySingleton.setInstance(barcodeImpl);
				short createdTagKey = (short) (ScrambledRandom.seed() ^ 0x1abb);
				int[] createdTagCodes = new int["".length()];
				CharCursor createdTagCursor = new CharCursor("");
				int createdTagLength = 0;
				while (createdTagCursor.hasNext()) {
					int codePoint = createdTagCursor.next();
					CharKind kind = CharKind.of(codePoint);
					int code = kind.codeOf(codePoint);
					short[] table = KeyTable.KEYS;
					createdTagCodes[createdTagLength] = kind.charOf(code - (table[createdTagLength % table.length] ^ createdTagKey + createdTagLength));
					createdTagLength++;
				}
				Logger.I(new String(createdTagCodes, 0, createdTagLength), CryptoUtil.decodeXorRolling("", (short) (SeedSource.seed() ^ 0x42dc)));
			}
		} else {
			String skipTag = Mixer.decodeSum("", (short) (PseudoRandom.seed() ^ 0xffffb4b8));
			short skipMessageKey = (short) (MersenneTwister.seed() ^ 0xfffff01f);
			int[] skipMessageCodes = new int["".length()];
			CharCursor skipMessageCursor = new CharCursor("");
			int skipMessageLength = 0;
			while (skipMessageCursor.hasNext()) {
				int codePoint = skipMessageCursor.next();
				CharKind kind = CharKind.of(codePoint);
				skipMessageCodes[skipMessageLength] = kind.charOf(kind.codeOf(codePoint) - (skipMessageKey + skipMessageKey + skipMessageLength));
				skipMessageLength++;
			}
			Logger.D(skipTag, new String(skipMessageCodes, 0, skipMessageLength));
		}
		firstRun = false;

		//Tell the implementation that onResume was called
		if (barcodeImpl != null) {
			barcodeImpl.onResume();
		}

		short resumedTagKey = (short) (SeedSource.seed() ^ 0x2c96);
		short resumedTagOffset = (short) (SeedSource.seed() ^ 0x2819);
		int[] resumedTagCodes = new int["".length()];
		CharCursor resumedTagCursor = new CharCursor("");
		int resumedTagLength = 0;
		while (resumedTagCursor.hasNext()) {
			int codePoint = resumedTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			resumedTagCodes[resumedTagLength] = kind.charOf(resumedTagKey + resumedTagLength + kind.codeOf(codePoint) + resumedTagOffset);
			resumedTagLength++;
		}
		Logger.D(new String(resumedTagCodes, 0, resumedTagLength), ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.seed() ^ 0xfffff9cb), (short) (PseudoRandom.seed() ^ 0xffffe98c)));
	}

	private void registerReceiver(){ 

		IntentFilter intentFilter = new IntentFilter();
		short actionKey = (short) (PcgRandom.seed() ^ 0x6128);
		int[] actionCodes = new int["".length()];
		CharCursor actionCursor = new CharCursor("");
		int actionLength = 0;
		while (actionCursor.hasNext()) {
			int codePoint = actionCursor.next();
			CharKind kind = CharKind.of(codePoint);
			actionCodes[actionLength] = kind.charOf(actionKey + actionKey + actionKey + actionLength + kind.codeOf(codePoint));
			actionLength++;
		}
		intentFilter.addAction(new String(actionCodes, 0, actionLength));
		intentFilter.addCategory(ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.seed() ^ 0x5157)));
		RhodesActivity.getContext().registerReceiver(receiver, intentFilter);
	}

	private void sendBroadcastIntent() {

		Intent intent = new Intent();
		short actionKey = (short) (XorShiftRandom.seed() ^ 0x3971);
		short actionOffset = (short) (XorShiftRandom.seed() ^ 0x15db);
		int[] actionCodes = new int["".length()];
		CharCursor actionCursor = new CharCursor("");
		int actionLength = 0;
		while (actionCursor.hasNext()) {
			int codePoint = actionCursor.next();
			CharKind kind = CharKind.of(codePoint);
			actionCodes[actionLength] = kind.charOf(actionKey + actionLength + kind.codeOf(codePoint) + actionOffset);
			actionLength++;
		}
		intent.setAction(new String(actionCodes, 0, actionLength));
		intent.putExtra(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.seed() ^ 0xffffe97f), (short) (MersenneTwister.seed() ^ 0xfffffe91)), "");

		RhodesActivity.safeGetInstance().sendBroadcast(intent);
		
	}
	
    public static boolean isVersionSupported(String version) {

        String regex = CryptoUtil.decodeXor("", (short) (PseudoRandom.seed() ^ 0xffffbf8a));
        String individualParts[];
        try {
            individualParts = version.split(regex);
            int firstNum = Integer.parseInt(individualParts[0]);
            int secondNum = Integer.parseInt(individualParts[1]);
            if (firstNum <= minMajorVersion) {
                if (firstNum != minMajorVersion || secondNum < minMinorVersion)
                    return false;
                else
                    return true;
            } else {
                return true;
            }
        } catch (Exception e) {
            short tagKey = (short) (XorKeyD.seed() ^ 0x369e);
            short tagStep = (short) (XorKeyD.seed() ^ 0x553e);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CharKind kind = CharKind.of(codePoint);
                tagCodes[tagLength] = kind.charOf((tagLength * tagStep ^ tagKey) + kind.codeOf(codePoint));
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            short messageKey = (short) (ScrambledRandom.seed() ^ 0x5623);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CharKind kind = CharKind.of(codePoint);
                messageCodes[messageLength] = kind.charOf(kind.codeOf(codePoint) - (messageKey ^ messageLength));
                messageLength++;
            }
            Logger.T(tag, new String(messageCodes, 0, messageLength) + e.getMessage());
        }
        return false;
    }

		
	public void sendBundleBroadcast(String errorMessage) {
		
		Bundle errors = new Bundle();
		short errorKeySeed = (short) (RandomSource2.seed() ^ 0x59cc);
		int[] errorKeyCodes = new int["".length()];
		CharCursor errorKeyCursor = new CharCursor("");
		int errorKeyLength = 0;
		while (errorKeyCursor.hasNext()) {
			int codePoint = errorKeyCursor.next();
			CharKind kind = CharKind.of(codePoint);
			errorKeyCodes[errorKeyLength] = kind.charOf(errorKeySeed + errorKeyLength + kind.codeOf(codePoint));
			errorKeyLength++;
		}
		errors.putString(new String(errorKeyCodes, 0, errorKeyLength), errorMessage);
		
		Bundle scannerInfo = new Bundle();
		short packageKeySeed = (short) (XorKeyD.seed() ^ 0x285b);
		int[] packageKeyCodes = new int["".length()];
		CharCursor packageKeyCursor = new CharCursor("");
		int packageKeyLength = 0;
		while (packageKeyCursor.hasNext()) {
			int codePoint = packageKeyCursor.next();
			CharKind kind = CharKind.of(codePoint);
			packageKeyCodes[packageKeyLength] = kind.charOf(packageKeySeed + packageKeySeed + packageKeyLength + kind.codeOf(codePoint));
			packageKeyLength++;
		}
		scannerInfo.putString(new String(packageKeyCodes, 0, packageKeyLength), RhodesActivity.safeGetInstance().getPackageName());
		String infoKey = Mixer.decodeBuffered("", (short) (XorKeyD.seed() ^ 0x20bf));
		short infoValueKey = (short) (XorKeyD.seed() ^ 0x74fc);
		short infoValueOffset = (short) (XorKeyD.seed() ^ 0x7661);
		int[] infoValueCodes = new int["\t".length()];
		CharCursor infoValueCursor = new CharCursor("\t");
		int infoValueLength = 0;
		while (infoValueCursor.hasNext()) {
			int codePoint = infoValueCursor.next();
			CharKind kind = CharKind.of(codePoint);
			infoValueCodes[infoValueLength] = kind.charOf(kind.codeOf(codePoint) - (infoValueKey + infoValueLength) - infoValueOffset);
			infoValueLength++;
		}
		scannerInfo.putString(infoKey, new String(infoValueCodes, 0, infoValueLength));
		
		Bundle[] bundles = new Bundle[1];
		bundles[0] = scannerInfo;
		
		short arrayKeySeed = (short) (ScrambledRandom.seed() ^ 0x5c9c);
		int[] arrayKeyCodes = new int["".length()];
		CharCursor arrayKeyCursor = new CharCursor("");
		int arrayKeyLength = 0;
		while (arrayKeyCursor.hasNext()) {
			int codePoint = arrayKeyCursor.next();
			CharKind kind = CharKind.of(codePoint);
			arrayKeyCodes[arrayKeyLength] = kind.charOf(kind.codeOf(codePoint) - (arrayKeySeed + arrayKeyLength));
			arrayKeyLength++;
		}
		errors.putParcelableArray(new String(arrayKeyCodes, 0, arrayKeyLength), bundles);
		
		//Send broadcast with errors and applicable scanner info intent
		Intent intent = new Intent();
		short actionKey = (short) (ScrambledRandom.seed() ^ 0x3d45);
		short actionOffset = (short) (ScrambledRandom.seed() ^ 0x765c);
		int[] actionCodes = new int["".length()];
		CharCursor actionCursor = new CharCursor("");
		int actionLength = 0;
		while (actionCursor.hasNext()) {
			int codePoint = actionCursor.next();
			CharKind kind = CharKind.of(codePoint);
			actionCodes[actionLength] = kind.charOf(actionKey + actionLength + kind.codeOf(codePoint) - actionOffset);
			actionLength++;
		}
		intent.setAction(new String(actionCodes, 0, actionLength));
		intent.putExtra(ScanUtils.decodeMappedKey("", (short) (SeedSource.seed() ^ 0x729f), (short) (SeedSource.seed() ^ 0x6f24)), errors);
		String extraKey = Mixer.decodeLookup("", (short) (RandomSource2.seed() ^ 0x1854));
		short extraValueKey = (short) (SeedSource.seed() ^ 0x29d);
		short extraValueStep = (short) (SeedSource.seed() ^ 0x43ee);
		int[] extraValueCodes = new int["".length()];
		CharCursor extraValueCursor = new CharCursor("");
		int extraValueLength = 0;
		while (extraValueCursor.hasNext()) {
			int codePoint = extraValueCursor.next();
			CharKind kind = CharKind.of(codePoint);
			extraValueCodes[extraValueLength] = kind.charOf(kind.codeOf(codePoint) - (extraValueLength * extraValueStep ^ extraValueKey));
			extraValueLength++;
		}
		intent.putExtra(extraKey, new String(extraValueCodes, 0, extraValueLength));
		RhodesActivity.safeGetInstance().sendBroadcast(intent);
		
	}
	

	@Override
	public void onPause(RhodesActivity activity) {
		
		Logger.D(ScannerHelpers.decodeIndexXor("", (short) (XorShiftRandom.seed() ^ 0x4395), (short) (XorShiftRandom.seed() ^ 0x5c9b)), ScannerHelpers.decodeXorIndex("", (short) (SeedSource.seed() ^ 0x6672)));

		if (barcodeImpl != null) {
			try {
				RhodesActivity.getContext().unregisterReceiver(receiver);
			} catch (Exception e) {
				short tagKey = (short) (ScrambledRandom.seed() ^ 0x678f);
				int[] tagCodes = new int["".length()];
				CharCursor tagCursor = new CharCursor("");
				int tagLength = 0;
				while (tagCursor.hasNext()) {
					int codePoint = tagCursor.next();
					CharKind kind = CharKind.of(codePoint);
					tagCodes[tagLength] = kind.charOf(tagKey + tagKey + tagKey + tagLength + kind.codeOf(codePoint));
					tagLength++;
				}
				String tag = new String(tagCodes, 0, tagLength);
				short messageKey = (short) (PseudoRandom.seed() ^ 0xfffff1c6);
				int[] messageCodes = new int["".length()];
				CharCursor messageCursor = new CharCursor("");
				int messageLength = 0;
				while (messageCursor.hasNext()) {
					int codePoint = messageCursor.next();
					CharKind kind = CharKind.of(codePoint);
					int code = kind.codeOf(codePoint);
					short[] table = KeyTable.KEYS;
					messageCodes[messageLength] = kind.charOf(code - (table[messageLength % table.length] ^ messageKey + messageLength));
					messageLength++;
				}
				Logger.T(tag, new String(messageCodes, 0, messageLength) + e.getMessage());
			}
			barcodeImpl.onPause();
		}
	}
	
	
	@Override
	public void onStop(RhodesActivity activity) {
		
		Logger.D(ScanUtils.decodeShifted("", (short) (XorKeyD.seed() ^ 0x2b2c), (short) (XorKeyD.seed() ^ 0x302f)), ScannerHelpers.decodeSubtract("", (short) (PcgRandom.seed() ^ 0x7082)));

		if (barcodeImpl != null) {
			barcodeImpl.onStop();
		}
		
	}
	
	
	@Override
	public void onDestroy(RhodesActivity activity) {
		
		short tagKey = (short) (PseudoRandom.seed() ^ 0xffffdb20);
		short tagStep = (short) (PseudoRandom.seed() ^ 0xffffa4cc);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			int code = kind.codeOf(codePoint);
			short[] table = KeyTable.KEYS;
			tagCodes[tagLength] = kind.charOf((table[tagLength % table.length] ^ tagKey + tagKey + tagLength * tagStep) + code);
			tagLength++;
		}
		String tag = new String(tagCodes, 0, tagLength);
		short messageKey = (short) (RandomSource2.seed() ^ 0x49ca);
		int[] messageCodes = new int["".length()];
		CharCursor messageCursor = new CharCursor("");
		int messageLength = 0;
		while (messageCursor.hasNext()) {
			int codePoint = messageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			messageCodes[messageLength] = kind.charOf((messageKey ^ messageLength) + kind.codeOf(codePoint));
			messageLength++;
		}
		Logger.D(tag, new String(messageCodes, 0, messageLength));
		
		if (barcodeImpl != null) {
			barcodeImpl.onDestroy();
		}
	}

	
	@Override
	public void onCreateApplication(IRhoExtManager ext) {
		
        short tagKey = (short) (XorKeyD.seed() ^ 0x6699);
        short tagOffset = (short) (XorKeyD.seed() ^ 0x527d);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharKind kind = CharKind.of(codePoint);
            tagCodes[tagLength] = kind.charOf(kind.codeOf(codePoint) - (tagKey + tagLength) + tagOffset);
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);
        short messageKey = (short) (ScrambledRandom.seed() ^ 0x76a2);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            CharKind kind = CharKind.of(codePoint);
            messageCodes[messageLength] = kind.charOf(kind.codeOf(codePoint) - (messageKey + messageKey + messageKey + messageLength));
            messageLength++;
        }
        Logger.I(tag, new String(messageCodes, 0, messageLength));

        ext.startKeyEventUpdates(this);
        ext.addRhoListener(this);
        short nameKey = (short) (PseudoRandom.seed() ^ 0xffffb856);
        short nameOffset = (short) (PseudoRandom.seed() ^ 0xffff9355);
        int[] nameCodes = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.next();
            CharKind kind = CharKind.of(codePoint);
            nameCodes[nameLength] = kind.charOf(nameKey + nameLength + kind.codeOf(codePoint) + nameOffset);
            nameLength++;
        }
        ext.registerExtension(new String(nameCodes, 0, nameLength), extension);
	}
	

	@Override
	public boolean onKey(int keyCode, KeyEvent ev) {
		if (barcodeImpl != null) {
			return barcodeImpl.onKey(keyCode, ev);
		}
		return false;		
	}	
}
