package app.scanner;

/**
 * This class encapsulates an open connection between the PC and a device.
 */
public interface Transport3 {

	/**
	 * Returns true if this connection is open
	 * 
	 */
	public boolean isConnected();

	/**
	 * Writes an array of bytes.
	 * 
	 * @param buffer
	 *            the array of bytes to write
	 */

	public void write(byte[] buffer) throws ReaderException;

	/**
	 * Returns the time to wait for the first byte of a reply, in milliseconds.
	 * @return the time to wait for the first byte
	 */
	public int getFirstByteTimeout();

	/**
	 * Returns the number of bytes waiting in the connection's input stream.
	 * 
	 * @return the number of bytes available
	 * @throws ReaderException
	 */

	public int bytesAvailable() throws ReaderException;

	/**
	 * Opens this connection.
	 * 
	 * @throws ReaderException
	 */
	public void open() throws ReaderException;

	/**
	 * Returns the time to wait for more of a reply, in milliseconds.
	 * 
	 * @return the time to wait for more data
	 */
	public int getMoreDataTimeout();

	/**
	 * Sets the time to wait for the first byte of a reply.
	 * 
	 * @param newTimeout
	 *            the proposed time in milliseconds
	 * @throws ReaderException
	 */

	public void setFirstByteTimeout(int newTimeout) throws ReaderException;

	/**
	 * Closes this connection;
	 * @throws ReaderException
	 */
	public void close() throws ReaderException;

	/**
	 * Writes the specified section of an array of bytes.
	 * 
	 * @param buffer
	 *            the array of bytes to write
	 * @param offset
	 *            the first byte to be written
	 * @param length
	 *            the number of bytes to write
	 */
	public void write(byte[] buffer, int offset, int length)
			throws ReaderException;

	/**
	 * Returns a response packet, if any, from the connection.
	 * 
	 * @return a response packet
	 */
	public byte[] receive() throws ReaderException;

	/**
	 * Sends a packet and returns the reply, read until the terminator has come.
	 * 
	 * @param buffer
	 *            packet to send
	 * @param firstByteTimeout
	 *            the time to wait for the reply's first byte, in milliseconds
	 * @param moreDataTimeout
	 *            the time to wait for more of the reply, in milliseconds
	 * @param terminator
	 *            the text that ends the reply
	 * @return a response packet
	 */
	
	public byte[] sendText(final byte[] buffer, final int firstByteTimeout,
			final int moreDataTimeout, final String terminator)
			throws ReaderException;

	/**
	 * Sends a packet and returns the reply, read until the validator accepts it.
	 * 
	 * @param data
	 *            packet to send
	 * @param firstByteTimeout
	 *            the time to wait for the reply's first byte, in milliseconds
	 * @param moreDataTimeout
	 *            the time to wait for more of the reply, in milliseconds
	 * @param validator
	 *            the filter that accepts a whole reply
	 * @return a response packet
	 */
	public byte[] sendPacket(final byte[] data, final int firstByteTimeout,
			final int moreDataTimeout, final ChunkFilter validator)
			throws ReaderException;

	@Override
	public String toString();

}
