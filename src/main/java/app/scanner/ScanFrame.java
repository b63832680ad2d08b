/*
 * Carries one frame's decoding context: the decoder, the start and end bounds, a count, a result
 * buffer and a callback node. The fields are public and mutable, so the getters do not guard
 * against changes made through the fields.
 */
package app.scanner;

public class ScanFrame
{
    public FrameDecoder decoder;
    public int start;
    public int end;
    public int count;
    public Result buffer;
    public TreeNode3 callback;

    /**
     * The constructor stores each argument in the field of the same name.
     */
    public ScanFrame(FrameDecoder decoder, int start, int end, int count, int frameCount, Result buffer, TreeNode3 callback)
    {
        this.decoder = decoder;
        this.start = start;
        this.end = end;
        this.count = count;
        this.buffer = buffer;
        this.callback = callback;
    }

    public FrameDecoder getDecoder()
    {
        return decoder;
    }

    public TreeNode3 getCallback()
    {
        return callback;
    }

    public int getStart()
    {
        return start;
    }

    public int getEnd()
    {
        return end;
    }

    public Result getBuffer()
    {
        return buffer;
    }

    public int getCount()
    {
        return count;
    }
}
