/*
 * Iterates over JSON values read one after another from a lenient reader, until the reader reports
 * the end of the document. hasNext peeks under a private lock and turns reader failures into
 * unchecked exceptions. next reads one whole value through ValueStreams.read and maps its failures
 * to InternalException or NoSuchElementException.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TokenIterator2 implements Iterator<JsonElement> {
	public final JsonReader3 tokenizer;
	public final Object lock;

	public TokenIterator2(String input) {
		this(new StringReader(input));
	}

	public TokenIterator2(Reader reader) {
		tokenizer = new JsonReader3(reader);
		// Lenient mode is set before any peek or read, so the first value is already parsed
		// leniently.
		this.tokenizer.setLenient(true);
		lock = new Object();
	}

	@Override
	public JsonElement next() throws InternalException {
		// hasNext is checked first, so exhausted input gives NoSuchElementException rather than a
		// read error.
		if (!hasNext())
			throw new NoSuchElementException();
		try {
			return ValueStreams.read(tokenizer);
		} catch (StackOverflowError e) {
			short prefix = (short) (RandomSource2.getSeedValue() ^ 0x6081);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int i = 0;
			while (iterator.hasMore()) {
				int codePoint = iterator.nextCodePoint();
				CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
				codePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (prefix + i));
				i++;
			}
			String message = new String(codePoints, 0, i);
			throw new InternalException(message,
				e);
		} catch (OutOfMemoryError e) {
			String message = ScannerHelpers.decodeAddDifference(
				"",
				(short) (PcgRandom.getSalt() ^ 0xd26),
				(short) (PcgRandom.getSalt() ^ 0x454b));
			throw new InternalException(message, e);
		} catch (InternalException ex) {
			// A cause of EOFException means the input ended partway through a value, and it is
			// reported as NoSuchElementException. Any other InternalException is rethrown
			// unchanged.
			throw ex.getCause() instanceof EOFException ? new NoSuchElementException() : ex;
		}
	}

	@Override
	public boolean hasNext() {
		// Only the peek runs under this lock; next reads without taking it.
		synchronized (lock) {
			try {
				return tokenizer.peek() != JsonToken.END_DOCUMENT;
			} catch (ConfigException4 dg) {
				throw new ConfigException2(dg);
			} catch (IOException ex) {
				throw new ParseFailureException(ex);
			}

		}
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
