/*
 * Bundles decoder position, size, count, error flag and status objects into one holder. The
 * getters return the public fields unchanged, and the class has no setters or logic, so values are
 * assigned directly by whoever fills it in.
 */
package app.scanner;

public class DecoderState3
{
    public int height;
    public int xPos;
    public ScanMode points;

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    public StatusCode8 getSegment()
    {
        return this.segment;
    }

    public int getYPos()
    {
        return this.yPos;
    }

    public boolean hasError()
    {
        return this.hasError;
    }

    public int getCount()
    {
        return this.count;
    }

    public StatusCode5 getRawBits()
    {
        return this.rawBits;
    }

    public ScanMode getPoints()
    {
        return this.points;
    }

    public int getXPos()
    {
        return this.xPos;
    }

    public StatusCode6 getMatrix()
    {
        return this.matrix;
    }

    public int getIndex()
    {
        return this.index;
    }

    /**
     * These fields sit after the getters but are plain public fields like the ones above. A new
     * instance holds null objects, zero ints and false.
     */
    public StatusCode6 matrix;
    public int index;
    public StatusCode5 rawBits;
    public boolean hasError;
    public int width;
    public StatusCode8 segment;
    public int yPos;
    public int count;
}
