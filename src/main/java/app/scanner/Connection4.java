package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Connection4 {

	/**
	 * Opens the connection
	 * 
	 * @throws IOException
	 *             if a connection error occurs
	 */
	public void connect() throws IOException;

	/**
	 * Closes the connection
	 * 
	 * @throws IOException
	 *             if the connection cannot be closed
	 */
	public void close() throws IOException;

	/**
	 * Returns the input stream of the connection
	 * 
	 * @return the input stream
	 * @throws IOException
	 *             if a connection error occurs
	 */
	public InputStream openInputStream() throws IOException;

	/**
	 * Returns the output stream of the connection
	 * 
	 * @return the output stream
	 * @throws IOException
	 *             if a connection error occurs
	 */
	public OutputStream openOutputStream() throws IOException;

}
