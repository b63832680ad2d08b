package app.scanner;

/**
 * A stream cipher over byte buffers in place (the zip entry encrypter, ZipEncryptor).
 */
public interface ByteDecoder {
    int decodeBytes(byte[] buffer) throws CodedException;

    int decodeBytesRange(byte[] buffer, int offset, int length) throws CodedException;
}
