/*
 * Makes every failing operation rethrow one shared exception instance. Its stack trace is
 * therefore recorded where it was constructed, not where it is thrown. The read(byte[]) overloads
 * are inherited from InputStream, which calls read(), so they fail as well.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream whose overridden operations always throw the given IOException instance.
 */
public class FailingInputStream extends InputStream {

    public final IOException ioe;

    public FailingInputStream(IOException ioe) {
        this.ioe = ioe;
    }

    public FailingInputStream() {
        // The no-argument form builds its exception with the message that decodeMessage returns.
        this(new IOException(FailingInputStream.decodeMessage()));
    }

    @Override
    public int read() throws IOException {
        throw ioe;
    }

    @Override
    public int available() throws IOException {
        throw ioe;
    }

    @Override
    public long skip(long n) throws IOException {
        throw ioe;
    }

    @Override
    public void reset() throws IOException {
        throw ioe;
    }

    @Override
    public void close() throws IOException {
        throw ioe;
    }

    // Decodes the default exception message.
    static String decodeMessage() {
        final short base = (short)(XorShiftRandom.getSeedInt() ^ 17869);
        final short step = (short)(XorShiftRandom.getSeedInt() ^ 17519);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            int code = table.toCode(ch);
            short[] keys = KeyTable.VALUES;
            codes[length] = table.fromCode(code - (keys[length % keys.length] ^ length * step + base));
            length++;
        }
        return new String(codes, 0, length);
    }
}
