/*
 * Adapts an SSLContext to the ServerSocketFactory interface. Each createServerSocket overload
 * passes its arguments unchanged to the context's own server socket factory, then runs the new
 * socket through prepareSocket before returning it.
 */
package app.scanner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public class SslServerSocketFactory extends ServerSocketFactory {
    public final SSLContext sslContext;
    
    public SslServerSocketFactory(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    @Override
    public ServerSocket createServerSocket() throws IOException {
        return prepareSocket(sslContext.getServerSocketFactory().createServerSocket());
    }

    @Override
    public ServerSocket createServerSocket(int port) throws IOException {
        return prepareSocket(sslContext.getServerSocketFactory().createServerSocket(port));
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog) throws IOException {
        return prepareSocket(sslContext.getServerSocketFactory().createServerSocket(port, backlog));
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog, InetAddress inetAddress) throws IOException {
        return prepareSocket(sslContext.getServerSocketFactory().createServerSocket(port, backlog, inetAddress));
    }

    /**
     * The cast throws ClassCastException for any socket that is not an SSLServerSocket. It then
     * sets client mode, so connections the socket accepts take the client role in the handshake,
     * and returns the same instance.
     */
    public ServerSocket prepareSocket(ServerSocket socket) {
        SSLServerSocket sslServerSocket = (SSLServerSocket)socket;
        sslServerSocket.setUseClientMode(true);
        return socket;
    }
}
