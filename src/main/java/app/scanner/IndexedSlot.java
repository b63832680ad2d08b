/*
 * Pairs a TimestampRecord with an int index in public, mutable fields.
 */
package app.scanner;

public class IndexedSlot
{
	public TimestampRecord value;
	public int index;
}
