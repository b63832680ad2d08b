package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.notification.Notification;

public class EmdkNotification extends RemotenotificationBase implements IRemotenotification {


	public Notification mNotification = null;



	@Override
	public void getLedcolor(IMethodResult result) {
		// Log texts are stored encoded and decoded one code point at a time
		String tag = StringDecoder.decode("", (short)(KeySeed.value() ^ 0x5d31));
		short msgKey = (short)(KeyMask.value() ^ 0x4613);
		short msgStep = (short)(KeyMask.value() ^ 0x118);
		int[] msgChars = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			msgChars[msgLength] = codec.fromValue((msgLength * msgStep ^ msgKey) + codec.toValue(codePoint));
			msgLength++;
		}
		Logger.T(tag, new String(msgChars, 0, msgLength));
		String currentColor = StringCipher.decode("", (short)(KeySalt.value() ^ 0xffff90b6));
		short lookupKey = (short)(KeyShift.value() ^ 0x7363);
		int[] lookupChars = new int["".length()];
		CodePointReader lookupReader = new CodePointReader("");
		int lookupLength = 0;
		while (lookupReader.hasNext()) {
			int codePoint = lookupReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			lookupChars[lookupLength] = codec.fromValue(lookupKey + lookupKey + lookupKey + lookupLength + codec.toValue(codePoint));
			lookupLength++;
		}
		String lookupTag = new String(lookupChars, 0, lookupLength);
		String lookupMessage = TextDecoder.decode("", (short)(KeyOffset.value() ^ 0x6363));
		try {
			Logger.T(lookupTag, lookupMessage);
			if (mNotification != null) {
				currentColor = String.valueOf(mNotification.led.color);

				Logger.T(StringDecoder.unmask("", (short)(KeyMask.value() ^ 0x58cb)), TextCipher.decode("", (short)(KeyPad.value() ^ 0x2fd6)) + currentColor);
			} else {
				short missingKey = (short)(KeyOffset.value() ^ 0x1dd6);
				int[] missingChars = new int["".length()];
				CodePointReader missingReader = new CodePointReader("");
				int missingLength = 0;
				while (missingReader.hasNext()) {
					int codePoint = missingReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					missingChars[missingLength] = codec.fromValue(codec.toValue(codePoint) - (missingKey + missingKey + missingLength));
					missingLength++;
				}
				Logger.E(new String(missingChars, 0, missingLength),
						 PairKeyDecoder.decode("", (short)(KeyOffset.value() ^ 0x3332), (short)(KeyOffset.value() ^ 0x21d0)));
			}
		} catch (Exception e) {
			String errorTag = StringCipher.unmask("", (short)(KeyMask.value() ^ 0x253c));
			short errorBase = (short)(KeyMask.value() ^ 0x1fba);
			short errorOffset = (short)(KeyMask.value() ^ 0x9d3);
			int[] errorChars = new int["".length()];
			CodePointReader errorReader = new CodePointReader("");
			int errorLength = 0;
			while (errorReader.hasNext()) {
				int codePoint = errorReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				errorChars[errorLength] = codec.fromValue(errorBase + errorLength + codec.toValue(codePoint) - errorOffset);
				errorLength++;
			}
			Logger.E(errorTag, new String(errorChars, 0, errorLength) + e.getMessage());
		}

		result.set(currentColor);
	}

	@Override
	public void setLedcolor(String value, IMethodResult result) {
		Logger.T(TextDecoder.unmask("", (short)(KeyShift.value() ^ 0x64a4)), TextDecoder.decode("", (short)(KeyMask.value() ^ 0xe5f)) + value);
		// Log texts are stored encoded and decoded one code point at a time
		short parseKey = (short)(KeyShift.value() ^ 0x7adf);
		int[] parseChars = new int["".length()];
		CodePointReader parseReader = new CodePointReader("");
		int parseLength = 0;
		while (parseReader.hasNext()) {
			int codePoint = parseReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			parseChars[parseLength] = codec.fromValue(parseKey + parseLength + codec.toValue(codePoint));
			parseLength++;
		}
		String parseTag = new String(parseChars, 0, parseLength);
		String parseMessage = TextCipher.decode("", (short)(KeyShift.value() ^ 0x745f));
		try {
			Logger.T(parseTag, parseMessage);
			int colorI = parseColor(value);
			short parsedKey = (short)(KeySalt.value() ^ 0xffffca38);
			int[] parsedChars = new int["".length()];
			CodePointReader parsedReader = new CodePointReader("");
			int parsedLength = 0;
			while (parsedReader.hasNext()) {
				int codePoint = parsedReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				parsedChars[parsedLength] = codec.fromValue(codec.toValue(codePoint) - (parsedKey + parsedKey + parsedLength));
				parsedLength++;
			}
			Logger.T(new String(parsedChars, 0, parsedLength), PairKeyDecoder.decode("", (short)(KeyOffset.value() ^ 0x3958), (short)(KeyOffset.value() ^ 0x5d77)) + colorI);
			if (mNotification != null) {
				Logger.T(StringCipher.unmask("", (short)(KeySalt.value() ^ 0xffffada2)), StringCipher.decodePair("", (short)(KeySalt.value() ^ 0xffffa537), (short)(KeySalt.value() ^ 0xfffffe01)) + colorI);
				mNotification.led.color = colorI;

				short setBase = (short)(KeyOffset.value() ^ 0x6f52);
				short setStep = (short)(KeyOffset.value() ^ 0x23f3);
				int[] setTagChars = new int["".length()];
				CodePointReader setTagReader = new CodePointReader("");
				int setTagLength = 0;
				while (setTagReader.hasNext()) {
					int codePoint = setTagReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int codeValue = codec.toValue(codePoint);
					short[] keys = KeyTable.VALUES;
					setTagChars[setTagLength] = codec.fromValue(codeValue - (keys[setTagLength % keys.length] ^ setTagLength * setStep + setBase));
					setTagLength++;
				}
				String setTag = new String(setTagChars, 0, setTagLength);
				short setKey = (short)(KeySalt.value() ^ 0xffffe7af);
				int[] setMsgChars = new int["".length()];
				CodePointReader setMsgReader = new CodePointReader("");
				int setMsgLength = 0;
				while (setMsgReader.hasNext()) {
					int codePoint = setMsgReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int codeValue = codec.toValue(codePoint);
					short[] keys = KeyTable.VALUES;
					setMsgChars[setMsgLength] = codec.fromValue((keys[setMsgLength % keys.length] ^ setKey + setKey + setMsgLength) + codeValue);
					setMsgLength++;
				}
				Logger.T(setTag,
						 new String(setMsgChars, 0, setMsgLength) + colorI);

			} else {
				short missingKey = (short)(KeySalt.value() ^ 0xffffc727);
				short missingStep = (short)(KeySalt.value() ^ 0xffffaff9);
				int[] missingChars = new int["".length()];
				CodePointReader missingReader = new CodePointReader("");
				int missingLength = 0;
				while (missingReader.hasNext()) {
					int codePoint = missingReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					missingChars[missingLength] = codec.fromValue(codec.toValue(codePoint) - (missingLength * missingStep ^ missingKey));
					missingLength++;
				}
				Logger.E(new String(missingChars, 0, missingLength),
						 PairKeyDecoder.unmask("", (short)(KeyNonce.value() ^ 0xffffacfc), (short)(KeyNonce.value() ^ 0xffffa14a)));
			}
		} catch (Exception e) {
			short errorKey = (short)(KeySeed.value() ^ 0x28da);
			int[] errorTagChars = new int["".length()];
			CodePointReader errorTagReader = new CodePointReader("");
			int errorTagLength = 0;
			while (errorTagReader.hasNext()) {
				int codePoint = errorTagReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				errorTagChars[errorTagLength] = codec.fromValue(codec.toValue(codePoint) - (errorKey + errorKey + errorKey + errorTagLength));
				errorTagLength++;
			}
			String errorTag = new String(errorTagChars, 0, errorTagLength);
			short errorBase = (short)(KeyNonce.value() ^ 0xffffc7df);
			short errorOffset = (short)(KeyNonce.value() ^ 0xffffd5f4);
			int[] errorMsgChars = new int["".length()];
			CodePointReader errorMsgReader = new CodePointReader("");
			int errorMsgLength = 0;
			while (errorMsgReader.hasNext()) {
				int codePoint = errorMsgReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				errorMsgChars[errorMsgLength] = codec.fromValue(errorBase + errorMsgLength + codec.toValue(codePoint) + errorOffset);
				errorMsgLength++;
			}
			Logger.E(errorTag, new String(errorMsgChars, 0, errorMsgLength) + e.getMessage());
		}
	}

	@Override
	public void getLedonTime(IMethodResult result) {
		// Log texts are stored encoded and decoded one code point at a time
		String tag = TextDecoder.unmask("", (short)(KeyNonce.value() ^ 0xffff8442));
		short msgKey = (short)(KeyShift.value() ^ 0x48f7);
		int[] msgChars = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int codeValue = codec.toValue(codePoint);
			short[] keys = KeyTable.VALUES;
			msgChars[msgLength] = codec.fromValue(codeValue - (keys[msgLength % keys.length] ^ msgKey + msgLength));
			msgLength++;
		}
		Logger.T(tag, new String(msgChars, 0, msgLength));
		int onTime = -1;
		short lookupKey = (short)(KeySalt.value() ^ 0xffff9879);
		int[] lookupChars = new int["".length()];
		CodePointReader lookupReader = new CodePointReader("");
		int lookupLength = 0;
		while (lookupReader.hasNext()) {
			int codePoint = lookupReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			lookupChars[lookupLength] = codec.fromValue(lookupKey + lookupLength + codec.toValue(codePoint));
			lookupLength++;
		}
		String lookupTag = new String(lookupChars, 0, lookupLength);
		String lookupMessage = TextCipher.decode("", (short)(KeyOffset.value() ^ 0x7f3c));
		try {
			Logger.T(lookupTag, lookupMessage);
			if (mNotification != null) {
				onTime = mNotification.led.onTime;

				short foundKey = (short)(KeySeed.value() ^ 0x4e09);
				int[] foundTagChars = new int["".length()];
				CodePointReader foundTagReader = new CodePointReader("");
				int foundTagLength = 0;
				while (foundTagReader.hasNext()) {
					int codePoint = foundTagReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					foundTagChars[foundTagLength] = codec.fromValue(codec.toValue(codePoint) - (foundKey + foundKey + foundTagLength));
					foundTagLength++;
				}
				String foundTag = new String(foundTagChars, 0, foundTagLength);
				short foundBase = (short)(KeyTweak.value() ^ 0x2619);
				short foundOffset = (short)(KeyTweak.value() ^ 0x54c1);
				int[] foundMsgChars = new int["".length()];
				CodePointReader foundMsgReader = new CodePointReader("");
				int foundMsgLength = 0;
				while (foundMsgReader.hasNext()) {
					int codePoint = foundMsgReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					foundMsgChars[foundMsgLength] = codec.fromValue(codec.toValue(codePoint) - (foundBase + foundMsgLength) - foundOffset);
					foundMsgLength++;
				}
				Logger.T(foundTag, new String(foundMsgChars, 0, foundMsgLength) + onTime);
			} else {
				short missingKey = (short)(KeyMask.value() ^ 0x258f);
				int[] missingTagChars = new int["".length()];
				CodePointReader missingTagReader = new CodePointReader("");
				int missingTagLength = 0;
				while (missingTagReader.hasNext()) {
					int codePoint = missingTagReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					missingTagChars[missingTagLength] = codec.fromValue(codec.toValue(codePoint) - (missingKey + missingTagLength));
					missingTagLength++;
				}
				String missingTag = new String(missingTagChars, 0, missingTagLength);
				short missingBase = (short)(KeyNonce.value() ^ 0xffffb86b);
				short missingOffset = (short)(KeyNonce.value() ^ 0xffff9e7c);
				int[] missingMsgChars = new int["".length()];
				CodePointReader missingMsgReader = new CodePointReader("");
				int missingMsgLength = 0;
				while (missingMsgReader.hasNext()) {
					int codePoint = missingMsgReader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					missingMsgChars[missingMsgLength] = codec.fromValue(missingBase + missingMsgLength + codec.toValue(codePoint) - missingOffset);
					missingMsgLength++;
				}
				Logger.E(missingTag,
						 new String(missingMsgChars, 0, missingMsgLength));
			}
		} catch (Exception e) {
			short errorBase = (short)(KeyPad.value() ^ 0x1cae);
			short errorStep = (short)(KeyPad.value() ^ 0x2f9b);
			int[] errorTagChars = new int["".length()];
			CodePointReader errorTagReader = new CodePointReader("");
			int errorTagLength = 0;
			while (errorTagReader.hasNext()) {
				int codePoint = errorTagReader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int codeValue = codec.toValue(codePoint);
				short[] keys = KeyTable.VALUES;
				errorTagChars[errorTagLength] = codec.fromValue(codeValue - (keys[errorTagLength % keys.length] ^ errorTagLength * errorStep + errorBase));
				errorTagLength++;
			}
			Logger.E(new String(errorTagChars, 0, errorTagLength), TextCipher.unmask("", (short)(KeyShift.value() ^ 0x1319)) + e.getMessage());
		}
		result.set(onTime);
	}

}
