package app.scanner;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

/**
 * Default implementation of {@link ChannelHandler}: wraps the given requests
 * as they are and returns channels unchanged.
 */
public class DefaultChannelFactory implements ChannelHandler {

    @Override
    public RequestResult dispatch(Context2 context, Request2 request) {
        return new RequestResult(context, request);
    }

    @Override
    public RequestResult dispatchAll(Context2 context, List<Request2> requests) {
        return new RequestResult(context, requests);
    }

    @Override
    public void close() {
    }

    @Override
    public SocketChannel openChannel(SocketChannel channel, SelectionKey key) {
        return channel;
    }
}
