/*
 * Plain holder that pairs an arbitrary payload object with a byte array.
 */
package app.scanner;

public class RawBuffer {
	public Object payload;
	public byte[] bytes;
}
