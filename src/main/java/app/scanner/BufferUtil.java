/*
 * Copies bytes between two ByteBuffers without overflowing the destination, and hands out
 * zero-capacity buffers.
 */
package app.scanner;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferUtil {

    public static int transfer(ByteBuffer from, ByteBuffer to) {
        if (from == null || to == null) {
            throw new IllegalArgumentException();
        }
        int fromRemaining = from.remaining();
        int toRemaining = to.remaining();
        // When the source holds more than fits, its limit is narrowed to position plus the free
        // space, the bytes are copied and the old limit is restored, so put cannot overflow. For
        // example, 10 bytes remaining into 4 free copies 4, returns 4 and leaves 6 in the source.
        if (fromRemaining > toRemaining) {
            fromRemaining = Math.min(fromRemaining, toRemaining);
            int fromLimit = from.limit();
            ((Buffer) from).limit(from.position() + fromRemaining);
            to.put(from);
            ((Buffer) from).limit(fromLimit);
        } else {
            to.put(from);
        }
        return fromRemaining;
    }

    public static ByteBuffer emptyBuffer() {
        return ByteBuffer.allocate(0);
    }
}
