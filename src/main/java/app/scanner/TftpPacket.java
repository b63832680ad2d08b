package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Locale;

/**
 * The TftpPacket abstract class provides functionality and interface for
 * various TFTP packets.
 * <p>
 * It also defines a list of string filetransfer modes supported in
 * the package which is sent to server for RRQ and WRQ operations.
 */
public abstract class TftpPacket extends Packet {

	public final static String[] modes;

	public final static byte[][] modeBytes;

	static {
		String[] names = new String[2];
		names[0] = StringCodec.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x5049),
				(short) (SeedSource.getSeedInt() ^ 0xFFB));
		short keyShort = (short) (SeedSource.getSeedInt() ^ 0x1d6);
		short stepShort = (short) (SeedSource.getSeedInt() ^ 0x275a);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int charInt = cursor.nextChar();
			CharKind kind = CharKind.kindOf(charInt);
			int char_ = kind.decode(charInt);
			short[] table = KeyTable.VALUES;
			// The table entry is XOR-ed with the sum of both keys and the scaled index
			chars[i] = kind.encode((table[i % table.length] ^ keyShort + keyShort + i * stepShort) + char_);
			i++;
		}
		names[1] = new String(chars, 0, i);
		modes = names;
		modeBytes = new byte[][] {};
	}

    /** The name of the file */
    public final String filename;
    
    /** Index of the transfer mode in {@link #modes}. */
    public final int mode;
    
    /**
     * Constructs a TftpPacket from the given parameters.
     * 
     * @param address The IP address related to this packet
     * @param port The port number related to this packet
     * @param type The packet type
     * @param filename The filename requesting file
     * @param mode The index of the transfer mode
     */
    public TftpPacket(InetAddress address, int port, int type, String filename, int mode) {
        super(type, address, port);
        this.filename = filename;
        this.mode = mode;
    }
    
    /**
     * Constructs a TftpPacket from the given parameters.
     * 
     * @param type The packet type
     * @param dgram A received datagrampacket, passed to the base-class.
     * 
     * @throws TransferException If the packet type does not match, if the
     * 	filename is not terminated or if the mode is unknown.
     */
    public TftpPacket(int type, DatagramPacket dgram) throws TransferException 
    {
		super(type, dgram.getAddress(), dgram.getPort());
		byte[] data = dgram.getData();

		/* Assert packet type */
		if (getType() != data[1]) {
            throw new TransferException(StringCodec.decodeXorStringB("",
            		(short) (PcgRandom.getSalt() ^ 0x776b)));
		}
		
		/* Find filename length and copy value */
	    StringBuilder chars = new StringBuilder();
	    int index = 2;
	    int dgl = dgram.getLength();
	    while (index < dgl && data[index] != 0) {
	    	chars.append((char)data[index++]);
	    }
	    filename = chars.toString();
	    
	    /* Assert if end of string is found */
        if (index >= dgl) {
            throw new TransferException(IndexCodec.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x66c1),
            		(short) (PcgRandom.getSalt() ^ 0x7f5a)));
        }
        
        /* Find mode length and copy value */
	    chars.setLength(0);
	    index++;	//next byte

	    while (index < dgl && data[index] != 0) {
	    	chars.append((char)data[index++]);
	    }
	    
	    /* Assert that the mode is a known mode for this TFTP-version */
	    String modeString = chars.toString().toLowerCase(Locale.ENGLISH);
	    int i=0;
	    for (; i<modes.length; i++) {
	    	if (modeString.equals(modes[i])) {
	    		break;
	    	}
	    }
	    mode = i;
	    
	    /* Assert that the mode is a known mode for this TFTP-version */
        if (i >= modes.length) {
            throw new TransferException(IndexCodec.decodeXorIndex("", (short) (0xfa4 ^ XorShiftRandom.getSeedInt()))
                    + modeString);          
        }
        
    }
    
    /**
     * Returns the filename related to this packet.
     */
    public final String getFilename() {
        return filename;
    }
    
    /**
     * Returns the mode used for this packet.
     */
    public final int getMode() {
        return mode;
    }

    /**
     * Inserts type, filename and mode into the provided buffer and sets
     * the buffer, its length, the address and the port on the packet.
     * 
     * @param packet The packet to fill.
     * @param buffer The buffer to insert the data into.
     * @return The provided packet with data inserted.
     */
	@Override
	public final DatagramPacket encode(DatagramPacket packet, byte[] buffer) {
		int fn_length = filename.length();
		int md_length = modeBytes[mode].length;
		
		buffer[0] = 0x00;
		buffer[1] = (byte)type;
		System.arraycopy(filename.getBytes(),0,buffer,2,fn_length);
		buffer[2+fn_length] = 0x00;
		System.arraycopy(modeBytes[mode],0,buffer,3+fn_length,md_length);
		
		packet.setAddress(address);
		packet.setPort(port);
		packet.setData(buffer);
		packet.setLength(3+fn_length+md_length);
		return packet;
	}
    
    /**
     * Returns a datagram packet containing the packet data.
     * @return A datagrampacket with type, filename, mode & recipients
     * address and port set.
     */
	@Override
    public final DatagramPacket createPacket() {
		int fn_length = filename.length();
		int md_length = modeBytes[mode].length;
		byte buffer[] = new byte[4+fn_length+md_length];
		
		buffer[0] = 0x00;
		buffer[1] = (byte)type;
		System.arraycopy(filename.getBytes(),0,buffer,    2,      fn_length);
		buffer[2+fn_length] = 0x00;
		System.arraycopy(modeBytes[mode],0,buffer,3+fn_length, md_length);
        return new DatagramPacket(buffer, buffer.length, address, port);
    }
	
}
