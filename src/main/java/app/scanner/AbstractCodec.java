/*
 * Base codec whose process step does nothing; it only passes the format type up to FrameBuffer.
 */
package app.scanner;

public abstract class AbstractCodec extends FrameBuffer {

    public AbstractCodec(FormatType tCoreID) {
        super(tCoreID);
    }

    @Override
    public void process() throws CodedException2 {
    }

}
