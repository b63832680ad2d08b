/*
 * Plain holder pairing a name with a Record2; both fields are public, mutable and start as null.
 */
package app.scanner;

public class NamedEntry {
	public String name;
	public Record2 entry;
}
