/*
 * Feeds characters from a Reader to a ValueCursor user and collects chosen characters into a
 * growable buffer whose text is produced on demand. read() pulls the next character, append() adds
 * one to the value, getValue() builds the string once and caches it, and reset() empties both
 * buffer and cache for the next value.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

public class ReaderCharSource implements ValueCursor {
    public String cachedValue;
    public char[] cachedValueBuffer = new char[8192];
    public int cachedValueIndex;
    public final Reader reader;

    public ReaderCharSource(Reader reader) {
        // Wraps plain readers in a BufferedReader so single-character reads do not each reach the
        // underlying source; a reader that is already buffered is kept as is.
        this.reader = !(reader instanceof BufferedReader) ? new BufferedReader(reader) : reader;
    }

    @Override
    public int read() {
        try {
            return this.reader.read();
        } catch (IOException e) {
            // I/O errors are rethrown unchecked, since read() declares no exceptions.
            throw new AppRuntimeException(Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ -15293), (short) (PseudoRandom.getSeed() ^ -27621)), e);
        }
    }

    @Override
    public void append(int i) {
        // Doubles the buffer only when full: 8192 chars hold the first 8192 appends, and the next
        // grows it to 16384.
        if (this.cachedValueIndex == this.cachedValueBuffer.length) {
            this.cachedValueBuffer = Arrays.copyOf(this.cachedValueBuffer, this.cachedValueBuffer.length * 2);
        }
        int index = this.cachedValueIndex;
        this.cachedValueIndex = index + 1;
        // The int is cut to its low 16 bits, so values above one UTF-16 unit do not survive.
        this.cachedValueBuffer[index] = (char) i;
    }

    @Override
    public void reset() {
        this.cachedValueIndex = 0;
        this.cachedValue = null;
    }

    @Override
    public String getValue() {
        // The cached string is cleared only by reset(), so a value is expected to be finished
        // before getValue() is called.
        if (this.cachedValue == null) {
            this.cachedValue = new String(this.cachedValueBuffer, 0, this.cachedValueIndex);
        }
        return this.cachedValue;
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }
}
