/*
 * Keeps five TypeCode values in an array indexed by Severity codes, plus a timestamp. The slot
 * methods give each Severity its array index, and setState routes a Severity to its slot. The
 * one-argument constructor fills every slot with TypeCode.ZERO.
 */
package app.scanner;

public class KeyState {

	public TypeCode[] states;
	public long timestamp;

	/**
	 * Stores the given array reference itself, so later setState calls write into the caller's
	 * array; owner is not kept.
	 */
	public KeyState(StateOwner owner, long timestamp, TypeCode[] states) {
		this.timestamp = timestamp;
		this.states = states;
	}

	public int zeroSlot() {
		return Severity.HIGH.code;
	}

	public int firstSlot() {
		return Severity.LOW.code;
	}

	public int secondSlot() {
		return Severity.CRITICAL.code;
	}

	public int thirdSlot() {
		return Severity.MEDIUM.code;
	}

	public int fourthSlot() {
		return Severity.UNKNOWN.code;
	}

	public KeyState(StateOwner owner) {
		timestamp = 0;
		// The array has five slots, so each Severity code used below must fall within 0 to 4, and
		// the five codes must differ for every slot to be filled.
		states = new TypeCode[5];
		states[KeyState.this.zeroSlot()] = TypeCode.ZERO;
		states[KeyState.this.secondSlot()] = TypeCode.ZERO;
		states[KeyState.this.firstSlot()] = TypeCode.ZERO;
		states[KeyState.this.thirdSlot()] = TypeCode.ZERO;
		states[KeyState.this.fourthSlot()] = TypeCode.ZERO;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public TypeCode[] getStates() {
		return states;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Any other Severity value, including null, leaves the array unchanged.
	 */
	public void setState(Severity key, TypeCode val) {
		if (key == Severity.HIGH) {
			states[zeroSlot()] = val;
		} else if (key == Severity.CRITICAL) {
			states[secondSlot()] = val;
		} else if (key == Severity.UNKNOWN) {
			states[fourthSlot()] = val;
		} else if (key == Severity.MEDIUM) {
			states[thirdSlot()] = val;
		} else if (key == Severity.LOW) {
			states[firstSlot()] = val;
		}
	}

	// Other forms that the callers use
	public static int getKey() {
		// Always returns 0 and reads no state.
		return 0;
	}
}
