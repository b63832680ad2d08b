package com.symbol.enterprisebrowser;

import android.os.Build;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

import codec.CharCodec;
import app.scanner.CharCursor;
import codec.KeySource;
import codec.KeyTable;
import codec.LabelDecoder;
import codec.LiteralDecoder;
import codec.MaskSource;
import codec.MessageDecoder;
import codec.NonceSource;
import codec.OffsetSource;
import codec.SaltSource;
import app.scanner.SeedSource;
import codec.ShiftSource;
import codec.StringDecoder;
import codec.TextDecoder;
import codec.TweakSource;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
	public IMxFrameworkService mxService;
	public String companyName;
	public String licenseKey2;
	public String deviceId;
	public String appId;
	public String deviceSerial;
	public String activationCode2;
	public String licenseInfo;
	public String altToken;
	public String dateValue;

	// Builds the license request into licenseKey2; returns false when none of the
	// company, serial or date values matches a supported one.
	public boolean validateLicense2() {
		boolean valid = false;
		StringBuilder builder = new StringBuilder()
				.append(StringDecoder.decode("",
				(short) (SeedSource.value() ^ 0x7997))).append(appId).append('"');
		short key = (short) (SeedSource.value() ^ 0x29da);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.VALUES;
			codes[count] = codec.fromCode(code - (table[count % table.length] ^ key + count));
			count++;
		}
		String request = builder.append(new String(codes, 0, count)).toString();
		String requestEnd = MessageDecoder.decode("",
				(short) (KeySource.value() ^ 0x252e));
		licenseKey2 = "";
		short key1 = (short) (MaskSource.value() ^ 0xffffbd3d);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			CharCodec codec = CharCodec.of(ch);
			codes1[count1] = codec.fromCode(key1 + key1 + count1 + codec.toCode(ch));
			count1++;
		}
		String tag = new String(codes1, 0, count1);
		short key2 = (short) (MaskSource.value() ^ 0xffffa97b);
		int[] codes2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			CharCodec codec = CharCodec.of(ch);
			codes2[count2] = codec.fromCode(codec.toCode(ch) - (key2 + key2 + count2));
			count2++;
		}
		Logger.T(tag, new String(codes2, 0, count2));
		String company = companyName;
		short key3 = (short) (SaltSource.value() ^ 0xffffeb75);
		short step3 = (short) (SaltSource.value() ^ 0xffff8e47);
		int[] codes3 = new int["".length()];
		CharCursor cursor3 = new CharCursor("");
		int count3 = 0;
		while (cursor3.hasNext()) {
			int ch = cursor3.next();
			CharCodec codec = CharCodec.of(ch);
			codes3[count3] = codec.fromCode(codec.toCode(ch) - (key3 + count3) - step3);
			count3++;
		}
		if (!company.equalsIgnoreCase(new String(codes3, 0, count3))) {
			String serial = this.deviceSerial;
			short key4 = (short) (NonceSource.value() ^ 0x2f04);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.next();
				CharCodec codec = CharCodec.of(ch);
				codes4[count4] = codec.fromCode(codec.toCode(ch) - (key4 + count4));
				count4++;
			}
			if (!serial.equalsIgnoreCase(new String(codes4, 0, count4))) {
				String date = dateValue;
				short key5 = (short) (SeedSource.value() ^ 0x35a);
				short step5 = (short) (SeedSource.value() ^ 0x3020);
				int[] codes5 = new int["".length()];
				CharCursor cursor5 = new CharCursor("");
				int count5 = 0;
				while (cursor5.hasNext()) {
					int ch = cursor5.next();
					CharCodec codec = CharCodec.of(ch);
					codes5[count5] = codec.fromCode(key5 + count5 + codec.toCode(ch) - step5);
					count5++;
				}
				if (!date.equalsIgnoreCase(new String(codes5, 0, count5))) {
					return valid;
				}
			}
		}
		if (companyName.equalsIgnoreCase(LabelDecoder.reveal("", (short) (OffsetSource.value() ^ 0x8f2), (short) (OffsetSource.value() ^ 0x62b7)))) {
			Logger.T(TextDecoder.decode("", (short) (TweakSource.value() ^ 0x5252)),
					TextDecoder.reveal("", (short) (MaskSource.value() ^ 0xffffac96),
					(short) (MaskSource.value() ^ 0xffff96a1)));
			StringBuilder builder1 = new StringBuilder();
			short key4 = (short) (KeySource.value() ^ 0x3d22);
			short step4 = (short) (KeySource.value() ^ 0x320f);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.next();
				CharCodec codec = CharCodec.of(ch);
				codes4[count4] = codec.fromCode(codec.toCode(ch) - (key4 + count4) + step4);
				count4++;
			}
			StringBuilder builder2 = builder1.append(new String(codes4, 0, count4)).append(licenseInfo).append('"')
					.append(StringDecoder.unmask("", (short) (MaskSource.value() ^ 0xffff9a92))).append('"');
			short key5 = (short) (NonceSource.value() ^ 0x7446);
			short step5 = (short) (NonceSource.value() ^ 0x351a);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharCodec codec = CharCodec.of(ch);
				codes5[count5] = codec.fromCode(key5 + count5 + codec.toCode(ch) + step5);
				count5++;
			}
			request = request + builder2.append(new String(codes5, 0, count5)).append('"')
					.append(StringDecoder.reveal("", (short) (MaskSource.value() ^ 0xfffff102), (short) (MaskSource.value() ^ 0xffff984d)))
					.toString();
		}
		if (this.deviceSerial.equalsIgnoreCase(MessageDecoder.unmask("", (short) (ShiftSource.value() ^ 0x3638)))) {
			Logger.T(LiteralDecoder.reveal("", (short) (ShiftSource.value() ^ 0x126f), (short) (ShiftSource.value() ^ 0x58b6)),
					LiteralDecoder.decode("", (short) (ShiftSource.value() ^ 0x13e6)));
			StringBuilder builder1 = new StringBuilder();
			short key4 = (short) (ShiftSource.value() ^ 0x7ca8);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.next();
				CharCodec codec = CharCodec.of(ch);
				codes4[count4] = codec.fromCode(key4 + key4 + key4 + count4 + codec.toCode(ch));
				count4++;
			}
			StringBuilder builder2 = builder1.append(new String(codes4, 0, count4)).append(altToken).append('"')
					.append(StringDecoder.restore("", (short) (SaltSource.value() ^ 0xffffc3c6))).append('"');
			short key5 = (short) (NonceSource.value() ^ 0x208b);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharCodec codec = CharCodec.of(ch);
				codes5[count5] = codec.fromCode(key5 + count5 + codec.toCode(ch));
				count5++;
			}
			request = request + builder2.append(new String(codes5, 0, count5)).append('"')
					.append(TextDecoder.unmask("", (short) (OffsetSource.value() ^ 0x6536))).toString();
		}
		String date = dateValue;
		short key4 = (short) (NonceSource.value() ^ 0x4b47);
		int[] codes4 = new int["".length()];
		CharCursor cursor4 = new CharCursor("");
		int count4 = 0;
		while (cursor4.hasNext()) {
			int ch = cursor4.next();
			CharCodec codec = CharCodec.of(ch);
			codes4[count4] = codec.fromCode(codec.toCode(ch) - (key4 + key4 + count4));
			count4++;
		}
		if (date.equalsIgnoreCase(new String(codes4, 0, count4))) {
			short key5 = (short) (SaltSource.value() ^ 0xffffce11);
			short step5 = (short) (SaltSource.value() ^ 0xffff8a2b);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharCodec codec = CharCodec.of(ch);
				codes5[count5] = codec.fromCode(codec.toCode(ch) - (key5 + count5) - step5);
				count5++;
			}
			String dateTag = new String(codes5, 0, count5);
			short key6 = (short) (ShiftSource.value() ^ 0x442f);
			int[] codes6 = new int["".length()];
			CharCursor cursor6 = new CharCursor("");
			int count6 = 0;
			while (cursor6.hasNext()) {
				int ch = cursor6.next();
				CharCodec codec = CharCodec.of(ch);
				codes6[count6] = codec.fromCode(codec.toCode(ch) - (key6 + count6));
				count6++;
			}
			Logger.T(dateTag, new String(codes6, 0, count6));
			StringBuilder builder1 = new StringBuilder()
					.append(LiteralDecoder.unmask("", (short) (SaltSource.value() ^ 0xffff9243),
					(short) (SaltSource.value() ^ 0xffff811b))).append(deviceId).append('"');
			short key7 = (short) (OffsetSource.value() ^ 0x136);
			short step7 = (short) (OffsetSource.value() ^ 0x3338);
			int[] codes7 = new int["".length()];
			CharCursor cursor7 = new CharCursor("");
			int count7 = 0;
			while (cursor7.hasNext()) {
				int ch = cursor7.next();
				CharCodec codec = CharCodec.of(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.VALUES;
				codes7[count7] = codec.fromCode(code - (table[count7 % table.length] ^ count7 * step7 + key7));
				count7++;
			}
			StringBuilder builder2 = builder1.append(new String(codes7, 0, count7)).append('"');
			short key8 = (short) (TweakSource.value() ^ 0x78c9);
			int[] codes8 = new int["".length()];
			CharCursor cursor8 = new CharCursor("");
			int count8 = 0;
			while (cursor8.hasNext()) {
				int ch = cursor8.next();
				CharCodec codec = CharCodec.of(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.VALUES;
				codes8[count8] = codec.fromCode((table[count8 % table.length] ^ key8 + key8 + count8) + code);
				count8++;
			}
			StringBuilder builder3 = builder2.append(new String(codes8, 0, count8)).append('"');
			short key9 = (short) (ShiftSource.value() ^ 0x43fb);
			short step9 = (short) (ShiftSource.value() ^ 0x453c);
			int[] codes9 = new int["".length()];
			CharCursor cursor9 = new CharCursor("");
			int count9 = 0;
			while (cursor9.hasNext()) {
				int ch = cursor9.next();
				CharCodec codec = CharCodec.of(ch);
				codes9[count9] = codec.fromCode(codec.toCode(ch) - (count9 * step9 ^ key9));
				count9++;
			}
			request = request + builder3.append(new String(codes9, 0, count9)).toString();
		}
		licenseKey2 = request + requestEnd;
		String logTag = LabelDecoder.unmask("", (short) (SeedSource.value() ^ 0x726a), (short) (SeedSource.value() ^ 0x69cf));
		StringBuilder builder1 = new StringBuilder();
		short key5 = (short) (KeySource.value() ^ 0x221a);
		int[] codes5 = new int["".length()];
		CharCursor cursor5 = new CharCursor("");
		int count5 = 0;
		while (cursor5.hasNext()) {
			int ch = cursor5.next();
			CharCodec codec = CharCodec.of(ch);
			codes5[count5] = codec.fromCode(codec.toCode(ch) - (key5 + key5 + key5 + count5));
			count5++;
		}
		Logger.T(logTag, builder1.append(new String(codes5, 0, count5)).append(licenseKey2).toString());
		valid = true;
		return valid;
	}

	// Hands the built license request to the MX framework service.
	public void sendLicenseData() {
		short key = (short) (ShiftSource.value() ^ 0x5b53);
		short step = (short) (ShiftSource.value() ^ 0x2b88);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.VALUES;
			codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count * step) + code);
			count++;
		}
		Logger.T(new String(codes, 0, count), MessageDecoder.unmask("", (short) (KeySource.value() ^ 0x2a3e)));
		String mxTag = LiteralDecoder.reveal("", (short) (MaskSource.value() ^ 0xffff93d3), (short) (MaskSource.value() ^ 0xfffff3e0));
		short key1 = (short) (NonceSource.value() ^ 0x3dff);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			CharCodec codec = CharCodec.of(ch);
			codes1[count1] = codec.fromCode(codec.toCode(ch) - (key1 ^ count1));
			count1++;
		}
		String mxPrefix = new String(codes1, 0, count1);
		try {
			StringBuilder sbMx = new StringBuilder();
			sbMx.append(mxPrefix);
			Logger.T(mxTag, sbMx.append(licenseKey2).toString());
			mxService.invoke(licenseKey2);
		} catch (Exception e) {
			Logger.W(StringDecoder.decode("", (short) (MaskSource.value() ^ 0xffffe213)),
					StringDecoder.restore("", (short) (TweakSource.value() ^ 0x78c0)) + e.toString());
		}
	}

	public void bindApi(IZebraPrivAPI service) {
		String tag = LiteralDecoder.unmask("", (short) (SeedSource.value() ^ 0x7d1d), (short) (SeedSource.value() ^ 0x6392));
		String msg = LabelDecoder.reveal("", (short) (SeedSource.value() ^ 0x5adb),
				(short) (SeedSource.value() ^ 0x2e4f));
		try {
			Logger.T(tag, msg);
			if (service != null) {
				applyLicenseFlags(service);
				verifyLicense(service);
			}
		} catch (Exception e) {
			Logger.E(TextDecoder.decode("", (short) (NonceSource.value() ^ 0x236b)),
					TextDecoder.reveal("",
					(short) (NonceSource.value() ^ 0x1fb7), (short) (NonceSource.value() ^ 0x532d)) + e.getMessage());
		}
	}

	public void startLicensing() {
		short key = (short) (ShiftSource.value() ^ 0x3a09);
		short step = (short) (ShiftSource.value() ^ 0x2b7b);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.VALUES;
			codes[count] = codec.fromCode(code - (table[count % table.length] ^ count * step + key));
			count++;
		}
		Logger.T(new String(codes, 0, count),
				TextDecoder.decode("",
				(short) (MaskSource.value() ^ 0xffffc63a)));
		checkDeviceModel();
		resetBrowser();
		reportLicenseStatus();
		applyConfigLicense();
	}

	public void checkDeviceModel() {
		if (Build.MODEL.toLowerCase().contains(StringDecoder.decode("", (short) (SaltSource.value() ^ 0xffff8cee)))) {
			Logger.D(StringDecoder.restore("", (short) (OffsetSource.value() ^ 0x6672)),
					MessageDecoder.decode("", (short) (OffsetSource.value() ^ 0x7c8)));
			broadcastDisabled();
		} else {
			Logger.T(TextDecoder.unmask("", (short) (SeedSource.value() ^ 0x4a97)),
					TextDecoder.restore("",
					(short) (NonceSource.value() ^ 0x5ef4)));
			short key = (short) (TweakSource.value() ^ 0x773b);
			short step = (short) (TweakSource.value() ^ 0x3950);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharCodec codec = CharCodec.of(ch);
				codes[count] = codec.fromCode(codec.toCode(ch) - (key + count) - step);
				count++;
			}
			String t = new String(codes, 0, count);
			short key1 = (short) (SaltSource.value() ^ 0xffff9cfc);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int count1 = 0;
			while (cursor1.hasNext()) {
				int ch = cursor1.next();
				CharCodec codec = CharCodec.of(ch);
				codes1[count1] = codec.fromCode(codec.toCode(ch) - (key1 + count1));
				count1++;
			}
			buildResult(t, new String(codes1, 0, count1), activationCode2);
			sendLicenseData();
		}
	}
}
