package app.scanner;

/**
 * Told when an RFID reader appears (is paired or attached) or disappears.
 */
public interface RfidReaderListener {
	void RFIDReaderAppeared(RfidReader2 reader);

	void RFIDReaderDisappeared(RfidReader2 reader);
}
