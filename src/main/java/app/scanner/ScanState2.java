/*
 * Mutable holder pairing a timestamp, an enabled flag, a character and a MatchKindTable entry.
 */
package app.scanner;

public class ScanState2 {
	public long timestamp;
	public boolean enabled;
	public char symbol;
	public MatchKindTable entry;

}
