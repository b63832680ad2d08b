/*
 * Output stream base that stores chars, one byte each, in a buffer and passes them to the wrapped
 * stream in blocks of BUFFER_SIZE bytes, or sooner on flush or close. Single-byte write is refused
 * with an IOException.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class BufferedChunkOutputStream extends OutputStream {

    public static final int BUFFER_SIZE=1024;

	/**
	 * Neither buffer nor out is set by this class, so both must be assigned before any append,
	 * flush or close.
	 */
	public ByteArrayOutputStream buffer;
    public OutputStream out;

    @Override
    public void close() throws IOException {
        this.flush();
    }

    /**
     * Each char is cast to a byte, so only its low 8 bits are kept. When the buffer reaches 1024
     * bytes it is written out and reset, so it never holds a full block between calls.
     */
    public void appendChar(char c) throws IOException {
        if (this.buffer.size() < BUFFER_SIZE) {
            this.buffer.write((byte) c);
        } 
        if (this.buffer.size() == BUFFER_SIZE) {
            this.out.write(this.buffer.toByteArray());
            this.buffer.reset();
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.buffer.size() != 0) {
            this.out.write(this.buffer.toByteArray());
            this.buffer.reset();
        }
    }

    @Override
    public void write(int i) throws IOException {
        throw new IOException(MethodDispatch.decodeKeyed("",(short)(MersenneTwister.nextInt() ^ 0xFFFFA4A7), (short)(MersenneTwister.nextInt() ^ 0xFFFFF4B7)));
    }
}
