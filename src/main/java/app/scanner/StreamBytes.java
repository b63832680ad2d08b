/*
 * Copies a ByteArrayOutputStream into a byte array, or returns null for a null source; with
 * unwrapFrames set and any state but PLAIN, the PacketUtils.unwrapFrames result is copied instead.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;

public class StreamBytes {
    public static byte[] toBytes(ByteArrayOutputStream src, boolean unwrapFrames, ConnectionState cs) {
        byte[] result = null;
        if (src != null) {
            // PLAIN ignores unwrapFrames and returns the raw bytes.
            switch (cs) {
                case PLAIN:
                    break;
                default:
                    if (unwrapFrames) {
                        return PacketUtils.unwrapFrames(src).toByteArray();
                    }
                    break;
            }
            result = src.toByteArray();
        }
        return result;
    }
}
