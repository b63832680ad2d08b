package app.scanner;

/**
 * The owner of the channels that its holders pair with flags (RemoteChannelHolder).
 */
public interface ChannelOwner {
}
