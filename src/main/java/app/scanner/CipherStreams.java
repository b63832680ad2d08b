/*
 * Routes stream encryption and decryption through StreamHeaderUtil, passing the mode character 'E'
 * for encrypting and 'T' for decrypting. The To methods copy input into an output the caller
 * supplies, and the Stream methods return a wrapping InputStream. The File methods open a path,
 * delegate to the matching To method and close the file afterwards. Checked I/O failures surface
 * as RuntimeException carrying only the original message.
 */
package app.scanner;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CipherStreams {
    public static void decryptTo(InputStream stream, OutputStream output, String sessionKey) {
        StreamHeaderUtil.copyWithHeader(stream, output, sessionKey, 'T');
    }

    public static void encryptTo(InputStream stream, OutputStream output, String sessionKey) {
        StreamHeaderUtil.copyWithHeader(stream, output, sessionKey, 'E');
    }

    public static InputStream decryptStream(InputStream stream, String sessionKey) {
        return StreamHeaderUtil.headerStreamFor(stream, sessionKey, 'T');
    }

    public static InputStream encryptStream(InputStream stream, String sessionKey) {
        return StreamHeaderUtil.headerStreamFor(stream, sessionKey, 'E');
    }

    public static void encryptFile(String filePath, OutputStream output, String sessionKey) {
        // Declared outside the inner try so the finally block can close it; it stays null when
        // opening fails, and the null check covers that case.
        FileInputStream fis = null;

        try {
            try {
                fis = new FileInputStream(filePath);
                encryptTo(fis, output, sessionKey);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e.getMessage());
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        } catch (IOException e1) {
            // Reached when closing the file throws, since a failure to open is already caught by
            // the inner handler.
            throw new RuntimeException(e1.getMessage());
        }
    }

    public static void decryptFile(String filePath, OutputStream output, String sessionKey) {
        FileInputStream fis = null;

        try {
            try {
                fis = new FileInputStream(filePath);
                decryptTo(fis, output, sessionKey);
            } catch (FileNotFoundException e2) {
                throw new RuntimeException(e2.getMessage());
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        } catch (IOException e1) {
            throw new RuntimeException(e1.getMessage());
        }
    }
}
