/*
 * Exposes a per-thread InputStream. replaceStream installs a stream for the calling thread and
 * returns the previous one, and read and close forward to that stream. The holder is inheritable,
 * so threads created afterwards start with their parent's stream at the time of creation.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

public class ThreadLocalInputStream extends InputStream
{
  public final InheritableThreadLocal<InputStream> streamHolder = new InheritableThreadLocal<>();

  public InputStream replaceStream(InputStream pInputStream)
  {
    InputStream oldValue = this.streamHolder.get();
    this.streamHolder.set(pInputStream);
    return oldValue;
  }

  @Override
  public void close()
    throws IOException
  {
    // close acts only on the calling thread's stream and leaves it installed in the holder.
    InputStream is = this.streamHolder.get();
    if (is != null)
      is.close();
  }

  @Override
  public int read() throws IOException
  {
    InputStream is = this.streamHolder.get();

    // With no stream installed for this thread, read reports end of stream instead of failing.
    if (is == null)
    {
      return -1;
    }

    return is.read();
  }
}
