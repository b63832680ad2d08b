package app.scanner;

/**
 * Simple class containing a mutable short value.
 *
 */
public class ShortHolder3 {

	public short value;
	
}
