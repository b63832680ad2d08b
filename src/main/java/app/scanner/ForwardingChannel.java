package app.scanner;

/**
 * A connection handed on to the printer connection it wraps ({@link #delegate}); the wrapped connection's
 * errors come out as ConfigException3.
 */
public abstract class ForwardingChannel implements Transport {

    public final Transport3 delegate;

    public ForwardingChannel(Transport3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws ConfigException3 {
        try {
            delegate.close();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void open() throws ConfigException3 {
        try {
            delegate.open();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public int getMoreDataTimeout() {
        return delegate.getMoreDataTimeout();
    }

    @Override
    public byte[] receive() throws ConfigException3 {
        try {
            return delegate.receive();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public Transport3 getDescriptor() {
        return delegate;
    }

    @Override
    public int bytesAvailable() throws ConfigException3 {
        try {
            return delegate.bytesAvailable();
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void setFirstByteTimeout(int timeout) throws ConfigException3 {
        try {
            delegate.setFirstByteTimeout(timeout);
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public int getFirstByteTimeout() {
        return delegate.getFirstByteTimeout();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public void write(byte[] data) throws ConfigException3 {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws ConfigException3 {
        try {
            delegate.write(data, offset, length);
        } catch (ReaderException e) {
            throw new ConfigException3(e.getMessage());
        }
    }
}
