package app.scanner;

import java.util.EventListener;

/**
 * Receives the request PDUs (get, set, inform ...) that an SNMP context decodes.
 */
public interface ChannelListener extends EventListener {
    void onEvent(MethodProxy event);
}
