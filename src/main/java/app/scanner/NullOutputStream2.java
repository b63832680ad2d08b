/*
 * An output stream base whose single-byte write discards every byte.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public abstract class NullOutputStream2 extends OutputStream {
    public void write(int oneByte) throws IOException {
    }
}
