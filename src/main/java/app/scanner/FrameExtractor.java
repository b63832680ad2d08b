/*
 * Copies chars from a TextBuffer into bytes, keeping the low eight bits of each char.
 */
package app.scanner;

public class FrameExtractor {
   public static byte[] extractBytes(TextBuffer source, int length, int mode) {
      // Mode 0 reads length+3 chars starting at index 7; any other mode reads length chars from
      // index 1. For example, length 4 in mode 0 copies chars 7 to 13.
      int count = length;
      if (mode == 0) {
         count = length + 3;
      }

      byte[] bytes = new byte[count];
      char[] chars = source.getBuffer();

      for(int index = 0; index < count; ++index) {
         if (mode == 0) {
            bytes[index] = (byte)chars[index + 7];
         } else {
            bytes[index] = (byte)chars[index + 1];
         }
      }

      return bytes;
   }
}
