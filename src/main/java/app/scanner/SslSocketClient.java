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

/**
 * <p/>
 * <p/>
 * This is the SSL client socket class abstraction construct.
 */
public class SslSocketClient extends Pop3Client {

    /**
     * Default port used for implicit SSL.
     */
    public static final int DEFAULT_SSL_PORT = 995;

    public static final String DEFAULT_STRING;

    /**
     * SSL context value.
     */
    public SSLContext sslContext = null;

    /**
     * The cipher suites.
     */
    public String[] cipherSuites = null;
    /**
     * The protocols array.
     */
    public String[] protocols = null;
    /**
     * The trust manager instance.
     */
    public TrustManager trustManager = null;
    /**
     * The key manager instance.
     */
    public KeyManager keyManager = null;

    // Host configuration

    /**
     * If true, upon connection: do TLS-handshake immediately-
     */
    public final boolean implicitSsl;
    /**
     * The hostname that needs validation against the server certificate.
     */
    public final String host;

    static {
        int key = XorKeyD.nextKey() ^ (0x3162a8b2 ^ 0xfcb7f761);
        DEFAULT_STRING = ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ key), (short) (PcgRandom.getSalt() ^ (0x20e059f7 ^ 0x3a6fbf51 ^ 0x1a8fd0e0)));
    }


    //constructors
    public SslSocketClient() {
        this(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x1def)), false);
    }

    public SslSocketClient(boolean isImplicit) {
        this(decodeHost(), isImplicit);
    }

    /**
     * Constructs an SSL socket client.
     *
     * @param host - is the hostname of the server. This is requred to validate the servers
     *             certificate-name, against this input
     */
    public SslSocketClient(String host) {
        this(host, false);
    }

    /**
     * Constructs an SSL socket client.
     *
     * @param host       - is the hostname of the server. This is requred to validate the servers
     *                   certificate-name, against this input
     * @param isImplicit determines wheather the SSL/TLS protocol is immediately
     *                   upgraded on connection.
     */
    public SslSocketClient(String host, boolean isImplicit) {
        this(host, isImplicit, null);
    }

    /**
     * Constructs an SSL socket client.
     *
     * @param isImplicit - determines wheather the SSL/TLS protocol is immediately
     *                   upgraded on connection.
     */
    public SslSocketClient(boolean isImplicit, SSLContext context) {
        this(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffb7f8), (short) (MersenneTwister.nextInt() ^ 0xffffb4a4)), isImplicit, context);
    }

    public SslSocketClient(SSLContext context) {
        this(false, context);
    }

    /**
     * Constructs an SSL socket client.
     *
     * @param host       - is the hostname of the server. This is requred to validate the servers
     *                   certificate-name, against this input
     * @param isImplicit - determines wheather the SSL/TLS protocol is immediately
     *                   upgraded on connection.
     * @param context    - is the SSL context.
     */
    public SslSocketClient(String host, boolean isImplicit, SSLContext context) {
        this.host = host;
        implicitSsl = isImplicit;
        sslContext = context;
        if (implicitSsl) {
            setDefaultPort(DEFAULT_SSL_PORT);
        }
    }

    private static String decodeHost() {
        short key = (short) (SeedSource.getSeedInt() ^ 0x4234);
        short delta = (short) (SeedSource.getSeedInt() ^ 0xf7f);
        int[] data = new int["".length()];

        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charIdx = cursor.nextChar();
            CharKind charType = CharKind.kindOf(charIdx);
            data[index] = charType.encode(key + index + charType.decode(charIdx) - delta);
            index++;
        }
        return new String(data, 0, index);
    }

    /**
     * Connects this socket to the server and negotiates the SSL/TLS protocol
     * if <code>implicitSsl</code> is true.
     */
    @Override
    public void _connectAction_() throws IOException {
        if (implicitSsl) {
            upgradeToSsl();
        }
        super._connectAction_();
    }

    /**
     * Creates a default SSLContext if non has been assigned.
     */
    private void initSslContext() throws IOException {
        if (null == sslContext) {
            sslContext = SslContextFactory.createSslContext(host, getKeyManager(), getTrustManager());
        }
    }

    /**
     * Performs TLS-handshake and upgrades this connection to be a TLS-connection.
     */
    private void upgradeToSsl() throws IOException {
        initSslContext();

        SSLSocketFactory ssf = sslContext.getSocketFactory();
        String remoteHost = getRemoteAddress().getHostAddress();
        int port = getRemotePort();
        SSLSocket ssLsOcket = (SSLSocket) ssf.createSocket(_socket_, remoteHost, port, true);
        ssLsOcket.setEnableSessionCreation(true);
        ssLsOcket.setUseClientMode(true);

        if (null != protocols) {
            ssLsOcket.setEnabledProtocols(protocols);
        }

        if (null != cipherSuites) {
            ssLsOcket.setEnabledCipherSuites(cipherSuites);
        }

        ssLsOcket.startHandshake();

        _socket_ = ssLsOcket;

        _input_ = ssLsOcket.getInputStream();
        _output_ = ssLsOcket.getOutputStream();

        super.reader = new LineReader(new InputStreamReader(_input_, ScramblingHelper.decodeStringTable("", (short) (XorKeyD.nextKey() ^ 0x3f70))));
        super.writer = new BufferedWriter(new OutputStreamWriter(_output_, ScramblingHelper.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x67aa), (short) (ScrambledRandom.getSeedInt() ^ 0x1130))));
    }

    /*
     * PROPERTY ACCESSOR
     */

    /**
     * Returns the key manager, or <code>null</code> if none has been set.
     */
    private KeyManager getKeyManager() {
        return keyManager;
    }

    /**
     * May be set optionally. Set to non-null only when the client need to authenticate itself against the server.
     */
    public void setKeyManager(KeyManager manager) {
        keyManager = manager;
    }

    /**
     * This should be invoked before the connection is actually made.
     */
    public void setCipherSuites(String[] suites) {
        cipherSuites = new String[suites.length];
        System.arraycopy(suites, 0, cipherSuites, 0, suites.length);
    }

    /**
     * @return The cipher suites enabled on the SSL socket, or <code>null</code> if the socket is not an SSL socket.
     */
    public String[] getCipherSuites() {
        String[] result = null;
        if (_socket_ instanceof SSLSocket) {
            SSLSocket ssLsOcket = (SSLSocket) _socket_;
            result = ssLsOcket.getEnabledCipherSuites();
        }
        return result;
    }

    /**
     * This should be invoked before the connection is actually made.
     */
    public void setProtocols(String[] thisProtocols) {
        protocols = new String[thisProtocols.length];
        System.arraycopy(thisProtocols, 0, protocols, 0, thisProtocols.length);
    }

    /**
     * @return The protocols enabled on the SSL socket, or <code>null</code> if the socket is not an SSL socket.
     */
    public String[] getProtocols() {
        String[] result = null;
        if (_socket_ instanceof SSLSocket) {
            SSLSocket ssLsOcket = (SSLSocket) _socket_;
            result = ssLsOcket.getEnabledProtocols();
        }
        return result;
    }

    /**
     * Sends a command and, if the server answers with code 0, upgrades
     * this connection to SSL/TLS.
     */
    public boolean startSecureSession() throws SSLException, IOException {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x7652);
        short delta = (short) (ScrambledRandom.getSeedInt() ^ 0x3988);
        int[] data = new int["".length()];

        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charIdx = cursor.nextChar();
            CharKind charType = CharKind.kindOf(charIdx);
            data[index] = charType.encode(charType.decode(charIdx) - (key + index) + delta);
            index++;
        }
        String command = new String(data, 0, index);

        if (sendCommand(command) != 0)
            return false;
        upgradeToSsl();
        return true;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    /**
     * May be set optionally.
     */
    public void setTrustManager(TrustManager manager) {
        trustManager = manager;
    }
}
