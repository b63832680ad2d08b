package app.scanner;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads one part of a file: length bytes from start (an archive entry's stored data).
 */
public class RandomFrameInputStream extends AbstractByteSource {
    public final RandomAccessFile file;
    public final long end;
    public long position;
    public final FrameSource owner;

    public RandomFrameInputStream(RandomAccessFile file, long start, long length, FrameSource owner) {
        this.file = file;
        this.position = start;
        this.end = start + length;
        this.owner = owner;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (position >= end) {
            return -1;
        }
        file.seek(position);
        int count = file.read(b, off, (int) Math.min(len, end - position));
        if (count > 0) {
            position += count;
        }
        return count;
    }

    /** Moves to that position of the file. */
    @Override
    public void skipBytes(long pos) throws IOException {
        position = pos;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, end - position));
    }

    @Override
    public void close() throws IOException {
        file.close();
    }

    @Override
    public FrameSource getChannel() {
        return owner;
    }
}
