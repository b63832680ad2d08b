/*
 * Defines the base for TFTP-style datagram packets, whose opcodes and 512-byte data block follow
 * that protocol. parse() reads the opcode from a raw DatagramPacket and constructs the matching
 * subclass. Each subclass implements encode() and createPacket(). The base holds the peer address,
 * port and opcode; the setters allow a packet to be re-addressed before it is sent.
 */
package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;

public abstract class Packet {
    public static final int DATA_BLOCK_SIZE = 512;
    public static final int OPCODE_ACK = 4;
    /**
     * Has the same value, 4, as OPCODE_ACK.
     */
    public static final int OPCODE_ACK_ALT = 4;
    public static final int OPCODE_DATA = 3;
    public static final int OPCODE_ERROR = 5;
    public static final int OPCODE_RRQ = 1;
    public static final int OPCODE_WRQ = 2;
    public InetAddress address;
    public int type;
    public int port;

    public abstract DatagramPacket encode(DatagramPacket packet, byte[] buffer);

    public abstract DatagramPacket createPacket();

    /**
     * Rejects packets shorter than four bytes, then switches on the second byte of the data
     * buffer, which is the low byte of the two-byte opcode. For example, bytes 0x00 0x03 produce a
     * DataPacket.
     */
    public static final Packet parse(DatagramPacket aRawPacket) throws TransferException {
        Packet oNewPacket;
        if (aRawPacket.getLength() < 4) {
            throw new TransferException(ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x4798)));
        }
        // Byte 0 is not examined, so 0x01 0x02 also selects the WRQ branch.
        switch (aRawPacket.getData()[1]) {
            case OPCODE_RRQ:
                oNewPacket = new UdpMessage(aRawPacket);
                break;
            case OPCODE_WRQ:
                oNewPacket = new WriteRequestPacket(aRawPacket);
                break;
            case OPCODE_DATA:
                oNewPacket = new DataPacket(aRawPacket);
                break;
            case OPCODE_ACK:
                oNewPacket = new SequencedPacket(aRawPacket);
                break;
            case OPCODE_ERROR:
                oNewPacket = new ErrorPacket(aRawPacket);
                break;
            // Any other opcode, such as 0 or 6, raises a TransferException whose message is built
            // below.
            default:
                short typeKey = (short) (MersenneTwister.nextInt() ^ 0xffffc647);
                short typeOffset = (short) (MersenneTwister.nextInt() ^ 0xffff8696);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    // Each value is raised by the key, the position and the offset together before
                    // it is re-encoded.
                    codes[i] = kind.encode(typeKey + i + kind.decode(c) + typeOffset);
                    i = i + 1;
                }
                String message = new String(codes, 0, i);
                throw new TransferException(message);
        }
        return oNewPacket;
    }

    public Packet(int aPacketType, InetAddress aSourceInetAddress, int aSourcePort) {
        type = aPacketType;
        address = aSourceInetAddress;
        port = aSourcePort;
    }

    public final int getType() {
        return this.type;
    }

    public final InetAddress getAddress() {
        return this.address;
    }

    public final int getPort() {
        return this.port;
    }

    public final void setPort(int aNewPort) {
        this.port = aNewPort;
    }

    public final void setAddress(InetAddress aNewAddress) {
        this.address = aNewAddress;
    }
}
