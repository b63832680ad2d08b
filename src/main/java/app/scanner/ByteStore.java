/*
 * Declares a check for a named entry and a way to fetch stored bytes.
 */
package app.scanner;

public interface ByteStore {
	boolean hasEntry(String name);
	byte[] getBytes();
}
