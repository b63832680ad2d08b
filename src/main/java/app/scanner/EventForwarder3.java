package app.scanner;

public class EventForwarder3 implements ResultListener4{
	public EventForwarder3(PopupRequest pmr){ }

	@Override
	public void onResult(ScanEvent res) {
		EventDispatcher.getInstance().addScannerListener(res);
	}
}
