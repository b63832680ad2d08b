package app.scanner;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A printer connection that its connection factory opens (TCP), or over a port that is at hand (USB).
 * {@link #moreDataTimeout} is the time to wait for more of a reply; a USB port's read timeout, when set, the time
 * to wait for its first byte.
 * A connection check (ConnectionCheckTask) reopens a connection that was lost: it counts its attempts, repeats
 * on the connection's scheduler and stops once the connection was closed on purpose (its status is then enabled).
 */
public abstract class ReaderConnection extends BaseConnection {

    public SessionFactory2 connectionFactory;
    public int moreDataTimeout = 500;
    public Connection4 port;
    public int readTimeout;
    public int writeTimeout;
    public int attempts;
    public ScheduledExecutorService scheduler;
    public final EnabledFlag closedOnPurpose = new EnabledFlag();

    {
        closedOnPurpose.setEnabled(false);
    }

    @Override
    public void open() throws ReaderException {
        closedOnPurpose.setEnabled(false);
        try {
            super.open();
        } catch (ReaderException e) {
            // the failed open closed the streams: not on purpose
            closedOnPurpose.setEnabled(false);
            throw e;
        }
    }

    @Override
    public void close() throws ReaderException {
        closedOnPurpose.setEnabled(true);
        super.close();
    }

    /** Tries once more to open a connection that is neither open nor closed on purpose. */
    public static void refresh(ReaderConnection connection) {
        if (connection.isConnected() || connection.closedOnPurpose.isEnabled()) {
            return;
        }
        connection.attempts++;
        try {
            connection.open();
        } catch (ReaderException e) {
            // still closed: the check tries again
        }
    }

    public static boolean isConnected(ReaderConnection connection) {
        return connection.isConnected();
    }

    public static EnabledFlag getStatus(ReaderConnection connection) {
        return connection.closedOnPurpose;
    }

    public static int getAttempts(ReaderConnection connection) {
        return connection.attempts;
    }

    public static void resetAttempts(ReaderConnection connection) {
        connection.attempts = 0;
    }

    public static synchronized ScheduledExecutorService getScheduler(ReaderConnection connection) {
        if (connection.scheduler == null) {
            connection.scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        return connection.scheduler;
    }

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
        return moreDataTimeout;
    }

    @Override
    public int getFirstByteTimeout() {
        return readTimeout > 0 ? readTimeout : timeout;
    }
}
