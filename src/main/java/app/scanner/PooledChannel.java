package app.scanner;

/**
 * A channel that a holder pairs with its flags (RemoteChannelHolder).
 */
public interface PooledChannel {
}
