package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.notification.Notification;
import com.symbol.emdk.notification.NotificationDevice;

public class EmdkNotification extends RemotenotificationBase implements IRemotenotification {

	public NotificationDevice notificationDevice = null;
	public Notification notification = null;

	// Log tags and messages are stored obfuscated and decoded character by character before each call.
	public void startDevice() {
		if (notificationDevice != null) {
			String tag = TextDecoder.decodeShift("", (short) (SaltSource.value() ^ 0x173e));
			short key = (short) (MaskSource.value() ^ 0xffffbeac);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				codes[count] = codec.fromCode(codec.toCode(ch) - (key + key + count));
				count++;
			}
			Logger.T(tag, new String(codes, 0, count));
			String enableTag = KeyedDecoder.decodePair("", (short) (ShiftSource.value() ^ 0x39d2), (short) (ShiftSource.value() ^ 0x3e49));
			String enableMessage = StringUnmasker.unmask("", (short) (OffsetSource.value() ^ 0x59d8));
			Exception failure = null;
			try {
				Logger.T(enableTag, enableMessage);
				notificationDevice.enable();
			} catch (Exception e) {
				failure = e;
			}
			if (failure == null) {
				String createTag = StringUnmasker.unmaskPair("", (short) (SaltSource.value() ^ 0x3a01), (short) (SaltSource.value() ^ 0xee9));
				short base1 = (short) (ShiftSource.value() ^ 0x6582);
				short step1 = (short) (ShiftSource.value() ^ 0x5b89);
				int[] codes1 = new int["".length()];
				CharCursor cursor1 = new CharCursor("");
				int count1 = 0;
				while (cursor1.hasNext()) {
					int ch = cursor1.next();
					GlyphCodec codec = GlyphCodec.forChar(ch);
					int code = codec.toCode(ch);
					short[] table = KeyTable.SHIFTS;
					codes1[count1] = codec.fromCode(code - (table[count1 % table.length] ^ count1 * step1 + base1));
					count1++;
				}
				String createMessage = new String(codes1, 0, count1);
				try {
					Logger.T(createTag, createMessage);
				} catch (Exception e) {
					failure = e;
				}
			}
			if (failure == null) {
				String notificationTag = TextDecoder.decodeXor("", (short) (KeySource.value() ^ 0xffffb092));
				short base2 = (short) (KeySource.value() ^ 0xffffa9b1);
				short step2 = (short) (KeySource.value() ^ 0xffffe732);
				int[] codes2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int count2 = 0;
				while (cursor2.hasNext()) {
					int ch = cursor2.next();
					GlyphCodec codec = GlyphCodec.forChar(ch);
					codes2[count2] = codec.fromCode(codec.toCode(ch) - (count2 * step2 ^ base2));
					count2++;
				}
				String notificationMessage = new String(codes2, 0, count2);
				try {
					Logger.T(notificationTag, notificationMessage);
					notification = new Notification();
				} catch (Exception e) {
					failure = e;
				}
			}
			if (failure == null) {
				String doneTag = KeyedDecoder.decodeMixed("", (short) (SaltSource.value() ^ 0x715b), (short) (SaltSource.value() ^ 0x9cf));
				String doneMessage = StringUnscrambler.unscramble("", (short) (OffsetSource.value() ^ 0xd73));
				try {
					Logger.T(doneTag, doneMessage);
				} catch (Exception e) {
					failure = e;
				}
			}
			if (failure != null) {
				Logger.E(StringRestorer.restorePair("", (short) (MaskSource.value() ^ 0xffffe6bd), (short) (MaskSource.value() ^ 0xffffe5eb)),
						StringUnscrambler.unscramblePair("", (short) (ShiftSource.value() ^ 0x2e87), (short) (ShiftSource.value() ^ 0xd41)) + failure.getMessage());
			}
		} else {
			short key = (short) (XorSource.value() ^ 0x76b);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				codes[count] = codec.fromCode((key ^ count) + codec.toCode(ch));
				count++;
			}
			Logger.T(new String(codes, 0, count), StringUnmasker.unmaskStep("", (short) (MaskSource.value() ^ 0xffffbd3d), (short) (MaskSource.value() ^ 0xffffea8e)));
		}
	}

	public void stopDevice() {
		short key = (short) (BiasSource.value() ^ 0x4352);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			codes[count] = codec.fromCode(codec.toCode(ch) - (key ^ count));
			count++;
		}
		String tag = new String(codes, 0, count);
		short key1 = (short) (ShiftSource.value() ^ 0x1de4);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			codes1[count1] = codec.fromCode(key1 + key1 + key1 + count1 + codec.toCode(ch));
			count1++;
		}
		String message = new String(codes1, 0, count1);
		Exception failure = null;
		try {
			Logger.T(tag, message);
			notification = null;
		} catch (Exception e) {
			failure = e;
		}
		if (failure == null) {
			short key2 = (short) (OffsetSource.value() ^ 0x684c);
			int[] codes2 = new int["".length()];
			CharCursor cursor2 = new CharCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int ch = cursor2.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.SHIFTS;
				codes2[count2] = codec.fromCode(code - (table[count2 % table.length] ^ key2 + count2));
				count2++;
			}
			String createTag = new String(codes2, 0, count2);
			String createMessage = StringRestorer.restore("", (short) (BiasSource.value() ^ 0x959));
			try {
				Logger.T(createTag, createMessage);
				notification = new Notification();
			} catch (Exception e) {
				failure = e;
			}
		}
		if (failure == null) {
			String doneTag = TextDecoder.decodeShift("", (short) (MaskSource.value() ^ 0xffff802f));
			String doneMessage = TextDecoder.decodeRotate("", (short) (PadSource.value() ^ 0x4724));
			try {
				Logger.T(doneTag, doneMessage);
			} catch (Exception e) {
				failure = e;
			}
		}
		if (failure != null) {
			short errorKey = (short) (MaskSource.value() ^ 0xffffbb2f);
			short errorOffset = (short) (MaskSource.value() ^ 0xffffb082);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.next();
				GlyphCodec codec = GlyphCodec.forChar(ch);
				errorCodes[errorCount] = codec.fromCode(codec.toCode(ch) - (errorKey + errorCount) - errorOffset);
				errorCount++;
			}
			Logger.T(new String(errorCodes, 0, errorCount),
					StringUnmasker.unmask("", (short) (KeySource.value() ^ 0xffffd2bc)) + failure.getMessage());
		}
	}

	@Override
	public void clearproperties(IMethodResult result) {
		String tag = KeyedDecoder.decodeStep("", (short) (MaskSource.value() ^ 0xffff964d),
				(short) (MaskSource.value() ^ 0xffffe1c2));
		short key = (short) (MaskSource.value() ^ 0xffffe1ac);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.SHIFTS;
			codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count) + code);
			count++;
		}
		Logger.T(tag, new String(codes, 0, count));
		stopDevice();
		short base1 = (short) (ShiftSource.value() ^ 0x511b);
		short step1 = (short) (ShiftSource.value() ^ 0x12e);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			codes1[count1] = codec.fromCode(codec.toCode(ch) - (count1 * step1 ^ base1));
			count1++;
		}
		String doneTag = new String(codes1, 0, count1);
		short key2 = (short) (BiasSource.value() ^ 0x41bf);
		short offset2 = (short) (BiasSource.value() ^ 0x2c74);
		int[] codes2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			GlyphCodec codec = GlyphCodec.forChar(ch);
			codes2[count2] = codec.fromCode(codec.toCode(ch) - (key2 + count2) + offset2);
			count2++;
		}
		Logger.T(doneTag, new String(codes2, 0, count2));
	}

}
