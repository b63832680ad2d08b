/*
 * Reads and writes keyed values on a remote host. The constructors set host and name first. They
 * then resolve the address into session, and configure passes that session to SettingsFactory.
 * send, sendMessage and query each build a new RemoteValueClient from host and name. They pass it
 * the session's host, cast to NetworkEndpoint, together with the key. Library exceptions are
 * rewrapped as ScanException3, and the message names the key wherever one is involved.
 */
package app.scanner;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostClient {
    public Transport3 session;
    public String host;
    public String name;

    public HostClient(String address) throws ScanException3 {
        // The one-argument form uses defaultHost() and defaultName() for host and name.
        this(address, defaultHost(), defaultName());
    }

    public HostClient(String address, String host, String name) throws ScanException3 {
        this.host = host;
        this.name = name;
        // host and name must be assigned before connect, because configure reads them through
        // getHost and getName.
        try {
            connect(address);
        } catch (UnknownHostException e) {
            // A name that InetAddress cannot resolve becomes a ScanException3 with a fixed
            // message. A ConfigException7 keeps its localized message.
            throw new ScanException3(CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 7636), (short) (ScrambledRandom.getSeedInt() ^ 5989)));
        } catch (ConfigException7 e2) {
            throw new ScanException3(e2.getLocalizedMessage());
        }
    }

    // Host value used when only the address is given
    private static String defaultHost() {
        // Recomputed on every call. The result is not cached.
        short key = (short) (PcgRandom.getSalt() ^ 0x2d46);
        short offset = (short) (PcgRandom.getSalt() ^ 0x862);
        int[] codePoints = new int["".length()];
        int index = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); index++) {
            int c = cursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            codePoints[index] = kind.encode(kind.decode(c) - (key + index) + offset);
        }
        return new String(codePoints, 0, index);
    }

    // Name value used when only the address is given
    private static String defaultName() {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x4c44);
        int[] codePoints = new int["".length()];
        int index = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); index++) {
            int c = cursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            codePoints[index] = kind.encode(kind.decode(c) - (key + key + key + index));
        }
        return new String(codePoints, 0, index);
    }

    private void connect(String host) throws ScanException3, UnknownHostException, ConfigException7 {
        // session must be set before configure runs, since configure hands it to SettingsFactory.
        this.session = resolveHost(host);
        configure();
    }

    private void configure() {
        TransferSettings settings = new SettingsFactory().createSettings(this.session);
        settings.path = getHost();
        // The settings path receives getHost() and the settings host receives getName().
        settings.host = getName();
    }

    public String getHost() {
        return this.host;
    }

    public String getName() {
        return this.name;
    }

    public int getPort() {
        return 10000;
    }

    public Transport3 resolveHost(String host) throws UnknownHostException {
        // getByName throws UnknownHostException when the name can't be resolved. Otherwise the
        // textual IP address is wrapped with port 0.
        return new TcpConnectionParams(InetAddress.getByName(host).getHostAddress(), 0);
    }

    public void send(String key, String value) throws ScanException3 {
        try {
            // Uses a READ-format client. If session is not a NetworkEndpoint, the cast throws
            // ClassCastException.
            createClient(getHost(), getName(), BarcodeFormat2.READ).setValue(((NetworkEndpoint) this.session).getHost(), key, value);
        } catch (ConfigException7 e) {
            throw new ScanException3(e.getLocalizedMessage());
        } catch (TlsException e2) {
            short prefixKey = (short) (SeedSource.getSeedInt() ^ 0x6537);
            int[] prefix = new int["".length()];
            int prefixLength = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); prefixLength++) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                prefix[prefixLength] = kind.encode(prefixKey + prefixLength + kind.decode(c));
            }
            // The final message is prefix, then key, then suffix, so the caller can see which key
            // failed.
            StringBuilder builder = new StringBuilder().append(new String(prefix, 0, prefixLength)).append(key);
            short suffixKey = (short) (RandomSource2.getSeedValue() ^ 0x7ed3);
            int[] suffix = new int["".length()];
            int suffixLength = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); suffixLength++) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                suffix[suffixLength] = kind.encode(suffixKey + suffixKey + suffixLength + kind.decode(c));
            }
            throw new ScanException3(builder.append(new String(suffix, 0, suffixLength)).toString());
        } catch (DecodeException e3) {
            throw new ScanException3(new StringBuilder().append(Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 25432))).append(key).toString());
        }
    }

    public void sendMessage(String key, int value) throws ScanException3 {
        try {
            // String.valueOf turns the int into text, for example 42 into "42". This path uses a
            // WRITE-format client.
            String response = String.valueOf(value);
            createClient(getHost(), getName(), BarcodeFormat2.WRITE).setValue(((NetworkEndpoint) this.session).getHost(), key, response);
        } catch (ConfigException7 e) {
            throw new ScanException3(e.getLocalizedMessage());
        } catch (TlsException e2) {
            short prefixKey = (short) (ScrambledRandom.getSeedInt() ^ 0x5398);
            int[] prefix = new int["".length()];
            int prefixLength = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); prefixLength++) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                prefix[prefixLength] = kind.encode(kind.decode(c) - (prefixKey ^ prefixLength));
            }
            StringBuilder builder = new StringBuilder().append(new String(prefix, 0, prefixLength)).append(key);
            short suffixKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6ad2);
            int[] suffix = new int["".length()];
            int suffixLength = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); suffixLength++) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                suffix[suffixLength] = kind.encode(suffixKey + suffixKey + suffixKey + suffixLength + kind.decode(c));
            }
            throw new ScanException3(builder.append(new String(suffix, 0, suffixLength)).toString());
        } catch (DecodeException e3) {
            short tableKey = (short) (MersenneTwister.nextInt() ^ 0xffffec04);
            int[] prefix = new int["".length()];
            int prefixLength = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); prefixLength++) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                short[] keys = KeyTable.keys;
                // Each character's key is taken from KeyTable.keys, cycling by position modulo the
                // table length, and XORed with tableKey plus the position.
                prefix[prefixLength] = kind.encode(kind.decode(c) - (keys[prefixLength % keys.length] ^ (tableKey + prefixLength)));
            }
            throw new ScanException3(new StringBuilder().append(new String(prefix, 0, prefixLength)).append(key).toString());
        }
    }

    public RemoteValueClient createClient(String host, String id, BarcodeFormat2 format) {
        // Returns a new client on each call, built from getHost(), getName() and format.
        return new RemoteValueClient(getHost(), getName(), format);
    }

    public String query(String key) throws ScanException3 {
        try {
            // Returns whatever fetchValue returns for the session's host and key. A TlsException
            // message has text on both sides of the key. A DecodeException message ends with the
            // key.
            return createClient(getHost(), getName(), BarcodeFormat2.READ).fetchValue(((NetworkEndpoint) this.session).getHost(), key);
        } catch (TlsException e) {
            throw new ScanException3(new StringBuilder().append(ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x2dc3), (short) (ScrambledRandom.getSeedInt() ^ 0x698b))).append(key).append(CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xfffff2c0))).toString());
        } catch (DecodeException e2) {
            short key1 = (short) (PcgRandom.getSalt() ^ 0x59a);
            short multiplier = (short) (PcgRandom.getSalt() ^ 0x3943);
            int[] prefix = new int["".length()];
            int prefixLength = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); prefixLength++) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                prefix[prefixLength] = kind.encode(((prefixLength * multiplier) ^ key1) + kind.decode(c));
            }
            throw new ScanException3(new StringBuilder().append(new String(prefix, 0, prefixLength)).append(key).toString());
        }
    }
}
