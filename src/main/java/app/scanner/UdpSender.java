/*
 * Sends byte arrays as UDP datagrams through the socket inherited from UdpBase. One DatagramPacket
 * is reused, with its data, length, address and port reset before each send. Two helpers fix the
 * port at 9.
 */
package app.scanner;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

public class UdpSender extends UdpBase
{
    public static final int PORT = 9;
    public DatagramPacket packet;
    
    public UdpSender() {
        // The empty packet is a reusable shell that sendPacket overwrites completely before each
        // send; because one packet is shared, concurrent calls on one sender can interfere.
        this.packet = new DatagramPacket(new byte[0], 0);
    }
    
    public void sendPacket(final byte[] data, final int length, final InetAddress address, final int port) throws IOException {
        this.packet.setData(data);
        this.packet.setLength(length);
        this.packet.setAddress(address);
        this.packet.setPort(port);
        super.socket.send(this.packet);
    }
    
    public void sendPacketTo(final byte[] array, final InetAddress inetAddress) throws IOException {
        // Sends the whole array to port 9.
        this.sendPacket(array, array.length, inetAddress, PORT);
    }
    
    public void sendPacketWithLength(final byte[] array, final int n, final InetAddress inetAddress) throws IOException {
        // Sends the first n bytes; DatagramPacket.setLength throws IllegalArgumentException if n
        // is larger than the array.
        this.sendPacket(array, n, inetAddress, PORT);
    }
}
