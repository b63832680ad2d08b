package app.scanner;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the TLV / user-based security layer: tag and version text, engine id hex,
 * key localisation (MD5 / SHA-1), HMAC-96 digests, AES-CFB and DES-CBC decryption of scoped PDUs.
 */
public class FileWriter2 {

    public static String describeTag(byte tag) {
        return "0x" + Integer.toHexString((tag & 0xff) | 0x100).substring(1);
    }

    public static String versionName(int version) {
        return String.valueOf(version);
    }

    public static String describeVersion(int version) {
        return versionName(version);
    }

    /** The engine id as the hex text of its bytes. */
    public static String hostFromBytes(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return text.toString();
    }

    public static byte[] bytesFromHost(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Localises a user key to the engine: MD5(key, engine id, key). */
    public static byte[] deriveKey(byte[] key, String engineId) {
        return localise("MD5", key, engineId);
    }

    /** Localises a user key to the engine: SHA-1(key, engine id, key). */
    public static byte[] deriveKeyAlt(byte[] key, String engineId) {
        return localise("SHA-1", key, engineId);
    }

    private static byte[] localise(String algorithm, byte[] key, String engineId) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(key);
            digest.update(bytesFromHost(engineId));
            digest.update(key);
            return digest.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HMAC-MD5-96 of the message. */
    public static byte[] computeMac(byte[] key, byte[] message) {
        return hmac96("HmacMD5", key, message);
    }

    /** HMAC-SHA-96 of the message. */
    public static byte[] computeMacAlt(byte[] key, byte[] message) {
        return hmac96("HmacSHA1", key, message);
    }

    private static byte[] hmac96(String algorithm, byte[] key, byte[] message) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            byte[] full = mac.doFinal(message);
            byte[] digest = new byte[12];
            System.arraycopy(full, 0, digest, 0, 12);
            return digest;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean verifyMac(byte[] received, byte[] computed) {
        return MessageDigest.isEqual(received, computed);
    }

    /** AES-128-CFB: the IV is engine boots, engine time and the 8 salt bytes. */
    public static byte[] decryptData(byte[] data, byte[] key, int boots, int time, byte[] salt) throws IOException {
        byte[] iv = new byte[16];
        for (int i = 0; i < 4; i++) {
            iv[i] = (byte) (boots >> (24 - 8 * i));
            iv[4 + i] = (byte) (time >> (24 - 8 * i));
        }
        System.arraycopy(salt, 0, iv, 8, Math.min(8, salt.length));
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** DES-CBC: the key is the first 8 key bytes, the IV the next 8 XOR the salt. */
    public static byte[] decryptAltData(byte[] data, byte[] salt, byte[] key) throws IOException {
        if (data.length % 8 != 0 || salt.length != 8) {
            throw new IOException(String.valueOf(data.length));
        }
        byte[] iv = new byte[8];
        for (int i = 0; i < 8; i++) {
            iv[i] = (byte) (key[8 + i] ^ salt[i]);
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static void logFingerPrint(String label, byte[] bytes) {
        System.out.println(label + hostFromBytes(bytes));
    }
}
