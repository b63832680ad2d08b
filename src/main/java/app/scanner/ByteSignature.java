/*
 * Describes a byte sequence, such as a byte-order mark, by a label and its byte values, and
 * exposes five predefined signatures. Byte values are held as ints and are narrowed to bytes only
 * in toByteArray. Equality and hashing depend only on the bytes, so two signatures with different
 * labels but identical bytes are equal. Labels and toString fragments are built at run time from
 * encoded literals by shifting each code point.
 */
package app.scanner;

import java.io.Serializable;

public class ByteSignature implements Serializable {
	public static final long serialVersion = 1L;
	public static final ByteSignature UTF8_BOM;
	public static final ByteSignature UTF16BE_BOM;
	public static final ByteSignature UTF16LE_BOM;
	public static final ByteSignature UTF32BE_BOM;
	public static final ByteSignature UTF32LE_BOM;

	// the labels are decoded when the class is initialised
	static {
		// The label offset is three times the mask plus the position, and the bytes EF BB BF
		// follow.
		short mask = (short) (MersenneTwister.nextInt() ^ 0xffffc7ba);
		int[] buffer = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int ptr = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			buffer[ptr] = kind.encode(kind.decode(codePoint) - (mask + mask + mask + ptr));
			ptr++;
		}
		UTF8_BOM = new ByteSignature(new String(buffer, 0, ptr), 0xef, 0xbb, 0xbf);
	}
	static {
		short mask = (short) (PcgRandom.getSalt() ^ 0x36f9);
		short shift = (short) (PcgRandom.getSalt() ^ 0x6b15);
		int[] buffer = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int ptr = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// Mask, position and shift are added together, so the offset grows by one at each
			// position.
			buffer[ptr] = kind.encode(mask + ptr + kind.decode(codePoint) + shift);
			ptr++;
		}
		UTF16BE_BOM = new ByteSignature(new String(buffer, 0, ptr), 0xfe, 0xff);
	}
	static {
		UTF16LE_BOM = new ByteSignature(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffffab09),
				(short) (MersenneTwister.nextInt() ^ 0xffffddb9)), 0xff, 0xfe);
	}
	static {
		short mask = (short) (SeedSource.getSeedInt() ^ 0x27a2);
		int[] buffer = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int ptr = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			buffer[ptr] = kind.encode((mask ^ ptr) + kind.decode(codePoint));
			ptr++;
		}
		UTF32BE_BOM = new ByteSignature(new String(buffer, 0, ptr), 0x00, 0x00, 0xfe, 0xff);
	}
	static {
		short mask = (short) (XorKeyD.getSeedInt() ^ 0x339e);
		short factor = (short) (XorKeyD.getSeedInt() ^ 0x399e);
		int[] buffer = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int ptr = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// The offset is (ptr * factor) ^ mask, so at ptr 0 it is just mask.
			buffer[ptr] = kind.encode(((ptr * factor) ^ mask) + kind.decode(codePoint));
			ptr++;
		}
		UTF32LE_BOM = new ByteSignature(new String(buffer, 0, ptr), 0xfe, 0xff, 0x00, 0x00);
	}
	
	public final String label;
	/**
	 * Each byte is held as an int; values above 0xff are kept here but lose their high bits in
	 * toByteArray.
	 */
	public final int[] bytes;
	
	public ByteSignature(String description, int... bytes) {
		// A null or empty description and a null or empty byte list are each rejected with
		// IllegalArgumentException.
		if (description == null || description.length() == 0) {
			throw new IllegalArgumentException(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x6628)));
		}
		if (bytes == null || bytes.length == 0) {
			throw new IllegalArgumentException(ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x241a)));
		}
		this.label = description;
		this.bytes = new int[bytes.length];
		// The varargs array is copied, so later changes to the caller's array do not reach this
		// signature.
		System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
	}
	
	public String getLabel() {
		return label;
	}
	
	public int getLength() {
		return bytes.length;
	}
	
	public int byteAt(int index) {
		return bytes[index];
	}
	
	public byte[] toByteArray() {
		byte[] ret = new byte[bytes.length];
		for (int i = 0, length = bytes.length; i < length; i++) {
			// The cast keeps the low 8 bits, so 0xef (239) becomes the byte -17.
			ret[i] = (byte) bytes[i];
		}
		return ret;
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		if (obj instanceof ByteSignature) {
			ByteSignature other = (ByteSignature) obj;
			// Labels are ignored. The lengths are compared first, then each byte position,
			// stopping at the first difference. A null or different-type argument gives false.
			if (this.bytes.length == other.getLength()) {
				ret = true;
				for (int i = 0; i < this.bytes.length; i++) {
					if (this.bytes[i] != other.byteAt(i)) {
						ret = false;
						break;
					}
				}
			}
		}
		return ret;
	}
	
	@Override
	public int hashCode() {
		int ret = getClass().hashCode();
		for (int b : bytes) {
			// The sum ignores byte order: FE FF and FF FE both add 509. The two UTF-16 signatures
			// therefore share a hash but still differ under equals.
			ret += b;
		}
		return ret;
	}
	
	@Override
	public String toString() {
		// The output has the form SimpleName[label, then a decoded fragment, then each byte as
		// uppercase hex with a decoded prefix and a decoded separator between bytes, then a
		// closing bracket.
		StringBuilder ret = new StringBuilder();
		ret.append(getClass().getSimpleName());
		ret.append('[');
		ret.append(label);
		
		short mask = (short) (PcgRandom.getSalt() ^ 0x4994);
		int[] buffer = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int ptr = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			short[] keys = KeyTable.keys;
			buffer[ptr] = kind.encode(kind.decode(codePoint) - (keys[ptr % keys.length] ^ (mask + ptr)));
			ptr++;
		}
		ret.append(new String(buffer, 0, ptr));
		
		for (int i = 0; i < bytes.length; i++) {
			if (i > 0) {
				short separatorMask = (short) (PcgRandom.getSalt() ^ 0x3547);
				int[] separator = new int["".length()];
				CodePointReader separatorReader = new CodePointReader("");
				int separatorPtr = 0;
				while (separatorReader.hasNext()) {
					int codePoint = separatorReader.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					separator[separatorPtr] = kind.encode(separatorMask + separatorPtr + kind.decode(codePoint));
					separatorPtr++;
				}
				ret.append(new String(separator, 0, separatorPtr));
			}
			ret.append(Mixer.decodeStringSum("", (short) (XorKeyD.getSeedInt() ^ 0x78f5)));
			// Masking and uppercasing turns 0xef into "EF". Hex output is not zero-padded, so 0x00
			// prints as "0".
			ret.append(Integer.toHexString(bytes[i] & 0xff).toUpperCase());
		}
		
		ret.append(']');
		return ret.toString();
	}
	
}
