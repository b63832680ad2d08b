package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An SNMP v1 context: the community, the socket to one agent (host and port), the PDUs that wait for
 * their responses, and the traps and requests that come in on its socket, on a port or through a
 * listening pool. CardCommand is its v2c form.
 */
public class Connection2 implements Session, CardProtocol, Listener, Runnable {
    public static final int DEFAULT_MAX_LENGTH = 1300;

    public String host;
    public int port;
    /** The local bind address, or null. */
    public String bindAddress;
    /** The socket type. */
    public String socketType;
    /** The community. */
    public String community = "public";
    public boolean closed;
    public int maxLength = DEFAULT_MAX_LENGTH;
    /** The trap listeners. */
    public EventSource2 trapListeners;
    /** The request listeners. */
    public EventSource requestListeners;
    public Transport2 transport;
    public Thread worker;
    public final Hashtable pdus = new Hashtable();
    public final Hashtable portPools = new Hashtable();

    public Connection2(String host, int port) throws IOException {
        this(host, port, null, null);
    }

    public Connection2(String host, int port, String bindAddress) throws IOException {
        this(host, port, bindAddress, null);
    }

    /** Opens the socket to the agent at once. */
    public Connection2(String host, int port, String bindAddress, String socketType) throws IOException {
        this.host = host;
        this.port = port;
        this.bindAddress = bindAddress;
        this.socketType = socketType;
        this.trapListeners = new EventSource2(this);
        this.requestListeners = new EventSource(this);
        ensureOpen();
    }

    @Override
    public int getProtocolVersion() {
        return 0;
    }

    @Override
    public int getVersion() {
        return getProtocolVersion();
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getBindAddress() {
        return bindAddress;
    }

    @Override
    public String getSocketType() {
        return socketType;
    }

    @Override
    public String getTargetHost() {
        Transport2 t = transport;
        return t == null ? host : t.getTargetHost();
    }

    @Override
    public String getPeerHost() {
        Transport2 t = transport;
        return t == null ? null : t.getPeerHost();
    }

    /** The community. */
    public String getCommunity() {
        return community;
    }

    public String getPayload() {
        return community;
    }

    public void setPayload(String community) {
        this.community = community;
    }

    public void setCommunity(String community) {
        setPayload(community);
    }

    public void setCommunityName(String community) {
        setPayload(community);
    }

    public void open(String community) {
        setPayload(community);
    }

    @Override
    public String getSecret() {
        return community;
    }

    @Override
    public void setSecret(String community) {
        setPayload(community);
    }

    public String getDescription() {
        return host + ":" + port;
    }

    @Override
    public byte[] encode(byte type, int reqId, int errorStatus, int errorIndex, Enumeration bindings, Object shared)
            throws IOException, CardException {
        if (closed) {
            throw new CardException(getDescription());
        }
        ContainerBox message = new ContainerBox();
        message.unwrap(new IntValue(getProtocolVersion()));
        message.unwrap(new StringValue(community));
        message.unwrap(new AsnPduBuilder().buildPdu(type, reqId, errorStatus, errorIndex, bindings));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            message.write(out);
        } catch (TlvException e) {
            throw new CardException(e.getMessage(), e);
        }
        if (out.size() > maxLength) {
            throw new CardException(String.valueOf(out.size()));
        }
        return out.toByteArray();
    }

    @Override
    public byte[] encodePacket(byte type, int requestId, int errorStatus, int errorIndex, Enumeration bindings, Object shared)
            throws IOException, ReceiveException {
        return encode(type, requestId, errorStatus, errorIndex, bindings, shared);
    }

    /** Opens the socket to the agent and starts reading from it, once. */
    public synchronized void ensureOpen() throws IOException {
        if (closed) {
            throw new IOException(getDescription());
        }
        if (transport == null) {
            Transport2 t = TransportRegistry.find(socketType);
            t.connect(host, port, bindAddress);
            transport = t;
            worker = new Thread(this, getDescription());
            worker.setDaemon(true);
            worker.start();
        }
    }

    @Override
    public void sendPacket(byte[] packet) {
        try {
            ensureOpen();
            transport.send(packet);
        } catch (IOException e) {
            if (TlvElement.debugLevel > 0) {
                System.out.println(getDescription() + " " + e.getMessage());
            }
        }
    }

    @Override
    public boolean addPdu(AbstractOption option) throws IOException, ConfigException5 {
        if (closed) {
            return false;
        }
        ensureOpen();
        pdus.put(option.optionId, option);
        return true;
    }

    @Override
    public boolean removePdu(int requestId) {
        return pdus.remove(Integer.valueOf(requestId)) != null;
    }

    public AbstractOption findOption(Integer requestId) {
        return (AbstractOption) pdus.get(requestId);
    }

    /** Reads a response and hands it to the PDU that waits for it. */
    @Override
    public void dispatch(ByteArrayInputStream in) throws ScanError, IOException {
        BindingNode response = readPdu(in);
        if (response != null) {
            AbstractOption pdu = findOption(Integer.valueOf(response.getRequestId()));
            if (pdu != null) {
                pdu.handle(response);
            }
        }
    }

    /** Reads a message of this version and community, and gives its PDU. */
    public BindingNode readPdu(ByteArrayInputStream in) throws ScanError, IOException {
        ResultExtractor reader = new ResultExtractor();
        ContainerBox message = reader.readMultipart(in);
        int version = reader.readVersion(message);
        if (version != getProtocolVersion()) {
            throw new ScanError(FileWriter2.versionName(version));
        }
        String community = reader.readErrorMessage(message);
        if (!community.equals(this.community)) {
            throw new ScanError(community);
        }
        TlvElement pdu = message.getNext();
        return pdu instanceof BindingNode ? (BindingNode) pdu : null;
    }

    /** Decodes a received request or trap. */
    @Override
    public AbstractOption createHandler(byte[] message) throws ScanError, IOException {
        BindingNode request = readPdu(new ByteArrayInputStream(message));
        if (request == null) {
            return null;
        }
        AbstractOption pdu = request.getTag() == (byte) 0xa7 ? new TrapRequest(this) : new PayloadWrapper(this);
        pdu.setCommand(request.getTag());
        pdu.handle(request);
        return pdu;
    }

    @Override
    public AbstractOption decode(byte[] message) throws ScanError, IOException {
        return createHandler(message);
    }

    /** Handles one received message: a response goes to its PDU, a trap or request to the listeners. */
    public void handleMessage(byte[] message, int fromPort) {
        try {
            BindingNode pdu = readPdu(new ByteArrayInputStream(message));
            if (pdu == null) {
                return;
            }
            byte tag = pdu.getTag();
            if (tag == (byte) 0xa2 || tag == (byte) 0xa8) {
                dispatch(new ByteArrayInputStream(message));
            } else {
                AbstractOption received = createHandler(message);
                if (received == null) {
                    return;
                }
                if (tag == (byte) 0xa7) {
                    trapListeners.notifyListeners(received, fromPort);
                } else {
                    requestListeners.fireEvent(received, fromPort);
                }
            }
        } catch (ScanError | IOException e) {
            if (TlvElement.debugLevel > 3) {
                System.out.println(getDescription() + " " + e.getMessage());
            }
        }
    }

    @Override
    public void run() {
        while (!closed) {
            Transport2 t = transport;
            if (t == null) {
                break;
            }
            try {
                NamedStream incoming = t.receive(maxLength);
                if (incoming == null) {
                    break;
                }
                ByteArrayInputStream body = incoming.getStream();
                byte[] message = new byte[body.available()];
                body.read(message);
                handleMessage(message, incoming.getOffset());
            } catch (InterruptedIOException e) {
                // no message within the socket timeout: look at closed again
            } catch (IOException e) {
                if (!closed && TlvElement.debugLevel > 0) {
                    System.out.println(getDescription() + " " + e.getMessage());
                }
            }
        }
    }

    /** A message from a listening channel (a trap or request port). */
    @Override
    public void onEvent(ScanEvent event) {
        if (event.getEventId() == getProtocolVersion()) {
            handleMessage(event.getData(), event.getDecoderId());
            event.consume();
        }
    }

    public PooledConnection portPool(int listenPort) {
        Integer key = Integer.valueOf(listenPort);
        PooledConnection pool = (PooledConnection) portPools.get(key);
        if (pool == null) {
            pool = new PooledConnection(listenPort);
            portPools.put(key, pool);
        }
        return pool;
    }

    @Override
    public void addTrapListener(EventListener2 listener) throws IOException {
        trapListeners.addListener(listener);
        ensureOpen();
    }

    @Override
    public void removeTrapListener(EventListener2 listener) throws IOException {
        trapListeners.removeListener(listener);
    }

    @Override
    public void addTrapListener(EventListener2 listener, int listenPort) throws IOException {
        addTrapListener(listener, portPool(listenPort));
    }

    @Override
    public void removeTrapListener(EventListener2 listener, int listenPort) throws IOException {
        removeTrapListener(listener, portPool(listenPort));
    }

    @Override
    public void addTrapListener(EventListener2 listener, PooledConnection connection) throws IOException {
        trapListeners.addListener(listener);
        connection.addPrimaryListener(this);
    }

    @Override
    public void removeTrapListener(EventListener2 listener, PooledConnection connection) throws IOException {
        trapListeners.removeListener(listener);
        connection.removePrimaryListener(this);
    }

    @Override
    public void addRequestListener(ChannelListener listener) throws IOException {
        requestListeners.addListener(listener);
        ensureOpen();
    }

    @Override
    public void removeRequestListener(ChannelListener listener) throws IOException {
        requestListeners.removeListener(listener);
    }

    @Override
    public void addRequestListener(ChannelListener listener, int listenPort) throws IOException {
        addRequestListener(listener, portPool(listenPort));
    }

    @Override
    public void removeRequestListener(ChannelListener listener, int listenPort) throws IOException {
        removeRequestListener(listener, portPool(listenPort));
    }

    @Override
    public void addRequestListener(ChannelListener listener, PooledConnection connection) throws IOException {
        requestListeners.addListener(listener);
        connection.addPrimaryListener(this);
    }

    @Override
    public void removeRequestListener(ChannelListener listener, PooledConnection connection) throws IOException {
        requestListeners.removeListener(listener);
        connection.removePrimaryListener(this);
    }

    @Override
    public String poolKey() {
        return host + "_" + port + "_" + bindAddress + "_" + socketType + "_" + community + "_v" + getVersion();
    }

    @Override
    public synchronized void destroy() {
        if (closed) {
            return;
        }
        closed = true;
        Enumeration pools = portPools.elements();
        while (pools.hasMoreElements()) {
            PooledConnection pool = (PooledConnection) pools.nextElement();
            pool.removePrimaryListener(this);
            pool.destroy();
        }
        portPools.clear();
        trapListeners.clearListeners();
        requestListeners.clearListeners();
        if (transport != null) {
            transport.close();
            transport = null;
        }
        pdus.clear();
    }

    @Override
    public boolean isDestroyed() {
        return closed;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + getDescription() + ", v" + getVersion() + "]";
    }
}
