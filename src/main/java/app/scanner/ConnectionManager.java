package app.scanner;

import java.util.Collection;

/**
 * The base of an endpoint that holds open connections: ConnectionWatchdog closes those idle for
 * longer than one and a half times the lost-connection timeout (in seconds) and pings the rest.
 */
public abstract class ConnectionManager {
    public int connectionLostTimeout = 60;

    public abstract Collection<Response> connections();
}
