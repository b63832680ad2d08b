/*
 * Wraps one int that can be read and changed in place, starting at 0 unless given a value.
 */
package app.scanner;

public class MutableInt
{
	public int value;
	
	public MutableInt() {
		this.value = 0;
	}
	
	public MutableInt(final int value) {
		this.value = value;
	}
	
	public void setValue(final int value) {
		this.value = value;
	}
	
	public int getValue() {
		return this.value;
	}
}
