/*
 * Declares a sized source that reads ints or raw bytes and tests a pair of values.
 */
package app.scanner;

import java.io.IOException;

public interface ByteSource
extends Sized {
    public int[] readInts(int count);

    public byte[] readBytes() throws IOException;

    public boolean matches(int first, int second);
}
