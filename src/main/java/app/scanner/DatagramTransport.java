/*
 * Abstracts a datagram socket: callers connect by address or host name, set timeout and buffer
 * size, then send and receive DatagramPackets and finally close.
 */
package app.scanner;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public interface DatagramTransport {
    void connect(InetAddress address) throws SocketException;

    void connectByName(String host) throws UnknownHostException, IOException;

    void setTimeout(int timeout) throws IOException;

    void setSocketBufferSize(int level) throws IOException;

    void send(DatagramPacket datagramPacket) throws IOException;
    void receive(DatagramPacket datagramPacket) throws IOException;
    void close();
}
