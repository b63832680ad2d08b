package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP socket to a device's host and port.
 */
public class SocketConnection implements Connection4 {

	public final String host;
	public final int port;
	public Socket socket;

	public SocketConnection(String host, int port) {
		this.host = host;
		this.port = port;
	}

	@Override
	public void connect() throws IOException {
		socket = new Socket();
		socket.connect(new InetSocketAddress(host, port), 5000);
	}

	@Override
	public void close() throws IOException {
		if (socket != null) {
			socket.close();
		}
	}

	@Override
	public InputStream openInputStream() throws IOException {
		return socket.getInputStream();
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		return socket.getOutputStream();
	}
}
