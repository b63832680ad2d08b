package app.scanner;

/**
 * The parameters of a password-based key derivation: the MAC algorithm (key), the salt (payload),
 * the iteration count (timeout) and the expected derived hash (extra), when one is to be checked.
 */
public class KdfParams {
    public final String key;
    public final byte[] payload;
    public final int timeout;
    public final byte[] extra;

    public KdfParams(String key, byte[] payload, int timeout, byte[] extra) {
        this.key = key;
        this.payload = payload;
        this.timeout = timeout;
        this.extra = extra;
    }

    public String getKey() {
        return key;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getTimeout() {
        return timeout;
    }

    public byte[] getExtra() {
        return extra;
    }
}
