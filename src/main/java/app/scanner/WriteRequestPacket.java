package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP write request (WRQ, opcode 2): the file name and the transfer mode.
 */
public final class WriteRequestPacket extends TftpPacket {
    public WriteRequestPacket(InetAddress address, int port, String filename, int mode) {
        super(address, port, OPCODE_WRQ, filename, mode);
    }

    public WriteRequestPacket(DatagramPacket packet) throws TransferException {
        super(OPCODE_WRQ, packet);
    }
}
