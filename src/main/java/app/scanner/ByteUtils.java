/*
 * Static helpers over raw byte arrays: stripping a four-byte header, reading a big-endian 16-bit
 * value from the first two bytes, and picking the third or fourth byte.
 */
package app.scanner;

import java.util.Arrays;

public class ByteUtils {
  public static byte[] dropHeader(byte[] data) {
    if (data.length >= 4) {
      return Arrays.copyOfRange(data, 4, data.length);
    }
    else return new byte[1];
  }
  
  public static short readBigEndianShort(byte[] data) {
    char high = (char) (data[0] & 0xFF);
    char low = (char) (data[1] & 0xFF);
    // Masking with 0xFF stops sign extension, so {0x12, 0x34} gives 0x1234 and {0xFF, 0x00} gives
    // (short) 0xFF00, which is -256.
    return (short) ((short) (high << 8) | (short) low);
  }
  
  public static byte readFourthByte(byte[] data) {
    byte fourthByte = 0;
    try {
      if (data.length >= 3) {
        fourthByte = data[3];
      }
      else {
        fourthByte = data[0];
      }
    }
    catch (Exception e) { }
    return fourthByte;
  }
  
  public static byte readThirdByte(byte[] data) {
    return data[2];
  }
}
