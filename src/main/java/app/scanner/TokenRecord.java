/*
 * Mutable record of a scan token: kind, offset, timestamp, revision, a byte payload and a count.
 * The count is stored doubled by setCount and halved by getCount, while raw accessors bypass the
 * scaling. The payload can be filled from an action string through ConfigParser3 and read back as
 * text.
 */
package app.scanner;

public class TokenRecord {
	public int count;
	public int offset;
	public int revision;
	public ScanLevel kind;
	public long timestamp;
	public byte[] data;

	/**
	 * Default record: kind BASIC, revision 1, no data. The owner argument is not stored.
	 */
	public TokenRecord(StateOwner owner) {
		data = null;
		count = 0;
		offset = 0;
		timestamp = 0;
		kind = ScanLevel.BASIC;
		revision = 1;
	}

	/**
	 * count is stored as given, not doubled, so getCount later returns half of it. revision is not
	 * assigned here and stays 0, unlike the other constructor's 1.
	 */
	public TokenRecord(StateOwner owner, ScanLevel kind, int count, int offset, long timestamp, byte[] data) {
		this.kind = kind;
		this.count = count;
		this.offset = offset;
		this.timestamp = timestamp;
		this.data = data;
	}

	
	public void setData(byte[] value) {
		this.data = value;
	}

	public void setKind(ScanLevel kind) {
		this.kind = kind;
	}

	public int getOffset() {
		return offset;
	}

	public void setTimestamp(long value) {
		timestamp = value;
	}

	public int getRevision() {
		return revision;
	}

	/**
	 * Decodes a key and a type name from literals, then replaces data with whatever
	 * ConfigParser3.resolveValue returns for action. A non-byte[] result throws
	 * ClassCastException.
	 */
	public void loadData(String action) {
		short keySeed = (short) (RandomSource2.getSeedValue() ^ 6973);
		int[] keyCodes = new int["".length()];
		CodePointCursor keyCursor = new CodePointCursor("");
		int keyLength = 0;
		while (keyCursor.hasNext()) {
			int codePoint = keyCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] table = KeyTable.KEYS;
			keyCodes[keyLength] = mapper.fromIndex(index - (table[keyLength % table.length] ^ keySeed + keyLength));
			keyLength++;
		}
		String key = new String(keyCodes, 0, keyLength);
		short typeSeed = (short) (RandomSource2.getSeedValue() ^ 23694);
		int[] typeCodes = new int["".length()];
		CodePointCursor typeCursor = new CodePointCursor("");
		int typeLength = 0;
		while (typeCursor.hasNext()) {
			int codePoint = typeCursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			typeCodes[typeLength] = mapper.fromIndex(typeSeed + typeLength + mapper.toIndex(codePoint));
			typeLength++;
		}
		
		data = (byte[])ConfigParser3.resolveValue(action, key, new String(typeCodes, 0, typeLength));
	}

	public ScanLevel getKind() {
		return kind;
	}

	public void setCount(int value) {
		// Stored doubled: setCount(7) leaves count at 14, and getCount returns 7.
		count = value * 2;
	}

	public int getCount() {
		// Integer division drops odd raw values: after setRawCount(15), getCount returns 7.
		return (count / 2);
	}

	public String getDataString() {
		short seed = (short) (ScrambledRandom.getSeedInt() ^ 27998);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Shift is seed ^ i subtracted from each index.
			codes[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed ^ length));
			length++;
		}
		
		// Converts data through ConfigParser3.decodeBytes with two decoded arguments, then calls
		// toString on the result, which must be non-null.
		return ConfigParser3.decodeBytes(this.data, new String(codes, 0, length), ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 28074))).toString();
	}

	public byte[] getData() {
		return data;
	}

	public int getRawCount() {
		return count;
	}

	public void setRawCount(int count) {
		this.count = count;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setOffset(int value) {
		offset = value;
	}

	public void setRevision(int value) {
		revision = value;
	}
}
