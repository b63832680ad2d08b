/*
 * Holds one mutable scan record: a scan level, key bytes, offset, length, integer flags and data
 * bytes. Text forms go through ConfigParser3. setKey(String) and setDataFromSource turn a string
 * into bytes with resolveValue, and getKeyText and getDataText turn the stored bytes back into a
 * string with decodeBytes. Each of these calls first builds its format and scheme name strings at
 * run time from seed providers. The fields are public, so callers can also change them directly
 * without the setters.
 */
package app.scanner;

public class BinaryBuffer {
	
	public ScanLevel mode;
	
	public byte[] key;
	
	public int offset;
	
	public int length;
	
	public int flags;
	
	public byte[] data;
	
	/**
	 * Starts in BASIC mode with zero offset, length and flags, and null key and data, so
	 * getKeyText or getDataText called before a key or data is set passes null to decodeBytes.
	 */
	public BinaryBuffer(){
		mode = ScanLevel.BASIC;
		key = null;
		offset = 0;
		length = 0;
		flags = 0; 
		data = null;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public ScanLevel getMode() {
		return mode;
	}

	public void setMode(ScanLevel mode) {
		this.mode = mode;
	}

	public byte[] getKey() {
		return key;
	}

	/**
	 * Converts the given text to bytes through ConfigParser3.resolveValue, using a format and
	 * scheme name built at call time, and replaces the key with the result. The cast throws
	 * ClassCastException if resolveValue returns anything other than a byte array.
	 */
	public void setKey(String salt) {
		String format = ScannerHelpers.decodeXorIndex("", (short) (MaskProvider.value() ^ 0x11d4));
		// decode the conversion scheme name
		short schemeSalt = (short) (SaltProvider.value() ^ 0x170a);
		// The name is built one code point at a time: each is shifted by three times the salt plus
		// its position, then re-encoded by the CharCodec chosen for that code point.
		int[] schemeChars = new int["".length()];
		CodePointReader schemeReader = new CodePointReader("");
		int schemeLength = 0;
		while (schemeReader.hasNext()) {
			int codePoint = schemeReader.next();
			CharCodec codec = CharCodec.of(codePoint);
			schemeChars[schemeLength] = codec.encode(schemeSalt + schemeSalt + schemeSalt + schemeLength + codec.decode(codePoint));
			schemeLength++;
		}
		this.key = (byte[])ConfigParser3.resolveValue(
				salt,
				format, 
				new String(schemeChars, 0, schemeLength));
	}

	/**
	 * Stores the array reference as given, so later changes the caller makes to that array show
	 * through getKey.
	 */
	public void setKey(byte[] key) {
		this.key = key;
	}
	
	/**
	 * Reverse of setKey(String): passes the stored key bytes to ConfigParser3.decodeBytes with a
	 * format and scheme name rebuilt here, and returns the result's toString.
	 */
	public String getKeyText() {
		// decode the format name
		short formatBase = (short) (SeedProvider.value() ^ 0x1985);
		short formatShift = (short) (SeedProvider.value() ^ 0x5fac);
		int[] formatChars = new int["".length()];
		CodePointReader formatReader = new CodePointReader("");
		int formatLength = 0;
		while (formatReader.hasNext()) {
			int codePoint = formatReader.next();
			CharCodec codec = CharCodec.of(codePoint);
			formatChars[formatLength] = codec.encode(formatBase + formatLength + codec.decode(codePoint) + formatShift);
			formatLength++;
		}
		String format = new String(formatChars, 0, formatLength);
		// decode the conversion scheme name
		short schemeSalt = (short) (SeedProvider.value() ^ 0x77a);
		short schemeStep = (short) (SeedProvider.value() ^ 0x1f94);
		int[] schemeChars = new int["".length()];
		CodePointReader schemeReader = new CodePointReader("");
		int schemeLength = 0;
		while (schemeReader.hasNext()) {
			int codePoint = schemeReader.next();
			CharCodec codec = CharCodec.of(codePoint);
			int decoded = codec.decode(codePoint);
			short[] keys = KeyTable.VALUES;
			// Because ^ binds looser than +, the KeyTable entry (its index wraps with modulo) is
			// XORed with the whole sum of twice the salt and position times step; the decoded code
			// point is added after that.
			schemeChars[schemeLength] = codec.encode((keys[schemeLength % keys.length] ^ schemeSalt + schemeSalt + schemeLength * schemeStep) + decoded);
			schemeLength++;
		}
		return ConfigParser3.decodeBytes( 
				key,
				format,
				new String(schemeChars, 0, schemeLength)).toString();
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public byte[] getData() {
		return data;
	}
	
	/**
	 * Same byte-to-text path as getKeyText, but for data, with the format and scheme names taken
	 * from StringCipher and UnMixer.
	 */
	public String getDataText() {
		return ConfigParser3.decodeBytes( 
				data,
				StringCipher.unscramble("", (short) (NoiseSeed.value() ^ 0xfffff49d),
						(short) (NoiseSeed.value() ^ 0xffffa3ed)),
				UnMixer.decodeText("", (short) (CipherSeed.value() ^ 0x73c))).toString();
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Text-to-bytes counterpart of getDataText; it overwrites data with the resolveValue result
	 * cast to a byte array.
	 */
	public void setDataFromSource(String plain) {
		// decode the format name
		short formatSalt = (short) (SeedProvider.value() ^ 0x7642);
		int[] formatChars = new int["".length()];
		CodePointReader formatReader = new CodePointReader("");
		int formatLength = 0;
		while (formatReader.hasNext()) {
			int codePoint = formatReader.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Each format character adds the salt XOR its position to the decoded code point.
			formatChars[formatLength] = codec.encode((formatSalt ^ formatLength) + codec.decode(codePoint));
			formatLength++;
		}
		this.data = (byte[])ConfigParser3.resolveValue(
				plain, 
				new String(formatChars, 0, formatLength),
				ScannerHelpers.decodeIndexXor("", (short) (SeedProvider.value() ^ 0x4995),
						(short) (SeedProvider.value() ^ 0x3284)));
	}

}
