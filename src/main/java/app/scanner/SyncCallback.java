package app.scanner;

public class SyncCallback implements BitEventListener {

	public final ArchiveExporter owner;

	public SyncCallback(ArchiveExporter owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(EventSource source, String message) {
		Transport3 conn = source.getChannel2();
		try {
			conn.flush();
			owner.sink.setChannel(conn);
		} catch (ServiceException e) {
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
