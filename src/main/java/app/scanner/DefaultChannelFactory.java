package app.scanner;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

/**
 * Default implementation of {@link ChannelFactory}: wraps the given requests
 * as they are and returns channels unchanged.
 */
public class DefaultChannelFactory implements ChannelFactory {

    @Override
    public RequestBatch dispatch(Context2 context, Request2 request) {
        return new RequestBatch(context, request);
    }

    @Override
    public RequestBatch dispatchAll(Context2 context, List<Request2> requests) {
        return new RequestBatch(context, requests);
    }

    @Override
    public void close() {
    }

    @Override
    public SocketChannel openChannel(SocketChannel channel, SelectionKey key) {
        return channel;
    }
}
