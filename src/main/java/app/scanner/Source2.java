package app.scanner;

import java.io.IOException;
import java.util.Enumeration;

/**
 * An SNMP context as its PDUs use it: the peer, the encoding of a PDU, sending it, and the table of
 * PDUs that wait for their response.
 */
public interface Source2 {
    int getVersion();

    String getHost();

    int getPort();

    /** The local address to bind to, or null. */
    String getBindAddress();

    /** The socket type. */
    String getSocketType();

    /** The address messages are sent to. */
    String getTargetHost();

    /** The address the last message came from. */
    String getPeerHost();

    /** Encodes a PDU of the type, with its request id, error status and index and variable bindings. */
    byte[] encodePacket(byte type, int requestId, int errorStatus, int errorIndex, Enumeration bindings, Object shared)
            throws IOException, ReceiveException;

    /** Sends an encoded message. */
    void sendPacket(byte[] packet);

    /** Registers a PDU that waits for its response; false when the context is destroyed. */
    boolean addPdu(AbstractOption option) throws IOException, ConfigException5;

    /** Removes the PDU waiting under the request id. */
    boolean removePdu(int requestId);

    /** Decodes a received request or trap into its PDU. */
    AbstractOption decode(byte[] message) throws ScanError, IOException;

    void destroy();

    boolean isDestroyed();
}
