package app.scanner;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * An SNMPv3 context: the version 1 context's socket and PDU table, with the user-based security settings that
 * an incoming message is checked against (user name, authentication and privacy protocols and passwords, the
 * keys made from the passwords). A received message is decoded by {@link #parseResponse(byte[])}.
 */
public abstract class ClientBase extends Connection2 implements SecurityContext {

    public static final int MD5 = 0;
    public static final int SHA1 = 1;
    public static final int DES = 2;
    public static final int AES = 3;

    public String userName = "";
    public boolean useAuthentication;
    public int authenticationProtocol = MD5;
    public String authenticationPassword = "";
    public boolean usePrivacy;
    public int privacyProtocol = DES;
    public String privacyPassword = "";

    public ClientBase(String host, int port) throws IOException {
        super(host, port);
    }

    public ClientBase(String host, int port, String bindAddress) throws IOException {
        super(host, port, bindAddress);
    }

    public ClientBase(String host, int port, String bindAddress, String socketType) throws IOException {
        super(host, port, bindAddress, socketType);
    }

    public abstract AbstractOption parseResponse(byte[] data) throws ScanError, IOException;

    @Override
    public AbstractOption createHandler(byte[] message) throws ScanError, IOException {
        return parseResponse(message);
    }

    @Override
    public int getProtocolVersion() {
        return 3;
    }

    // what is wrong with the security settings, or null: privacy needs authentication
    public String errorMessage() {
        return usePrivacy && !useAuthentication ? String.valueOf(privacyProtocol) : null;
    }

    // gives another context this one's security settings
    public Object copyState(ClientBase other) {
        other.userName = userName;
        other.useAuthentication = useAuthentication;
        other.authenticationProtocol = authenticationProtocol;
        other.authenticationPassword = authenticationPassword;
        other.usePrivacy = usePrivacy;
        other.privacyProtocol = privacyProtocol;
        other.privacyPassword = privacyPassword;
        return other;
    }

    @Override
    public String getAgentHost() {
        return getHost();
    }

    @Override
    public int getAgentPort() {
        return getPort();
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getContextName() {
        return userName;
    }

    @Override
    public void resetSession() {
        CacheStore.getInstance().engineIds.remove(CacheStore.peerKey(getHost(), getPort()));
    }

    @Override
    public int getAuthenticationProtocol() {
        return authenticationProtocol;
    }

    @Override
    public int getPrivacyProtocol() {
        return privacyProtocol;
    }

    @Override
    public boolean isAuthRequested() {
        return useAuthentication;
    }

    @Override
    public boolean isPrivRequested() {
        return usePrivacy;
    }

    @Override
    public byte[] getAuthKey() {
        return passwordToKey(authenticationPassword, "MD5");
    }

    @Override
    public byte[] getAuthKeyAlt() {
        return passwordToKey(authenticationPassword, "SHA-1");
    }

    @Override
    public byte[] getPrivKey() {
        return passwordToKey(privacyPassword, "MD5");
    }

    @Override
    public byte[] getPrivKeyAlt() {
        return passwordToKey(privacyPassword, "SHA-1");
    }

    // the user's key from a password (RFC 3414, A.2): the digest of a megabyte of the repeated password
    public static byte[] passwordToKey(String password, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] text = password.getBytes();
            if (text.length == 0) {
                return digest.digest();
            }
            byte[] block = new byte[64];
            int index = 0;
            for (int count = 0; count < 1048576; count += block.length) {
                for (int i = 0; i < block.length; i++) {
                    block[i] = text[index++ % text.length];
                }
                digest.update(block);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
