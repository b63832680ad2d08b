package app.scanner;

import java.io.Writer;

/**
 * The writer under TreeJsonWriter, which builds a tree instead of text: nothing may be written to it.
 */
public final class UnwritableWriter extends Writer {

    @Override
    public void write(char[] buffer, int offset, int length) {
        throw new AssertionError();
    }

    @Override
    public void flush() {
        throw new AssertionError();
    }

    @Override
    public void close() {
        throw new AssertionError();
    }
}
