/*
 * Declares decoding of a whole byte array, or a slice of one, to an int.
 */
package app.scanner;

public interface ByteDecoder2 {
	int decode(byte data[]) throws CodedException;
	int decodeRange(byte data[], int off, int len) throws CodedException;
}
