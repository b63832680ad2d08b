package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 *
 * This class encapsulates a sequenced datagram packet.
 *
 */
public final class SequencedPacket extends Packet {

    public int sequence;

    /**
     * This constructor creates the SequencedPacket object from the given DatagramPacket.
     *
     * @param packet The DatagramPacket to be converted to a SequencedPacket.
     * @throws TransferException If the specified DatagramPacket does not have the type
     *                           of this packet (invalid format).
     */
    public SequencedPacket(DatagramPacket packet) throws TransferException {

        super(OPCODE_ACK, packet.getAddress(), packet.getPort());
        byte buffer[] = packet.getData();

        if (getType() != buffer[1]) {
            short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x510c);
            short extra = (short) (ScrambledRandom.getSeedInt() ^ 0x7eeb);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[index] = mapper.fromValue(offset + index + mapper.toValue(codePoint) + extra);
                index++;
            }
            String message = new String(codePoints, 0, index);
            throw new TransferException(message);
        }

        sequence = ((0x000000FF & buffer[2]) << 8) |
                ((0x000000FF & buffer[3]));
    }

    /**
     * This constructor constructs a new SequencedPacket object from the given parameters.
     *
     * @param address Address
     * @param port Port
     * @param sequence Sequence number
     */
    public SequencedPacket(InetAddress address, int port, int sequence) {

        super(OPCODE_ACK, address, port);
        this.sequence = sequence;
    }

    /**
     * This method overrides the abstract method encode in Packet,
     * encoding this SequencedPacket to the given DatagramPacket.
     *
     * @param packet DatagramPacket to be encoded with this SequencedPacket.
     * @param buffer Backing buffer for the DatagramPacket.
     * @return DatagramPacket with the encoded information of this SequencedPacket.
     */
    @Override
    public DatagramPacket encode(DatagramPacket packet, byte buffer[]) {

        buffer[0] = 0;
        buffer[1] = (byte) type;
        buffer[2] = (byte) (((0x0000FFFF & sequence) >> 8));
        buffer[3] = (byte) ((0x000000FF & sequence));

        packet.setAddress(address);
        packet.setPort(port);
        packet.setData(buffer);
        packet.setLength(4);

        return packet;
    }

    /**
     * Creates an empty DatagramPacket with the address and port from this SequencedPacket.
     *
     * @return DatagramPacket with no data in its buffer and length of zero.
     */
    @Override
    public DatagramPacket createPacket() {

        byte[] buffer = new byte[] {};
        return new DatagramPacket(buffer, buffer.length, address, port);
    }

    /**
     * @return This SequencedPacket's sequence number.
     */
    public int getSequence() {

        return sequence;
    }

    /**
     * @param sequence Set the sequence number for this SequencedPacket.
     */
    public void setSequence(int sequence) {

        this.sequence = sequence;
    }
}
