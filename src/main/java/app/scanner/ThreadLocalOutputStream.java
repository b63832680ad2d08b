/*
 * Routes every write, flush and close to an output stream chosen per thread, held in streamHolder.
 * A thread with no stream set has its output dropped silently, and replaceStream returns the
 * previous stream so a caller can put it back afterwards.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class ThreadLocalOutputStream
    extends OutputStream
{
    public ThreadLocalOutputStream()
    {
    }

    public OutputStream replaceStream(OutputStream out)
    {
        OutputStream old = streamHolder.get();
        streamHolder.set(out);
        return old;
    }

    @Override
    public void close() throws IOException
    {
        OutputStream out = streamHolder.get();
        if (null != out)
        {
            out.close();
        }
    }

    @Override
    public void flush() throws IOException
    {
        OutputStream out = streamHolder.get();
        if (null != out)
        {
            out.flush();
        }
    }

    @Override
    public void write(int b) throws IOException
    {
        // A single byte is forwarded as is; a null holder value turns the write into a no-op
        // rather than an error.
        OutputStream out = streamHolder.get();
        if (null != out)
        {
            out.write(b);
        }
    }

    /**
     * Inheritable, so a thread created after a stream is set starts with the same stream as its
     * parent.
     */
    public final InheritableThreadLocal<OutputStream> streamHolder = new InheritableThreadLocal<OutputStream>();
}
