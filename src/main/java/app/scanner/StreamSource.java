package app.scanner;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file to send: its size ({@link #read()}) and its content.
 */
public interface StreamSource {

	int read() throws ServiceException;

	void close() throws IOException;

	InputStream openStream() throws IOException;
}
