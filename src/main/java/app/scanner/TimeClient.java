/*
 * A client for the Time protocol (RFC 868) over UDP. requestTime sends a one-byte datagram through
 * the inherited socket and waits for a reply. It reads the first four bytes of the reply as an
 * unsigned big-endian count of seconds. getTime returns that raw count, while the getDate methods
 * turn it into a java.util.Date.
 */
package app.scanner;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Date;

public final class TimeClient extends UdpBase
{

	public static final int TIME_PORT = 37;

	// The time protocol sets the epoch at 1900,
	// the earliest time of the 20th Century.
	public static final long NTP_EPOCH_OFFSET = 2208988800L;
	/**
	 * These buffers are reused for every request. The request is one zero byte, which the protocol
	 * treats only as a trigger.
	 */
	public final byte[] requestData = new byte[1];
	public final byte[] responseData = new byte[4];
	public long requestTime(InetAddress server, int port) throws IOException
	{

		DatagramPacket request = new DatagramPacket(requestData,
			requestData.length, server, port);

		DatagramPacket response = new DatagramPacket(responseData,
			responseData.length);

		socket.send(request);

		// Blocks until a datagram arrives or the socket's timeout, if one is set, expires.
		socket.receive(response);

		// The time server sends the time as a
		// 32 bit, unsigned integer in network byte order.

		long secondsSince1900 = 0;
		// Masking with 0xff removes sign extension, and the long mask keeps bit 31 unsigned. For
		// example, a first byte of 0xE0 contributes 3758096384, not a negative value.
		secondsSince1900 |= (responseData[0] & 0xff) << 24 & 0xffffffffL;
		secondsSince1900 |= (responseData[1] & 0xff) << 16 & 0xffffffffL;
		secondsSince1900 |= (responseData[2] & 0xff) << 8 & 0xffffffffL;
		secondsSince1900 |= (responseData[3] & 0xff) & 0xffffffffL;


		return secondsSince1900;

	}

	public long getTime(InetAddress server) throws IOException
	{
		return requestTime(server, TIME_PORT);
	}

	public Date getDateAtPort(InetAddress server, int port)
		throws IOException
	{
		long time = requestTime(server, port);
		// Subtracts 2208988800 seconds to move from the 1900 base to the Java epoch, then converts
		// to milliseconds. A reply equal to the offset gives Date(0).
		time -= NTP_EPOCH_OFFSET;
		time *= 1000;
		return new Date(time);
	}

	public Date getDate(InetAddress server)
		throws IOException
	{
		long time = requestTime(server, TIME_PORT);
		time -= NTP_EPOCH_OFFSET;
		time *= 1000;
		return new Date(time);
	}


}
