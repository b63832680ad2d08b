package app.scanner;

/**
 * Wraps a ChannelHolder in a ResponseParser2 when it is a ProtocolProfile,
 * otherwise returns null.
 */
public class ItemWrapperFactory {

    public static BatchReader create(ChannelHolder port) {
        BatchReader loader;
        if (port instanceof ProtocolProfile) {
            loader = new ResponseParser2(port);
        } else {
            loader = null;
        }
        return loader;
    }

}
