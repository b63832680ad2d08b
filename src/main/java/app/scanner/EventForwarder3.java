/*
 * Implements ResultListener4 by registering each ScannerListener it receives with the shared
 * EventDispatcher instance.
 */
package app.scanner;

public class EventForwarder3 implements ResultListener4{
	public EventForwarder3(Host pmr){ }

	@Override
	public void onResult(ScannerListener res) {
		EventDispatcher.getInstance().addScannerListener(res);
	}
}
