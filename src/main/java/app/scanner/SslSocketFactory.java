/*
 * Adapts an SSLContext to the plain SocketFactory interface by passing each client socket request
 * to the context's socket factory, fetched anew on every call. The server socket methods use the
 * context's server socket factory and pass the result through enableClientMode, which switches the
 * listening socket to client handshake mode.
 */
package app.scanner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public class SslSocketFactory extends SocketFactory {

	/**
	 * Supplies both the client and the server socket factories, held as given.
	 */
	public final SSLContext sslContext;

	public SslSocketFactory(final SSLContext sslContext) {
		this.sslContext = sslContext;
	}

	/**
	 * Returns an unconnected socket from the context's factory.
	 */
	@Override
	public Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(String host, int port) throws UnknownHostException, IOException {
		return this.sslContext.getSocketFactory().createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port) throws IOException {
		return this.sslContext.getSocketFactory().createSocket(address, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
			throws UnknownHostException, IOException {
		return this.sslContext.getSocketFactory().createSocket(host, port, localAddress, localPort);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return this.sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
	}

	@Deprecated
	public ServerSocket createServerSocket(int port) throws IOException {
		return enableClientMode(this.sslContext.getServerSocketFactory().createServerSocket(port));
	}

	@Deprecated
	public ServerSocket createServerSocketWithBacklog(int port, int backlog) throws IOException {
		return enableClientMode(this.sslContext.getServerSocketFactory().createServerSocket(port, backlog));
	}

	@Deprecated
	public ServerSocket createBoundServerSocket(int port, int backlog, InetAddress ifAddress) throws IOException {
		return enableClientMode(this.sslContext.getServerSocketFactory().createServerSocket(port, backlog, ifAddress));
	}

	@Deprecated
	public ServerSocket enableClientMode(ServerSocket socket) throws IOException {
		// The cast requires an SSLServerSocket; any other ServerSocket throws ClassCastException.
		SSLServerSocket ssocket = (SSLServerSocket) socket;
		// Connections accepted on this socket take the client side of the TLS handshake.
		ssocket.setUseClientMode(true);
		return socket;
	}

}
