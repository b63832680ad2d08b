package app.scanner;

import java.io.IOException;

/**
 * A printer connection that its connection factory opens (TCP), or over a port that is at hand (USB).
 * {@link #retryDelay} is the time to wait for more of a reply; a USB port's read timeout, when set, the time
 * to wait for its first byte.
 */
public abstract class ReaderConnection extends BaseConnection {

    public SessionFactory2 connectionFactory;
    public int retryDelay = 500;
    public Connection4 port;
    public int readTimeout;
    public int writeTimeout;

    @Override
    public SessionFactory2 factory() {
        if (port == null) {
            return connectionFactory;
        }
        return new SessionFactory2() {
            @Override
            public Connection4 open() throws ReaderException {
                try {
                    port.connect();
                } catch (IOException e) {
                    throw new ReaderException(e.getMessage());
                }
                return port;
            }
        };
    }

    @Override
    public int waitForMore() {
        return retryDelay;
    }

    @Override
    public int available() {
        return readTimeout > 0 ? readTimeout : timeout;
    }
}
