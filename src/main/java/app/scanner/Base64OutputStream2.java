/*
 * Wraps another stream and Base64-encodes or decodes bytes as they pass through, leaving the
 * per-group work to Base64Codec. Bytes collect in a small buffer until a full group is ready. When
 * encoding, three input bytes become four characters; when decoding, four accepted characters
 * become the bytes decode4to3 reports. suspendEncoding flushes any partial group and then passes
 * bytes through unchanged until resumeEncoding. close flushes the last partial group before
 * closing the wrapped stream.
 */
package app.scanner;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream2 extends FilterOutputStream {
    public boolean breakLines;

    public boolean encode;

    public int position;

    public byte[] buffer;

    public int bufferLength;

    public int lineLength;

    public boolean suspended;

    public byte[] buffer4;

    public int options;

    public byte[] decodabet;

    public Base64OutputStream2(OutputStream out) {
        // Option value 1 sets the encode bit the main constructor tests, so this stream encodes.
        this(out, 1);
    }

    public Base64OutputStream2(OutputStream out, int options) {
        super(out);
        this.breakLines = (options & Base64Codec.DO_BREAK_LINES) != 0;
        this.encode = (options & 1) != 0;
        // Group size is 3 raw bytes per encoded unit, or 4 characters per decoded unit.
        this.bufferLength = encode ? 3 : 4;
        this.buffer = new byte[bufferLength];
        this.position = 0;
        this.lineLength = 0;
        this.suspended = false;
        this.buffer4 = new byte[4];
        this.options = options;
        this.decodabet = Base64Codec.getDecodabet(options);
    }

    @Override
    public void write(int theByte) throws IOException {
        if (suspended) {
            this.out.write(theByte);
            return;
        }
        if (encode) {
            buffer[position++] = (byte) theByte;
            if (position >= bufferLength) {
                out.write(Base64Codec.encode3to4(buffer4, buffer, bufferLength, options));
                lineLength += 4;
                // lineLength counts output characters, so with breaking enabled a newline follows
                // the first group that brings the count to MAX_LINE_LENGTH or beyond.
                if (breakLines && lineLength >= Base64Codec.MAX_LINE_LENGTH) {
                    out.write(Base64Codec.NEW_LINE);
                    lineLength = 0;
                }
                position = 0;
            }
        } else {
            // Only the low seven bits index the decodabet. Entries above WHITE_SPACE_ENC are kept,
            // entries equal to it are skipped as whitespace, and anything else throws.
            if (decodabet[theByte & 127] > Base64Codec.WHITE_SPACE_ENC) {
                buffer[position++] = (byte) theByte;
                if (position >= bufferLength) {
                    // Only the number of bytes decode4to3 reports is written, not always three.
                    int len = Base64Codec.decode4to3(buffer, 0, buffer4, 0, options);
                    out.write(buffer4, 0, len);
                    position = 0;
                }
            } else if (decodabet[theByte & 127] != Base64Codec.WHITE_SPACE_ENC) {
                throw new IOException(StringDecoderD2.decodeXorStringA("", (short) (KeySeedB.key() ^ 0x3f57)));
            }
        }
    }

    @Override
    public void write(byte[] theBytes, int off, int len) throws IOException {
        if (suspended) {
            this.out.write(theBytes, off, len);
            return;
        }
        // Each byte goes through write(int), so grouping and line breaks match single-byte writes;
        // the suspended check is made once for the whole array.
        for (int i = 0; i < len; i++) {
            write(theBytes[off + i]);
        }
    }

    public void flushBuffer() throws IOException {
        // In encode mode a remainder of one or two bytes is encoded with position as its length;
        // in decode mode leftover characters form an incomplete group and an IOException is
        // raised.
        if (position > 0) {
            if (encode) {
                out.write(Base64Codec.encode3to4(buffer4, buffer, position, options));
                position = 0;
            } else {
                short key = (short) (KeySeedA.getSeedInt() ^ 0x7492);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    int code = codec.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    codes[count] = codec.fromCode(code - (table[count % table.length] ^ key + count));
                    count++;
                }
                throw new IOException(new String(codes, 0, count));
            }
        }
    }

    @Override
    public void close() throws IOException {
        flushBuffer();
        super.close();
        // Dropping the buffer and the wrapped stream means the object cannot be written to again
        // after close.
        buffer = null;
        out = null;
    }

    public void suspendEncoding() throws IOException {
        // Pending bytes are flushed first so they come out ahead of any raw pass-through bytes.
        flushBuffer();
        this.suspended = true;
    }

    public void resumeEncoding() {
        this.suspended = false;
    }
}
