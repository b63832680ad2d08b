/*
 * Wraps a file path as a stream source. read reports the file's length, and openStream opens a new
 * FileInputStream on each call, which the caller must close.
 */
package app.scanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileSource implements StreamSource {

	public File file = null;

	public FileSource(String filePath) throws ServiceException {
		super();
		this.file = new File(filePath);
	}

	@Override
	public int read() throws ServiceException {
		// Gives the length in bytes narrowed to int. File.length returns 0 when the file does not
		// exist.
		return (int) file.length();
	}

	@Override
	public void close() throws IOException {

	}

	@Override
	public InputStream openStream() throws IOException {
		try {
			return new FileInputStream(this.file); // throws FileNotFoundException
		} catch (FileNotFoundException e) {
			// A missing file surfaces as a plain IOException that carries only the message.
			throw new IOException(e.getMessage());
		}
	}
}
