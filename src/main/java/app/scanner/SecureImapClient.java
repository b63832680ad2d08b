/*
 * An ImapConnection that wraps its socket in TLS, either right after connecting in implicit mode
 * or on demand after a successful STARTTLS command. The SSLContext comes from the constructor or
 * is created lazily from the host, key manager and trust manager at the first upgrade, so
 * setKeyManager and setTrustManager only take effect if called before then. Protocols and cipher
 * suites set beforehand are applied to the new SSLSocket, and the getters report the live socket's
 * enabled values, or null while the socket is not an SSLSocket. After the handshake the socket,
 * streams, reader and writer are all replaced so that later commands travel over TLS.
 */
package app.scanner;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SecureImapClient extends ImapConnection {

    /**
     * Installed as the default port by the main constructor through setDefaultPort.
     */
    public static final int SSL_PORT = 993;
    public static final String defaultSecurityMode;
    public final String host;
    public final boolean implicitSsl;
    public SSLContext sslContext = null;
    public String[] cipherSuites = null;
    public String[] protocols = null;
    public TrustManager trustManager = null;
    public KeyManager keyManager = null;

    static {
        int padKey = PadSource.get() ^ 0x7435bebf;
        defaultSecurityMode = TextUnmasker.decodeWithKeys("", (short) (ShiftSource.get() ^ (0x3b6a7c28 ^ 0x737d9c20 ^ 0x4817e00d)),
                (short) (ShiftSource.get() ^ padKey));
    }

    /**
     * Constructors without a host decode one at run time; all of them delegate to the
     * three-argument constructor, and implicitSsl is false wherever it is not given.
     */
    public SecureImapClient() {
        this(TextUnmasker.decode("", (short) (SeedSource.get() ^ 0x7049)), false);
    }

    public SecureImapClient(boolean implicitSsl) {
        this(StringUnmasker.unscramble("", (short) (OffsetSource.get() ^ 0x48ca)), implicitSsl);
    }

    public SecureImapClient(String host) {
        this(host, false);
    }

    public SecureImapClient(String host, boolean implicitSsl) {
        this(host, implicitSsl, (SSLContext) null);
    }

    public SecureImapClient(boolean implicitSsl, SSLContext sslContext) {
        this(StringUnmasker.reveal("", (short) (SeedSource.get() ^ 0x2853)), implicitSsl, sslContext);
    }

    public SecureImapClient(String host, boolean implicitSsl, SSLContext sslContext) {
        setDefaultPort(SSL_PORT);
        this.host = host;
        this.implicitSsl = implicitSsl;
        this.sslContext = sslContext;
    }

    public SecureImapClient(SSLContext sslContext) {
        this(false, sslContext);
    }

    @Override
    public void _connectAction_() throws IOException {
        if (implicitSsl) {
            upgradeToSsl();
        }
        super._connectAction_();
    }

    /**
     * Creates the context only once; a context passed to a constructor or created by an earlier
     * upgrade is reused.
     */
    private void initSslContext() throws IOException {
        if (sslContext == null) {
            sslContext = SslContextFactory.createSslContext(host, getKeyManager(), getTrustManager());
        }
    }

    private void upgradeToSsl() throws IOException {
        initSslContext();
        SSLSocketFactory factory = sslContext.getSocketFactory();
        // Layers TLS over the already connected socket; the final true makes closing the SSLSocket
        // also close the underlying one.
        SSLSocket socket = (SSLSocket) factory.createSocket(_socket_, getRemoteAddress().getHostAddress(), getRemotePort(), true);
        socket.setEnableSessionCreation(true);
        socket.setUseClientMode(true);
        // Null protocols or cipher suites leave the SSLSocket's defaults in place.
        if (protocols != null) {
            socket.setEnabledProtocols(protocols);
        }
        if (cipherSuites != null) {
            socket.setEnabledCipherSuites(cipherSuites);
        }
        // The handshake completes before any field is swapped, so if it throws, the plain socket
        // and streams are kept.
        socket.startHandshake();
        _socket_ = socket;
        _input_ = socket.getInputStream();
        _output_ = socket.getOutputStream();
        // The reader's charset name is decoded inline and the writer's comes from StringDecoder;
        // both wrap the new TLS streams.
        short charsetKey = (short) (MaskSource.get() ^ 0x6948);
        int[] charsetChars = new int["".length()];
        CodePointIterator charsetIterator = new CodePointIterator("");
        int charsetIndex = 0;
        while (charsetIterator.hasNext()) {
            int codePoint = charsetIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            charsetChars[charsetIndex] = mapper.fromValue(charsetKey + charsetIndex + mapper.toValue(codePoint));
            charsetIndex++;
        }
        InputStreamReader reader = new InputStreamReader(_input_,
                new String(charsetChars, 0, charsetIndex));
        this.reader = new LineReader(reader);
        OutputStreamWriter writer = new OutputStreamWriter(_output_,
                StringDecoder.unscramble("", (short) (SeedSource.get() ^ 0x418a)));
        this.writer = new BufferedWriter(writer);
    }

    private KeyManager getKeyManager() {
        return keyManager;
    }

    public void setKeyManager(KeyManager keyManager) {
        this.keyManager = keyManager;
    }

    public void setCipherSuites(String[] suites) {
        // Stores a copy, so later changes to the caller's array have no effect; a null array
        // throws NullPointerException at suites.length.
        cipherSuites = new String[suites.length];
        System.arraycopy(suites, 0, cipherSuites, 0, suites.length);
    }

    public String[] getCipherSuites() {
        if (_socket_ instanceof SSLSocket) {
            return ((SSLSocket) _socket_).getEnabledCipherSuites();
        }
        return null;
    }

    public void setProtocols(String[] protocols) {
        this.protocols = new String[protocols.length];
        System.arraycopy(protocols, 0, this.protocols, 0, protocols.length);
    }

    public String[] getProtocols() {
        if (_socket_ instanceof SSLSocket) {
            return ((SSLSocket) _socket_).getEnabledProtocols();
        }
        return null;
    }

    public boolean startTls() throws SSLException, IOException {
        // Upgrades only when sendCommand returns 0 for STARTTLS; any other result returns false
        // and leaves the connection unencrypted.
        if (sendCommand(ImapCommand.STARTTLS) != 0) {
            return false;
        }
        upgradeToSsl();
        return true;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    public void setTrustManager(TrustManager trustManager) {
        this.trustManager = trustManager;
    }

}
