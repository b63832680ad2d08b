/*
 * Implements DatagramTransport over a single MulticastSocket created in the constructor. Every
 * method delegates to that socket, so close ends all later use of this wrapper.
 */
package app.scanner;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class MulticastSocketWrapper implements DatagramTransport {
    public MulticastSocket socket;

    /**
     * If the socket cannot be created, the failure is rethrown as a ConfigException carrying only
     * the message text.
     */
    public MulticastSocketWrapper()
            throws ConfigException {
        try {
            socket = new MulticastSocket();
        } catch (IOException ex) {
            throw new ConfigException(ex.getMessage());
        }
    }

    @Override
    public void setTimeout(int timeout) throws IOException {
        socket.setSoTimeout(timeout);
    }

    /**
     * Sets the multicast time-to-live from the argument, not a buffer size.
     */
    @Override
    public void setSocketBufferSize(int ttl) throws IOException {
        socket.setTimeToLive(ttl);
    }

    /**
     * Chooses the local interface used for outgoing multicast; no connection is made.
     */
    @Override
    public void connect(InetAddress interfaceAddress) throws SocketException {
        socket.setInterface(interfaceAddress);
    }
    
    /**
     * Resolves the name, which can throw UnknownHostException, then joins that multicast group so
     * receive gets its datagrams.
     */
    @Override
    public void connectByName(String name) throws UnknownHostException, IOException {
    	InetAddress address = InetAddress.getByName(name);
		socket.joinGroup(address);
    }

    @Override
    public void send(DatagramPacket packet) throws IOException {
        socket.send(packet);
    }

    @Override
    public void receive(DatagramPacket packet) throws IOException {
        socket.receive(packet);
    }

    @Override
    public void close() {
        socket.close();
    }
 
}
