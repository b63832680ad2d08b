package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class RshClient extends RemoteExecClient {
    public static final int DEFAULT_PORT = 514;
    public static final int MIN_RESERVED_PORT = 512;
    public static final int MAX_RESERVED_PORT = 1023;

    @Override
    public InputStream createErrorStream() throws IOException {
        int lowPort = MIN_RESERVED_PORT;
        ServerSocket server = null;
        for (int i = MAX_RESERVED_PORT; i >= lowPort; --i) {
            try {
                server = this._serverSocketFactory_.createServerSocket(i, 1, this.getLocalAddress());
            }
            catch (SocketException e) {
                continue;
            }
            break;
        }
        if (server == null) {
            short key = (short) (PcgRandom.getSalt() ^ 0x231C);
            short step = (short) (PcgRandom.getSalt() ^ 0x1138);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                short tableKey = keys[length % keys.length];
                codes[length] = mapper.fromValue(value - (tableKey ^ (length * step + key)));
                length++;
            }
            throw new BindException(new String(codes, 0, length));
        }
        // Tell the server which local port to connect back to for the error stream
        this._output_.write(Integer.toString(server.getLocalPort()).getBytes());
        this._output_.write((int)'\u0000');
        this._output_.flush();
        Socket socket = server.accept();
        server.close();
        if (this.isRemoteVerificationEnabled() && !this.verifyRemote(socket)) {
            socket.close();
            String s2 = Mixer.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ 0x22A1));
            throw new IOException(s2 + socket.getInetAddress().getHostAddress());
        }
        return new SocketInputStream(socket, socket.getInputStream());
    }

    public RshClient() {
        this.setDefaultPort(DEFAULT_PORT);
    }

    public void connectWithReservedPort(InetAddress inetAddress, int n, InetAddress inetAddress2) throws SocketException, BindException, IOException {
        int n2;
        int n3 = -1;
        int n4 = MIN_RESERVED_PORT;
        for (n2 = MAX_RESERVED_PORT; n2 >= n4 && n3 == -1; --n2) {
            try {
                this._socket_ = this._socketFactory_.createSocket(inetAddress, n, inetAddress2, n2);
                n3 = n2;
                continue;
            }
            catch (BindException bindException) {
                continue;
            }
            catch (SocketException socketException) {
                continue;
            }
        }
        if (n3 < n4) {
            throw new BindException(ScanUtils.decodeOffset("", (short)(RandomSource2.getSeedValue() ^ 0x18C5), (short)(RandomSource2.getSeedValue() ^ 0x2FEE)));
        }
        this._connectAction_();
    }

    @Override
    public void connect(InetAddress inetAddress, int n) throws SocketException, IOException {
        this.connectWithReservedPort(inetAddress, n, InetAddress.getLocalHost());
    }

    @Override
    public void connect(String remoteHost, int n) throws SocketException, IOException, UnknownHostException {
        this.connectWithReservedPort(InetAddress.getByName(remoteHost), n, InetAddress.getLocalHost());
    }

    public void connectByHostName(String remoteHost, int n, InetAddress localAddress) throws SocketException, IOException {
        this.connectWithReservedPort(InetAddress.getByName(remoteHost), n, localAddress);
    }

    @Override
    public void connect(InetAddress inetAddress, int n, InetAddress inetAddress2, int n2) throws SocketException, IOException, IllegalArgumentException {
        if (n2 < MIN_RESERVED_PORT || n2 > MAX_RESERVED_PORT) {
            short key = (short) (RandomSource2.getSeedValue() ^ 0x5B6C);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + length));
                length++;
            }
            throw new IllegalArgumentException(new String(codes, 0, length) + n2);
        }
        super.connect(inetAddress, n, inetAddress2, n2);
    }

    @Override
    public void connect(String s, int n, InetAddress inetAddress, int n2) throws SocketException, IOException, IllegalArgumentException, UnknownHostException {
        if (n2 < MIN_RESERVED_PORT || n2 > MAX_RESERVED_PORT) {
            short key = (short) (LcgRandom.getSeedInt() ^ 0x1BA2);
            short step = (short) (LcgRandom.getSeedInt() ^ 0x57EC);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * step ^ key));
                length++;
            }
            throw new IllegalArgumentException(new String(codes, 0, length) + n2);
        }
        super.connect(s, n, inetAddress, n2);
    }

    public void runCommand(String string, String string2, String string3, boolean bl) throws IOException {
        this.executeCommand(string, string2, string3, bl);
    }

    public void runSimpleCommand(String string, String string2, String string3) throws IOException {
        this.runCommand(string, string2, string3, false);
    }
}
