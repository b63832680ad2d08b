package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Base of the TCP protocol clients (POP3, IMAP, telnet, daytime, ...): opens the socket, keeps its
 * streams in _input_ and _output_, and reports sent commands and received replies to the
 * listeners of its ListenerHub.
 */
public abstract class NetClient {
    public Socket _socket_;
    public InputStream _input_;
    public OutputStream _output_;
    public int _defaultPort_;
    public int _timeout_ = 0;
    public int connectTimeout = 60000;
    public ListenerHub commandSupport;

    public void setDefaultPort(int port) {
        _defaultPort_ = port;
    }

    public int getDefaultPort() {
        return _defaultPort_;
    }

    public void setDefaultTimeout(int timeout) {
        _timeout_ = timeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /** Called once the socket is open: takes its streams. */
    public void _connectAction_() throws IOException {
        _socket_.setSoTimeout(_timeout_);
        _input_ = _socket_.getInputStream();
        _output_ = _socket_.getOutputStream();
    }

    public void connect(InetAddress host, int port) throws IOException {
        _socket_ = new Socket();
        _socket_.connect(new InetSocketAddress(host, port), connectTimeout);
        _connectAction_();
    }

    public void connect(String hostname, int port) throws IOException {
        connect(InetAddress.getByName(hostname), port);
    }

    public void connect(InetAddress host) throws IOException {
        connect(host, _defaultPort_);
    }

    public void connect(String hostname) throws IOException {
        connect(hostname, _defaultPort_);
    }

    public void disconnect() throws IOException {
        if (_socket_ != null) {
            _socket_.close();
        }
        if (_input_ != null) {
            _input_.close();
        }
        if (_output_ != null) {
            _output_.close();
        }
        _socket_ = null;
        _input_ = null;
        _output_ = null;
    }

    public boolean isConnected() {
        return _socket_ != null && _socket_.isConnected();
    }

    public void setSoTimeout(int timeout) throws SocketException {
        _socket_.setSoTimeout(timeout);
    }

    public int getSoTimeout() throws SocketException {
        return _socket_.getSoTimeout();
    }

    public InetAddress getRemoteAddress() {
        return _socket_.getInetAddress();
    }

    public int getRemotePort() {
        return _socket_.getPort();
    }

    public void createCommandSupport() {
        commandSupport = new ListenerHub(this);
    }

    public ListenerHub getCommandSupport() {
        return commandSupport;
    }

    public void addProtocolCommandListener(ChangeListener listener) {
        getCommandSupport().addListener(listener);
    }

    public void removeProtocolCommandListener(ChangeListener listener) {
        getCommandSupport().removeListener(listener);
    }

    public void fireCommandSent(String command, String message) {
        if (getCommandSupport() != null && getCommandSupport().listenerCount() > 0) {
            getCommandSupport().fireCommandSent(command, message);
        }
    }

    public void fireReplyReceived(int replyCode, String reply) {
        if (getCommandSupport() != null && getCommandSupport().listenerCount() > 0) {
            getCommandSupport().fireReplyReceived(replyCode, reply);
        }
    }
}
