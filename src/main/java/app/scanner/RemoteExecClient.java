package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;

/**
 * Client of the remote execution protocol (rexec / rcmd family): sends the error stream's port
 * (or none), two user names or user and password, and the command, each ended by a zero byte,
 * then reads the server's zero byte or its error line.
 */
public class RemoteExecClient extends NetClient {
    public SocketFactory _socketFactory_ = SocketFactory.getDefault();
    public ServerSocketFactory _serverSocketFactory_ = ServerSocketFactory.getDefault();
    public InputStream _errorStream_;
    public boolean remoteVerificationEnabled = true;

    /** Opens a listening socket, tells the server its port and takes the server's connection as the error stream. */
    public InputStream createErrorStream() throws IOException {
        ServerSocket server = _serverSocketFactory_.createServerSocket(0, 1, getLocalAddress());
        _output_.write(Integer.toString(server.getLocalPort()).getBytes());
        _output_.write(0);
        _output_.flush();
        Socket socket = server.accept();
        server.close();
        if (remoteVerificationEnabled && !verifyRemote(socket)) {
            socket.close();
            throw new IOException(socket.getInetAddress().getHostAddress());
        }
        return new SocketInputStream(socket, socket.getInputStream());
    }

    public void connect(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        _socket_ = _socketFactory_.createSocket(host, port, localAddress, localPort);
        _connectAction_();
    }

    public void connect(String hostname, int port, InetAddress localAddress, int localPort) throws IOException {
        connect(InetAddress.getByName(hostname), port, localAddress, localPort);
    }

    public InetAddress getLocalAddress() {
        return _socket_.getLocalAddress();
    }

    /** True when the socket comes from the host this client is connected to. */
    public boolean verifyRemote(Socket socket) {
        return socket.getInetAddress().equals(getRemoteAddress());
    }

    public boolean isRemoteVerificationEnabled() {
        return remoteVerificationEnabled;
    }

    /** Runs the command; with a separate error stream the server's errors come on their own connection. */
    public void executeCommand(String firstUser, String secondUser, String command, boolean separateErrorStream)
            throws IOException {
        if (separateErrorStream) {
            _errorStream_ = createErrorStream();
        } else {
            _output_.write(0);
        }
        _output_.write(firstUser.getBytes());
        _output_.write(0);
        _output_.write(secondUser.getBytes());
        _output_.write(0);
        _output_.write(command.getBytes());
        _output_.write(0);
        _output_.flush();
        int ch = _input_.read();
        if (ch > 0) {
            StringBuilder message = new StringBuilder();
            while ((ch = _input_.read()) != -1 && ch != '\n') {
                message.append((char) ch);
            }
            throw new IOException(message.toString());
        } else if (ch < 0) {
            throw new IOException();
        }
    }

    @Override
    public void disconnect() throws IOException {
        if (_errorStream_ != null) {
            _errorStream_.close();
            _errorStream_ = null;
        }
        super.disconnect();
    }
}
