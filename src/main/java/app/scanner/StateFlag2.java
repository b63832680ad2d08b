package app.scanner;

/**
 * Holds a state flag that is either idle, active or stopped.
 */
public final class StateFlag2 {
	public int pending = 0;

	/**
	 * Idle state.
	 */
	public static final int STATE_IDLE = 0x01;

	/**
	 * Active state.
	 */
	public static final int STATE_ACTIVE = 0x02;

	/**
	 * Stopped state.
	 */
	public static final int STATE_STOPPED = 0x04;

	public int state = STATE_IDLE;

	public boolean isActive() {
		return state == STATE_ACTIVE;
	}

	public boolean isIdle() {
		return state == STATE_IDLE;
	}

	public boolean isStopped() {
		return state == STATE_STOPPED;
	}

	public void setIdle() {
		state = STATE_IDLE;
	}

	public void setActive() {
		state = STATE_ACTIVE;
	}

	public void setStopped() {
		state = STATE_STOPPED;
	}
}
