package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * The protocol side of an SNMP context: its version, how it encodes a PDU, and how it handles a
 * received response or request.
 */
public interface CardProtocol {
    int getProtocolVersion();

    byte[] encode(byte type, int reqId, int errorStatus, int errorIndex, Enumeration bindings, Object shared)
            throws IOException, CardException;

    void dispatch(ByteArrayInputStream in) throws ScanError, IOException;

    AbstractOption createHandler(byte[] message) throws ScanError, IOException;
}
