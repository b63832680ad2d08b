package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * This class implements an {@link InputStream}, which gets its data out of a
 * {@link Reader}.
 */
public class ReaderInputStream extends InputStream {

    /**
     * The default buffer size, if none is given to the
     * {@link #ReaderInputStream(Reader, CharsetEncoder, int)} constructor.
     */
    public static final int BUFFER_SIZE = 1024;

    /**
     * The CharsetEncoder, used to encode characters.
     */
    public final CharsetEncoder encoder;

    /**
     * The Reader from, which characters are read.
     */
    public final Reader reader;

    /**
     * A buffer for reading characters.
     */
    public final CharBuffer charBuffer;

    /**
     * A buffer for the encoded bytestream.
     */
    public final ByteBuffer byteBuffer;

    /**
     * True, if we reached the end of input.
     */
    public boolean endOfInput;

    /**
     * The result of the last call to
     * {@link CharsetEncoder#encode(CharBuffer, ByteBuffer, boolean)}.
     */
    public CoderResult coderResult;

    /**
     * Creates a new instance with the given {@link Reader}, {@link CharsetEncoder},
     * and default buffer size.
     *
     * @param pReader   A {@link Reader}, from which this
     *                  {@link InputStream} gets its characters.
     * @param pEncoder  A {@link CharsetEncoder}, which is being used
     *                  for encoding characters.
     */
    public ReaderInputStream(Reader pReader, CharsetEncoder pEncoder) {
        this(pReader, pEncoder, BUFFER_SIZE);
    }

    /**
     * Creates a new instance with the given {@link Reader}, {@link CharsetEncoder},
     * and buffer size.
     *
     * @param pReader   A {@link Reader}, from which this
     *                  {@link InputStream} gets its characters.
     * @param pEncoder  A {@link CharsetEncoder}, which is being used
     *                  for encoding characters.
     * @param pBufSize  The size of the buffers to allocate.
     */
    public ReaderInputStream(Reader pReader, CharsetEncoder pEncoder, int pBufSize) {
        byteBuffer = ByteBuffer.allocate(128);
        ((Buffer) byteBuffer).flip();  // Start out empty, ready for reading.
        reader = pReader;
        encoder = pEncoder;
        charBuffer = CharBuffer.allocate(pBufSize);
        ((Buffer) charBuffer).flip();  // Start out empty, ready for reading.
    }

    /**
     * Creates a new instance with the given {@link Reader}, {@link Charset},
     * and buffer size.
     *
     * @param pReader   A {@link Reader}, from which this
     *                  {@link InputStream} gets its characters.
     * @param pCS       A {@link Charset}, to which encode the read characters.
     * @param pBufSize  The buffer size to use.
     */
    public ReaderInputStream(Reader pReader, Charset pCS, int pBufSize) {
        this(pReader, pCS.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE),
                pBufSize);
    }

    /**
     * Creates a new instance with the given {@link Reader}, {@link Charset},
     * and default buffer size.
     *
     * @param pReader   A {@link Reader}, from which this
     *                  {@link InputStream} gets its characters.
     * @param pCS       A {@link Charset}, to which encode the read characters.
     */
    public ReaderInputStream(Reader pReader, Charset pCS) {
        this(pReader, pCS, BUFFER_SIZE);
    }

    /**
     * Creates a new instance with the given {@link Reader}, encoding, and
     * buffer size.
     *
     * @param pReader   A {@link Reader}, from which this
     *                  {@link InputStream} gets its characters.
     * @param pCharset  The name of the charset to which encode the read characters.
     * @param pBufSize  The buffer size to use.
     */
    public ReaderInputStream(Reader pReader, String pCharset, int pBufSize) {
        this(pReader, Charset.forName(pCharset), pBufSize);
    }

    /**
     * Creates a new instance with the given {@link Reader}, encoding and
     * default buffer size.
     *
     * @param pReader   A {@link Reader}, from which this
     *                  {@link InputStream} gets its characters.
     * @param pCharset  The name of the charset to which encode the read characters.
     */
    public ReaderInputStream(Reader pReader, String pCharset) {
        this(pReader, pCharset, BUFFER_SIZE);
    }

    /**
     * Creates a new instance with the given {@link Reader} and default
     * charset and buffer size.
     *
     * @param pReader   A {@link Reader}, from which this
     *                  {@link InputStream} gets its characters.
     */
    public ReaderInputStream(Reader pReader) {
        this(pReader, Charset.defaultCharset());
    }

    /**
     * Fills the byteBuffer with encoded content of the charBuffer.
     *
     * @throws IOException failed to fill the byteBuffer
     */
    private void fillBuffer() throws IOException {
        if (!endOfInput && (coderResult == null || coderResult.isUnderflow())) {
            charBuffer.compact();
            int position = charBuffer.position();
            // Read straight into the backing array of the char buffer.
            final int c = reader.read(charBuffer.array(), position,
                    charBuffer.remaining());
            if (c == -1) {
                endOfInput = true;
            } else {
                ((Buffer) charBuffer).position(position + c);
            }
            ((Buffer) charBuffer).flip();
        }
        byteBuffer.compact();
        coderResult = encoder.encode(charBuffer, byteBuffer, endOfInput);
        ((Buffer) byteBuffer).flip();
    }

    /**
     * Reads data from the underlying {@link Reader}, finally filling the given byte array {@code b}.
     * @param b The byte array.
     * @param off The offset, where to write bytes.
     * @param len The maximum count of bytes to read.
     * @return Count of bytes actually read.
     * @throws IOException Reading from the underlying {@link Reader} failed.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            // Decode the exception message.
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffad4b);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[count] = mapper.fromCode(key + key + count + mapper.toCode(codePoint));
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        if ((len < 0) || (off < 0) || ((off + len) > b.length)) {
            StringBuilder builder = new StringBuilder();
            // Decode the leading part of the exception message.
            short key = (short) (RandomSource2.getSeedValue() ^ 0x8ca);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + count));
                count++;
            }
            String message = builder.append(new String(codes, 0, count)).append(b.length)
                    .append(ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffff8822), (short) (MersenneTwister.nextInt() ^ 0xffffe570)))
                    .append(off).append(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.nextInt() ^ 0x376c))).append(len).toString();
            throw new IndexOutOfBoundsException(message);
        }
        if (len == 0) {
            return 0; // Always return 0 if len == 0
        }

        int read = 0;
        while (len > 0) {
            if (byteBuffer.hasRemaining()) {
                final int c = Math.min(byteBuffer.remaining(), len);
                byteBuffer.get(b, off, c);
                off += c;
                len -= c;
                read += c;
            } else {
                fillBuffer();
                if (endOfInput && !byteBuffer.hasRemaining()) {
                    break;
                }
            }
        }
        return read == 0 && endOfInput ? -1 : read;
    }

    /**
     * Reads data from the underlying {@link Reader}, finally filling the given byte array {@code b}.
     * @param b The byte array.
     * @return The count of bytes actually read.
     * @throws IOException Reading from the underlying {@link Reader} failed.
     */
    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * Reads a single byte from the underlying {@link Reader}.
     * @return The byte value, or -1, if no more bytes can be read.
     * @throws IOException Reading from the underlying {@link Reader} failed.
     */
    @Override
    public int read() throws IOException {
        for (;;) {
            if (byteBuffer.hasRemaining()) {
                return byteBuffer.get() & 0xFF;
            }
            fillBuffer();
            if (endOfInput && !byteBuffer.hasRemaining()) {
                return -1;
            }
        }
    }

    /**
     * Closes the underlying {@link Reader}.
     * @throws IOException Closing the underlying {@link Reader} failed.
     */
    @Override
    public void close() throws IOException {
        reader.close();
    }
}
