package app.scanner;

import java.nio.ByteBuffer;

public interface Buffered extends BufferSource {

    public boolean isFlushed();

    public ByteBuffer getBuffer();

    public boolean isClosed();

    public boolean isReady();

    public FormatType getHeader();

    public boolean isEmpty();

    public void setNext(Buffered next);

    public boolean isFull();

}
