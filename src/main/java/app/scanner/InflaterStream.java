package app.scanner;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class InflaterStream extends RandomFrameInputStream {

    public Inflater inflater = new Inflater(true);
    public byte[] buffer = new byte[4096];
    public FrameSource owner;
    public long bytesRead;
    public long totalSize;
    public byte[] singleByte = new byte[1];

    public InflaterStream(RandomAccessFile file, long max, long maxLen, FrameSource owner) {
        super(file, max, maxLen, owner);
        this.owner = owner;
        bytesRead = 0;
        totalSize = owner.getEntry().getSize();
    }

    /**
     * Reads a single byte of inflated data.
     *
     * @return     the next byte of data, or <code>-1</code> if the end of the
     *             data is reached.
     * @exception  IOException  if an I/O error occurs.
     */
    @Override
    public int read() throws IOException {
        int n = read(this.singleByte, 0, 1);
        return n != -1?this.singleByte[0] & 255:-1;
    }

    /**
     * Reads up to <code>b.length</code> bytes of inflated data into an
     * array of bytes.
     *
     * @param      b   the read buffer.
     * @return     the total number of bytes read into the buffer, or
     *             <code>-1</code> if there is no more data.
     * @exception  IOException if an I/O error occurs.
     * @exception  NullPointerException If <code>b</code> is <code>null</code>.
     */
    @Override
    public int read(byte b[]) throws IOException {
        if(b == null) {
            throw new NullPointerException(Mixer.decodeStringTable("", (short)(XorKeyD.getKey() ^ 0xb64)));
        } else {
            return read(b, 0, b.length);
        }
    }

    /**
     * Reads up to <code>len</code> bytes of inflated data into an
     * array of bytes, feeding the inflater from the underlying stream
     * whenever it needs more input.
     *
     * @param      b     the buffer into which the data is read.
     * @param      off   the start offset of the data.
     * @param      len   the maximum number of bytes read.
     * @return     the total number of bytes read into the buffer, or
     *             <code>-1</code> if there is no more data.
     * @exception  IOException If the compressed data is malformed, or if
     * some other I/O error occurs.
     * @exception  NullPointerException If <code>b</code> is <code>null</code>.
     * @exception  IndexOutOfBoundsException If <code>off</code> is negative,
     * <code>len</code> is negative, or <code>len</code> is greater than
     * <code>b.length - off</code>
     */
    @Override
    public int read(byte b[], int off, int len) throws IOException {
        if(b == null) {
            short key = (short)(RandomSource2.getSeedValue() ^ 0x41b9);
            short step = (short)(RandomSource2.getSeedValue() ^ 0x2320);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while(reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharShifter shifter = CharShifter.forCodePoint(codePoint);
                codes[n] = shifter.fromValue(shifter.toValue(codePoint) - (n * step ^ key));
                n++;
            }
            throw new NullPointerException(new String(codes, 0, n));
        } else if(off >= 0 && len >= 0 && len <= b.length - off) {
            try {
                int count;
                if(len == 0) {
                    count = 0;
                } else if(this.bytesRead >= this.totalSize) {
                    count = -1;
                } else {
                    do {
                        count = this.inflater.inflate(b, off, len);
                        if(count != 0) {
                            break;
                        }

                        if(this.inflater.finished() || this.inflater.needsDictionary()) {
                            return -1;
                        }

                        if(this.inflater.needsInput()) {
                            this.fillInput();
                        }
                    } while(true);

                    this.bytesRead += count;
                }

                return count;
            } catch(DataFormatException e) {
                String message = ScanUtils.decodeOffset("", (short)(XorKeyD.getKey() ^ 17398), (short)(XorKeyD.getKey() ^ 21951));
                if(e.getMessage() != null) {
                    message = e.getMessage();
                }

                if(this.owner != null && this.owner.getEntryHeader().isEncrypted() && this.owner.getEntryHeader().getMode() == EntryHeader.STANDARD) {
                    message = message + ApkIntegrityChecker.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xffff9632));
                }

                throw new IOException(message);
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    private void fillInput() throws IOException {
        int n = super.read(this.buffer, 0, this.buffer.length);
        if(n == -1) {
            int base = (short)(PcgRandom.getSalt() ^ 0xb3);
            short step = (short)(PcgRandom.getSalt() ^ 0x3cc3);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while(reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharShifter shifter = CharShifter.forCodePoint(codePoint);
                int value = shifter.toValue(codePoint);
                short[] table = KeyTable.keys;
                codes[i] = shifter.fromValue(value - (table[i % table.length] ^ i * step + base));
                i++;
            }
            throw new EOFException(new String(codes, 0, i));
        } else {
            this.inflater.setInput(this.buffer, 0, n);
        }
    }

    /**
     * Skips and discards up to <code>n</code> bytes of inflated data by
     * reading them into a scratch buffer until <code>n</code> bytes have been
     * read or the end of the stream has been reached.
     *
     * @param      n   the number of bytes to be skipped.
     * @return     the actual number of bytes skipped.
     * @exception  IOException  if an I/O error occurs.
     * @exception  IllegalArgumentException  if <code>n</code> is negative.
     */
    @Override
    public long skip(long n) throws IOException {
        if(n < 0L) {
            throw new IllegalArgumentException(CryptoUtil.decodeXorStringC("", (short)(RandomSource2.getSeedValue() ^ 8792), (short)(RandomSource2.getSeedValue() ^ 23438)));
        } else {
            int ret = (int)Math.min(n, Integer.MAX_VALUE);
            int nr = 0;
            byte[] buf = new byte[512];

            while(nr < ret) {
                int nc = ret - nr;
                if(nc > buf.length) {
                    nc = buf.length;
                }

                int n1 = this.read(buf, 0, nc);
                if(n1 == -1) {
                    break;
                }

                nr += n1;
            }

            return nr;
        }
    }

    /**
     * Sets the position of the underlying stream.
     *
     * @param pos the new position.
     * @exception IOException if an I/O error occurs.
     */
    @Override
    public void skipBytes(long pos) throws IOException {
        super.skipBytes(pos);
    }

    /**
     * Returns <code>0</code> once the inflater has finished, otherwise
     * <code>1</code>.
     *
     * @return whether more inflated data may be available.
     */
    @Override
    public int available() {
        return this.inflater.finished()?0:1;
    }

    /**
     * Releases the inflater and closes the underlying stream.
     * 
     * @exception  IOException  if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        this.inflater.end();
        super.close();
    }

    @Override
    public FrameSource getChannel() {
        return super.getChannel();
    }
}
