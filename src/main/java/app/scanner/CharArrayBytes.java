/*
 * Copies chars from a TextBuffer's backing array into bytes, keeping each char's low eight bits.
 * Mode 0 reads length plus three chars from index 7, and any other mode reads length chars from
 * index 1.
 */
package app.scanner;

// Helper class: TextBuffer -> byte[]
public class CharArrayBytes {
  public static byte[] toBytes(final TextBuffer source, final int length, final int mode) {
    final int len = length + (0 == mode ? 3 : 0);
    final byte[] buf = new byte[len];
    final char[] src = source.getBuffer();
    for (int i = 0; i < len; i++) {
      if (0 == mode) {
        buf[i] = (byte)src[7 + i];
      } else {
        buf[i] = (byte)src[1 + i];
      }
    }
    return buf;
  }
}
