package app.scanner;

public class StateValue {
	public static final StateValue DEFAULT = new StateValue(0);
	public final int value;

	public StateValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
