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
	 * Returns the available number of bytes in the connection's input stream.
	 * @return the number of bytes available
	 */
	public int available();

	/**
	 * Returns the next byte in the stream buffer.
	 * 
	 * @return the next byte
	 * @throws ReaderException
	 */

	public int readByte() throws ReaderException;

	/**
	 * Flushes data and ensures that the output is available at the intended
	 * destination.
	 * 
	 * @throws ReaderException
	 */
	public void flush() throws ReaderException;

	/**
	 * Returns the currently-defined timeout period in milliseconds.
	 * 
	 * @return the timeout period
	 */
	public int getTimeout();

	/**
	 * Sets the timeout period to a given value.
	 * 
	 * @param newTimeout
	 *            the proposed timeout period in milliseconds
	 * @throws ReaderException
	 */

	public void setTimeout(int newTimeout) throws ReaderException;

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
	 * Sends a text packet and returns a response packet.
	 * 
	 * @param buffer
	 *            text packet to send
	 * @param start
	 *            a byte offset into the packet payload
	 * @param payloadLength
	 *            the extent of the payload
	 * @param name
	 *            human recognisable packet identification string
	 * @return a response packet
	 */
	
	public byte[] sendText(final byte[] buffer, final int start,
			final int payloadLength, final String name)
			throws ReaderException;

	/**
	 * Sends a packet and returns a response packet.
	 * 
	 * @param data
	 *            packet to send
	 * @param offset
	 *            a byte offset into the text part of the buffer
	 * @param payloadLength
	 *            the extent of the text part of the buffer
	 * @param encryptionSettings
	 *            the filter settings for the packet
	 * @return a response packet
	 */
	public byte[] sendPacket(final byte[] data, final int offset,
			final int payloadLength, final ChunkFilter encryptionSettings)
			throws ReaderException;

	@Override
	public String toString();

}
