package app.scanner;

/**
 * Declares the five reader-connection operations (flush, write a record, commit, reset, close),
 * each of which may fail with ReaderException.
 */
public interface ConnectionControl {
	void flushPending() throws ReaderException;

	void closeSession() throws ReaderException;

	void commitChanges() throws ReaderException;

	void writeRecord(String payload) throws ReaderException;

	void reset() throws ReaderException;
}
