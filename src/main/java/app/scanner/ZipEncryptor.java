/*
 * Encrypts bytes in place with a keystream kept in ZipCipherKeys: each plaintext byte is XORed
 * with the next keystream byte and then fed back into the keys. Construction initialises the keys
 * from the password and builds an encrypted 12-byte header whose bytes 10 and 11 hold the top two
 * bytes of modifiedTime. After that, encryptData continues from the same key state, so data must
 * be passed in stream order.
 */
package app.scanner;

import java.security.SecureRandom;

public class ZipEncryptor implements ByteDecoder {
    public ZipCipherKeys cipher;
    public byte[] header;

    public ZipEncryptor(char[] password, int modifiedTime) throws CodedException {
        // A null or empty password fails before any key state is created.
        if (password == null || password.length <= 0) {
            int seedA = XorShiftRandom.getSeedInt() ^ 0x0472A;
            int seedB = XorShiftRandom.getSeedInt() ^ 0x00518;
            short keyA = (short)seedA;
            short keyB = (short)seedB;
            String str = "";
            int[] codePoints = new int[str.length()];
            int index = 0;
            CharCursor cursor = new CharCursor(str);
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                int decoded = kind.decode(codePoint);
                int base = decoded + (keyA ^ index * keyB);
                codePoints[index] = kind.encode(base);
                index++;
            }
            String error = new String(codePoints, 0, index);
            throw new CodedException(error);
        }
        this.cipher = new ZipCipherKeys();
        this.header = new byte[12];
        initKeys(password, modifiedTime);
    }

    private void initKeys(char[] password, int modifiedTime) throws CodedException {
        if (password == null || password.length <= 0) {
            short key = (short)(ScrambledRandom.getSeedInt() ^ 0x5EC1);
            String str = "";
            int[] codePoints = new int[str.length()];
            int index = 0;
            CharCursor cursor = new CharCursor(str);
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                int decoded = kind.decode(codePoint);
                codePoints[index] = kind.encode(decoded - (key ^ index));
                index++;
            }
            String error = new String(codePoints, 0, index);
            throw new CodedException(error);
        }
        // Keys are set from the password and advanced while the random header bytes are encrypted,
        // then reset from the password, so the header encryption below starts from the
        // password-only state.
        this.cipher.initKeys(password);
        this.header = generateHeader(12);
        this.cipher.initKeys(password);
        // With modifiedTime 0x12345678, byte 11 becomes 0x12 and byte 10 becomes 0x34, replacing
        // the random values there.
        this.header[11] = (byte)(modifiedTime >>> 24);
        this.header[10] = (byte)(modifiedTime >>> 16);
        byte[] current = this.header;
        if (current.length < 12) {
            String reason = ApkIntegrityChecker.decodeOffset("", (short)(XorKeyD.getKey() ^ 0x0AC5));
            throw new CodedException(reason);
        }
        // Encrypting the header in place leaves the cipher positioned just after it, ready for the
        // data that follows.
        encryptData(current);
    }

    @Override
    public int encryptData(byte[] buffer) throws CodedException {
        if (buffer == null) {
            throw new NullPointerException();
        }
        return encryptData(buffer, 0, buffer.length);
    }

    @Override
    public int encryptData(byte[] buffer, int offset, int length) throws CodedException {
        if (length < 0) {
            throw new CodedException(ApkIntegrityChecker.decodeRotated("", (short)(PseudoRandom.getSeed() ^ 0xFFFFB45B)));
        }
        int i = offset;
        try {
            // Bytes from offset to offset+length-1 are rewritten in place; a zero length changes
            // nothing and returns 0.
            while (i < offset + length) {
                buffer[i] = encryptByte(buffer[i]);
                i++;
            }
        } catch (Exception e) {
            throw new CodedException(e);
        }
        return length;
    }

    public byte encryptByte(byte value) {
        // With value 0x41 and keystream byte 0x0F the result is 0x4E; the keys are then updated
        // with the plaintext 0x41, not the result.
        byte mask = (byte)(cipher.nextKeyStreamByte() & 0xFF);
        byte result = (byte)(value ^ mask);
        cipher.updateKeys(value);
        return result;
    }

    public byte[] generateHeader(int length) throws CodedException {
        if (length <= 0) {
            short key = (short)(XorKeyD.getKey() ^ 0x6686);
            String errorMessage = CryptoUtil.decodeXorStringB("", key);
            throw new CodedException(errorMessage);
        }
        byte[] buffer = new byte[length];
        SecureRandom rand = new SecureRandom();
        for (int i = 0; i < buffer.length; i++) {
            int nextByte = rand.nextInt(256);
            // Each random value in 0..255 is stored encrypted, which advances the key state once
            // per byte.
            buffer[i] = encryptByte((byte)nextByte);
        }
        return buffer;
    }

    public byte[] getHeader() {
        return header;
    }
}
