/*
 * Implements ConnectionControl by writing fixed ScanDataCodec markers, or a caller's record, as
 * raw bytes to the wrapped Transport3. Strings become bytes in the platform default charset, and
 * any ReaderException from a write goes straight to the caller.
 */
package app.scanner;

public class JsonTokenWriter implements ConnectionControl {

	public Transport3 connControl;

	public JsonTokenWriter(Transport3 tcp) {
		this.connControl = tcp;
	}

	@Override
	public void flushPending() throws ReaderException {
		connControl.write(ScanDataCodec.BLANK_HEADER.getBytes());
	}

	@Override
	public void closeSession() throws ReaderException {
		connControl.write(ScanDataCodec.BLANK_LEFT_SEPARATOR.getBytes());
	}

	@Override
	public void commitChanges() throws ReaderException {
		connControl.write(ScanDataCodec.BLANK_MARKER.getBytes());
	}

	@Override
	public void writeRecord(String data) throws ReaderException {
		// A null record writes nothing instead of failing.
		if (data != null) {
			connControl.write(data.getBytes());
		}
	}

	@Override
	public void reset() throws ReaderException {
		connControl.write(ScanDataCodec.BLANK_PADDING.getBytes());
	}
}
