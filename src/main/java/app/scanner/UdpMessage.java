/*
 * A TftpPacket fixed to the read-request opcode. It is built from an address, port, file name and
 * mode, or parsed from a received DatagramPacket.
 */
package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;

public final class UdpMessage extends TftpPacket {
    public UdpMessage(InetAddress address, int port, String filename, int mode) {
        super(address, port, OPCODE_RRQ, filename, mode);
    }

    /**
     * Parsing the received packet can fail with TransferException.
     */
    public UdpMessage(DatagramPacket packet) throws TransferException {
        super(OPCODE_RRQ, packet);
    }
}
