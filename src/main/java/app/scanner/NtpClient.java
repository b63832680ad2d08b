package app.scanner;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * Client for the Network Time Protocol (NTP).
 */ 
public final class NtpClient extends UdpBase
{
	/** Default Port. */
	public static final int NTP_PORT = 123;

	/** NTP version number switch. */
	public int version = 3;

	/**
	 * Sends a time request and returns the ReceiveTiming data.
	 * 
	 * @param server InetAddress the Internet IP address to be queried for a time.
	 * 
	 * @param port int the protocol port number to use for the request.
	 * 
	 * @return ReceiveTiming the timing result information.
	 * 
	 * @throws IOException if a network transmission error occurs.
	 */
	public ReceiveTiming requestTime(InetAddress server, int port) throws IOException
	{
		if(!isConnected())
		{
			open();      // open the socket
		}

		// set up the model for the outgoing packet.
		NtpPacketView transmitNtpMessage = new NtpPacket();
		transmitNtpMessage.setMode(3);
		transmitNtpMessage.setVersionNumber(this.version);

		// we need a DatagramPacket to send 
		DatagramPacket transmitPacket = transmitNtpMessage.getRequestPacket();

		// set the server address and port number
		transmitPacket.setAddress(server);
		transmitPacket.setPort(port);

		// model for packet to be received from server
		NtpPacketView receive = new NtpPacket();
		DatagramPacket receivePacket = receive.getRequestPacket();

		// set the timestamp before sending
		NtpTimestamp txTm = NtpTimestamp.now();
		transmitNtpMessage.setReferenceTimestamp(txTm);

		this.socket.send(transmitPacket);
		this.socket.receive(receivePacket);
		// create a timestamp for when received
		long destinationTime = System.currentTimeMillis();
		return new ReceiveTiming(receive, destinationTime, false);
	}

	/**
	 * Sends a time request to the default NTP port of 123.
	 * 
	 * @param server InetAddress the timeserver host to query for the time value.
	 * 
	 * @return ReceiveTiming the timing result information.
	 * 
	 * @throws IOException upon error during UDP transmission.
	 * 
	 * @see #requestTime(InetAddress,int)
	 */
	public ReceiveTiming requestTime(InetAddress server) throws IOException
	{
		return requestTime(server, NTP_PORT);
	}

	/**
	 * Returns current NTP version used for transmission.
	 * 
	 * @return int the NTP version number.
	 */
	public int getVersion()
	{
		return this.version;
	}

	/**
	 * Set the NTP version used for transmission.
	 * 
	 * @param version the NTP version number.
	 */
	public void setVersion(int version)
	{
		this.version = version;
	}
}
