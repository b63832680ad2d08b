package com.symbol.enterprisebrowser;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.session.ConfigData;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

import textcodec.BiasSource;
import textcodec.CharCodec;
import textcodec.CodePointCursor;
import textcodec.KeySource;
import textcodec.KeyTable;
import textcodec.LabelDecoder;
import textcodec.MaskSource;
import textcodec.MessageDecoder;
import textcodec.NameDecoder;
import textcodec.OffsetSource;
import textcodec.PadSource;
import textcodec.SaltSource;
import textcodec.ShiftSource;
import textcodec.TagDecoder;
import textcodec.TextDecoder;
import textcodec.XorSource;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {

	public static boolean debugEnabled;

	public boolean frameworkEnabled;

	public Resources appResources;
	public Configuration appConfiguration;

	public void enforceLicenseRestriction(IZebraPrivAPI api) {
		Logger.T(TextDecoder.decode("", (short) (KeySource.value() ^ 0x56d9)),
				MessageDecoder.decode("", (short) (SaltSource.value() ^ 0x35f8)) + debugEnabled);
		if (debugEnabled) {
			String tag = MessageDecoder.decodeShifted("", (short) (MaskSource.value() ^ 0xffffd424));
			short noteKey = (short) (OffsetSource.value() ^ 0xffffa85c);
			short noteBias = (short) (OffsetSource.value() ^ 0xffffcd08);
			int[] noteCodes = new int["".length()];
			CodePointCursor noteCursor = new CodePointCursor("");
			int noteLength = 0;
			while (noteCursor.hasNext()) {
				int codePoint = noteCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				noteCodes[noteLength] = codec.fromValue(codec.toValue(codePoint) - (noteKey + noteLength) - noteBias);
				noteLength++;
			}
			Logger.I(tag, new String(noteCodes, 0, noteLength));
			if (DisableSIPHandler.apiToggleval) {
				short tagKey = (short) (OffsetSource.value() ^ 0xffffa2f0);
				int[] tagCodes = new int["".length()];
				CodePointCursor tagCursor = new CodePointCursor("");
				int tagLength = 0;
				while (tagCursor.hasNext()) {
					int codePoint = tagCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					tagCodes[tagLength] = codec.fromValue(codec.toValue(codePoint) - (tagKey + tagLength));
					tagLength++;
				}
				String toggleTag = new String(tagCodes, 0, tagLength);
				short msgKey = (short) (KeySource.value() ^ 0x7a91);
				short msgBias = (short) (KeySource.value() ^ 0x534b);
				int[] msgCodes = new int["".length()];
				CodePointCursor msgCursor = new CodePointCursor("");
				int msgLength = 0;
				while (msgCursor.hasNext()) {
					int codePoint = msgCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					msgCodes[msgLength] = codec.fromValue(msgKey + msgLength + codec.toValue(codePoint) - msgBias);
					msgLength++;
				}
				Logger.I(toggleTag, new String(msgCodes, 0, msgLength));
				applyApiToggleState(api);
			} else {
				short tagKey = (short) (ShiftSource.value() ^ 0x1570);
				short tagStep = (short) (ShiftSource.value() ^ 0x6acb);
				int[] tagCodes = new int["".length()];
				CodePointCursor tagCursor = new CodePointCursor("");
				int tagLength = 0;
				while (tagCursor.hasNext()) {
					int codePoint = tagCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] keys = KeyTable.keys;
					tagCodes[tagLength] = codec.fromValue(value - (keys[tagLength % keys.length] ^ tagLength * tagStep + tagKey));
					tagLength++;
				}
				String sipTag = new String(tagCodes, 0, tagLength);
				short msgKey = (short) (KeySource.value() ^ 0x6997);
				int[] msgCodes = new int["".length()];
				CodePointCursor msgCursor = new CodePointCursor("");
				int msgLength = 0;
				while (msgCursor.hasNext()) {
					int codePoint = msgCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] keys = KeyTable.keys;
					msgCodes[msgLength] = codec.fromValue((keys[msgLength % keys.length] ^ msgKey + msgKey + msgLength) + value);
					msgLength++;
				}
				Logger.I(sipTag, new String(msgCodes, 0, msgLength));
				applySipDisable(api);
			}
		} else if (DisableSIPHandler.disableFlag) {
			applySipDisable(api);
			Logger.I(MessageDecoder.decodeWithKeys("", (short) (XorSource.value() ^ 0x3b3b), (short) (XorSource.value() ^ 0x504a)),
					LabelDecoder.decodeWithKeys("", (short) (BiasSource.value() ^ 0x3c94), (short) (BiasSource.value() ^ 0x3181)));
		}
	}

	public void reportLicenseStatus() {
		short tagKey = (short) (BiasSource.value() ^ 0x14ab);
		short tagStep = (short) (BiasSource.value() ^ 0x655b);
		int[] tagCodes = new int["".length()];
		CodePointCursor tagCursor = new CodePointCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			tagCodes[tagLength] = codec.fromValue(codec.toValue(codePoint) - (tagLength * tagStep ^ tagKey));
			tagLength++;
		}
		String tag = new String(tagCodes, 0, tagLength);
		StringBuilder builder = new StringBuilder();
		short prefixKey = (short) (XorSource.value() ^ 0x26d6);
		short prefixBias = (short) (XorSource.value() ^ 0x64b0);
		int[] prefixCodes = new int["".length()];
		CodePointCursor prefixCursor = new CodePointCursor("");
		int prefixLength = 0;
		while (prefixCursor.hasNext()) {
			int codePoint = prefixCursor.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			prefixCodes[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixLength) + prefixBias);
			prefixLength++;
		}
		Logger.T(tag, builder.append(new String(prefixCodes, 0, prefixLength)).append(debugEnabled).toString());
		if (debugEnabled) {
			short infoKey = (short) (SaltSource.value() ^ 0x30ee);
			int[] infoCodes = new int["".length()];
			CodePointCursor infoCursor = new CodePointCursor("");
			int infoLength = 0;
			while (infoCursor.hasNext()) {
				int codePoint = infoCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				infoCodes[infoLength] = codec.fromValue(codec.toValue(codePoint) - (infoKey + infoKey + infoKey + infoLength));
				infoLength++;
			}
			String infoTag = new String(infoCodes, 0, infoLength);
			short noteKey = (short) (KeySource.value() ^ 0x6c66);
			short noteBias = (short) (KeySource.value() ^ 0x1a69);
			int[] noteCodes = new int["".length()];
			CodePointCursor noteCursor = new CodePointCursor("");
			int noteLength = 0;
			while (noteCursor.hasNext()) {
				int codePoint = noteCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				noteCodes[noteLength] = codec.fromValue(noteKey + noteLength + codec.toValue(codePoint) + noteBias);
				noteLength++;
			}
			Logger.I(infoTag, new String(noteCodes, 0, noteLength));
			if (DisableSIPHandler.apiToggleval) {
				short toggleKey = (short) (PadSource.value() ^ 0x423b);
				short toggleStep = (short) (PadSource.value() ^ 0x6642);
				int[] toggleCodes = new int["".length()];
				CodePointCursor toggleCursor = new CodePointCursor("");
				int toggleLength = 0;
				while (toggleCursor.hasNext()) {
					int codePoint = toggleCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] keys = KeyTable.keys;
					toggleCodes[toggleLength] = codec.fromValue((keys[toggleLength % keys.length] ^ toggleKey + toggleKey + toggleLength * toggleStep) + value);
					toggleLength++;
				}
				String toggleTag = new String(toggleCodes, 0, toggleLength);
				short msgKey = (short) (SaltSource.value() ^ 0x3653);
				int[] msgCodes = new int["".length()];
				CodePointCursor msgCursor = new CodePointCursor("");
				int msgLength = 0;
				while (msgCursor.hasNext()) {
					int codePoint = msgCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					msgCodes[msgLength] = codec.fromValue((msgKey ^ msgLength) + codec.toValue(codePoint));
					msgLength++;
				}
				Logger.I(toggleTag, new String(msgCodes, 0, msgLength));
				restoreDefaultSettings();
			} else {
				short sipKey = (short) (KeySource.value() ^ 0x52a2);
				short sipStep = (short) (KeySource.value() ^ 0x6bf3);
				int[] sipCodes = new int["".length()];
				CodePointCursor sipCursor = new CodePointCursor("");
				int sipLength = 0;
				while (sipCursor.hasNext()) {
					int codePoint = sipCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					sipCodes[sipLength] = codec.fromValue((sipLength * sipStep ^ sipKey) + codec.toValue(codePoint));
					sipLength++;
				}
				Logger.I(new String(sipCodes, 0, sipLength),
						TagDecoder.decode("", (short) (ShiftSource.value() ^ 0x1ae1)));
				restoreSipSettings();
			}
		} else if (DisableSIPHandler.disableFlag) {
			restoreSipSettings();
			String sipTag = NameDecoder.decode("", (short) (KeySource.value() ^ 0x373e));
			short msgKey = (short) (BiasSource.value() ^ 0x187d);
			int[] msgCodes = new int["".length()];
			CodePointCursor msgCursor = new CodePointCursor("");
			int msgLength = 0;
			while (msgCursor.hasNext()) {
				int codePoint = msgCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				short[] keys = KeyTable.keys;
				msgCodes[msgLength] = codec.fromValue(value - (keys[msgLength % keys.length] ^ msgKey + msgLength));
				msgLength++;
			}
			Logger.I(sipTag, new String(msgCodes, 0, msgLength));
		}
	}

	public int getMajorVersion() {
		int majorVersion = 0;
		if (frameworkEnabled) {
			try {
				PackageManager packageManager = RhodesActivity.safeGetInstance().getPackageManager();
				String packageName = NameDecoder.decodeShifted("", (short) (OffsetSource.value() ^ 0xffffe1ef));
				PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
				if (packageInfo == null) {
					return majorVersion;
				}
				String version = packageInfo.versionName;
				String splitVersion = TextDecoder.decodeWithKeys("", (short) (XorSource.value() ^ 0x366e), (short) (XorSource.value() ^ 0x2677));
				String[] split = version.split(splitVersion);
				if (split == null) {
					return majorVersion;
				}
				majorVersion = -1;
				try {
					return Integer.parseInt(split[0]);
				} catch (NumberFormatException n) {
					short errKey = (short) (OffsetSource.value() ^ 0xffffa759);
					short errStep = (short) (OffsetSource.value() ^ 0xffff882d);
					int[] errCodes = new int["".length()];
					CodePointCursor errCursor = new CodePointCursor("");
					int errLength = 0;
					while (errCursor.hasNext()) {
						int codePoint = errCursor.next();
						CharCodec codec = CharCodec.forCodePoint(codePoint);
						int value = codec.toValue(codePoint);
						short[] keys = KeyTable.keys;
						errCodes[errLength] = codec.fromValue((keys[errLength % keys.length] ^ errKey + errKey + errLength * errStep) + value);
						errLength++;
					}
					String errTag = new String(errCodes, 0, errLength);
					StringBuilder builder = new StringBuilder();
					short prefixKey = (short) (ShiftSource.value() ^ 0x5e28);
					int[] prefixCodes = new int["".length()];
					CodePointCursor prefixCursor = new CodePointCursor("");
					int prefixLength = 0;
					while (prefixCursor.hasNext()) {
						int codePoint = prefixCursor.next();
						CharCodec codec = CharCodec.forCodePoint(codePoint);
						prefixCodes[prefixLength] = codec.fromValue((prefixKey ^ prefixLength) + codec.toValue(codePoint));
						prefixLength++;
					}
					String prefix = new String(prefixCodes, 0, prefixLength);
					Logger.T(errTag, builder.append(prefix).append(n.getMessage()).toString());
					return majorVersion;
				}
			} catch (PackageManager.NameNotFoundException e) {
				String errTag = TagDecoder.decodeWithKeys("", (short) (PadSource.value() ^ 0x33b3), (short) (PadSource.value() ^ 0x34c0));
				StringBuilder builder = new StringBuilder();
				short prefixKey = (short) (XorSource.value() ^ 0x7408);
				int[] prefixCodes = new int["".length()];
				CodePointCursor prefixCursor = new CodePointCursor("");
				int prefixLength = 0;
				while (prefixCursor.hasNext()) {
					int codePoint = prefixCursor.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					prefixCodes[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey ^ prefixLength));
					prefixLength++;
				}
				Logger.T(errTag, builder.append(new String(prefixCodes, 0, prefixLength)).append(e.getMessage()).toString());
			}
		}
		return majorVersion;
	}

	public boolean hasHardKeyboard() {
		appResources = Resources.getSystem();
		appConfiguration = appResources.getConfiguration();
		return (appConfiguration.keyboard != Configuration.KEYBOARD_NOKEYS) && (appConfiguration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES);
	}

	public void applyConfigLicense() {
		try {

			if (!frameworkEnabled){
				return;
			}

			ConfigData cd = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
			short dataKey = (short) (KeySource.value() ^ 0x33b1);
			int[] dataCodes = new int["".length()];
			CodePointCursor dataCursor = new CodePointCursor("");
			int dataLength = 0;
			while (dataCursor.hasNext()) {
				int codePoint = dataCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				dataCodes[dataLength] = codec.fromValue(codec.toValue(codePoint) - (dataKey + dataKey + dataLength));
				dataLength++;
			}
			String data = new String(dataCodes, 0, dataLength);
			if (!cd.isExist(data)){
				return;
			}
			short resultKey = (short) (SaltSource.value() ^ 0x70a2);
			short resultBias = (short) (SaltSource.value() ^ 0x6faa);
			int[] resultCodes = new int["".length()];
			CodePointCursor resultCursor = new CodePointCursor("");
			int resultLength = 0;
			while (resultCursor.hasNext()) {
				int codePoint = resultCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				resultCodes[resultLength] = codec.fromValue(codec.toValue(codePoint) - (resultKey + resultLength) - resultBias);
				resultLength++;
			}
			String result2 = new String(resultCodes, 0, resultLength);
			logResult(result2);
			sendLicenseData();
		}
		catch (Exception e){
			Logger.W(TagDecoder.decodeShifted("", (short) (KeySource.value() ^ 0x22bd)),
					TagDecoder.decodeMixed("", (short) (KeySource.value() ^ 0x2963), (short) (KeySource.value() ^ 0x5be6)) + e.toString());
		}
	}

	public void applyConfigLicenseOnError(){
		try {

			if (!frameworkEnabled){
				return;
			}

			ConfigData cd = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
			String data = NameDecoder.decode("", (short) (BiasSource.value() ^ 0x115));
			if (!cd.isExist(data)){
				return;
			}
			String result2 = NameDecoder.decodeRotated("", (short) (PadSource.value() ^ 0x140a));
			logResult(result2);
			sendLicenseData();
		}
		catch(Exception e) {
			short tagKey = (short) (XorSource.value() ^ 0x500e);
			int[] tagCodes = new int["".length()];
			CodePointCursor tagCursor = new CodePointCursor("");
			int tagLength = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				tagCodes[tagLength] = codec.fromValue(tagKey + tagLength + codec.toValue(codePoint));
				tagLength++;
			}
			String tag = new String(tagCodes, 0, tagLength);
			StringBuilder builder = new StringBuilder();
			short prefixKey = (short) (MaskSource.value() ^ 0xffffe808);
			int[] prefixCodes = new int["".length()];
			CodePointCursor prefixCursor = new CodePointCursor("");
			int prefixLength = 0;
			while (prefixCursor.hasNext()) {
				int codePoint = prefixCursor.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				prefixCodes[prefixLength] = codec.fromValue(prefixKey + prefixKey + prefixLength + codec.toValue(codePoint));
				prefixLength++;
			}
			Logger.W(tag, builder.append(new String(prefixCodes, 0, prefixLength)).append(e.toString()).toString());
		}
	}

}
