package app.scanner;

import java.nio.ByteBuffer;

/**
 * A frame of the web socket stream: its state (ready, flushed, full, empty, closed), header kind and payload; FrameBuffer is the frame.
 */
public interface ErrorInfo {
    boolean isReady();

    boolean isFlushed();

    boolean isFull();

    boolean isEmpty();

    FormatType getHeader();

    boolean isClosed();

    ByteBuffer getBuffer();

    void setNext(ErrorInfo info);
}
