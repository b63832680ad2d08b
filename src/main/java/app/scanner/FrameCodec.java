/*
 * Unpacks raw scanner frames. extractBytes lifts payload bytes out of a TextBuffer, skipping the
 * first char and the last four before the mark. unescapeStream and decodeFrameStream walk a stream
 * of blocks. Each block is a type byte and a two-byte length read through
 * UsbProtocolDriver.combineBytes, followed by that many payload bytes, while 0xC0 takes two bytes
 * and has no payload. The two stream methods differ only in which payloads they keep.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class FrameCodec {

    /**
     * Needs a mark above 8 and a buffer holding at least mark − 4 chars, and otherwise returns
     * null. It copies chars 1 through mark − 5, keeping the low 8 bits of each. For example, a
     * mark of 10 yields 5 bytes taken from chars 1 to 5.
     */
    public static byte[] extractBytes(TextBuffer data) {
        byte[] bytes = null;
        if (data.getMark() > 8) {
            char[] chars = data.getBuffer();
            // This bound keeps the last index read, mark − 5, inside the buffer.
            if (chars != null && data.getMark() - 4 <= chars.length) {
                bytes = new byte[data.getMark() - 4 - 1];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) chars[i + 1];
                }
            }
        }
        return bytes;
    }


    public static ByteArrayOutputStream unescapeStream(ByteArrayOutputStream stream) {
        //decode
        ByteArrayOutputStream decodeStream = new ByteArrayOutputStream();
        byte[] _stream = stream.toByteArray();
        int i = 0;
        // Decoding stops early on a truncated header or on a length larger than the bytes left.
        // The bytes gathered so far are still returned.
        while (i < _stream.length) {
            if (_stream[i] == (byte) 0xC0) {
                // 0xC0: skip two bytes
                i = i + 2;
            } else if (_stream[i] == (byte) 0x01) {
                // 0x01 block: copy its length-prefixed payload
                if (i + 3 > _stream.length) {
                    break;
                }
                // The two bytes after the type give the payload length. A type 0x01 block with
                // length 2 takes 5 bytes in all, and i moves past them.
                int value = UsbProtocolDriver.combineBytes(_stream[i + 1], _stream[i + 2]);
                // Rejects negative lengths and lengths that run past the end, so copyOfRange never
                // reads beyond the array.
                if (value < 0 || value > _stream.length - i - 3) {
                    break;
                }
                try {
                    decodeStream.write(Arrays.copyOfRange(_stream, i + 3, i + 3 + value));
                    i = i + 3 + value;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // any other block: skip its length-prefixed payload
                if (i + 3 > _stream.length) {
                    break;
                }
                int value = UsbProtocolDriver.combineBytes(_stream[i + 1], _stream[i + 2]);
                if (value < 0 || value > _stream.length - i - 3) {
                    break;
                }
                // Blocks of any type other than 0x01 are stepped over without copying.
                i = i + 3 + value;
            }
        }
        return decodeStream;
    }

    /**
     * Same walk as unescapeStream, but it keeps the payload of every non-0xC0 block whatever its
     * type byte.
     */
    public static ByteArrayOutputStream decodeFrameStream(ByteArrayOutputStream stream) {

        ByteArrayOutputStream decodeStream = new ByteArrayOutputStream();
        byte[] _stream = stream.toByteArray();
        int i = 0;
        while (i < _stream.length) {
            if (_stream[i] == (byte) 0xC0) {
                // 0xC0: skip two bytes
                i = i + 2;
            } else {
                // copy the length-prefixed payload of the block
                if (i + 3 > _stream.length) {
                    break;
                }
                int value = UsbProtocolDriver.combineBytes(_stream[i + 1], _stream[i + 2]);
                if (value < 0 || value > _stream.length - i - 3) {
                    break;
                }
                try {
                    decodeStream.write(Arrays.copyOfRange(_stream, i + 3, i + 3 + value));
                    i = i + 3 + value;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return decodeStream;
    }

    public static int firstByte(TextBuffer data) {
        // Returns the first char of the buffer widened to int, not narrowed to a byte.
        return data.getBuffer()[0];
    }
}
