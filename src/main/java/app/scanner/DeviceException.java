/*
 * Checked exception for device errors; the no-argument form takes its message from
 * Mixer.decodeStringKey.
 */
package app.scanner;

public class DeviceException extends Exception {

	public static final long SERIAL_ID = 2362926827642134292L;
	
	public DeviceException(){
		this(Mixer.decodeStringKey("", (short)(PseudoRandom.getSeed() ^ 0xffffb4d3)));
	}

	/**
	 * @param message message
	 */
	public DeviceException(String message) {
		super(message);
	}

}
