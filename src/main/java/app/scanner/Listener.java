package app.scanner;

import java.util.EventListener;

/**
 * Receives the scans of a scanner connection (ListenerList2, RemoteChannel).
 */
public interface Listener extends EventListener {
    void onEvent(ScanEvent event);
}
