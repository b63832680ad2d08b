/*
 * Moves bytes between request state and channels. readFrom and readFramed refill the caller's
 * buffer and tell the request when the stream has ended. flushWrites drains the request's pending
 * queue head first; when nothing is queued it flushes a ready stream channel. It then signals the
 * request done once the request is complete and its target is closing.
 */
package app.scanner;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public class ChannelIo {

    public static boolean readFrom(ByteBuffer byteBuffer, RequestResult request, ByteChannel channel) throws IOException {
        ((Buffer) byteBuffer).clear();
        int byteCount = channel.read(byteBuffer);
        ((Buffer) byteBuffer).flip();
        boolean result = false;
        // A count of -1 means end of stream and notifies the request. A count of 0 returns false
        // without notifying, so only a positive count yields true.
        if (byteCount == -1) {
            request.onEndOfStream();
        } else if (byteCount != 0) {
            result = true;
        }

        return result;
    }

    public static boolean readFramed(ByteBuffer byteBuffer, RequestResult request, ByteChannelStream channel) throws IOException {
        int bytesRead = 0;
        ((Buffer) byteBuffer).clear();
        bytesRead = channel.readInto(byteBuffer);
        ((Buffer) byteBuffer).flip();
        boolean result = false;
        if (bytesRead == -1) {
            request.onEndOfStream();
        } else {
            // Unlike readFrom, the result here is the stream's closed state, not whether any bytes
            // arrived.
            result = channel.isClosed();
        }

        return result;
    }

    public static boolean flushWrites(RequestResult request, ByteChannel channel) throws IOException {
        ByteBuffer pendingData = request.pending.peek();
        boolean bufferCleared = false;
        boolean result = false;
        if (pendingData != null) {
            for (; ; ) {
                channel.write(pendingData);
                // Channel did not accept everything; try again later
                if (pendingData.remaining() > 0) {
                    return result;
                }

                request.pending.poll();
                pendingData = request.pending.peek();
                if (pendingData == null) {
                    break;
                }
            }
        } else if (channel instanceof ByteChannelStream) {
            bufferCleared = true;
            ByteChannelStream stream = (ByteChannelStream) channel;

            if (stream.isReady()) {
                stream.flush();
            }
        }

        // Done is signalled only when the queue is empty, the request reports complete, and its
        // target kind is CLOSING. notifyDone runs under the request's monitor.
        if (request != null && request.pending.isEmpty() && request.isComplete() && request.getTarget() != null && request.getTarget().getKind() != null && request.getTarget().getKind() == TargetKind.CLOSING) {
            synchronized (request) {
                request.notifyDone();
            }
        }

        // Returns false only when the stream branch ran and the stream still reports ready;
        // otherwise it returns true. A partial write returns false at the early exit above.
        return bufferCleared != false && ((ByteChannelStream) channel).isReady() ? false : true;
    }
}
