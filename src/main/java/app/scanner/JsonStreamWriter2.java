/*
 * Writes a single JSON array or object to a character or byte stream through a JsonWriter2
 * delegate chosen at construction: NestingWriter when the config map holds the pretty-printing
 * key, otherwise JsonStreamWriter. Every write path and close share the closed flag. The first
 * write sets it, so any later write, or a write after close, throws IllegalStateException.
 * addStatusListener sends a RowCursor to the array path and anything else to the object path.
 */
package app.scanner;

import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

import org.glassfish.json.JsonProviderImpl;

/**
 * Writes exactly one JSON array or object through a {@link JsonWriter2}.
 * Writing a second time, or after {@link #close()}, throws an
 * {@link IllegalStateException}.
 */
public class JsonStreamWriter2 implements ScanEventSource {

	/**
	 * Default charset for the OutputStream constructors, resolved once when the class loads;
	 * Charset.forName throws if the built name is not a supported charset.
	 */
	public static final Charset CHARSET;
	static {
		int seed = XorShiftRandom.getSeedInt();
		short key1 = (short) (seed ^ 0x2A8E);
		int count1 = 0;
		int[] codes1 = new int["".length()];
		CharCursor cur1 = new CharCursor("");
		while (cur1.hasNext()) {
			int codePoint = cur1.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point is shifted down by twice the key plus its index, e.g. key 3 at index
			// 1 subtracts 7.
			codes1[count1] = kind.encode(kind.decode(codePoint) - (key1 + key1 + count1));
			count1++;
		}
		String s1 = new String(codes1, 0, count1);
		
		CHARSET = Charset.forName(s1);
	}

	public final JsonWriter2 delegate;

	/**
	 * Set before any output is written, so a write that fails partway still blocks a second
	 * attempt.
	 */
	public boolean closed;

	public JsonStreamWriter2(Writer out) {
		this(out, Collections.<String, Object> emptyMap());
	}

	public JsonStreamWriter2(Writer out, Map<String, ?> config) {
		// Only the presence of the pretty-printing key counts; any mapped value, even false, still
		// selects NestingWriter.
		delegate = config.containsKey(javax.json.stream.JsonGenerator.PRETTY_PRINTING) ? new NestingWriter(out) : new JsonStreamWriter(out);
	}

	public JsonStreamWriter2(OutputStream out) {
		this(out, CHARSET, Collections.<String, Object> emptyMap());
	}

	public JsonStreamWriter2(OutputStream out, Map<String, ?> config) {
		this(out, CHARSET, config);
	}

	public JsonStreamWriter2(OutputStream out, Charset cs, Map<String, ?> config) {
		delegate = config.containsKey(javax.json.stream.JsonGenerator.PRETTY_PRINTING) ? new NestingWriter(out, cs) : new JsonStreamWriter(out, cs);
	}

	/**
	 * Writes every item of the list. Can only be called once.
	 * 
	 * @param errors
	 */
	@Override
	public void addErrorListener(final RowCursor errors) {
		if (closed) {
			throw new IllegalStateException(ScanUtils.decodeShifted("",
					(short) (PcgRandom.getSalt() ^ 0x6209),
					(short) (PcgRandom.getSalt() ^ 0x57CF)));
		}
		closed = true;
		delegate.writeStartArray();
		// Each element is written as a bare array value, and writeEnd then closes the array.
		for (final ValueKind e : errors) {
			delegate.write(e);
		}
		delegate.writeEnd();
	}

	/**
	 * Writes every entry of the map. Can only be called once.
	 * 
	 * @param output
	 */
	@Override
	public void addScanListener(final PropertyMap output) {
		if (closed) {
			int seed = SeedSource.getSeedInt();
			short key = (short) (seed ^ 0x5888);
			int count = 0;
			int[] codes = new int["".length()];
			CharCursor cur = new CharCursor("");
			while (cur.hasNext()) {
				int codePoint = cur.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				codes[count] = kind.encode(kind.decode(codePoint) - (key + count));
				count++;
			}
			throw new IllegalStateException(new String(codes, 0, count));
		}
		closed = true;
		delegate.writeStartObject();
		for (final Map.Entry<String, ValueKind> e : output.entrySet()) {
			delegate.write(e.getKey(), e.getValue());
		}
		delegate.writeEnd();
	}

	@Override
	public void addStatusListener(final ConfigMarker data) {
		// Anything that is not a RowCursor is cast to PropertyMap, so other ConfigMarker types
		// raise ClassCastException.
		if (data instanceof RowCursor) {
			addErrorListener((RowCursor) data);
		} else {
			addScanListener((PropertyMap) data);
		}
	}

	@Override
	public void close() {
		// The flag is set before the delegate closes, so later writes throw even if delegate.close
		// fails.
		closed = true;
		delegate.close();
	}
}
