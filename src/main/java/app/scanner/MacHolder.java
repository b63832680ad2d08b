/*
 * Wraps one javax.crypto.Mac, chosen by algorithm name and optionally by provider, and caches its
 * output length at construction. Checked exceptions from lookup and key setup are rethrown as
 * RuntimeException. setKey must run before computeMac, finishMac, update or updateRange, because
 * an uninitialized Mac throws IllegalStateException. Data fed through update or updateRange is
 * consumed by the next computeMac or finishMac, and doFinal then resets the Mac for reuse with the
 * same key.
 */
package app.scanner;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MacHolder implements MacAlgorithm {
    public String algorithm;

    public Mac mac;

    public int macLength;

    public MacHolder(String algorithm) {
        this.algorithm = algorithm;
        try {
            this.mac = Mac.getInstance(algorithm);
            // The length is read once here and reused by getMacLength.
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm fails construction instead of leaving mac null.
            throw new RuntimeException(e);
        }
    }

    public MacHolder(String algorithm, String provider) {
        this.algorithm = algorithm;
        try {
            this.mac = Mac.getInstance(algorithm, provider);
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchProviderException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] computeMac(byte[] data) {
        // Covers any data already given to update plus this array, then resets the Mac so the next
        // call starts fresh with the same key.
        return mac.doFinal(data);
    }

    public byte[] finishMac() {
        // Finishes only the data fed through update or updateRange.
        return mac.doFinal();
    }

    @Override
    public int getMacLength() {
        return macLength;
    }

    @Override
    public void setKey(byte[] key) {
        try {
            // The key spec is tagged with the same algorithm name the Mac was created with; init
            // also discards any partial data.
            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public void update(byte[] data) {
        try {
            mac.update(data);
        } catch (IllegalStateException e) {
            // Reached when update runs before setKey.
            throw new RuntimeException(e);
        }
    }

    public void updateRange(byte[] data, int offset, int length) {
        try {
            // offset and length must lie within data, or Mac.update throws
            // IllegalArgumentException.
            mac.update(data, offset, length);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
