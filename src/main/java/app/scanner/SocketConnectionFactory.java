/*
 * A session factory that opens a new SocketConnection to the stored host and port on every open
 * call, and connects it before returning it.
 */
package app.scanner;

import java.io.IOException;

public class SocketConnectionFactory
  implements SessionFactory2
{
  public String host;
  public int port;
  
  public SocketConnectionFactory(String host, int port)
  {
    this.host = host;
    this.port = port;
  }
  
  @Override
  public Connection4 open()
    throws ReaderException
  {
    try
    {
      Connection4 c = new SocketConnection(this.host, this.port);
      c.connect();
      return c;
    }
    catch (IOException e)
    {
      // An IOException from construction or connect is rethrown as a ReaderException; only the
      // message is kept.
      throw new ReaderException(e.getMessage());
    }
  }
  
  public String getHost()
  {
    return this.host;
  }
  
  public int getPort()
  {
    return this.port;
  }
}
