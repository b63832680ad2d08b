/*
 * Reads a little-endian frame header: 16-bit words at offsets 0, 2 and 5, a length byte at offset
 * 4, and a payload that starts at offset 7.
 */
package app.scanner;

import java.util.Arrays;

public class FrameHeader3 {
   public static int readWordAt2(byte[] data) {
      return (char)(data[3] & 255) << 8 | (char)(data[2] & 255);
   }

   public static int readWordAt0(byte[] data) {
      return (char)(data[1] & 255) << 8 | (char)(data[0] & 255);
   }

   public static int readWordAt5(byte[] data) {
      return (char)(data[6] & 255) << 8 | (char)(data[5] & 255);
   }

   public static byte readByteAt4(byte[] data) {
      return data[4];
   }

   public static byte[] extractPayload(byte[] data) {
      // The payload length comes from byte 4. For example, a value of 3 copies bytes 7 to 9.
      return Arrays.copyOfRange(data, 7, readByteAt4(data) + 7);
   }
}
