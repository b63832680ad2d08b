/*
 * Base for item sources that download a named file through a Transport3 provider. fetchTo opens a
 * stream source for the name, reads its size, and passes the stream, the size and the listener to
 * NetUtils.copyStream; fetch does the same with a listener that ignores progress. Subclasses
 * supply listing and parsing. openSource may be overridden, but fetchTo casts its result to
 * FileSource.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractSource implements ItemSource {

	public Transport3 provider;

	public AbstractSource(Transport3 provider) {
		this.provider = provider;
	}

	@Override
	public void fetchTo(final String filename, final RangeListener r)
			throws ReaderException {

		StreamSource source = openSource(filename);
		InputStream sid = null;
		try {
			sid = ((FileSource) source).openStream();
			int filesize = source.read();
			NetUtils.copyStream(provider, filename, r, sid, filesize);
		} catch (IOException ioe) {
			throw new ReaderException(ioe.getMessage());
		} finally {
			if (sid != null) {
				try { sid.close(); } catch (IOException ioe) {}
			}
		}
	}

	@Override
	public void fetch(String filename) throws ReaderException {
		fetchTo(filename, new NoOpIntPairListener());
	}

	@Override
	public abstract String[] listEntries() throws ReaderException, ConfigException7;
	
	@Override
	public abstract String[] listEntriesFiltered(String[] filter) throws ReaderException, ConfigException7;

	public abstract ItemList parseEntries(String response) throws ConfigException7;

	public StreamSource openSource(String filename) throws ReaderException {
		return new FileSource(filename);
	}
}
