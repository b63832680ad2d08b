/*
 * Turns each recognised Android memory-trim level into log output and, for most levels, a message
 * shown through DeviceMemorySingletonImpl.showMessage on the host. Each case builds its strings in
 * one of two ways. Some come from static decoder helpers. Others come from inline loops that walk
 * a source string by code point: CharCodec decodes each code point, the loop shifts it by keys
 * from seed getters and by its index, then encodes it back. Configuration changes and onLowMemory
 * are ignored.
 */
package app.scanner;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

import com.rhomobile.rhodes.Logger;

/**
 * Handler for system notifications about low memory.
 */
public class MemoryTrimListener implements ComponentCallbacks2 {

	/**
	 * Receives every showMessage call. It is set once in the constructor and never reassigned.
	 */
	public final DeviceMemorySingletonImpl host;

	public MemoryTrimListener(DeviceMemorySingletonImpl host) {
		this.host = host;
	}

    /**
     * Does nothing; only trim levels produce output.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Each case is braced so it can reuse local names such as tag, tagKey and textKey. Within a
     * case, Log.d runs first, Logger.I second and showMessage last.
     */
    @Override
    public void onTrimMemory(int level) {
        // Assigned only in cases that show a message. The UI_HIDDEN case and default never read
        // it.
        String message = null;

        // Every string below is decoded code point by code point before it is logged or shown
        switch (level) {
	        case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE: {
	        	DeviceMemorySingletonImpl device4 = host;
	        	// The short cast keeps only the low 16 bits of seed XOR constant. The helper does
	        	// the decoding with that key.
	        	String tag = TextDecoder.decodeSum("", (short) (SeedSource.getSeed() ^ 0x310b));
	        	// Each key comes from its own getSeed call, XORed with its own constant.
	        	short tagKey = (short) (SaltProvider.getSeed() ^ 0x1b43);
	        	short tagKey2 = (short) (SaltProvider.getSeed() ^ 0xaba);
	        	// One slot per char is enough, because a string never holds more code points than
	        	// chars. tagLength counts the slots actually filled.
	        	int[] tagCodes = new int["".length()];
	        	CodePointIterator tagIterator = new CodePointIterator("");
	        	int tagLength = 0;
	        	while (tagIterator.hasNext()) {
	        		int codePoint = tagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// The keys are shorts, but the arithmetic runs in int, so the shift does not
	        		// wrap at 16 bits. At index 3 the value drops by tagKey + 3 + tagKey2.
	        		tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagLength) - tagKey2);
	        		tagLength++;
	        	}
	        	// new String(int[], offset, count) builds text from code points, using only the
	        	// first tagLength entries.
	        	Log.d(tag, new String(tagCodes, 0, tagLength));
	        	String loggerTag = StringDecoderB.decode("", (short) (SeedProvider.getSeed() ^ 0x24a5));
	        	short textKey = (short) (SaltProvider.getSeed() ^ 0x190d);
	        	short textKey2 = (short) (SaltProvider.getSeed() ^ 0x38e1);
	        	int[] textCodes = new int["".length()];
	        	CodePointIterator textIterator = new CodePointIterator("");
	        	int textLength = 0;
	        	while (textIterator.hasNext()) {
	        		int codePoint = textIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Same shape with the signs reversed: adds textKey plus the index, then
	        		// subtracts textKey2.
	        		textCodes[textLength] = codec.encode(textKey + textLength + codec.decode(codePoint) - textKey2);
	        		textLength++;
	        	}
	        	Logger.I(loggerTag, new String(textCodes, 0, textLength));
	        	short messageKey = (short) (XorSeed.getSeed() ^ 0x7da);
	        	short messageKey2 = (short) (XorSeed.getSeed() ^ 0x20f6);
	        	int[] messageCodes = new int["".length()];
	        	CodePointIterator messageIterator = new CodePointIterator("");
	        	int messageLength = 0;
	        	while (messageIterator.hasNext()) {
	        		int codePoint = messageIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		int value = codec.decode(codePoint);
	        		short[] table = KeyTable.keys;
	        		// Because ^ binds looser than + and *, this subtracts table[i % len] ^ (i *
	        		// messageKey2 + messageKey). The table index wraps, so with 46 entries, index
	        		// 47 reads slot 1.
	        		messageCodes[messageLength] = codec.encode(value - (table[messageLength % table.length] ^ messageLength * messageKey2 + messageKey));
	        		messageLength++;
	        	}
	        	message = new String(messageCodes, 0, messageLength);
	        	// Static helper that takes the host as an explicit argument.
	        	DeviceMemorySingletonImpl.showMessage(device4, message);
	            break;
	        }
	        case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW: {
	        	DeviceMemorySingletonImpl device3 = host;
	        	String tag = TextDecoder.decodeXor("", (short) (XorSeed.getSeed() ^ 0x2f24));
	        	short tagKey = (short) (CipherSeed.getSeed() ^ 0x2a50);
	        	short tagKey2 = (short) (CipherSeed.getSeed() ^ 0x64f6);
	        	int[] tagCodes = new int["".length()];
	        	CodePointIterator tagIterator = new CodePointIterator("");
	        	int tagLength = 0;
	        	while (tagIterator.hasNext()) {
	        		int codePoint = tagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Parsed as (index * tagKey2) ^ tagKey, since * binds before ^. At index 0 the
	        		// shift is just tagKey.
	        		tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagLength * tagKey2 ^ tagKey));
	        		tagLength++;
	        	}
	        	Log.d(tag, new String(tagCodes, 0, tagLength));
	        	// The short cast discards the high ffff bits of these constants; only the low 16
	        	// bits of the XOR remain.
	        	short loggerTagKey = (short) (KeySource.getSeed() ^ 0xffffb318);
	        	short loggerTagKey2 = (short) (KeySource.getSeed() ^ 0xffffef97);
	        	int[] loggerTagCodes = new int["".length()];
	        	CodePointIterator loggerTagIterator = new CodePointIterator("");
	        	int loggerTagLength = 0;
	        	while (loggerTagIterator.hasNext()) {
	        		int codePoint = loggerTagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Subtracts loggerTagKey plus the index, then adds loggerTagKey2.
	        		loggerTagCodes[loggerTagLength] = codec.encode(codec.decode(codePoint) - (loggerTagKey + loggerTagLength) + loggerTagKey2);
	        		loggerTagLength++;
	        	}
	        	String loggerTag = new String(loggerTagCodes, 0, loggerTagLength);
	        	short textKey = (short) (CipherSeed.getSeed() ^ 0x769a);
	        	int[] textCodes = new int["".length()];
	        	CodePointIterator textIterator = new CodePointIterator("");
	        	int textLength = 0;
	        	while (textIterator.hasNext()) {
	        		int codePoint = textIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// The shift is three times textKey plus the index, for example 3 * textKey + 2
	        		// at index 2.
	        		textCodes[textLength] = codec.encode(codec.decode(codePoint) - (textKey + textKey + textKey + textLength));
	        		textLength++;
	        	}
	        	Logger.I(loggerTag, new String(textCodes, 0, textLength));
	        	short messageKey = (short) (SeedSource.getSeed() ^ 0x11da);
	        	short messageKey2 = (short) (SeedSource.getSeed() ^ 0x1df6);
	        	int[] messageCodes = new int["".length()];
	        	CodePointIterator messageIterator = new CodePointIterator("");
	        	int messageLength = 0;
	        	while (messageIterator.hasNext()) {
	        		int codePoint = messageIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Adds both keys and the index; nothing is subtracted here.
	        		messageCodes[messageLength] = codec.encode(messageKey + messageLength + codec.decode(codePoint) + messageKey2);
	        		messageLength++;
	        	}
	        	message = new String(messageCodes, 0, messageLength);
	    		DeviceMemorySingletonImpl.showMessage(device3, message);
	            break;
	        }
	        case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: {
	        	DeviceMemorySingletonImpl device2 = host;
	        	// The helper gets two keys, each from its own SaltProvider read.
	        	String tag = StringDecoderJ.decodeTwoKeys("", (short) (SaltProvider.getSeed() ^ 0x391e),
                    (short) (SaltProvider.getSeed() ^ 0x70b5));
	        	short tagKey = (short) (SeedSource.getSeed() ^ 0x2bab);
	        	int[] tagCodes = new int["".length()];
	        	CodePointIterator tagIterator = new CodePointIterator("");
	        	int tagLength = 0;
	        	while (tagIterator.hasNext()) {
	        		int codePoint = tagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// The parentheses XOR the key with the index before adding. At index 1 only
	        		// the lowest bit of tagKey flips.
	        		tagCodes[tagLength] = codec.encode((tagKey ^ tagLength) + codec.decode(codePoint));
	        		tagLength++;
	        	}
	        	Log.d(tag, new String(tagCodes, 0, tagLength));
	        	short loggerTagKey = (short) (KeySource.getSeed() ^ 0xffffa562);
	        	short loggerTagKey2 = (short) (KeySource.getSeed() ^ 0xffff9646);
	        	int[] loggerTagCodes = new int["".length()];
	        	CodePointIterator loggerTagIterator = new CodePointIterator("");
	        	int loggerTagLength = 0;
	        	while (loggerTagIterator.hasNext()) {
	        		int codePoint = loggerTagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Uses (index * loggerTagKey2) ^ loggerTagKey, added here rather than
	        		// subtracted as in the LOW tag loop.
	        		loggerTagCodes[loggerTagLength] = codec.encode((loggerTagLength * loggerTagKey2 ^ loggerTagKey) + codec.decode(codePoint));
	        		loggerTagLength++;
	        	}
	        	String loggerTag = new String(loggerTagCodes, 0, loggerTagLength);
	        	short textKey = (short) (KeySource.getSeed() ^ 0xffffc10f);
	        	int[] textCodes = new int["".length()];
	        	CodePointIterator textIterator = new CodePointIterator("");
	        	int textLength = 0;
	        	while (textIterator.hasNext()) {
	        		int codePoint = textIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Subtracts textKey ^ index from each decoded value.
	        		textCodes[textLength] = codec.encode(codec.decode(codePoint) - (textKey ^ textLength));
	        		textLength++;
	        	}
	        	Logger.I(loggerTag, new String(textCodes, 0, textLength));
	        	// The message comes straight from a helper, with no inline loop.
	        	message = StringDecoderJ.decodeOffset("", (short) (SaltProvider.getSeed() ^ 0x3c27));
	    		DeviceMemorySingletonImpl.showMessage(device2, message);
	            break;
	        }
	        // Logs only; this level shows no message on the host.
	        case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: {
	        	short tagKey = (short) (KeySource.getSeed() ^ 0xfffff6dd);
	        	int[] tagCodes = new int["".length()];
	        	CodePointIterator tagIterator = new CodePointIterator("");
	        	int tagLength = 0;
	        	while (tagIterator.hasNext()) {
	        		int codePoint = tagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		int value = codec.decode(codePoint);
	        		short[] table = KeyTable.keys;
	        		// Parsed as table[i % len] ^ (tagKey + i), subtracted from the decoded value.
	        		tagCodes[tagLength] = codec.encode(value - (table[tagLength % table.length] ^ tagKey + tagLength));
	        		tagLength++;
	        	}
	        	// Here the inline loop yields the tag and a helper yields the text.
	        	Log.d(new String(tagCodes, 0, tagLength),
                    StringDeobfuscator.deobfuscate("", (short) (KeySource.getSeed() ^ 0xffffc661)));
	        	String loggerTag = TextDecoder.decodeShift("", (short) (KeySource.getSeed() ^ 0xffffea08));
	        	short textKey = (short) (SeedProvider.getSeed() ^ 0x34b0);
	        	int[] textCodes = new int["".length()];
	        	CodePointIterator textIterator = new CodePointIterator("");
	        	int textLength = 0;
	        	while (textIterator.hasNext()) {
	        		int codePoint = textIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Subtracts twice textKey plus the index.
	        		textCodes[textLength] = codec.encode(codec.decode(codePoint) - (textKey + textKey + textLength));
	        		textLength++;
	        	}
	        	Logger.I(loggerTag, new String(textCodes, 0, textLength));
	            break;
	        }
	        case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND: {
	        	DeviceMemorySingletonImpl device1 = host;
	        	String tag = StringUnscrambler.unscramble("", (short) (CipherSeed.getSeed() ^ 0x7856),
                    (short) (CipherSeed.getSeed() ^ 0x6778));
	        	short tagKey = (short) (SeedSource.getSeed() ^ 0x732b);
	        	int[] tagCodes = new int["".length()];
	        	CodePointIterator tagIterator = new CodePointIterator("");
	        	int tagLength = 0;
	        	while (tagIterator.hasNext()) {
	        		int codePoint = tagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagLength));
	        		tagLength++;
	        	}
	        	Log.d(tag, new String(tagCodes, 0, tagLength));
	        	// Both tag and text come from helpers, and each helper receives two keys.
	        	Logger.I(StringDecoderB.decodePair("", (short) (KeySource.getSeed() ^ 0xffff846e),
                    (short) (KeySource.getSeed() ^ 0xffffe4b6)),
                    StringUnscrambler.unscrambleShifted("", (short) (CipherSeed.getSeed() ^ 0x2b20),
                        (short) (CipherSeed.getSeed() ^ 0x1e53)));
	        	short messageKey = (short) (KeySource.getSeed() ^ 0xffffc7c4);
	        	int[] messageCodes = new int["".length()];
	        	CodePointIterator messageIterator = new CodePointIterator("");
	        	int messageLength = 0;
	        	while (messageIterator.hasNext()) {
	        		int codePoint = messageIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		int value = codec.decode(codePoint);
	        		short[] table = KeyTable.keys;
	        		// The wrapped table slot is XORed with (2 * messageKey + index), and the
	        		// result is added to the decoded value.
	        		messageCodes[messageLength] = codec.encode((table[messageLength % table.length] ^ messageKey + messageKey + messageLength) + value);
	        		messageLength++;
	        	}
	        	message = new String(messageCodes, 0, messageLength);
	    		DeviceMemorySingletonImpl.showMessage(device1, message);
	            break;
	        }
	        // Both the tag and the text for Log.d come from two-key helpers.
	        case ComponentCallbacks2.TRIM_MEMORY_MODERATE: {
	        	Log.d(TextDecoder.decodeKeyed("", (short) (SeedSource.getSeed() ^ 0x6780),
                    (short) (SeedSource.getSeed() ^ 0x24eb)),
                    StringUnscrambler.unscrambleXor("", (short) (SeedProvider.getSeed() ^ 0x1357),
                        (short) (SeedProvider.getSeed() ^ 0xf02)));
	        	String loggerTag = StringDecoderJ.decodeCipher("", (short) (XorSeed.getSeed() ^ 0x1de5));
	        	short textKey = (short) (SeedSource.getSeed() ^ 0x7ee2);
	        	short textKey2 = (short) (SeedSource.getSeed() ^ 0x3e8f);
	        	int[] textCodes = new int["".length()];
	        	CodePointIterator textIterator = new CodePointIterator("");
	        	int textLength = 0;
	        	while (textIterator.hasNext()) {
	        		int codePoint = textIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Adds textKey, the index and textKey2.
	        		textCodes[textLength] = codec.encode(textKey + textLength + codec.decode(codePoint) + textKey2);
	        		textLength++;
	        	}
	        	Logger.I(loggerTag, new String(textCodes, 0, textLength));
	        	DeviceMemorySingletonImpl device0 = host;
	        	short messageKey = (short) (SaltProvider.getSeed() ^ 0x7351);
	        	short messageKey2 = (short) (SaltProvider.getSeed() ^ 0xbb4);
	        	int[] messageCodes = new int["".length()];
	        	CodePointIterator messageIterator = new CodePointIterator("");
	        	int messageLength = 0;
	        	while (messageIterator.hasNext()) {
	        		int codePoint = messageIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		int value = codec.decode(codePoint);
	        		short[] table = KeyTable.keys;
	        		// Multiplication binds first, giving 2 * messageKey + i * messageKey2. That
	        		// sum is XORed with the wrapped table slot and added to the decoded value.
	        		messageCodes[messageLength] = codec.encode((table[messageLength % table.length] ^ messageKey + messageKey + messageLength * messageKey2) + value);
	        		messageLength++;
	        	}
	        	message = new String(messageCodes, 0, messageLength);
	    		DeviceMemorySingletonImpl.showMessage(device0, message);
	            break;
	        }
	        case ComponentCallbacks2.TRIM_MEMORY_COMPLETE: {
	        	DeviceMemorySingletonImpl device = host;
	        	String tag = StringDeobfuscator.deobfuscateShifted("", (short) (SeedSource.getSeed() ^ 0x9b8));
	        	short tagKey = (short) (KeySource.getSeed() ^ 0xffffc27d);
	        	short tagKey2 = (short) (KeySource.getSeed() ^ 0xffffaa13);
	        	int[] tagCodes = new int["".length()];
	        	CodePointIterator tagIterator = new CodePointIterator("");
	        	int tagLength = 0;
	        	while (tagIterator.hasNext()) {
	        		int codePoint = tagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		// Same form as the LOW case's tag loop, with different keys.
	        		tagCodes[tagLength] = codec.encode((tagLength * tagKey2 ^ tagKey) + codec.decode(codePoint));
	        		tagLength++;
	        	}
	        	Log.d(tag, new String(tagCodes, 0, tagLength));
	        	short loggerTagKey = (short) (KeySource.getSeed() ^ 0xffffa697);
	        	int[] loggerTagCodes = new int["".length()];
	        	CodePointIterator loggerTagIterator = new CodePointIterator("");
	        	int loggerTagLength = 0;
	        	while (loggerTagIterator.hasNext()) {
	        		int codePoint = loggerTagIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		loggerTagCodes[loggerTagLength] = codec.encode(codec.decode(codePoint) - (loggerTagKey ^ loggerTagLength));
	        		loggerTagLength++;
	        	}
	        	// The tag comes from the inline loop and the text from a helper keyed through
	        	// BundleKeyProvider.
	        	Logger.I(new String(loggerTagCodes, 0, loggerTagLength),
                    StringDecoderJ.decodeOffset("", (short) (BundleKeyProvider.getSeed() ^ 0xffff8d83)));
	        	short messageKey = (short) (CipherSeed.getSeed() ^ 0x10ba);
	        	int[] messageCodes = new int["".length()];
	        	CodePointIterator messageIterator = new CodePointIterator("");
	        	int messageLength = 0;
	        	while (messageIterator.hasNext()) {
	        		int codePoint = messageIterator.next();
	        		CharCodec codec = CharCodec.of(codePoint);
	        		int value = codec.decode(codePoint);
	        		short[] table = KeyTable.keys;
	        		// The table slot XOR (messageKey + index) is subtracted from the decoded
	        		// value.
	        		messageCodes[messageLength] = codec.encode(value - (table[messageLength % table.length] ^ messageKey + messageLength));
	        		messageLength++;
	        	}
	        	message = new String(messageCodes, 0, messageLength);
	    		DeviceMemorySingletonImpl.showMessage(device, message);
	            break;
	        }
            // Any other level returns without logging or showing anything.
            default:
                return;
        }
    }

    /**
     * Empty; only onTrimMemory produces output.
     */
    @Override
    public void onLowMemory() {
    }
}
