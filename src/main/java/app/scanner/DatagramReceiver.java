/*
 * Sends datagrams to the fixed PORT of a given address and receives replies into caller-supplied
 * buffers through one reused DatagramPacket, returning how many bytes arrived.
 */
package app.scanner;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

public final class DatagramReceiver extends UdpSender {
    public static final int PORT = 7;

    public final DatagramPacket packet = new DatagramPacket(new byte[0], 0);

    @Override
    public void sendPacketWithLength(byte[] data, int length, InetAddress address) throws IOException {
        sendPacket(data, length, address, PORT);
    }

    @Override
    public void sendPacketTo(byte[] buffer, InetAddress address) throws IOException {
        sendPacket(buffer, buffer.length, address, PORT);
    }

    public int receive(byte[] buf, int len) throws IOException {
        // setData resets the packet length to the whole buffer, so setLength must follow it to cap
        // reception at len, which may not exceed buf.length.
        packet.setData(buf);
        packet.setLength(len);

        socket.receive(packet);
        return packet.getLength();
    }

    public int receive(byte[] buf) throws IOException {
        return receive(buf, buf.length);
    }
}
