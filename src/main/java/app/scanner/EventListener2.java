package app.scanner;

import java.util.EventListener;

/**
 * Receives the traps that an SNMP context decodes.
 */
public interface EventListener2 extends EventListener {
    void trapReceived(DefaultTextHolder event);
}
