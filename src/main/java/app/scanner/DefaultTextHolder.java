package app.scanner;

/**
 * A trap received by an SNMP context: the trap PDU and the port it came from.
 */
public class DefaultTextHolder extends StateEvent {

    public DefaultTextHolder(Object source, AbstractOption trap, int port) {
        super(source, trap, port);
    }
}
