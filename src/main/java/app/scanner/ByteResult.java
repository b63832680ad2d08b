/*
 * Pairs a byte array with a CipherKey, storing both references as given.
 */
package app.scanner;

public class ByteResult {
	
	
	public CipherKey key;

	
	public byte[] bytes;
	
	
	public ByteResult(byte[] bytes, CipherKey cipher) {
		this.bytes = bytes;
		this.key = cipher;
	}
	
	public byte[] getBytes() {
		return this.bytes;
	}
	
	public CipherKey getKey() {
		return this.key;
	}
	

}
