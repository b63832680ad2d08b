package app.scanner;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Writer which accepts bytes instead of chars, and decodes them on the fly, with fixed-sized internal buffer
 */
public class DecodingWriterStream extends OutputStream {

    // 1 KB buffer size for the character buffers
    public static final int BUFFER_SIZE = 1024;

    public final Writer writer;               // The final target Writer to write decoded characters.
    public final CharsetDecoder decoder;      // Decoder used to convert bytes to chars.
    public final boolean autoFlush;           // Whether to auto-flush the character buffer after each write.
    public final ByteBuffer byteBuffer = ByteBuffer.allocate(128);            // Buffer to hold incoming byte data
    public final CharBuffer charBuffer; // Buffer to hold decoded characters

    /**
     * Main constructor with full configuration.
     *
     * @param writer      The target writer
     * @param decoder     The character decoder to use
     * @param bufferSize  Size of the char output buffer
     * @param autoFlush   Whether to automatically flush the char buffer after every write
     */
    public DecodingWriterStream(Writer writer, CharsetDecoder decoder, int bufferSize, boolean autoFlush) {
        this.writer = writer;
        this.decoder = decoder;
        this.autoFlush = autoFlush;
        this.charBuffer = CharBuffer.allocate(bufferSize);
    }

    // ---------------------- Constructor Overloads ----------------------

    /**
     * Constructor using default buffer size and no auto-flush.
     */
    public DecodingWriterStream(Writer writer, CharsetDecoder decoder) {
        this(writer, decoder, BUFFER_SIZE, false);
    }

    /**
     * Constructor using Charset instead of decoder.
     * A lenient decoder is created using REPLACE on malformed input.
     */
    public DecodingWriterStream(Writer writer, Charset charset, int bufferSize, boolean autoFlush) {
      this(writer,
           charset.newDecoder()
           .onMalformedInput(CodingErrorAction.REPLACE)
           .onUnmappableCharacter(CodingErrorAction.REPLACE)
           .replaceWith(CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ 0xffffd55f))), bufferSize, autoFlush);
    }

    /**
     * Charset constructor using default buffer size and no auto-flush.
     */
    public DecodingWriterStream(Writer writer, Charset charset) {
        this(writer, charset, BUFFER_SIZE, false);
    }

    /**
     * Constructor using a string charset name.
     */
    public DecodingWriterStream(Writer writer, String charset, int bufferSize, boolean autoFlush) {
        this(writer, Charset.forName(charset), bufferSize, autoFlush);
    }

    /**
     * Constructor using a string charset name and default settings.
     */
    public DecodingWriterStream(Writer writer, String charset) {
        this(writer, charset, BUFFER_SIZE, false);
    }

    /**
     * Constructor using writer and the system default charset.
     */
    public DecodingWriterStream(Writer writer) {
        this(writer, Charset.defaultCharset(), BUFFER_SIZE, false);
    }

    // ---------------------- OutputStream (byte-level) methods ----------------------

    /**
     * Writes the specified byte array into the stream starting at the specified offset.
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            int n = Math.min(len, byteBuffer.remaining());
            byteBuffer.put(b, off, n);       // Fill byte buffer
            decodeBytes(false);              // Decode bytes to chars
            len -= n;                        // Decrease remaining length
            off += n;                        // Increase offset
        }

        if (autoFlush) {
            flushChars();                    // Flush char buffer if auto-flush is enabled
        }
    }

    /**
     * Writes all bytes from the byte array.
     */
    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    /**
     * Writes a single byte.
     */
    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    /**
     * Flushes internal char buffer to the writer and flushes writer itself.
     */
    @Override
    public void flush() throws IOException {
        flushChars();
        writer.flush();
    }

    /**
     * Closes this stream:
     * - Finishes decoding remaining bytes
     * - Flushes remaining characters
     * - Closes the target writer
     */
    @Override
    public void close() throws IOException {
        decodeBytes(true);  // Decode final input
        flushChars();       // Flush decoded characters
        writer.close();     // Close underlying writer
    }

    // ---------------------- Helper Methods ----------------------

    /**
     * Decodes buffered bytes into characters.
     * If charBuffer fills up, it is flushed before retrying.
     */
    private void decodeBytes(boolean endOfInput) throws IOException {
        ((Buffer) byteBuffer).flip();  // Prepare byteBuffer for reading
        CoderResult result;
        while (true) {
            // Attempt to decode into the char buffer
            result = decoder.decode(byteBuffer, charBuffer, endOfInput);

            if (result.isOverflow()) {
                flushChars();  // charBuffer full: flush it
            } else {
                break;
            }
        }
        // Throw error if input is malformed
        if (!result.isUnderflow()) {
            throw new IOException(Mixer.decodeStringSum("", (short) (RandomSource2.getSeedValue() ^ 0x6cf6)));
        }
        byteBuffer.compact();  // Shift remaining bytes back into byteBuffer for future decoding
    }

    /**
     * Writes decoded characters from the char buffer to the target writer.
     */
    private void flushChars() throws IOException {
        if (charBuffer.position() > 0) {
            writer.write(charBuffer.array(), 0, charBuffer.position());  // Write char data
            ((Buffer) charBuffer).rewind();  // Reset buffer pointer
        }
    }
}
