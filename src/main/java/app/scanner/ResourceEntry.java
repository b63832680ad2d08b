/*
 * Holds a ScanState together with a long position, and both fields are public and mutable.
 */
package app.scanner;

public class ResourceEntry {

	public ScanState reader;
	public long position;

	public ResourceEntry(ScanState separator, long position) {
		this.reader = separator;
		this.position = position;
	}
}
