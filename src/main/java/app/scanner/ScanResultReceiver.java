/*
 * ResultReceiver that, for every result, logs a built message, calls CameraSession.flushPending
 * for its owner, and logs a second line. resultCode and resultData are not inspected, so every
 * result takes the same path.
 */
package app.scanner;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.rhomobile.rhodes.Logger;

public class ScanResultReceiver extends ResultReceiver {
		
	public final CameraSession owner;
	public ScanResultReceiver(CameraSession owner, Handler handler) {
		super(handler);
		this.owner = owner;
	}

	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		// decode the log tag
		short tagKey = (short) (ShuffleSeed.getSeedInt() ^ 0x5004);
		short tagShift = (short) (ShuffleSeed.getSeedInt() ^ 0x2403);
		// The tag is built by moving each code point's CharMapper offset by tagKey plus its index,
		// less tagShift. Both values come from ShuffleSeed values XORed with fixed masks.
		int[] tagCodes = new int["".length()];
		CodePointReader tagDecoder = new CodePointReader("");
		int tagIndex = 0;
		while (tagDecoder.hasNext()) {
			int codePoint = tagDecoder.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			tagCodes[tagIndex] = mapper.fromOffset(tagKey + tagIndex + mapper.toOffset(codePoint) - tagShift);
			tagIndex++;
		}
		String tag = new String(tagCodes, 0, tagIndex);
		// decode the first log message
		short messageKey = (short) (ScrambledRandom.getSeedInt() ^ 0x760a);
		short messageShift = (short) (ScrambledRandom.getSeedInt() ^ 0x5467);
		// Each shift uses a KeyTable.KEYS entry chosen by index modulo the table length. Since +
		// and * bind tighter than ^, the entry is XORed with messageIndex * messageShift +
		// messageKey; at index 0 that operand is messageKey alone.
		int[] messageCodes = new int["".length()];
		CodePointReader messageDecoder = new CodePointReader("");
		int messageIndex = 0;
		while (messageDecoder.hasNext()) {
			int codePoint = messageDecoder.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int offset = mapper.toOffset(codePoint);
			short[] keys = KeyTable.KEYS;
			messageCodes[messageIndex] = mapper.fromOffset(offset - (keys[messageIndex % keys.length] ^ messageIndex * messageShift + messageKey));
			messageIndex++;
		}
		Logger.D(tag, new String(messageCodes, 0, messageIndex));
		// flushPending runs between the two log calls, so the first line is logged before it and
		// the second after it returns.
		CameraSession.flushPending(owner);
		// decode the second log tag
		short secondKey = (short) (KeyedSeed.getSeedInt() ^ 0xffffb5ef);
		int[] secondCodes = new int["".length()];
		CodePointReader secondDecoder = new CodePointReader("");
		int secondIndex = 0;
		while (secondDecoder.hasNext()) {
			int codePoint = secondDecoder.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int offset = mapper.toOffset(codePoint);
			short[] keys = KeyTable.KEYS;
			// Here the XOR operand is twice secondKey plus the index, and the result is added to
			// the offset rather than subtracted.
			secondCodes[secondIndex] = mapper.fromOffset((keys[secondIndex % keys.length] ^ secondKey + secondKey + secondIndex) + offset);
			secondIndex++;
		}
		// The second message comes from StringCodec.decodeOffset, with two keys built from
		// ScrambledRandom values.
		Logger.D(new String(secondCodes, 0, secondIndex), StringCodec.decodeOffset("",(short) (ScrambledRandom.getSeedInt() ^ 0x1fab),(short)( ScrambledRandom.getSeedInt() ^ 0x1e72)));
	}
	
}
