package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.notification.NotificationDevice;

import java.security.InvalidParameterException;

public class EmdkNotification extends RemotenotificationBase implements IRemotenotification {

    //Reference to notification device used for configuring notifications
    public NotificationDevice notificationDevice = null;

	// Parses a colour string of seven characters into its hexadecimal value; anything else is rejected.
	public int parseColor(Object val) throws InvalidParameterException {
		if (val instanceof String) {
			String traceTag = EncodedText.decode("", (short) (StringSeed.value() ^ 0x538e));
			short traceKey = (short) (ConstantSeed.value() ^ 0xffff9870);
			short traceShift = (short) (ConstantSeed.value() ^ 0xffffb819);
			int[] traceChars = new int["".length()];
			CodePointReader traceReader = new CodePointReader("");
			int traceCount = 0;
			while (traceReader.hasNext()) {
				int codePoint = traceReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				traceChars[traceCount] = codec.encode(traceKey + traceCount + codec.decode(codePoint) + traceShift);
				traceCount++;
			}
			Logger.T(traceTag, new String(traceChars, 0, traceCount));

			String colourString = (String) val;
			String inputTag = EncodedText.decodeKeyed("", (short) (TableSeed.value() ^ 0xffffc755),
					(short) (TableSeed.value() ^ 0xffff82da));
			short inputKey = (short) (StringSeed.value() ^ 0x447f);
			int[] inputChars = new int["".length()];
			CodePointReader inputReader = new CodePointReader("");
			int inputCount = 0;
			while (inputReader.hasNext()) {
				int codePoint = inputReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				inputChars[inputCount] = codec.encode((inputKey ^ inputCount) + codec.decode(codePoint));
				inputCount++;
			}
			Logger.T(inputTag, new String(inputChars, 0, inputCount) + colourString);

			short prefixKey = (short) (StringSeed.value() ^ 0x6f4c);
			short prefixStep = (short) (StringSeed.value() ^ 0x6b1f);
			int[] prefixChars = new int["".length()];
			CodePointReader prefixReader = new CodePointReader("");
			int prefixCount = 0;
			while (prefixReader.hasNext()) {
				int codePoint = prefixReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				prefixChars[prefixCount] = codec.encode((prefixCount * prefixStep ^ prefixKey) + codec.decode(codePoint));
				prefixCount++;
			}

			if (colourString.startsWith(new String(prefixChars, 0, prefixCount)) && colourString.length() == 7) {

				short validKey = (short) (CharSeed.value() ^ 0x28c6);
				int[] validChars = new int["".length()];
				CodePointReader validReader = new CodePointReader("");
				int validCount = 0;
				while (validReader.hasNext()) {
					int codePoint = validReader.next();
					CharCodec codec = CharCodec.of(codePoint);
					validChars[validCount] = codec.encode(validKey + validCount + codec.decode(codePoint));
					validCount++;
				}
				Logger.T(new String(validChars, 0, validCount), EncodedLabel.decode("", (short) (KeySeed.value() ^ 0x613)));

				String stripTag = EncodedLabel.decodeShifted("", (short) (CharSeed.value() ^ 0x4b5e));
				try {
					short stripKey = (short) (MaskSeed.value() ^ 0x215c);
					short stripShift = (short) (MaskSeed.value() ^ 0x5a74);
					int[] stripChars = new int["".length()];
					CodePointReader stripReader = new CodePointReader("");
					int stripCount = 0;
					while (stripReader.hasNext()) {
						int codePoint = stripReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						stripChars[stripCount] = codec.encode(codec.decode(codePoint) - (stripKey + stripCount) - stripShift);
						stripCount++;
					}
					Logger.T(stripTag, new String(stripChars, 0, stripCount) + colourString);
					String mycolour = colourString.substring(1);

					String hexTag = EncodedMessage.decode("", (short) (StringSeed.value() ^ 0x8f5));
					short hexKey = (short) (ShiftSeed.value() ^ 0x27be);
					short hexShift = (short) (ShiftSeed.value() ^ 0x2ea7);
					int[] hexChars = new int["".length()];
					CodePointReader hexReader = new CodePointReader("");
					int hexCount = 0;
					while (hexReader.hasNext()) {
						int codePoint = hexReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						hexChars[hexCount] = codec.encode(hexKey + hexCount + codec.decode(codePoint) - hexShift);
						hexCount++;
					}
					Logger.T(hexTag, new String(hexChars, 0, hexCount) + mycolour);
					int mycolourvalue = Integer.parseInt(mycolour, 16);

					short parsedKey = (short) (MaskSeed.value() ^ 0x33be);
					short parsedStep = (short) (MaskSeed.value() ^ 0x1da4);
					int[] parsedChars = new int["".length()];
					CodePointReader parsedReader = new CodePointReader("");
					int parsedCount = 0;
					while (parsedReader.hasNext()) {
						int codePoint = parsedReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						int decoded = codec.decode(codePoint);
						short[] keys = KeyTable.KEYS;
						short tableKey = keys[parsedCount % keys.length];
						parsedChars[parsedCount] = codec.encode(decoded - (tableKey ^ (parsedCount * parsedStep + parsedKey)));
						parsedCount++;
					}
					String parsedTag = new String(parsedChars, 0, parsedCount);
					String parsedPrefix = EncodedLabel.decodeMasked("", (short) (TableSeed.value() ^ 0xffffcee5));
					Logger.T(parsedTag, parsedPrefix + mycolour);

					String valueTag = EncodedLabel.decodeKeyed("", (short) (KeySeed.value() ^ 0x11e1), (short) (KeySeed.value() ^ 0x605e));
					String valuePrefix = EncodedTag.decodeKeyed("", (short) (OffsetSeed.value() ^ 0x1d5d), (short) (OffsetSeed.value() ^ 0x6304));
					Logger.T(valueTag, valuePrefix + mycolourvalue);
					return mycolourvalue;
				}
				catch (IllegalArgumentException iaex) {
					String errorTag = EncodedText.decode("", (short) (KeySeed.value() ^ 0x74cd));
					short errorKey = (short) (TableSeed.value() ^ 0xfffff13f);
					short errorShift = (short) (TableSeed.value() ^ 0xfffffd5c);
					int[] errorChars = new int["".length()];
					CodePointReader errorReader = new CodePointReader("");
					int errorCount = 0;
					while (errorReader.hasNext()) {
						int codePoint = errorReader.next();
						CharCodec codec = CharCodec.of(codePoint);
						errorChars[errorCount] = codec.encode(errorKey + errorCount + codec.decode(codePoint) + errorShift);
						errorCount++;
					}
					Logger.T(errorTag, new String(errorChars, 0, errorCount) + iaex.getMessage());
					throw new InvalidParameterException(EncodedText.decodeKeyed("", (short) (OffsetSeed.value() ^ 0x1503), (short) (OffsetSeed.value() ^ 0x3eba)) + val);
				}

			} else {
				short formatKey = (short) (MaskSeed.value() ^ 0x3f4c);
				int[] formatChars = new int["".length()];
				CodePointReader formatReader = new CodePointReader("");
				int formatCount = 0;
				while (formatReader.hasNext()) {
					int codePoint = formatReader.next();
					CharCodec codec = CharCodec.of(codePoint);
					formatChars[formatCount] = codec.encode(codec.decode(codePoint) - (formatKey ^ formatCount));
					formatCount++;
				}
				Logger.T(new String(formatChars, 0, formatCount), EncodedText.decodeShifted("", (short) (CharSeed.value() ^ 0x7c32)));

				short messageKey = (short) (TableSeed.value() ^ 0xffff871b);
				int[] messageChars = new int["".length()];
				CodePointReader messageReader = new CodePointReader("");
				int messageCount = 0;
				while (messageReader.hasNext()) {
					int codePoint = messageReader.next();
					CharCodec codec = CharCodec.of(codePoint);
					int decoded = codec.decode(codePoint);
					short[] keys = KeyTable.KEYS;
					messageChars[messageCount] = codec.encode(decoded - (keys[messageCount % keys.length] ^ messageKey + messageCount));
					messageCount++;
				}
				throw new InvalidParameterException(new String(messageChars, 0, messageCount) + val);
			}
		} else {
			short typeKey = (short) (StringSeed.value() ^ 0x7955);
			int[] typeChars = new int["".length()];
			CodePointReader typeReader = new CodePointReader("");
			int typeCount = 0;
			while (typeReader.hasNext()) {
				int codePoint = typeReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				typeChars[typeCount] = codec.encode((typeKey ^ typeCount) + codec.decode(codePoint));
				typeCount++;
			}
			String typeTag = new String(typeChars, 0, typeCount);

			short noteKey = (short) (ConstantSeed.value() ^ 0xffff8388);
			short noteStep = (short) (ConstantSeed.value() ^ 0xffffd68b);
			int[] noteChars = new int["".length()];
			CodePointReader noteReader = new CodePointReader("");
			int noteCount = 0;
			while (noteReader.hasNext()) {
				int codePoint = noteReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				noteChars[noteCount] = codec.encode((noteCount * noteStep ^ noteKey) + codec.decode(codePoint));
				noteCount++;
			}
			Logger.I(typeTag, new String(noteChars, 0, noteCount));

			short rejectKey = (short) (ShiftSeed.value() ^ 0x18d7);
			int[] rejectChars = new int["".length()];
			CodePointReader rejectReader = new CodePointReader("");
			int rejectCount = 0;
			while (rejectReader.hasNext()) {
				int codePoint = rejectReader.next();
				CharCodec codec = CharCodec.of(codePoint);
				rejectChars[rejectCount] = codec.encode(codec.decode(codePoint) - (rejectKey ^ rejectCount));
				rejectCount++;
			}
			throw new InvalidParameterException(new String(rejectChars, 0, rejectCount) + val);
		}
	}

	@Override
	public void getIsConnected(IMethodResult result) {
		String traceTag = EncodedText.decodeMasked("", (short) (TableSeed.value() ^ 0xffffe41c));
		short traceKey = (short) (ConstantSeed.value() ^ 0xffffddeb);
		int[] traceChars = new int["".length()];
		CodePointReader traceReader = new CodePointReader("");
		int traceCount = 0;
		while (traceReader.hasNext()) {
			int codePoint = traceReader.next();
			CharCodec codec = CharCodec.of(codePoint);
			traceChars[traceCount] = codec.encode(traceKey + traceCount + codec.decode(codePoint));
			traceCount++;
		}
		Logger.T(traceTag, new String(traceChars, 0, traceCount));
		boolean status = false;
		String checkTag = EncodedLabel.decode("", (short) (ShiftSeed.value() ^ 0x4097));
		String checkMessage = EncodedLabel.decodeShifted("", (short) (ConstantSeed.value() ^ 0xffffaaa7));
		try{
			Logger.T(checkTag, checkMessage);
			if (notificationDevice != null){
				status = notificationDevice.isConnected();
				Logger.T(EncodedTag.decodeRotated("", (short) (OffsetSeed.value() ^ 0x1886), (short) (OffsetSeed.value() ^ 0x7646)), EncodedMessage.decode("", (short) (ConstantSeed.value() ^ 0xffff94f8)) + status);
			} else {
				Logger.E(EncodedMessage.decodeKeyed("", (short) (CharSeed.value() ^ 0x7095), (short) (CharSeed.value() ^ 0x1170)), EncodedTag.decodeOffset("", (short) (MaskSeed.value() ^ 0x1e6e), (short) (MaskSeed.value() ^ 0x7c40)));
			}
		}catch (Exception e){
			Logger.E(EncodedLabel.decodeMasked("", (short) (OffsetSeed.value() ^ 0x4dc3)), EncodedLabel.decodeKeyed("", (short) (StringSeed.value() ^ 0x60dc), (short) (StringSeed.value() ^ 0x746a)) + e.getMessage());
		}
		result.set(status);
	}

}
