/*
 * Mutable holder for a long value that starts at 0 or at a given value; the RfidReader argument is
 * never stored.
 */
package app.scanner;

public class TimestampBox {
	public long value = 0;
	public TimestampBox(RfidReader dummy) {};  // unused parameter
	public TimestampBox(RfidReader dummy, long initial_value) { value = initial_value; }

	public void setValue(long value) {   this.value = value;   }
	public long getValue() {   return value;   }
}
