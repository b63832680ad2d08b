/*
 * Pulls payload bytes out of buffered data: one method copies a span of a TextBuffer into bytes,
 * and the other walks a framed byte stream and keeps selected payloads.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class PacketUtils {
    /**
     * Returns null unless the mark is over 8; otherwise it copies mark-5 chars starting at buffer
     * index 1, keeping each char's low 8 bits, so a mark of 12 copies buffer[1..7].
     */
    public static byte[] readBytes(TextBuffer textBuffer) {
        byte[] bArr = null;
        if (textBuffer.getMark() > 8) {
            bArr = new byte[(((textBuffer.getMark() - 4) - 1) / 1)];
            char[] buffer = textBuffer.getBuffer();
            for (int i = 0; i < bArr.length; i++) {
                bArr[i] = (byte) buffer[i + 1];
            }
        }
        return bArr;
    }

    // Frames are a type byte and a two-byte length followed by the payload; only type 1 payloads are kept,
    // and a 0xC0 type byte is a two-byte marker without payload.
    public static ByteArrayOutputStream unwrapFrames(ByteArrayOutputStream byteArrayOutputStream) {
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        try {
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            int i = 0;
            while (i < byteArray.length) {
                int i2 = i + 1;
                // Bytes are signed, so the 0xC0 type byte compares equal to -64.
                int i3 = byteArray[i];
                if (i3 != 1) {
                    if (i3 != -64) {
                        int combineBytesAlt = UsbProtocolDriver.combineBytes(byteArray[i2], byteArray[i + 2]);
                        i += 3;
                        i += combineBytesAlt;
                    } else {
                        i += 2;
                    }
                } else {
                    int combineBytesAlt2 = UsbProtocolDriver.combineBytes(byteArray[i2], byteArray[i + 2]);
                    int i4 = i + 3;
                    int i5 = i4 + combineBytesAlt2;
                    // copyOfRange pads with zeros when the stated length runs past the end. A
                    // header cut short throws instead, and the catch then returns the payloads
                    // gathered so far.
                    byteArrayOutputStream2.write(Arrays.copyOfRange(byteArray, i4, i5));
                    i = i5;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream2;
    }
}
