/*
 * Parses text with Boolean.parseBoolean: only case-insensitive "true" gives true.
 */
package app.scanner;

public abstract class BooleanParser2 {

	
	
	public static boolean parse(String val)
	{
		return Boolean.parseBoolean(val);
	}
	

}
