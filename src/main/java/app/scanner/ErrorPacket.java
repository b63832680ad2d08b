package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP error packet (opcode 5): a two-byte error code and a zero-terminated message.
 */
public final class ErrorPacket extends Packet {
	public final int error;
	public final String message;

	public ErrorPacket(InetAddress address, int port, int error, String message) {
		super(OPCODE_ERROR, address, port);
		this.error = error;
		this.message = message;
	}

	public ErrorPacket(DatagramPacket packet) throws TransferException {
		super(OPCODE_ERROR, packet.getAddress(), packet.getPort());
		byte[] data = packet.getData();
		int length = packet.getLength();
		if (getType() != data[1] || length < 5) {
			throw new TransferException();
		}
		error = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
		StringBuilder text = new StringBuilder();
		int index = 4;
		while (index < length && data[index] != 0) {
			text.append((char) data[index++]);
		}
		message = text.toString();
	}

	public int getErrorCode() {
		return error;
	}

	public String getErrorMessage() {
		return message;
	}

	@Override
	public DatagramPacket encode(DatagramPacket packet, byte[] buffer) {
		int length = message.length();
		buffer[0] = 0;
		buffer[1] = (byte) type;
		buffer[2] = (byte) ((error & 0xffff) >> 8);
		buffer[3] = (byte) (error & 0xff);
		System.arraycopy(message.getBytes(), 0, buffer, 4, length);
		buffer[length + 4] = 0;
		packet.setAddress(address);
		packet.setPort(port);
		packet.setData(buffer);
		packet.setLength(length + 5);
		return packet;
	}

	@Override
	public DatagramPacket createPacket() {
		byte[] text = message.getBytes();
		byte[] data = new byte[text.length + 5];
		data[0] = 0;
		data[1] = (byte) type;
		data[2] = (byte) ((error & 0xffff) >> 8);
		data[3] = (byte) (error & 0xff);
		System.arraycopy(text, 0, data, 4, text.length);
		data[text.length + 4] = 0;
		return new DatagramPacket(data, data.length, address, port);
	}
}
