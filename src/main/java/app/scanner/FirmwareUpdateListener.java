package app.scanner;

public interface FirmwareUpdateListener {

	/**
	 * Called when the firmware update status has changed.
	 * @param event - event
	 */
	public void onFirmwareUpdateEventReceived(EmptyBinder event);
}
