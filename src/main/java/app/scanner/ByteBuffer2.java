/*
 * Wraps a byte array, stored by reference, in a public field with a getter.
 */
package app.scanner;

public class ByteBuffer2
{
	public byte[] data;
	
	public ByteBuffer2(final byte[] data)
	{
		super();
		this.data = data;
	}
	
	public byte[] getData()
	{
		return this.data;
	}
}
