/*
 * Declares a frame that exposes its payload ByteBuffer, FIN and RSV1–RSV3 flags, opcode and closed
 * state, and can have another frame appended to it.
 */
package app.scanner;

import java.nio.ByteBuffer;

public interface Buffered extends BufferSource {

    public boolean isRSV2();

    public ByteBuffer getBuffer();

    public boolean isClosed();

    public boolean isRSV1();

    public FormatType getOpcode();

    public boolean isFin();

    public void append(Buffered frame);

    public boolean isRSV3();

}
