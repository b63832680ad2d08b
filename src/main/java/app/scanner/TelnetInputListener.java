package app.scanner;

public interface TelnetInputListener {

	/**
	 * Triggered when data becomes available.
	 */
	public abstract void telnetInputAvailable();
}
