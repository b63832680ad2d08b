/*
 * Plain mutable holder pairing a short code with a name. Both fields start unset.
 */
package app.scanner;

public class CodeEntry {
	public short code;
	
	public String name;

	public CodeEntry() {
	}
}
