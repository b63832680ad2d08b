/*
 * Holds a byte array reference with an offset and length marking a region of it; the constructor
 * stores the reference as given, without copying it or checking the bounds.
 */
package app.scanner;

public class ByteSlice {
	public byte[] data;
	public int offset;
	public int length;

	public ByteSlice(byte[] pdata, int poffset, int plength) {
		data = pdata;
		offset = poffset;
		length = plength;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

	public byte[] getData() {
		return data;
	}
}
