/*
 * On an event, opens the source document's service transport and installs it as the owner
 * printer's channel; the reset and range callbacks do nothing.
 */
package app.scanner;

public class SyncCallback implements BitEventListener {

	public final TransferSession owner;

	public SyncCallback(TransferSession owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(Document2 source, String message) {
		Transport3 conn = source.getService();
		// If open throws, setChannel is skipped and the exception is dropped.
		try {
			conn.open();
			owner.printer.setChannel(conn);
		} catch (ServiceException | ReaderException e) {
			// ignored
		}
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onRange(int offset, int count) {
	}

}
