package app.scanner;

/**
 * The pool entry of a listening channel as PooledConnection names it: the channel and its usage count.
 */
public class ScanRecord4 extends SessionRequest {
    public final PooledConnection owner;

    public ScanRecord4(PooledConnection owner, RemoteChannel channel) {
        super(channel);
        this.owner = owner;
    }

    public int getFlags() {
        return getOrder();
    }

    public void setFlags(int count) {
        setOrder(count);
    }
}
