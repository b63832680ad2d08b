/*
 * Mutable holder for a size, a count and a timestamp. They are exposed as public fields and
 * through plain getters and setters that do no validation.
 */
package app.scanner;

public class CountHolder
{

    public int size;
    public int count;
    public long timestamp;

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public void setTimestamp(final long timestamp)
    {
        this.timestamp = timestamp;
    }

    public int getCount()
    {
        return this.count;
    }

    public void setSize(final int size)
    {
        this.size = size;
    }

    public int getSize()
    {
        return this.size;
    }

    public void setCount(final int count)
    {
        this.count = count;
    }
}
