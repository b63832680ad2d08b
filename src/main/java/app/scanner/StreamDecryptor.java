/*
 * Decrypts bytes in place with a keystream whose state advances with each decrypted byte. The
 * constructor seeds the keys from the request's password and feeds twelve header bytes through
 * them. Only after that does decodeRange XOR each byte with the next keystream byte. Because state
 * carries over between calls, data must be passed in stream order and exactly once.
 */
package app.scanner;

public class StreamDecryptor implements ByteDecoder2 {

	public Request source;
	public ZipCipherKeys state;
	public byte[] addToX = new byte[4];
	
	public StreamDecryptor(Request source, byte[] local) throws CodedException
	{
		// A null source is rejected before any key state is created.
		if (source == null)
			throw new CodedException(Mixer.decodeStringTwoKeys("",(short)(ScrambledRandom.getSeedInt() ^ 0x3331),(short)(ScrambledRandom.getSeedInt() ^ 0x7c92)));
		this.source = source;
		this.state = new ZipCipherKeys();
		this.initialize(local);
	}
	
	@Override
	public int decode(byte[] content) throws CodedException {
		// Covers the whole array; a null array throws NullPointerException here, before
		// decodeRange runs.
		return decodeRange(content, 0, content.length);
	}

	@Override
	public int decodeRange(byte[] content, int offset, int count) throws CodedException {
		int temp;
		// A negative offset or count is rejected before any byte changes; an offset past the end
		// fails inside the loop instead.
		if (offset < 0 || count < 0) {
			short key1 = (short)(RandomSource2.getSeedValue() ^ 0x2c27);
			short key2 = (short)(RandomSource2.getSeedValue() ^ 0x3938);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharKind kind = CharKind.kindOf(codePoint);
				codes[length] = kind.encode(kind.decode(codePoint) - (key1 + length) + key2);
				length++;
			}
			throw new CodedException(new String(codes, 0, length));
		}
		try {
			for (int i = 0; i < count; i++) {
				temp = (content[offset + i] & 0xFF);  
				content[offset + i] = (byte) (((temp ^ this.state.nextKeyStreamByte()) & 0xFF));
				// Keys advance with the plaintext byte just written, so decrypting the same buffer
				// twice or out of order gives wrong output.
				this.state.updateKeys(content[offset + i]); 
			} 
		} catch (Exception e1) {
				// Failures such as an index past the end are wrapped as CodedException; bytes
				// before the failure are already decrypted.
				throw new CodedException(e1);
		}
		// Returns count unchanged; a count of zero leaves content untouched and returns 0.
		return count;
	}

	public void initialize(byte[] local) throws CodedException {		
		byte[] header = this.source.getCrc();
        addToX[3] = (byte) (header[3] & 0xFF);
        addToX[2] = (byte) ((header[3] >> 8) & 0xFF);
        addToX[1] = (byte) ((header[3] >> 16) & 0xFF);
        addToX[0] = (byte) ((header[3] >> 24) & 0xFF);
        if (addToX[2] > 0 || addToX[1] > 0 || addToX[0] > 0)
        	throw new IllegalStateException(ApkIntegrityChecker.decodeSplit("",(short)(KeySource.getKey() ^ 0x1610)));
       	// A missing or empty password aborts with code 5 before the keys are initialized.
       	if (source.getPassword() == null || source.getPassword().length <=0) {
       		short key1 = (short)(PcgRandom.getSalt() ^ 0x73b8);
       		short key2 = (short)(PcgRandom.getSalt() ^ 0x3a19);
       		int[] codes = new int["".length()];
       		CodePointReader reader = new CodePointReader("");
       		int length = 0;
       		while (reader.hasNext()) {
       			int codePoint = reader.next();
       			CharKind kind = CharKind.kindOf(codePoint);
       			codes[length] = kind.encode(key1 + length + kind.decode(codePoint) + key2);
       			length++;
       		}
       		throw new CodedException(new String(codes, 0, length), 5);
       	}
		this.state.initKeys(source.getPassword());
		try {
			// runs the first 12 bytes of local through the key state
			byte next = local[0];
			// local must hold at least 12 bytes: byte 0 is read before the loop, and byte i+1 only
			// while i+1 < 12, so i=11 uses local[11] and reads nothing more. Decrypted header
			// bytes are discarded, and only the key updates remain.
			for (int i = 0; i < 12; i++) {
				this.state.updateKeys((byte)(next ^ this.state.nextKeyStreamByte()));
				if (i + 1 != 12 ) {
					next = local[i + 1];
				}
			}
		} catch (Exception e2) {
			throw new CodedException(e2);
		} 
	}
	
}
