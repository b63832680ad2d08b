/*
 * Links scanner code to the EMDK manager through a Rho extension looked up by name. The
 * constructor casts the extension to EmdkExtension and registers itself for manager events,
 * logging whether the lookup succeeded. onOpened stores the manager it is handed, and onClosed
 * releases it and clears the field. disconnect unregisters from the extension before running that
 * same close path. getEmdkManager returns whatever is currently stored, which is null before
 * onOpened and after onClosed.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.IRhoExtension;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.emdk.EMDKManager;

public class EmdkHandler  implements EmdkListener {
	/**
	 * Assigned once in the static initializer from two keys derived from the same salt source.
	 */
	public static final String logTag;
	/**
	 * Set by onOpened and cleared by onClosed; null at construction.
	 */
	public EMDKManager emdkManager;
	/**
	 * Non-null only while registered; disconnect relies on this to unregister at most once.
	 */
	public EmdkExtension scannerExtension = null;

	static {
		// The two literals are XORed into one constant before mixing with the generator value; the
		// result is narrowed to short when passed on.
		int tagKey = MersenneTwister.nextInt() ^ (0x5438b4ee ^ 0x200d0cd8);
		logTag = ApkIntegrityChecker.decodeMixed("",(short)(PcgRandom.getSalt() ^ (0x46a909d6 ^ 0x3ff5935e ^ 0x795ccb66)), (short)(PcgRandom.getSalt() ^ tagKey));
	}

	public EmdkHandler() {
		String tag = CryptoUtil.decodeXorStringB("",(short)(ScrambledRandom.getSeedInt() ^ 0x755b));
		short key1 = (short)(SeedSource.getSeedInt() ^ 0x50ef);
		short key2 = (short)(SeedSource.getSeedInt() ^ 0x245d);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// Since * binds before ^, each code point gains (index * key2) ^ key1.
			codes[length] = kind.encode((length * key2 ^ key1) + kind.decode(codePoint));
			length++;
		}
		Logger.D(tag, new String(codes, 0, length));
		// When no extension has this name, the handler is not registered and only the
		// missing-extension message is logged.
		IRhoExtension ext = RhoExtManager.getImplementationInstance().getExtByName(ScannerHelpers.decodeCaesarB("",(short)(MersenneTwister.nextInt() ^ 0xffffe0f7)));
		if (ext != null) {
			short tagKey = (short)(SeedSource.getSeedInt() ^ 0x1b2a);
			int[] tagCodes = new int["".length()];
			CodePointReader tagReader = new CodePointReader("");
			int tagLength = 0;
			while (tagReader.hasNext()) {
				int codePoint = tagReader.next();
				CharKind kind = CharKind.kindOf(codePoint);
				// Each code point is raised by three times tagKey plus its index.
				tagCodes[tagLength] = kind.encode(tagKey + tagKey + tagKey + tagLength + kind.decode(codePoint));
				tagLength++;
			}
			String extTag = new String(tagCodes, 0, tagLength);
			short msgKey = (short)(ScrambledRandom.getSeedInt() ^ 0x6fd2);
			int[] msgCodes = new int["".length()];
			CodePointReader msgReader = new CodePointReader("");
			int msgLength = 0;
			while (msgReader.hasNext()) {
				int codePoint = msgReader.next();
				CharKind kind = CharKind.kindOf(codePoint);
				short[] table = DecodeTable.keys;
				// Same cyclic-table rule as elsewhere: subtract table[i % length] ^ (msgKey + i),
				// because + binds before ^.
				msgCodes[msgLength] = kind.encode(kind.decode(codePoint) - (table[msgLength % table.length] ^ msgKey + msgLength));
				msgLength++;
			}
			Logger.D(extTag, new String(msgCodes, 0, msgLength));
			// The cast requires the named extension to implement EmdkExtension; any other type
			// throws ClassCastException out of the constructor.
			scannerExtension = (EmdkExtension)ext;
			// Passing this lets the extension deliver onOpened and onClosed to this instance.
			scannerExtension.registerForEmdkManagerEvents(this);
		} else {
			String missingTag = Mixer.decodeOr("",(short)(KeySource.getKey() ^ 0x1bb8));
			short msgKey1 = (short)(PseudoRandom.getSeed() ^ 0xffff9cb4);
			short msgKey2 = (short)(PseudoRandom.getSeed() ^ 0xffffaac1);
			int[] msgCodes = new int["".length()];
			CodePointReader msgReader = new CodePointReader("");
			int msgLength = 0;
			while (msgReader.hasNext()) {
				int codePoint = msgReader.next();
				CharKind kind = CharKind.kindOf(codePoint);
				// Each code point is lowered by key1 plus its index, then by key2.
				msgCodes[msgLength] = kind.encode(kind.decode(codePoint) - (msgKey1 + msgLength) - msgKey2);
				msgLength++;
			}
			Logger.D(missingTag, new String(msgCodes, 0, msgLength));
		}
		short tagKey = (short)(XorShiftRandom.getSeedInt() ^ 0x40af);
		int[] tagCodes = new int["".length()];
		CodePointReader tagReader = new CodePointReader("");
		int tagLength = 0;
		while (tagReader.hasNext()) {
			int codePoint = tagReader.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point is raised by tagKey plus its index.
			tagCodes[tagLength] = kind.encode(tagKey + tagLength + kind.decode(codePoint));
			tagLength++;
		}
		String createdTag = new String(tagCodes, 0, tagLength);
		short msgKey = (short)(XorShiftRandom.getSeedInt() ^ 0x7e38);
		int[] msgCodes = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point is raised by twice msgKey plus its index.
			msgCodes[msgLength] = kind.encode(msgKey + msgKey + msgLength + kind.decode(codePoint));
			msgLength++;
		}
		Logger.D(createdTag, new String(msgCodes, 0, msgLength));
	}
	
	@Override
	public void onOpened(EMDKManager emdkManager) {
		short tagKey = (short)(PseudoRandom.getSeed() ^ 0xffffc241);
		int[] tagCodes = new int["".length()];
		CodePointReader tagReader = new CodePointReader("");
		int tagLength = 0;
		while (tagReader.hasNext()) {
			int codePoint = tagReader.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point is lowered by 3*tagKey + index, the inverse form of the shift in the
			// constructor.
			tagCodes[tagLength] = kind.encode(kind.decode(codePoint) - (tagKey + tagKey + tagKey + tagLength));
			tagLength++;
		}
		String tag = new String(tagCodes, 0, tagLength);
		short msgKey1 = (short)(MersenneTwister.nextInt() ^ 0xffffc209);
		short msgKey2 = (short)(MersenneTwister.nextInt() ^ 0xffffecfa);
		int[] msgCodes = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point is raised by key1 + key2 + index.
			msgCodes[msgLength] = kind.encode(msgKey1 + msgLength + kind.decode(codePoint) + msgKey2);
			msgLength++;
		}
		Logger.D(tag, new String(msgCodes, 0, msgLength));
		// Stored only after logging; getEmdkManager returns this reference until onClosed clears
		// it.
		this.emdkManager = emdkManager;
	}

	@Override
	public void onClosed() {
		String tag = Mixer.decodeStringTwoKeys("",(short)(KeySource.getKey() ^ 0x73c),(short)(KeySource.getKey() ^ 0x1fb7));
		short msgKey1 = (short)(PcgRandom.getSalt() ^ 0x5f75);
		short msgKey2 = (short)(PcgRandom.getSalt() ^ 0x13aa);
		int[] msgCodes = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point is lowered by key1 + index, then raised by key2.
			msgCodes[msgLength] = kind.encode(kind.decode(codePoint) - (msgKey1 + msgLength) + msgKey2);
			msgLength++;
		}
		Logger.D(tag, new String(msgCodes, 0, msgLength));
		// The manager is released only if one was received. The field is nulled either way, so a
		// second call only logs.
		if (emdkManager != null) 
			emdkManager.release();
		emdkManager = null;
	}

	public EMDKManager getEmdkManager() {
		// Logs on every access, then returns the field as is, which is null if no manager is open.
		Logger.D(ScanUtils.decodeKeyed("",(short)(PseudoRandom.getSeed() ^ 0xffffa479),(short)(PseudoRandom.getSeed() ^ 0xffff9abb)), Mixer.decodeStringTable("",(short)(PcgRandom.getSalt() ^ 0x2803))); 
		return emdkManager;
	}
	
	public void disconnect() {
		String tag = ScannerHelpers.decodeSubtract("",(short)(RandomSource2.getSeedValue() ^ 0x51f5));
		short msgKey1 = (short)(KeySource.getKey() ^ 0x74eb);
		short msgKey2 = (short)(KeySource.getKey() ^ 0x5887);
		int[] msgCodes = new int["".length()];
		CodePointReader msgReader = new CodePointReader("");
		int msgLength = 0;
		while (msgReader.hasNext()) {
			int codePoint = msgReader.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point is raised by key1 + index, then lowered by key2.
			msgCodes[msgLength] = kind.encode(msgKey1 + msgLength + kind.decode(codePoint) - msgKey2);
			msgLength++;
		}
		Logger.D(tag, new String(msgCodes, 0, msgLength));
		// The handler unregisters first so the extension stops delivering events; a repeated
		// disconnect skips this block because the field is already null.
		if (scannerExtension != null) {
			scannerExtension.unregisterForEmdkManagerEvents(this);
			scannerExtension = null;
		}
		// Reuses the close path to release the manager, even when onClosed was already called.
		onClosed();
	}
}
