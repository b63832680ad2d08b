/*
 * Mutable wrapper for one short value that starts at 0, with a public field and a getter.
 */
package app.scanner;

public class ShortHolder {
	public short value = 0;
	
	public ShortHolder() {
	}

	public short getValue() {
		return value;
	}
	
}
