/*
 * Wraps a byte array and stores the caller's array reference as is.
 */
package app.scanner;

public class DataHolder
{

	public byte[] data;

	public DataHolder(byte[] data)
	{
		this.data = data;
	}

	public byte[] getData()
	{
		return data;
	}
}
