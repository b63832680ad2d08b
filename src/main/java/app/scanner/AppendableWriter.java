package app.scanner;

import java.io.IOException;
import java.io.Writer;
import java.nio.CharBuffer;

/**
 * A Writer that appends what is written to an Appendable (ValueStreams.asWriter).
 */
public final class AppendableWriter extends Writer {
    public final Appendable appendable;

    public AppendableWriter(Appendable appendable, Object unused) {
        this.appendable = appendable;
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        appendable.append(CharBuffer.wrap(chars, offset, length));
    }

    @Override
    public void write(int c) throws IOException {
        appendable.append((char) c);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
