package app.scanner;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Base of the UDP protocol clients (NTP, TFTP, time, sender): opens and closes the datagram socket
 * and keeps its time-out.
 */
public abstract class UdpBase {
    public DatagramSocket socket;
    public int defaultTimeout = 0;

    public void setDefaultTimeout(int timeout) {
        defaultTimeout = timeout;
    }

    public void open() throws SocketException {
        socket = new DatagramSocket();
        socket.setSoTimeout(defaultTimeout);
    }

    public void open(int port) throws SocketException {
        socket = new DatagramSocket(port);
        socket.setSoTimeout(defaultTimeout);
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
        socket = null;
    }

    public boolean isConnected() {
        return socket != null;
    }

    public void setTimeout(int timeout) throws SocketException {
        socket.setSoTimeout(timeout);
    }

    public int getTimeout() throws SocketException {
        return socket.getSoTimeout();
    }
}
