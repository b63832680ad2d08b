package com.symbol.enterprisebrowser;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;

import support.BindKey;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import support.ConnectKey;
import support.ErrorKey;
import support.KeyTable;
import support.LabelDecoder;
import support.LicenseKey;
import support.LicenseServiceConnection;
import support.MessageDecoder;
import support.ResultKey;
import support.ServiceKey;
import support.StringDecoder;
import support.TextDecoder;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {

	public boolean serviceBound;
	public final int iconId;

	private void bindLicenseService(String eventName, String eventPayload) {
		Exception failure = null;
		if (!serviceBound) {
			String decodedLogTag = StringDecoder.decode(
					"",
					(short) (LicenseKey.key() ^ 0x3eb6),
					(short) (LicenseKey.key() ^ 0x4ef4));
			short offset = (short) (LicenseKey.key() ^ 0x151c);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				codes[count] = kind.fromIndex(kind.toIndex(ch) - (offset + offset + offset + count));
				count++;
			}
			String decodedMessage = new String(codes, 0, count);
			try {
				Logger.T(decodedLogTag, decodedMessage);
				return;
			} catch (Exception ex) {
				failure = ex;
			}
		} else {
			// Tag and message logged before binding
			short tagOffset = (short) (BindKey.key() ^ 0x70b5);
			short tagBase = (short) (BindKey.key() ^ 0x7252);
			int[] tagCodes = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagCount = 0;
			while (tagCursor.hasNext()) {
				int ch = tagCursor.next();
				CharKind kind = CharKind.of(ch);
				tagCodes[tagCount] = kind.fromIndex(tagOffset + tagCount + kind.toIndex(ch) + tagBase);
				tagCount++;
			}
			String decodedLogTag = new String(tagCodes, 0, tagCount);
			short lenOffset = (short) (BindKey.key() ^ 0x39c2);
			short lenStep = (short) (BindKey.key() ^ 0x52f);
			int[] lenCodes = new int["".length()];
			CharCursor lenCursor = new CharCursor("");
			int lenCount = 0;
			while (lenCursor.hasNext()) {
				int ch = lenCursor.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = KeyTable.KEYS;
				lenCodes[lenCount] = kind.fromIndex((keys[lenCount % keys.length] ^ lenOffset + lenOffset + lenCount * lenStep) + index);
				lenCount++;
			}
			String decodedBindLen = new String(lenCodes, 0, lenCount);
			Intent licenseIntent = null;
			try {
				Logger.T(decodedLogTag, decodedBindLen);
				licenseIntent = new Intent();
			} catch (Exception ex) {
				failure = ex;
			}
			if (failure == null) {
				String decodedLicenseClassName = LabelDecoder.decodeName(
						"",
						(short) (LicenseKey.key() ^ 0x442e));
				String decodedLicenseServiceClassName = TextDecoder.decode(
						"",
						(short) (ServiceKey.key() ^ 0xffffdfea),
						(short) (ServiceKey.key() ^ 0xffffff24));
				try {
					licenseIntent
							.setComponent(new ComponentName(
									decodedLicenseClassName,
									decodedLicenseServiceClassName));
					RhodesActivity activity = RhodesActivity.getInstance();
					activity.bindService(
							licenseIntent,
							new LicenseServiceConnection(eventName, eventPayload,
									EBLicense.this), Context.BIND_AUTO_CREATE);
				} catch (Exception ex) {
					failure = ex;
				}
			}
			if (failure == null) {
				short lifecycleKey = (short) (ConnectKey.key() ^ 0x1d66);
				int[] lifecycleCodes = new int["".length()];
				CharCursor lifecycleCursor = new CharCursor("");
				int lifecycleCount = 0;
				while (lifecycleCursor.hasNext()) {
					int ch = lifecycleCursor.next();
					CharKind kind = CharKind.of(ch);
					lifecycleCodes[lifecycleCount] = kind.fromIndex(kind.toIndex(ch) - (lifecycleKey ^ lifecycleCount));
					lifecycleCount++;
				}
				String decodedLifecycleTag = new String(lifecycleCodes, 0, lifecycleCount);
				String decodedNewAction = MessageDecoder.decodeMessage(
						"",
						(short) (ResultKey.key() ^ 0x7b52));
				try {
					Logger.T(decodedLifecycleTag, decodedNewAction);
					return;
				} catch (Exception ex) {
					failure = ex;
				}
			}
		}
		String decodedErrorTag = MessageDecoder.decodeTag(
				"",
				(short) (ServiceKey.key() ^ 0xffff9cdf));
		String decodedErrorMsg = LabelDecoder.decodeText(
				"",
				(short) (ErrorKey.key() ^ 0x291a));
		Logger.E(decodedErrorTag, decodedErrorMsg + failure.getMessage());
	}

}
