/*
 * Output stream that passes the bitwise complement of each byte to the inherited appendChar, on
 * top of a fresh ByteArrayOutputStream buffer and the given target stream.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class InvertedOutputStream extends BufferedChunkOutputStream {
    public InvertedOutputStream(OutputStream out) {
        this.out = out;
        buffer = new ByteArrayOutputStream();
    }

    @Override
    public void write(byte[] b) throws IOException {
        // XOR with all ones flips every bit of the sign-extended byte. For example, 0x41 becomes
        // 0xFFFFFFBE, and the char cast keeps 0xFFBE. Only this array overload is overridden here.
        for (int i = 0; i < b.length; i++)
            appendChar((char) (b[i] ^ 0xFFFFFFFF));
    }
}
