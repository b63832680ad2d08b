/*
 * Reads fixed header fields of a byte frame by position: version at 0, type at 1, payload length
 * at 2, flags at 3, and the payload from offset 5.
 */
package app.scanner;

import java.util.Arrays;

public class FrameHeader2 {

   public static short getFlags(byte[] data) { return (short) (data[3] & 255); }

   public static byte getType(byte[] data) { return data[1]; }

   public static byte getVersion(byte[] data) { return data[0]; }

   public static byte getPayloadLength(byte[] data) { return data[2]; }

   public static byte[] getPayload(byte[] data) { return Arrays.copyOfRange(data, 5, FrameHeader2.getPayloadLength(data) + 5); }

}
