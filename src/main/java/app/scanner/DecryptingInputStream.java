/*
 * Reads through a Cipher but reports available bytes from the wrapped stream instead of the
 * cipher's output.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class DecryptingInputStream extends CipherInputStream {

    public DecryptingInputStream(InputStream is, Cipher cipher) {
        super(is, cipher);
    }
    
    @Override
    public int available() throws IOException {
        // This is a raw count and may differ from what a read returns.
        return in.available();
    }
}
