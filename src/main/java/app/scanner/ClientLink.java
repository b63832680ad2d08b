package app.scanner;

import java.io.IOException;

/**
 * A listening context: receives messages on a port and hands them to its primary listeners, then to
 * the secondary ones when no primary listener took them.
 */
public interface ClientLink {
    int getPort();

    String getBindAddress();

    String getSocketType();

    int getTimeout();

    void setTimeout(int timeout);

    void destroy();

    void addPrimaryListener(Listener l) throws IOException;

    void removePrimaryListener(Listener l);

    void addSecondaryListener(Listener l) throws IOException;

    void removeSecondaryListener(Listener l);
}
