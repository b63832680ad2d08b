package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.notification.NotificationDevice;

public class EmdkNotification extends RemotenotificationBase implements IRemotenotification
{

	public NotificationDevice notificationDevice = null;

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
			values1[index1] = charTable.encode(charTable.decode(codePoint) - (key + index1));
			index1++;
		}
		String traceMessage = new String(values1, 0, index1);

		Exception failure = null;
		boolean hasDevice = false;
		try {
			Logger.T(traceTag, traceMessage);
			hasDevice = notificationDevice != null;
			if (hasDevice)
				bEnabled = notificationDevice.isEnabled();
		}
		catch (Exception e) {
			failure = e;
		}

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

		if (failure != null) {
			Logger.E(ScanUtils.decodeOffset("", (short)(SeedValues.getSeedValue()^0x3bc5), (short)(SeedValues.getSeedValue()^0x106d)),
					StringCodec.decodeShift("", (short)(XorShiftRandom.getSeedInt()^0xc8a)) + failure.getMessage());
		}

		result.set(bEnabled);
	}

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
			values1[index1] = charTable.encode((keys[index1 % keys.length] ^ offset + offset + index1 * step) + decoded);
			index1++;
		}
		String traceMessage = new String(values1, 0, index1);

		Exception failure = null;
		boolean hasDevice = false;
		try {
			Logger.T(traceTag, traceMessage);
			hasDevice = notificationDevice != null;
			if (hasDevice)
				bIsDefaultDevice = (notificationDevice.getDeviceInfo()).isDefaultDevice();
		}
		catch (Exception e) {
			failure = e;
		}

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
			StringBuilder builder = new StringBuilder();
			short prefixKey = (short)(XorKeySource.getKey()^0x3bf4);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
				values2[index2] = charTable.encode(prefixKey + index2 + charTable.decode(codePoint));
				index2++;
			}
			Logger.E(errorTag, builder.append(new String(values2, 0, index2)).append(failure.getMessage()).toString());
		}

		result.set(bIsDefaultDevice);
	}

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
			values1[index1] = charTable.encode((index1 * keyStep ^ key) + charTable.decode(codePoint));
			index1++;
		}
		String traceMessage = new String(values1, 0, index1);

		Exception failure = null;
		boolean hasDevice = false;
		try {
			Logger.T(traceTag, traceMessage);
			hasDevice = notificationDevice != null;
			if (hasDevice)
				bIsLedSupported = (notificationDevice.getDeviceInfo()).isLEDSupported();
		}
		catch (Exception e) {
			failure = e;
		}

		if (failure == null && hasDevice) {
			String resultTag = ScannerHelpers.decodeSingle("", (short)(SeedValues.getSeedValue()^0x35f3));
			short prefixKey = (short)(SeedSource.getSeedInt()^0xcb9);
			int[] values2 = new int["".length()];
			CharCursor itr2 = new CharCursor("");
			int index2 = 0;
			while (itr2.hasNext()) {
				int codePoint = itr2.nextChar();
				CharKind charTable = CharKind.kindOf(codePoint);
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
				values2[index2] = charTable.encode(tagKey + tagKey + index2 + charTable.decode(codePoint));
				index2++;
			}
			Logger.E(new String(values2, 0, index2),
					Mixer.decodeStringKey("", (short)(ScrambledRandom.getSeedInt()^0x7f8a)) + failure.getMessage());
		}

		result.set(bIsLedSupported);
	}

}
