/*
 * Turns raw transport data into byte arrays. readBytes copies part of a TextBuffer's characters
 * into bytes, and stripFrames walks a framed byte stream and keeps only the payload of type 1
 * frames. Both methods are static and share no state.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class FrameUtil {
    public static byte[] readBytes(TextBuffer blePacket) {
        byte[] bytes = null;

        // Only a buffer whose mark exceeds 8 is read; otherwise null is returned. With mark 12 the
        // array holds 12-4-1 = 7 bytes, taken from buffer indices 1 to 7, which skips the first
        // char and the four before the mark.
        if (blePacket.getMark() > 8) {
            bytes = new byte[blePacket.getMark() - 4 - 1];
            char[] buffer = blePacket.getBuffer();

            for (int i = 0; i < bytes.length; i++) {
                // Each char is narrowed to its low 8 bits.
                bytes[i] = (byte) buffer[i + 1];
            }
        }

        return bytes;
    }

    public static ByteArrayOutputStream stripFrames(ByteArrayOutputStream input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            byte[] data = input.toByteArray();
            int index = 0;

            // 0xC0 markers take two bytes; only frames of type 1 carry payload
            while (index < data.length) {
                if (data[index] == -64) {
                    index += 2;
                    continue;
                } else if (data[index] != 1) {
                    // Every other frame has a type byte and a two-byte length built by
                    // combineBytes, and the whole frame is skipped.
                    int length = UsbProtocolDriver.combineBytes(data[index + 1], data[index + 2]);
                    index++;
                    index++;
                    index++;
                    index += length;
                } else {
                    int length = UsbProtocolDriver.combineBytes(data[index + 1], data[index + 2]);
                    index++;
                    index++;
                    index++;

                    // If a frame's header or length runs past the end of data, the copy or read
                    // throws. The catch logs it, and the caller gets the payload gathered up to
                    // that frame.
                    byte[] chunk = Arrays.copyOfRange(data, index, index + length);
                    index = index + length;

                    output.write(chunk);
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }

        return output;
    }
}
