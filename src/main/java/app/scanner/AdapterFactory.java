/*
 * Wraps a channel in a ByteSourceReader when it is a ProtocolProfile, and returns null for any
 * other channel.
 */
package app.scanner;

public class AdapterFactory {
    public static ByteSource2 wrap(ChannelHolder channel) {
        if (channel instanceof ProtocolProfile) {
            return new ByteSourceReader(channel);
        }
        return null;
    }
}
