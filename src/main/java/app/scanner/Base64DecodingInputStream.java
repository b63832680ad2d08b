/*
 * Wraps a byte stream and converts it as it is read. With option bit 1 set it Base64-encodes the
 * input; otherwise it decodes Base64 text. Each call to read() hands out one byte from a small
 * group buffer. When that buffer is empty, read() first refills it through Base64Codec2, turning 4
 * characters into up to 3 bytes or up to 3 bytes into 4 characters. The array read is built on the
 * single-byte read, and a bufferPos of -1 marks the buffer as empty.
 */
package app.scanner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64DecodingInputStream extends FilterInputStream {
    public boolean encode, lineBreaks;
    /**
     * bufferPos indexes the next byte to hand out (-1 when empty). decodedLength is how many bytes
     * the current group holds. lineLength counts bytes returned since the last newline.
     */
    public int bufferPos, decodedLength, lineLength, bufferSize;
    public byte[] buffer;

    public Base64DecodingInputStream(InputStream in) {
        this(in, 0);
    }

    public Base64DecodingInputStream(InputStream in, int options) {
        super(in);
        // Line breaks are on unless option bit 8 is set, and they only matter in encode mode.
        // Encode mode is chosen by option bit 1, so the default of 0 decodes with line breaks
        // enabled.
        lineBreaks = (options & 8) != 8;
        encode = (options & 1) == 1;
        // The buffer is sized to one output group: 4 characters when encoding, up to 3 bytes when
        // decoding.
        bufferSize = encode ? 4 : 3;
        buffer = new byte[bufferSize];
        // Starting at -1 makes the first read fill a group.
        bufferPos = -1;
        lineLength = 0;
    }

    @Override
    public int read() throws IOException {
        int b;

        if (bufferPos < 0) {
            if (!encode) {
                byte[] b4 = new byte[4];
                int i;
                for (i = 0; i < 4; i++) {
                    // Skips every byte whose decode-table entry is at or below WHITE_SPACE_ENC.
                    // Only the low 7 bits index the table, so a byte of 200 is looked up as 72.
                    do {
                        b = in.read();
                    } while (b >= 0 && Base64Codec2.getDecodeTable()[b & 0x7F] <= Base64Codec.WHITE_SPACE_ENC);

                    // End of input ends the group early, leaving i as the number of characters
                    // gathered.
                    if (b < 0)
                        break;
                    b4[i] = (byte) b;
                }

                // decode4to3's return becomes decodedLength and can be under 3. In that case
                // bufferPos stops short of bufferSize, so once those bytes are out every later
                // call returns -1.
                if (i == 4) {
                    decodedLength = Base64Codec2.decode4to3(b4, 0, buffer, 0);
                    bufferPos = 0;
                } else if (i == 0) {
                    return -1;
                } else {
                    // Build the exception message from its encoded form
                    short key = (short) (MersenneTwister.nextInt() ^ 0xffffae26);
                    short step = (short) (MersenneTwister.nextInt() ^ 0xffffe2d6);
                    int[] codePoints = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextIndex();
                        CharKind kind = CharKind.of(codePoint);
                        int offset = kind.id(codePoint);
                        short[] keys = KeyTable.keys;
                        codePoints[count] = kind.char16((keys[count % keys.length] ^ key + key + count * step) + offset);
                        count++;
                    }

                    String message = new String(codePoints, 0, count);
                    throw new IOException(message);
                }
            } else {
                // Encode mode reads up to 3 raw bytes. An IOException on the first byte
                // propagates, while one on a later byte is swallowed so the bytes already read
                // still get encoded.
                byte[] b3 = new byte[3];
                int numBinaryBytes = 0;
                for (int i = 0; i < 3; i++) {
                    try {
                        int b2 = in.read();
                        if (b2 >= 0) {
                            b3[i] = (byte) b2;
                            numBinaryBytes++;
                        }
                    } catch (IOException e) {
                        if (i == 0) {
                            throw e;
                        }
                    }
                }
                // numBinaryBytes tells encode3to4 how many input bytes count, so a final group of
                // 1 or 2 bytes is still encoded. The output group is always 4 characters.
                if (numBinaryBytes > 0) {
                    Base64Codec2.encode3to4(b3, 0, numBinaryBytes, buffer, 0);
                    bufferPos = 0;
                    decodedLength = 4;
                } else {
                    return -1;
                }
            }
        }
        if (bufferPos < 0) {
            // Build the exception message from its encoded form
            short key = (short) (PseudoRandom.getSeed() ^ 0xfffff59f);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextIndex();
                CharKind kind = CharKind.of(codePoint);
                codePoints[count] = kind.char16((key ^ count) + kind.id(codePoint));
                count++;
            }
            String message = new String(codePoints, 0, count);
            throw new IOException(message);
        }
        if (bufferPos < decodedLength) {
            // Once MAX_LINE_LENGTH characters have gone out while encoding with line breaks, a
            // newline is returned instead of a buffered byte. bufferPos is left as it is, so that
            // byte comes on the next call.
            if (encode && lineBreaks && lineLength >= Base64Codec.MAX_LINE_LENGTH) {
                lineLength = 0;
                return '\n';
            } else {
                // lineLength also counts in decode mode, but it is only read when encoding.
                lineLength++;
                int b2 = buffer[bufferPos++];

                // After the last slot of a full group the buffer is marked empty, so the next call
                // refills it.
                if (bufferPos >= bufferSize)
                    bufferPos = -1;

                // Masking maps the signed byte to 0..255, keeping it apart from the -1 end marker.
                return b2 & 0xFF;
            }
        } else {
            return -1;
        }
    }

    /**
     * Fills dest one byte at a time through read(), so encode-mode newlines are included. Returns
     * -1 only when the very first read is at end, and otherwise the count copied, which is 0 for a
     * len of 0.
     */
    @Override
    public int read(byte[] dest, int off, int len) throws IOException {
        int i;
        int b;
        for (i = 0; i < len; i++) {
            b = read();

            if (b >= 0) {
                dest[off + i] = (byte) b;
            } else if (i == 0) {
                return -1;
            } else {
                break;
            }
        }

        return i;
    }
}
