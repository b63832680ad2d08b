package app.scanner;

/**
 * The files of a device: fetch one (with progress), list them all or those that match.
 */
public interface ItemSource {

	void fetchTo(String filename, RangeListener listener) throws ReaderException;

	void fetch(String filename) throws ReaderException;

	String[] listEntries() throws ReaderException, ConfigException7;

	String[] listEntriesFiltered(String[] filter) throws ReaderException, ConfigException7;
}
