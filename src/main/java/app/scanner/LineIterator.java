/*
 * Lazily iterates the lines of a Reader, reading one line ahead so that hasNext can answer without
 * consuming anything. hasNext fills nextLine with the next line that accept approves, and next
 * hands that line out and clears it. close marks the iterator exhausted and closes the reader.
 * Subclasses can override accept to filter lines; the base version keeps every line.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class LineIterator implements Iterator<String>{
    /**
     * Close that tolerates null, for use in finally blocks.
     */
    public static void closeQuietly(LineIterator lineIterator) {
		if (lineIterator != null) {
			lineIterator.close();
		}
	}

	public final BufferedReader reader;
    public String nextLine;
    /**
     * Set once the reader returns null or close runs; from then on, hasNext answers false without
     * touching the reader.
     */
    public boolean exhausted = false;
    public LineIterator(Reader reader) 
            throws IllegalArgumentException {
        // A null reader fails fast. A reader that is already a BufferedReader is used as it is
        // rather than wrapped a second time.
        if (reader == null) {
            throw new IllegalArgumentException(Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x7549), (short) (ScrambledRandom.getSeedInt() ^ 0x5a9e)));
        }
        if (reader instanceof BufferedReader) {
            this.reader = (BufferedReader) reader;
        } else {
            this.reader = new BufferedReader(reader);
        }
    }
    @Override
    public boolean hasNext() {
        if (nextLine != null) {
            return true;
        } else if (exhausted) {
            return false;
        } else {
            // Skips rejected lines until one is accepted or the stream ends. An IOException closes
            // the reader and is rethrown unchecked, because Iterator methods cannot throw checked
            // exceptions.
            while (true) {
                try {
                    String line = reader.readLine();
                    if (line == null) {
                        exhausted = true;
                        return false;
                    } else if (accept(line)) {
                        nextLine = line;
                        return true;
                    }
                } catch (IOException e) {
                    close();
                    throw new IllegalStateException(e);
                }                
            }
        }
    }
    public boolean accept(String line) {
        return true;
    }
    @Override
    public String next() {
        return nextValue();
    }
    public String nextValue() {
        // Calling this past the end throws NoSuchElementException, as the Iterator contract
        // requires.
        if (hasNext() == false) {
            throw new NoSuchElementException(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x14ba), (short) (ScrambledRandom.getSeedInt() ^ 0x180d)));
        } else {
            String curLine = nextLine;
            // Clearing nextLine makes the following hasNext read a fresh line instead of returning
            // the same one again.
            nextLine = null;
            return curLine;
        }
    }
    public void close() {
        exhausted = true;
        IoUtils.closeQuietly(reader);
        nextLine = null;
    }
    @Override
    public void remove() {
        throw new UnsupportedOperationException(ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x63ee)));
    }

}
