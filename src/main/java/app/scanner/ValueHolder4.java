/*
 * Plain mutable holder for a count, a flag and a level, which start at 0, false and 0.
 */
package app.scanner;

public class ValueHolder4 {

	public long		total		= 0L;
	public boolean	enabled		= false;
	public short	level		= 0;

	/**
	 * The orientation argument is ignored.
	 */
	public ValueHolder4(OrientationOptions orient) {

	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getTotal() {
		return total;
	}

	public void setLevel(short i) {
		level = i;
	}

	public void setTotal(long counter) {
		total = counter;
	}

	public void setEnabled(boolean result) {
		enabled = result;
	}

	public short getLevel() {
		return level;
	}

}
