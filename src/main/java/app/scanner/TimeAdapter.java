/*
 * Converts java.sql.Time to and from JSON strings with a single SimpleDateFormat whose pattern is
 * built at construction. A JSON null reads as null, and a null Time writes a null string. Parse
 * failures are rethrown as ConfigException2.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class TimeAdapter extends TextCodec<Time> {
	public static final RequestFactory TIME_FACTORY = new TimeAdapterFactory();

	public final DateFormat timeFormat;

	public TimeAdapter() {
		short key1 = (short) (SeedSource.getSeedInt() ^ 0x4069);
		short key2 = (short) (SeedSource.getSeedInt() ^ 0x04B5);
		int count1 = 0;
		int[] codes1 = new int["".length()];
		CharCursor cur1 = new CharCursor("");
		while (cur1.hasNext()) {
			int codePoint = cur1.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each code point moves by key1 plus its index minus key2, e.g. key1 5, key2 2 at
			// index 1 adds 4.
			codes1[count1] = kind.encode(kind.decode(codePoint) + (key1 + count1) - key2);
			count1++;
		}
		String s1 = new String(codes1, 0, count1);
		
		// An invalid pattern makes SimpleDateFormat throw here, at construction, not on first use.
		timeFormat = new SimpleDateFormat(s1);
	}

	/**
	 * Synchronized because the underlying DateFormat is not thread-safe.
	 */
	@Override
	public synchronized Time readValue(JsonReader3 in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		try {
			// DateFormat.parse need not consume the whole string, so text left after a matching
			// time is accepted.
			return new Time(timeFormat.parse(in.nextString()).getTime());
		} catch (ParseException e) {
			throw new ConfigException2(e);
		}
	}

	/**
	 * Synchronized because the underlying DateFormat is not thread-safe.
	 */
	@Override
	public synchronized void writeValue(JsonWriter out, Time value) throws IOException {
		out.writeString(value == null ? null : timeFormat.format(value));
	}
}
