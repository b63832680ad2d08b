/*
 * Iterates the lines of a BufferedReader and reads one line ahead, so hasNext can answer without
 * doing any I/O. By default the reader is wrapped in a DotTerminatedReader. The reader is closed
 * as soon as a null line comes back or a read fails. A failure is kept in error, and every later
 * hasNext or next then throws NoSuchElementException. iterator() returns this object, so the lines
 * can be walked only once.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class LineIterator2 implements Iterator<String>, Iterable<String> {
    public final BufferedReader reader;
    public String nextLine;
    public Exception error;


    public LineIterator2(BufferedReader reader) throws IOException {
        // Defaults to dot-terminated reading.
        this(reader, true);
    }

    public LineIterator2(BufferedReader reader, boolean dotTerminated) throws IOException {
        this.reader = dotTerminated ? new DotTerminatedReader(reader) : reader;
        // Read the first line.
        this.nextLine = this.reader.readLine();
        if (nextLine == null) {
            IoUtils.closeQuietly(this.reader);
        }
    }

    @Override
    public boolean hasNext() {
        if (error != null) {
            throw new NoSuchElementException(error.toString());
        }
        return nextLine != null;
    }

    @Override
    public String next() throws NoSuchElementException {
        if (error != null) {
            throw new NoSuchElementException(error.toString());
        }

        String next = nextLine;
        if (next == null) {
            throw new NoSuchElementException();
        }

        try {
            nextLine = reader.readLine();
            if (nextLine == null) {
                IoUtils.closeQuietly(reader);
            }
        } catch (IOException e) {

            // The line fetched earlier is still returned by this call; the stored error only shows
            // up on the next call.
            error = e;
            IoUtils.closeQuietly(reader);
        }
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<String> iterator() {
        return this;
    }
}
