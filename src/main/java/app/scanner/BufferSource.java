package app.scanner;

import java.nio.ByteBuffer;

/**
 * Something that holds a payload buffer (a frame, Buffered); a new frame can take its payload.
 */
public interface BufferSource {

    ByteBuffer getBuffer();
}
