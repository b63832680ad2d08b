/*
 * A plain holder of a validity flag, a kind code and a count.
 */
package app.scanner;

public class DecodeResult
{
	
	public boolean isValid;
	public short kind;
	public int count;
}
