package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.notification.Notification;

public class EmdkNotification extends RemotenotificationBase implements IRemotenotification {
	public Notification notification = null;
	
	@Override
	public void getLedrepeatCount( IMethodResult result ) {
		// log texts are stored encoded and decoded in place
		short entryKey = (short) (XorShiftRandom.getSeedInt() ^ 0x1d2e);
		short entryStep = (short) (XorShiftRandom.getSeedInt() ^ 0x5b5b);
		int[] entryChars = new int["".length()];
		CharCursor entryCursor = new CharCursor("");
		int entryLength = 0;
		while (entryCursor.hasNext()) {
			int ch = entryCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			entryChars[entryLength] = codec.fromCode(codec.toCode(ch) - (entryLength * entryStep ^ entryKey));
			entryLength++;
		}
		int repCount=-1;
        Logger.T(new String(entryChars, 0, entryLength), MessageDecoder.decode("", (short)(ScrambledRandom.getSeedInt() ^ 0x6274), (short)(ScrambledRandom.getSeedInt() ^ 0x6bfd)));
        String readTag = ApkIntegrityChecker.decodeCipher("", (short)(MersenneTwister.nextInt() ^ 0xffffefd9));
        String readMsg = CryptoUtil.decodeXorStringC("", (short)(MersenneTwister.nextInt() ^ 0xffffb5ed), (short)(MersenneTwister.nextInt() ^ 0xffffc744));
        try{
        	Logger.T(readTag, readMsg);
        	if (null!=notification){
        		repCount = notification.led.repeatCount;
        		short tagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6b06);
        		short tagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x4a29);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			int code = codec.toCode(ch);
        			short[] table = XorTable.VALUES;
        			tagChars[tagLength] = codec.fromCode((table[tagLength % table.length] ^ tagKey + tagKey + tagLength * tagStep) + code);
        			tagLength++;
        		}
        		Logger.T(new String(tagChars, 0, tagLength), CryptoUtil.decodeXorStringB("", (short)(ScrambledRandom.getSeedInt() ^ 0x7385))+repCount);
        	}else{
        		short tagKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff8843);
        		short tagStep = (short) (BundleKeyProvider.getSeed() ^ 0xffffe99e);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			tagChars[tagLength] = codec.fromCode((tagLength * tagStep ^ tagKey) + codec.toCode(ch));
        			tagLength++;
        		}
        		Logger.E(new String(tagChars, 0, tagLength), ScannerHelpers.decodeXorIndex("", (short)(BundleKeyProvider.getSeed() ^ 0xffffbe46)));
        	}
        }catch(Exception ex){
        	short tagKey = (short) (PcgRandom.getSalt() ^ 0x1dd0);
        	int[] tagChars = new int["".length()];
        	CharCursor tagCursor = new CharCursor("");
        	int tagLength = 0;
        	while (tagCursor.hasNext()) {
        		int ch = tagCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		tagChars[tagLength] = codec.fromCode(tagKey + tagKey + tagKey + tagLength + codec.toCode(ch));
        		tagLength++;
        	}
        	short msgKey = (short) (ScrambledRandom.getSeedInt() ^ 0xd16);
        	int[] msgChars = new int["".length()];
        	CharCursor msgCursor = new CharCursor("");
        	int msgLength = 0;
        	while (msgCursor.hasNext()) {
        		int ch = msgCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		int code = codec.toCode(ch);
        		short[] table = XorTable.VALUES;
        		msgChars[msgLength] = codec.fromCode(code - (table[msgLength % table.length] ^ msgKey + msgLength));
        		msgLength++;
        	}
        	Logger.E(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+ex.getMessage());
        }

		result.set( repCount );
	}

	@Override
	public void setLedrepeatCount( int repeatCount, IMethodResult result ) {
		// log texts are stored encoded and decoded in place
		short entryKey = (short) (RandomSource2.getSeedValue() ^ 0x6088);
		short entryStep = (short) (RandomSource2.getSeedValue() ^ 0x74ff);
		int[] entryChars = new int["".length()];
		CharCursor entryCursor = new CharCursor("");
		int entryLength = 0;
		while (entryCursor.hasNext()) {
			int ch = entryCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			entryChars[entryLength] = codec.fromCode((entryLength * entryStep ^ entryKey) + codec.toCode(ch));
			entryLength++;
		}
        Logger.T(new String(entryChars, 0, entryLength), ScannerHelpers.decodeXorIndex("", (short)(SeedSource.getSeedInt() ^ 0x193a))+repeatCount);

        try{
        	if (null!=notification){
        		Logger.T(ApkIntegrityChecker.decodeOffset("", (short)(ScrambledRandom.getSeedInt() ^ 0x3ce0)), ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 0x6625))+repeatCount);
        		notification.led.repeatCount=repeatCount;
        		short tagKey = (short) (RandomSource2.getSeedValue() ^ 0x22fc);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			tagChars[tagLength] = codec.fromCode(tagKey + tagLength + codec.toCode(ch));
        			tagLength++;
        		}
        		short msgKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff886b);
        		int[] msgChars = new int["".length()];
        		CharCursor msgCursor = new CharCursor("");
        		int msgLength = 0;
        		while (msgCursor.hasNext()) {
        			int ch = msgCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			msgChars[msgLength] = codec.fromCode(msgKey + msgKey + msgLength + codec.toCode(ch));
        			msgLength++;
        		}
        		Logger.T(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+repeatCount);
        	}else{
        		String tag = TextDecoder.decode("", (short)(KeySource.getKey() ^ 0x5fb6));
        		short msgKey = (short) (SeedSource.getSeedInt() ^ 0x72a4);
        		short msgStep = (short) (SeedSource.getSeedInt() ^ 0x35ee);
        		int[] msgChars = new int["".length()];
        		CharCursor msgCursor = new CharCursor("");
        		int msgLength = 0;
        		while (msgCursor.hasNext()) {
        			int ch = msgCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			msgChars[msgLength] = codec.fromCode(codec.toCode(ch) - (msgKey + msgLength) - msgStep);
        			msgLength++;
        		}
        		Logger.E(tag, new String(msgChars, 0, msgLength));
        	}
        }catch(Exception ex){
        	short tagKey = (short) (KeySource.getKey() ^ 0x50dd);
        	int[] tagChars = new int["".length()];
        	CharCursor tagCursor = new CharCursor("");
        	int tagLength = 0;
        	while (tagCursor.hasNext()) {
        		int ch = tagCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		tagChars[tagLength] = codec.fromCode(codec.toCode(ch) - (tagKey + tagLength));
        		tagLength++;
        	}
        	Logger.E(new String(tagChars, 0, tagLength), ScannerHelpers.decodeXorPair("", (short)(BundleKeyProvider.getSeed() ^ 0xfffffac4), (short)(BundleKeyProvider.getSeed() ^ 0xffffd325))+ex.getMessage());
        }
	}
		
	@Override
	public void getVibrationDuration( IMethodResult result ) {
		// log texts are stored encoded and decoded in place
		String entryTag = CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x63bd), (short)(PcgRandom.getSalt() ^ 0x2dd5));
		short entryKey = (short) (RandomSource2.getSeedValue() ^ 0x5042);
		short entryStep = (short) (RandomSource2.getSeedValue() ^ 0x5b22);
		int[] entryChars = new int["".length()];
		CharCursor entryCursor = new CharCursor("");
		int entryLength = 0;
		while (entryCursor.hasNext()) {
			int ch = entryCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			int code = codec.toCode(ch);
			short[] table = XorTable.VALUES;
			entryChars[entryLength] = codec.fromCode((table[entryLength % table.length] ^ entryKey + entryKey + entryLength * entryStep) + code);
			entryLength++;
		}
		Logger.T(entryTag, new String(entryChars, 0, entryLength));
		long durT = -1;
		short readTagKey = (short) (RandomSource2.getSeedValue() ^ 0x64f3);
		int[] readTagChars = new int["".length()];
		CharCursor readTagCursor = new CharCursor("");
		int readTagLength = 0;
		while (readTagCursor.hasNext()) {
			int ch = readTagCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			readTagChars[readTagLength] = codec.fromCode((readTagKey ^ readTagLength) + codec.toCode(ch));
			readTagLength++;
		}
		String readTag = new String(readTagChars, 0, readTagLength);
		short readMsgKey = (short) (SeedSource.getSeedInt() ^ 0x1869);
		short readMsgStep = (short) (SeedSource.getSeedInt() ^ 0x7aa7);
		int[] readMsgChars = new int["".length()];
		CharCursor readMsgCursor = new CharCursor("");
		int readMsgLength = 0;
		while (readMsgCursor.hasNext()) {
			int ch = readMsgCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			readMsgChars[readMsgLength] = codec.fromCode((readMsgLength * readMsgStep ^ readMsgKey) + codec.toCode(ch));
			readMsgLength++;
		}
		String readMsg = new String(readMsgChars, 0, readMsgLength);
        try{
        	Logger.T(readTag, readMsg);
        	if (null!=notification){
        		durT = notification.vibrate.time;
        		short tagKey = (short) (BundleKeyProvider.getSeed() ^ 0xfffffd72);
        		int[] tagChars = new int["".length()];
        		CharCursor tagCursor = new CharCursor("");
        		int tagLength = 0;
        		while (tagCursor.hasNext()) {
        			int ch = tagCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			tagChars[tagLength] = codec.fromCode(codec.toCode(ch) - (tagKey ^ tagLength));
        			tagLength++;
        		}
        		short msgKey = (short) (ScrambledRandom.getSeedInt() ^ 0x31ad);
        		int[] msgChars = new int["".length()];
        		CharCursor msgCursor = new CharCursor("");
        		int msgLength = 0;
        		while (msgCursor.hasNext()) {
        			int ch = msgCursor.next();
        			CharCodec codec = CharCodec.forChar(ch);
        			msgChars[msgLength] = codec.fromCode(msgKey + msgKey + msgKey + msgLength + codec.toCode(ch));
        			msgLength++;
        		}
        		Logger.T(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+durT);
        	}else{
        		Logger.E(ApkIntegrityChecker.decodeRotated("", (short)(SeedSource.getSeedInt() ^ 0x4e60)), CryptoUtil.decodeXorStringA("", (short)(MersenneTwister.nextInt() ^ 0xffffafc6)));
        	}
        }catch(Exception ex){
        	short tagKey = (short) (ScrambledRandom.getSeedInt() ^ 0xd7f);
        	int[] tagChars = new int["".length()];
        	CharCursor tagCursor = new CharCursor("");
        	int tagLength = 0;
        	while (tagCursor.hasNext()) {
        		int ch = tagCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		tagChars[tagLength] = codec.fromCode(tagKey + tagKey + tagLength + codec.toCode(ch));
        		tagLength++;
        	}
        	short msgKey = (short) (BundleKeyProvider.getSeed() ^ 0xffffc06f);
        	int[] msgChars = new int["".length()];
        	CharCursor msgCursor = new CharCursor("");
        	int msgLength = 0;
        	while (msgCursor.hasNext()) {
        		int ch = msgCursor.next();
        		CharCodec codec = CharCodec.forChar(ch);
        		msgChars[msgLength] = codec.fromCode(codec.toCode(ch) - (msgKey + msgKey + msgLength));
        		msgLength++;
        	}
        	Logger.E(new String(tagChars, 0, tagLength), new String(msgChars, 0, msgLength)+ex.getMessage());
        }

		result.set( durT );
	}
	
	}
