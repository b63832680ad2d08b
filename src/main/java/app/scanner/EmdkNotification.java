package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.velmelia.remotenotification.RemotenotificationFactory;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.emdk.notification.DeviceInfo;
import com.symbol.emdk.notification.Notification;
import com.symbol.emdk.notification.NotificationDevice;
import com.symbol.emdk.notification.NotificationManager;
import java.util.List;

public class EmdkNotification extends RemotenotificationBase implements IRemotenotification {

	public static final String logTag;
	
	public NotificationManager notificationManager = null;
	public NotificationDevice notificationDevice = null;
	public Notification notification = null;

	static {
		int seed = SeedSource.getSeedInt() ^ 0xa8c56012;
		logTag = StringCodec.decodeTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ (0x7a72e3d8 ^ 0x7a72ceb6)),
				(short) (ScrambledRandom.getSeedInt() ^ seed));
	}
	
	public EmdkNotification(String id) {
		super(id);

		Logger.T(ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x7b74), (short) (XorKeyD.getKey() ^ 0x4cfc)),
				ApkIntegrityChecker.decodeCipher("", (short) (CipherSeed.getSeed() ^ 0xffff9a0f)));
		try {
			notificationManager = RemotenotificationFactory.getRemotenotificationSingletonInstance().notificationManager;
			
			if(notificationManager == null) {
				short errorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x2f56);
				short errorOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x1e09);
				int[] errorTagCodes = new int["".length()];
				CharCursor errorTagCursor = new CharCursor("");
				int errorTagLength = 0;
				while (errorTagCursor.hasNext()) {
					int cp = errorTagCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					errorTagCodes[errorTagLength] = kind.encode(errorKey + errorTagLength + kind.decode(cp) + errorOffset);
					errorTagLength++;
				}
				String errorTag = new String(errorTagCodes, 0, errorTagLength);

				short messageKey = (short) (XorKeyD.getKey() ^ 0x6126);
				short messageStep = (short) (XorKeyD.getKey() ^ 0x720f);
				int[] errorMessageCodes = new int["".length()];
				CharCursor errorMessageCursor = new CharCursor("");
				int errorMessageLength = 0;
				while (errorMessageCursor.hasNext()) {
					int cp = errorMessageCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					short[] other = KeyTable.keys;
					short tableKey = other[errorMessageLength % other.length];
					errorMessageCodes[errorMessageLength] = kind.encode((tableKey ^ (messageKey + messageKey + errorMessageLength * messageStep)) + code);
					errorMessageLength++;
				}
				String errorMessage = new String(errorMessageCodes, 0, errorMessageLength);
				Logger.E(errorTag, errorMessage);
			} else {
				String tag = StringCodec.decodeSingleKey("", (short) (MersenneTwister.nextInt() ^ 0xffffb922));
				short managerKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3034);
				short managerOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x4180);
				int[] managerCodes = new int["".length()];
				CharCursor managerCursor = new CharCursor("");
				int managerLength = 0;
				while (managerCursor.hasNext()) {
					int cp = managerCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					managerCodes[managerLength] = kind.encode(kind.decode(cp) - (managerKey + managerLength) - managerOffset);
					managerLength++;
				}
				Logger.T(tag, new String(managerCodes, 0, managerLength));

				String indexTag = ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x6207));
				Logger.T(indexTag, ScannerHelpers.decodeWithKeys("", (short) (PcgRandom.getSeed() ^ 0x781b),
						(short) (PcgRandom.getSeed() ^ 0x6664)) + id);
				// the id is the 1-based number of the notification device
				int deviceIndex = Integer.parseInt(id);

				short parsedKey = (short) (XorKeyD.getKey() ^ 0x718);
				short parsedStep = (short) (XorKeyD.getKey() ^ 0xb38);
				int[] parsedTagCodes = new int["".length()];
				CharCursor parsedTagCursor = new CharCursor("");
				int parsedTagLength = 0;
				while (parsedTagCursor.hasNext()) {
					int cp = parsedTagCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					short[] other = KeyTable.keys;
					short tableKey = other[parsedTagLength % other.length];
					parsedTagCodes[parsedTagLength] = kind.encode(code - (tableKey ^ (parsedTagLength * parsedStep + parsedKey)));
					parsedTagLength++;
				}
				String parsedTag = new String(parsedTagCodes, 0, parsedTagLength);

				short prefixKey = (short) (ScrambledRandom.getSeedInt() ^ 0x51a9);
				int[] parsedPrefixCodes = new int["".length()];
				CharCursor parsedPrefixCursor = new CharCursor("");
				int parsedPrefixLength = 0;
				while (parsedPrefixCursor.hasNext()) {
					int cp = parsedPrefixCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					short[] other = KeyTable.keys;
					short tableKey = other[parsedPrefixLength % other.length];
					parsedPrefixCodes[parsedPrefixLength] = kind.encode((tableKey ^ (prefixKey + prefixKey + parsedPrefixLength)) + code);
					parsedPrefixLength++;
				}
				String parsedPrefix = new String(parsedPrefixCodes, 0, parsedPrefixLength);
				Logger.T(parsedTag, parsedPrefix + deviceIndex);

				short lookupKey = (short) (XorKeyD.getKey() ^ 0x7957);
				short lookupStep = (short) (XorKeyD.getKey() ^ 0x7e2b);
				int[] lookupTagCodes = new int["".length()];
				CharCursor lookupTagCursor = new CharCursor("");
				int lookupTagLength = 0;
				while (lookupTagCursor.hasNext()) {
					int cp = lookupTagCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					lookupTagCodes[lookupTagLength] = kind.encode(code - ((lookupTagLength * lookupStep) ^ lookupKey));
					lookupTagLength++;
				}
				String lookupTag = new String(lookupTagCodes, 0, lookupTagLength);

				short lookupMessageKey = (short) (ScrambledRandom.getSeedInt() ^ 0x55fa);
				short lookupMessageOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x4d0c);
				int[] lookupMessageCodes = new int["".length()];
				CharCursor lookupMessageCursor = new CharCursor("");
				int lookupMessageLength = 0;
				while (lookupMessageCursor.hasNext()) {
					int cp = lookupMessageCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					int code = kind.decode(cp);
					lookupMessageCodes[lookupMessageLength] = kind.encode(code - (lookupMessageKey + lookupMessageLength) + lookupMessageOffset);
					lookupMessageLength++;
				}
				String lookupMessage = new String(lookupMessageCodes, 0, lookupMessageLength);
				Logger.T(lookupTag, lookupMessage);

				List<DeviceInfo> deviceInfos = RemotenotificationFactory.getRemotenotificationSingletonInstance().deviceInfoList;
				notificationDevice = notificationManager.getDevice(deviceInfos.get(deviceIndex - 1));

				String deviceTag = ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x4886));
				short deviceKey = (short) (SeedSource.getSeedInt() ^ 0x62df);
				short deviceOffset = (short) (SeedSource.getSeedInt() ^ 0x1b7c);
				int[] deviceCodes = new int["".length()];
				CharCursor deviceCursor = new CharCursor("");
				int deviceLength = 0;
				while (deviceCursor.hasNext()) {
					int cp = deviceCursor.nextChar();
					CharKind kind = CharKind.kindOf(cp);
					deviceCodes[deviceLength] = kind.encode(deviceKey + deviceLength + kind.decode(cp) + deviceOffset);
					deviceLength++;
				}
				Logger.T(deviceTag, new String(deviceCodes, 0, deviceLength));
			}
		}
		catch(Exception ex) {
			Logger.E(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffffeb43),
					(short) (MersenneTwister.nextInt() ^ 0xffffd403)),
					CryptoUtil.decodeXorStringB("", (short) (MaskSeed.getSeed() ^ 0x3de4)) + ex.getMessage());
		}
		
		LifecycleExtension e = new LifecycleExtension(this);
		
		short i2 = (short) (SeedSource.getSeedInt() ^ 0x38fc);
		int[] iArr = new int["".length()];
		CharCursor it = new CharCursor("");
		int i3 = 0;
		while (it.hasNext()) {
			int cp = it.nextChar();
			CharKind kind = CharKind.kindOf(cp);
			iArr[i3] = kind.encode((i2 ^ i3) + kind.decode(cp));
			i3++;
		}
		String tag = new String(iArr, 0, i3);
		Logger.T(tag, ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getKey() ^ 0x147f), (short) (XorKeyD.getKey() ^ 0x751b)));

		RhoExtManager.getImplementationInstance().registerExtension(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSeed() ^ 0x7ee0)), e);
		String tag2 = ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x18ee));
		short i4 = (short) (XorShiftRandom.getSeedInt() ^ 0x50f7);
		int[] iArr2 = new int["".length()];
		CharCursor it2 = new CharCursor("");
		int i5 = 0;
		while (it2.hasNext()) {
			int cp2 = it2.nextChar();
			CharKind kind2 = CharKind.kindOf(cp2);
			int code3 = kind2.decode(cp2);
			short[] other2 = KeyTable.keys;
			iArr2[i5] = kind2.encode(code3 - (other2[i5 % other2.length] ^ (i4 + i5)));
			i5++;
		}
		String encodedOwner2 = new String(iArr2, 0, i5);
		Logger.T(tag2, encodedOwner2);
		
		//register new
		RhoExtManager.getImplementationInstance().addRhoListener(e);
		
		short i9 = (short) (PcgRandom.getSeed() ^ 0xad8);
		int[] iArr3 = new int["".length()];
		CharCursor it3 = new CharCursor("");
		int i10 = 0;
		while (it3.hasNext()) {
			int cp3 = it3.nextChar();
			CharKind kind3 = CharKind.kindOf(cp3);
			iArr3[i10] = kind3.encode(i9 + i10 + kind3.decode(cp3));
			i10++;
		}
		String encodedOwner3 = new String(iArr3, 0, i10);
		short i11 = (short) (ScrambledRandom.getSeedInt() ^ 0x3b7b);
		int[] iArr4 = new int["".length()];
		CharCursor it4 = new CharCursor("");
		int i12 = 0;
		while (it4.hasNext()) {
			int cp4 = it4.nextChar();
			CharKind kind4 = CharKind.kindOf(cp4);
			iArr4[i12] = kind4.encode(i11 + i11 + i12 + kind4.decode(cp4));
			i12++;
		}
		Logger.T(encodedOwner3, new String(iArr4, 0, i12));
	}

	@Override
	public void enable(IMethodResult result) {
		startDevice();
	}

}
