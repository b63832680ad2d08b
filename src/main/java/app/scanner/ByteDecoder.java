package app.scanner;

/**
 * A stream cipher over byte buffers in place (the zip entry encrypter, ZipEncryptor).
 */
public interface ByteDecoder {
    int encryptData(byte[] buffer) throws CodedException;

    int encryptData(byte[] buffer, int offset, int length) throws CodedException;
}
