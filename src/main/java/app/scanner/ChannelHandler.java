/*
 * Contract for a request dispatcher that also opens a byte channel for an accepted socket and its
 * selection key, dispatches one request or a batch against a context, and is closed when done.
 */
package app.scanner;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

public interface ChannelHandler extends RequestDispatcher
{
    public ByteChannel openChannel(SocketChannel crt_sock, SelectionKey sk) throws IOException;
    public RequestResult dispatch(Context2 context, Request2 request);
    public RequestResult dispatchAll(Context2 context, List<Request2> requests);
    public void close();
}
