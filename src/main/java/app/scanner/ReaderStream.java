/*
 * A DataInput over a wrapped stream that decodes multi-byte values in little-endian order through
 * LittleEndianUtils, unlike java.io.DataInputStream, which is big-endian. Single bytes come
 * straight from the underlying stream. readFully loops over this object's own read until the
 * requested count is filled. readLine and readUTF are not supported.
 */
package app.scanner;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ReaderStream extends ObservableInputStream implements DataInput
{
    public ReaderStream(final InputStream inputStream) {
        super(inputStream);
    }
    
    public boolean readBoolean() throws IOException, EOFException {
        // Any nonzero byte is true, including the -1 produced at end of stream.
        return this.readByte() != 0;
    }
    
    public byte readByte() throws IOException, EOFException {
        // At end of stream in.read() returns -1, which this cast turns into byte -1 rather than an
        // EOFException.
        return (byte)this.in.read();
    }
    
    public char readChar() throws IOException, EOFException {
        return (char)this.readShort();
    }
    
    public double readDouble() throws IOException, EOFException {
        return LittleEndianUtils.readDouble(this.in);
    }
    
    public float readFloat() throws IOException, EOFException {
        return LittleEndianUtils.readFloat(this.in);
    }
    
    public void readFully(final byte[] array) throws IOException, EOFException {
        this.readFully(array, 0, array.length);
    }
    
    public void readFully(final byte[] array, final int n, final int length) throws IOException, EOFException {
        int read;
        // read may return fewer bytes than requested, so remaining shrinks by each count and the
        // offset n + length - remaining moves past bytes already filled. For example, with length
        // 10 and a first read of 4, the next call reads 6 bytes at n + 4.
        for (int remaining = length; remaining > 0; remaining -= read) {
            // Calls this.read rather than in.read, so bytes pass through the ObservableInputStream
            // superclass.
            read = this.read(array, n + length - remaining, remaining);
            if (-1 == read) {
                throw new EOFException();
            }
        }
    }
    
    public int readInt() throws IOException, EOFException {
        return LittleEndianUtils.readInt(this.in);
    }
    
    public String readLine() throws IOException, EOFException {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException(ScannerHelpers.decodeAddDifference("", (short)(MersenneTwister.nextInt() ^ 0xFFFFAC7A), (short)(MersenneTwister.nextInt() ^ 0xFFFFC495)));
    }
    
    public long readLong() throws IOException, EOFException {
        return LittleEndianUtils.readLong(this.in);
    }
    
    public short readShort() throws IOException, EOFException {
        return LittleEndianUtils.readShort(this.in);
    }
    
    public int readUnsignedByte() throws IOException, EOFException {
        // Returns 0 to 255, or -1 at end of stream instead of throwing.
        return this.in.read();
    }
    
    public int readUnsignedShort() throws IOException, EOFException {
        return LittleEndianUtils.readUnsignedShort(this.in);
    }
    
    public String readUTF() throws IOException, EOFException {
        throw new UnsupportedOperationException(ScanUtils.decodeKeyed("", (short)(0x3881 ^ PcgRandom.getSalt()), (short)(0x6604 ^ PcgRandom.getSalt())));
    }
    
    public int skipBytes(final int n) throws IOException, EOFException {
        // May skip fewer than n bytes; the long count from skip is narrowed to int.
        return (int)this.in.skip(n);
    }
}
