package app.scanner;

/**
 * Told of each telnet option negotiation the client receives: the negotiation command and the option code.
 */
public interface NegotiationListener {
    void receivedNegotiation(int negotiationCode, int optionCode);
}
