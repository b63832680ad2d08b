package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class TftpClient2 extends TftpClient {

	/**
	 * Default value of {@link #retries}.
	 */
	public static final int DEFAULT_RETRIES = 5;

	/**
	 * Number of failed receives after which a transfer is abandoned.
	 */
	public int retries = DEFAULT_RETRIES;

	/**
	 * Receives a file via TFTP from address dst, port and writes its data to {@code output}.
	 *
	 * @param filename the name of the file to retrieve from the server.
	 * @param mode     the transfer mode; mode 0 converts line endings while writing.
	 * @param output   the stream the received data is written to.
	 * @param dst      the address from which to receive the data.
	 * @param port     the port from which to receive the data.
	 * @return the number of data bytes written.
	 * @throws IOException if a network or write error occurs, the server sends an error packet
	 *                     or an unexpected packet arrives.
	 */
	public int receiveFile (String filename, int mode, OutputStream output, InetAddress dst, int port) throws IOException {
		OutputStream outputStream = output;
		InetAddress dest = dst;
		SequencedPacket ack = new SequencedPacket(dst, port, 0);
		allocateBuffers();

		int expectedBlockNum = 1, block = 0, received = 0, hostPort = 0, dataLength = 0;
		Packet sent = null;

		// Mode 0 converts line endings while writing.
		if (mode == 0) {
			outputStream = new CrlfOutputStream(output);
		}

		sent = new UdpMessage(dst, port, filename, mode);
		// The attempt counter starts over for every packet awaited.
		int tries = 0;
		do {
			sendMessage(sent);
			while (true) {
				Packet data;
				try {
					data = receiveInto();
					tries = 0;
				} catch (SocketException e) {
					if (++tries >= retries) {
						releaseBuffers();
						throw new IOException(ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0XFFFF81D2)));
					}
					break;
				} catch (InterruptedIOException e) {
					if (++tries >= retries) {
						releaseBuffers();
						short salt = (short) (XorKeyD.getKey() ^ 0X235E);
						short seed = (short) (XorKeyD.getKey() ^ 0X47E8);
						int[] content = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int size = 0;
						while (cursor.hasNext()) {
							int current = cursor.nextChar();
							CharKind kind = CharKind.kindOf(current);
							content[size] = kind.encode(salt + size + kind.decode(current) + seed);
							size += 1;
						}
						throw new IOException(new String(content, 0, size));
					}
					break;
				} catch (TransferException e) {
					releaseBuffers();
					short salt = (short) (MersenneTwister.nextInt() ^ 0XFFFF8337);
					short step = (short) (MersenneTwister.nextInt() ^ 0XFFFFFA2B);
					int[] content = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int size = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharKind kind = CharKind.kindOf(current);
						int codePoint = kind.decode(current);
						short[] keys = KeyTable.keys;
						content[size] = kind.encode((keys[size % keys.length] ^ salt + salt + size * step) + codePoint);
						size += 1;
					}
					throw new IOException(new String(content, 0, size) + e.getMessage());
				}
				if (block == 0) {
					// If it is the first received packet, change the expected source port/address
					// to match that from which we just received.
					hostPort = data.getPort();
					ack.setPort(hostPort);
					if (!dest.equals(data.getAddress())) {
						// We received the first packet from a different host than we
						// expected.
						dest = data.getAddress();
						ack.setAddress(dest);
						sent.setAddress(dest);
					}
				}
				if (!dest.equals(data.getAddress()) || data.getPort() != hostPort) {
					// It's from a different TID.  Send it an error and ignore it.
					InetAddress wrongHost = data.getAddress();
					int wrongPort = data.getPort();
					String message = ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0X5476));
					sendMessage(new ErrorPacket(wrongHost, wrongPort, 5, message));
					break;
				}
				switch (data.getType()) {
					case 5:
						ErrorPacket err = (ErrorPacket) data;
						releaseBuffers();
						throw new IOException(CryptoUtil.decodeRFC("", (short) (XorShiftRandom.getSeedInt() ^ 0X146C)) + err.getErrorCode() + ScannerHelpers.decodeXor("", (short) (XorShiftRandom.getSeedInt() ^ 0X524D), (short) (XorShiftRandom.getSeedInt() ^ 0X38A8)) + err.getErrorMessage());
					case 3: {
						DataPacket packet = (DataPacket) data;
						dataLength = packet.getLength();
						block = packet.getBlockNumber();
						if (block == expectedBlockNum) {
							try {
								outputStream.write(packet.getData(), packet.getOffset(), dataLength);
							} catch (IOException e) {
								sendMessage(new ErrorPacket(dest, hostPort, 3, ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 0X260E))));
								releaseBuffers();
								throw e;
							}
							expectedBlockNum++;
							if (expectedBlockNum > 65535) {
								// it's a 16 bit number so it wraps
								expectedBlockNum = 0;
							}
							ack.setSequence(block);
							sent = ack;
							received += dataLength;
							break;
						}
						flushSocket();
						int lastBlock = expectedBlockNum == 0 ? 65535 : expectedBlockNum - 1;
						if (block == lastBlock) {
							break; // only retransmit the same ack if we get an old data block.
						}
						continue;
					}
					default: {
						releaseBuffers();
						short salt = (short) (SeedSource.getSeedInt() ^ 0X714);
						short seed = (short) (SeedSource.getSeedInt() ^ 0X8E1);
						int[] content = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int size = 0;
						while (cursor.hasNext()) {
							int current = cursor.nextChar();
							CharKind kind = CharKind.kindOf(current);
							content[size] = kind.encode(kind.decode(current) - (salt + size) + seed);
							size += 1;
						}
						throw new IOException(new String(content, 0, size));
					}
				}
				break;
			}
			// See if we should keep sending the current ack.
		} while (dataLength == 512);
		// Send last ack.
		sendMessage(sent);
		releaseBuffers();
		return received;
	}

	public int receiveFileFromHostPort (String filename, int mode, OutputStream receivedFile, String host, int port) throws UnknownHostException, IOException {
		return receiveFile(filename, mode, receivedFile, InetAddress.getByName(host), port);
	}

	public int receiveFileFromAddress (String filename, int mode, OutputStream receivedFile, InetAddress host) throws IOException {
		return receiveFile(filename, mode, receivedFile, host, 69);
	}

	/**
	 * Receives a file from a given host via TFTP, using port 69.
	 *
	 * @param filename     the name of the file to retrieve from the server.
	 * @param mode         the transfer mode; mode 0 converts line endings while writing.
	 * @param receivedFile the stream the received data is written to.
	 * @param host         the name of the host from which to receive the data.
	 * @return the number of data bytes written.
	 * @throws UnknownHostException if the hostname cannot be resolved to an address.
	 * @throws IOException          if the transfer fails.
	 */
	public int receiveFileFromHost (String filename, int mode, OutputStream receivedFile, String host) throws UnknownHostException, IOException {
		return receiveFile(filename, mode, receivedFile, InetAddress.getByName(host), 69);
	}

	/**
	 * Sends a file via TFTP to address dst, port.
	 *
	 * @param filename the name under which the server stores the file.
	 * @param mode     the transfer mode; mode 0 converts line endings while reading.
	 * @param input    the stream the data is read from.
	 * @param dst      the address to which to send the file.
	 * @param port     the port to which to send the request.
	 * @throws IOException if a network or read error occurs, the server sends an error packet
	 *                     or an unexpected packet arrives.
	 */
	public void sendFile (String filename, int mode, InputStream input, InetAddress dst, int port) throws IOException {
		InputStream inputStream = input;
		InetAddress dest = dst;
		// Data packets are built directly in the send buffer.
		DataPacket data =
				new DataPacket(dst, port, 0, sendBuffer, 4, 0);
		boolean firstPass = true;
		boolean eof = false;
		Packet sent = null;
		WriteRequestPacket req = null;
		allocateBuffers();
		int bytesRead = 0;
		int hostPort = 0;
		int expectedBlockNum = 0;
		// Mode 0 converts line endings while reading.
		if (mode == 0) {
			inputStream = new CrlfInputStream(input);
		}
		// build a wrq to send to server
		req = new WriteRequestPacket(dst, port, filename, mode);
		sent = req;
		// The attempt counter starts over for every packet awaited.
		int tries = 0;
		while (true) {
			sendMessage(sent);
			while (true) {
				receive: {
					Packet rcv;
					try {
						rcv = receiveInto();
						tries = 0;
					} catch (SocketException e) {
						if (++tries >= retries) {
							releaseBuffers();
							short salt = (short) (PseudoRandom.getSeed() ^ 0XFFFFC519);
							int[] content = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int size = 0;
							while (cursor.hasNext()) {
								int current = cursor.nextChar();
								CharKind kind = CharKind.kindOf(current);
								content[size] = kind.encode(salt + size + kind.decode(current));
								size += 1;
							}
							throw new IOException(new String(content, 0, size));
						}
						break receive;
					} catch (InterruptedIOException e) {
						if (++tries >= retries) {
							releaseBuffers();
							throw new IOException(Mixer.decodeInitValue("", (short) (XorShiftRandom.getSeedInt() ^ 0XC71)));
						}
						break receive;
					} catch (TransferException e) {
						releaseBuffers();
						short seed = (short) (RandomSource2.getSeedValue() ^ 0X200A);
						int[] content = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int size = 0;
						while (cursor.hasNext()) {
							int current = cursor.nextChar();
							CharKind kind = CharKind.kindOf(current);
							content[size] = kind.encode(kind.decode(current) - (seed + seed + size));
							size += 1;
						}
						throw new IOException(new String(content, 0, size) + e.getMessage());
					}
					if (firstPass) {
						firstPass = false;
						hostPort = rcv.getPort();
						data.setPort(hostPort);
						if (!dest.equals(rcv.getAddress())) {
							// We received the first packet from a different host than we expected.
							dest = rcv.getAddress();
							data.setAddress(dest);
							req.setAddress(dest);
						}
					}
					if (dest.equals(rcv.getAddress()) && rcv.getPort() == hostPort) {
						switch (rcv.getType()) {
							case 4:
								if (((SequencedPacket) rcv).getSequence() == expectedBlockNum) {
									expectedBlockNum++;
									if (expectedBlockNum > 65535) // its a 16 bit integer
									{
										expectedBlockNum = 0;
									}
									if (eof) {
										// The last block has been acknowledged.
										releaseBuffers();
										return;
									}
									// Read up to one block into the send buffer after the 4-byte header.
									int remaining = 512;
									int offset = 4;
									bytesRead = 0;
									while (remaining > 0) {
										int read = inputStream.read(sendBuffer, offset, remaining);
										if (read <= 0) {
											break;
										}
										offset += read;
										remaining -= read;
										bytesRead += read;
									}
									if (bytesRead < 512) {
										eof = true;
									}
									data.setBlockNumber(expectedBlockNum);
									data.setData(sendBuffer, 4, bytesRead);
									sent = data;
									break;
								}
								flushSocket();
								continue;
							case 5: {
								ErrorPacket err = (ErrorPacket) rcv;
								releaseBuffers();
								short salt = (short) (MersenneTwister.nextInt() ^ 0XFFFFDA7B);
								short seed = (short) (MersenneTwister.nextInt() ^ 0XFFFFBF00);
								int[] content = new int["".length()];
								CharCursor cursor = new CharCursor("");
								int size = 0;
								while (cursor.hasNext()) {
									int current = cursor.nextChar();
									CharKind kind = CharKind.kindOf(current);
									content[size] = kind.encode(kind.decode(current) - (salt + size) - seed);
									size += 1;
								}
								throw new IOException(new String(content, 0, size) + err.getErrorCode() + ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0X4669)) + err.getErrorMessage());
							}
							default:
								releaseBuffers();
								throw new IOException(ApkIntegrityChecker.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0XFFFFAAC6)));
						}
					} else {
						// It's from a different TID.  Send it an error and ignore it.
						InetAddress wrongHost = rcv.getAddress();
						int wrongPort = rcv.getPort();
						short salt = (short) (PseudoRandom.getSeed() ^ 0XFFFFF860);
						short seed = (short) (PseudoRandom.getSeed() ^ 0XFFFFE28D);
						int[] content = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int size = 0;
						while (cursor.hasNext()) {
							int current = cursor.nextChar();
							CharKind kind = CharKind.kindOf(current);
							content[size] = kind.encode(salt + size + kind.decode(current) - seed);
							size += 1;
						}
						String message = new String(content, 0, size);
						ErrorPacket error = new ErrorPacket(wrongHost, wrongPort, 5, message);
						sendMessage(error);
					}
				}
				if (bytesRead > 0 || eof) {
					break;
				}
				releaseBuffers();
				return;
			}
		}
	}

	/**
	 * Sends a file via TFTP to host[port].
	 *
	 * @param filename the name under which the server stores the file.
	 * @param mode     the transfer mode; mode 0 converts line endings while reading.
	 * @param sentFile the stream the data is read from.
	 * @param host     the name of the host to which to send the file.
	 * @param port     the port to which to send the request.
	 * @throws UnknownHostException if the hostname cannot be resolved to an address.
	 * @throws IOException          if the transfer fails.
	 */
	public void sendFileToHostPort (String filename, int mode, InputStream sentFile, String host, int port) throws UnknownHostException, IOException {
		sendFile(filename, mode, sentFile, InetAddress.getByName(host), port);
	}

	/**
	 * Sends a file via TFTP to the given address, using port 69.
	 *
	 * @param filename the name under which the server stores the file.
	 * @param mode     the transfer mode; mode 0 converts line endings while reading.
	 * @param sentFile the stream the data is read from.
	 * @param host     the host to which to send the file.
	 * @throws IOException if the transfer fails.
	 */
	public void sendFileToAddress (String filename, int mode, InputStream sentFile, InetAddress host) throws IOException {
		sendFile(filename, mode, sentFile, host, 69);
	}

	/**
	 * Sends a file via TFTP to a given host, using port 69.
	 *
	 * @param filename the name under which the server stores the file.
	 * @param mode     the transfer mode; mode 0 converts line endings while reading.
	 * @param sentFile the stream the data is read from.
	 * @param host     the name of the host to which to send the file.
	 * @throws UnknownHostException if the hostname cannot be resolved to an address.
	 * @throws IOException          if the transfer fails.
	 */
	public void sendFileToHost (String filename, int mode, InputStream sentFile, String host) throws UnknownHostException, IOException {
		sendFile(filename, mode, sentFile, InetAddress.getByName(host), 69);
	}

	/**
	 * Returns the number of failed receives after which a transfer is abandoned.
	 *
	 * @return the current retry limit
	 * @see #setRetries
	 */
	public int getRetries () {
		return retries;
	}

	/**
	 * Sets the number of failed receives after which a transfer is abandoned.
	 * Values below 1 are raised to 1.
	 *
	 * @param retries the retry limit
	 */
	public void setRetries (int retries) {
		if (retries < 1) {
			retries = 1;
		}
		this.retries = retries;
	}
}
