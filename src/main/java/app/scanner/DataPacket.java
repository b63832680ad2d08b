/*
 * Holds one data block of at most 512 bytes as a slice of a byte array, with a 16-bit block
 * number, and converts it to and from UDP datagrams. On the wire the layout is a zero byte, the
 * opcode, the big-endian block number, then the payload. Received datagrams are parsed in place,
 * so the slice starts at offset 4 of the received buffer.
 */
package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;

public final class DataPacket extends Packet {
	public static final int MAX_PAYLOAD = 512;
	
	public static final int DEFAULT_OFFSET = 0;
	
	public int blockNumber;
	public byte[] data;
	public int offset;
	public int length;
	
	public DataPacket(InetAddress address, int port, int blockNumber, byte[] data, int offset, int length) {
		super(OPCODE_DATA, address, port);
		this.blockNumber = blockNumber;
		this.data = data;
		this.offset = offset;
		
		// Lengths over MAX_PAYLOAD are cut to 512, so longer arrays go out truncated.
		if(length > MAX_PAYLOAD) {
			this.length = MAX_PAYLOAD;
		}
		else {
			this.length = length;
		}
	}
	
	public DataPacket(InetAddress address, int port, int blockNumber, byte[] data) {
		this(address, port, blockNumber, data, DEFAULT_OFFSET, data.length);
	}
	
	public DataPacket(DatagramPacket packet) throws TransferException {
		super(OPCODE_DATA, packet.getAddress(), packet.getPort());
		// The payload stays in the datagram's own buffer, so receiving into that buffer again
		// overwrites it.
		data = packet.getData();
		offset = 4;
		
		// Only byte 1 is compared with the type; byte 0 is not checked.
		if(getType() != data[1]) {
			throw new TransferException(CryptoUtil.decodeXorStringA("", (short)(ScrambledRandom.getSeedInt() ^ 7991)));
		}
		
		// Big-endian decode: bytes 0x01 and 0x2C give block 300.
		blockNumber = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
		length = packet.getLength() - 4;
		
		if(length > MAX_PAYLOAD) {
			length = MAX_PAYLOAD;
		}
	}
	
	@Override
	public DatagramPacket encode(DatagramPacket packet, byte[] buffer) {
		buffer[0] = 0;
		buffer[1] = (byte)super.type;
		// Only the low 16 bits are sent, so block 65536 goes out as 0.
		buffer[2] = (byte)((blockNumber & 0xffff) >> 8);
		buffer[3] = (byte)(blockNumber & 0xff);
		
		// When buffer is the packet's own data array, the copy is skipped and the bytes from index
		// 4 onward are sent as they are.
		if(buffer != data) {
			System.arraycopy(data, offset, buffer, 4, length);
		}
		
		packet.setAddress(super.address);
		packet.setPort(super.port);
		packet.setData(buffer);
		packet.setLength(4 + length);
		return packet;
	}
	
	@Override
	public DatagramPacket createPacket() {
		// A new array sized to header plus payload, so the datagram never shares the source array.
		byte[] packetData = new byte[4 + length];
		
		packetData[0] = 0;
		packetData[1] = (byte)super.type;
		packetData[2] = (byte)((blockNumber & 0xffff) >> 8);
		packetData[3] = (byte)(blockNumber & 0xff);
		System.arraycopy(data, offset, packetData, 4, length);
		
		return new DatagramPacket(packetData, 4 + length, super.address, super.port);
	}
	
	public int getBlockNumber() {
		return blockNumber;
	}
	
	public void setBlockNumber(int blockNumber) {
		this.blockNumber = blockNumber;
	}
	
	public void setData(byte[] data, int offset, int length) {
		this.data = data;
		this.offset = offset;
		this.length = length;
		
		if(length > MAX_PAYLOAD) {
			this.length = MAX_PAYLOAD;
		}
		else {
			this.length = length;
		}
	}
	
	public int getLength() {
		return length;
	}
	
	public int getOffset() {
		return offset;
	}
	
	public byte[] getData() {
		return data;
	}
}
